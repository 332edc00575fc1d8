package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.dravorio.adventure.starconnect.R;

/**
 * The screens' music_manager: plays the screen-change sound.
 */
public class aue {
    private static Context context;

    public aue(Context context) {
        aue.context = context.getApplicationContext();
    }

    /** Plays the screen-change sound when the sound switch is on. */
    public static void a() {
        if (context != null && aug.a(context)) {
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
