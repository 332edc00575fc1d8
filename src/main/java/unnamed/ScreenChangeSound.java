package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.dravorio.adventure.starconnect.R;

/**
 * Plays the screen-change sound; the screens hold one as their music_manager.
 */
public class ScreenChangeSound {
    private static Context context;

    public ScreenChangeSound(Context context) {
        ScreenChangeSound.context = context.getApplicationContext();
    }

    /** Plays the screen-change sound when the sound switch is on. */
    public static void play() {
        if (context != null && SwitchPreferences.isSoundOn(context)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.screen_change);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }
}
