/*
 * Stand-in for the ad service: the app's ad helper, whose show() shows an ad. No ad service is had
 * here, so this one shows none.
 */
package unnamed;

import android.app.Activity;

public class AdHelper {

    public AdHelper(Activity activity) {
    }

    public void show() {
    }
}
