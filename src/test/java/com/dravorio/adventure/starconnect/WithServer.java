package com.dravorio.adventure.starconnect;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import leaderboard.LeaderboardServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app under Robolectric, with the leaderboard stand-in on 127.0.0.1:443. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
    final Context context = RuntimeEnvironment.getApplication();
    LeaderboardServer server;

    @Before
    public void startServer() throws Exception {
        server = new LeaderboardServer(443);
        server.start();
        // Every media source reports 1000 ms and no preparation delay, so the app's MediaPlayer
        // calls get media info from Robolectric's shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the answers that the app waits for have come. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 seconds of real time. idle() runs only tasks already
        // due, so delayed posts stay pending.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Adds a user to the stand-in, as another player's app would. */
    Map<String, Object> add(String name, int level) {
        Map<String, String> fields = new HashMap<>();
        fields.put("package_name", context.getPackageName());
        fields.put("username", name);
        fields.put("level", String.valueOf(level));
        // Answered without HTTP. A name already listed for this package only has its level
        // replaced.
        return server.answer("add_user_level", fields);
    }

    String stored(String key) {
        return LoginPreferenceManager.GetStringData(context, key);
    }

    /**
     * Each call takes one intent off the queue and gives null once none is left.
     */
    String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
