package unnamed;

import android.content.Context;

/**
 * The music switch held in memory, loaded from the stored one.
 */
public class MusicSwitch {
    private static boolean music;

    public MusicSwitch(Context context) {
        music = SwitchPreferences.isMusicOn(context);
    }

    public static boolean isOn() {
        return music;
    }

    public static void setOn(boolean on) {
        music = on;
    }
}
