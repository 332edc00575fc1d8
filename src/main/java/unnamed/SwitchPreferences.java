/*
 * Reads and writes two booleans in a preferences file of its own, "switches", apart from
 * LoginPreferenceManager's file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored music and sound switches; both are on until switched off.
 */
public class SwitchPreferences {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("switches", Context.MODE_PRIVATE);
    }

    public static boolean isMusicOn(Context context) {
        return preferences(context).getBoolean("music", true);
    }

    public static void setMusicOn(Context context, boolean on) {
        preferences(context).edit().putBoolean("music", on).commit();
    }

    public static boolean isSoundOn(Context context) {
        return preferences(context).getBoolean("sound", true);
    }

    public static void setSoundOn(Context context, boolean on) {
        // ClickSound and ScreenChangeSound read this switch on every play, so a change takes
        // effect at the next sound.
        preferences(context).edit().putBoolean("sound", on).commit();
    }
}
