package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored music and sound switches; both are on until switched off.
 */
public class aug {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("switches", Context.MODE_PRIVATE);
    }

    /** Is the music on? */
    public static boolean c(Context context) {
        return preferences(context).getBoolean("music", true);
    }

    public static void b(Context context, boolean on) {
        preferences(context).edit().putBoolean("music", on).commit();
    }

    /** Is the sound on? */
    public static boolean a(Context context) {
        return preferences(context).getBoolean("sound", true);
    }

    public static void a(Context context, boolean on) {
        preferences(context).edit().putBoolean("sound", on).commit();
    }
}
