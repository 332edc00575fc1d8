/*
 * Builds a Typeface from the BANANASP.TTF file in the app's assets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The game's font.
 */
public class GameFont {

    public static Typeface load(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "BANANASP.TTF");
    }
}
