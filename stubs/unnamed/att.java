/*
 * Stand-in for the ad service: the app's ad helper, whose b() shows an ad. No ad service is had
 * here, so this one shows none.
 */
package unnamed;

import android.app.Activity;

public class att {

    public att(Activity activity) {
    }

    public void b() {
    }
}
