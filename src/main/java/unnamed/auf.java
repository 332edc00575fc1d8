package unnamed;

import android.content.Context;

/**
 * The music switch held in memory, loaded from the stored one.
 */
public class auf {
    private static boolean music;

    public auf(Context context) {
        music = aug.c(context);
    }

    public static boolean c() {
        return music;
    }

    public static void a(boolean on) {
        music = on;
    }
}
