package com.dravorio.adventure.starconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import leaderboard.LeaderboardServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, by its launcher activity, with the leaderboard stand-in up, and
 * prints what each screen shows until the main menu is up. Not a test: run it with
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        LeaderboardServer server = new LeaderboardServer(443);
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = null;
            // At most 100 ticks of 50 ms each, so 5 seconds of looper time.
            for (int tick = 0; tick < 100 && !(screen instanceof MainActivity); tick++) {
                if (intent != null) {
                    screen = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                    System.out.println("== " + screen.getClass().getSimpleName());
                    print(screen.getWindow().getDecorView());
                }
                // The real sleep lets the HTTPS answer arrive on its own thread. idleFor then runs
                // main-looper tasks due in the next 50 ms, such as a splash delay.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // Takes one started intent off the queue, so if a screen starts two in one tick,
                // only the first is followed.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (!(screen instanceof MainActivity)) {
                throw new AssertionError("the main menu did not come up");
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the views depth-first, and a view that is not VISIBLE is skipped with its subtree. A
     * TextView prints under its own class name, so a Button shows as Button.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("   ImageView: " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
