package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dravorio.adventure.starconnect.R;

/**
 * The click sound: load(Activity) loads it, and a SoundPool gives that first sound the id 1.
 */
public class ClickSound {
    private static ClickSound instance;
    SoundPool soundPool;
    Context context;

    public static ClickSound getInstance() {
        if (instance == null) {
            instance = new ClickSound();
        }
        return instance;
    }

    public void load(Activity activity) {
        context = activity.getApplicationContext();
        if (soundPool == null) {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            soundPool.load(context, R.raw.click, 1);
        }
    }

    /** Plays the loaded sound of that id when the sound switch is on. */
    public void play(int soundId) {
        if (soundPool != null && SwitchPreferences.isSoundOn(context)) {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
