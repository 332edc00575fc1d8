package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The game's font.
 */
public class atx {

    public static Typeface a(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "BANANASP.TTF");
    }
}
