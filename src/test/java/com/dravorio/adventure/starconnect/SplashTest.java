/*
 * Drives SplashActivity against the leaderboard server set up in WithServer. The first test lets a
 * real HTTPS fetch finish, checks what was saved through LoginPreferenceManager, then moves the
 * looper clock until MainActivity starts. The second feeds answers straight to the
 * LeaderboardResponse callback and checks that stored values stay.
 */
package com.dravorio.adventure.starconnect;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;

import unnamed.LeaderboardEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends WithServer {

    @Test
    public void launchCachesTheBoardSeedsTheLevelsAndOpensTheMenu() throws Exception {
        // Added under the app's package name, so Ann is the only row the splash's request gets
        // back.
        add("Ann", 7);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Loading…", ((TextView) splash.findViewById(R.id.text_loading)).getText().toString());
        waitFor(() -> stored("static_board") != null);
        HashMap<Integer, LeaderboardEntry> board = new Gson().fromJson(stored("static_board"),
                new TypeToken<HashMap<Integer, LeaderboardEntry>>() {}.getType());
        // As the only user, Ann is ranked first by the server with auto id 1, and the saved entry
        // 0 must join to "Ann 7 1 1".
        assertEquals("Ann 7 1 1", board.get(0).a + " " + board.get(0).b + " " + board.get(0).c + " " + board.get(0).d);
        HashMap<String, Integer> levels = new Gson().fromJson(stored("level"),
                new TypeToken<HashMap<String, Integer>>() {}.getType());
        assertEquals(209, levels.size());
        assertEquals(0, (int) levels.get("level208"));

        // waitFor never moves the looper clock, so nothing delayed has started an activity yet.
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRefusedEmptyOrBadAnswerKeepsTheCacheAndProgressIsNeverReseeded() {
        LoginPreferenceManager.SaveStringData(context, "static_board", "cached");
        LoginPreferenceManager.SaveStringData(context, "level", "progress");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String row = "{\"lb_username\":\"Ann\",\"lb_level\":\"7\",\"lb_rank\":\"1\",\"lb_auto_id\":\"1\"}";
        for (String answer : new String[]{"{\"status_code\":0,\"leaderboar_info\":[" + row + "]}",
                "{\"status_code\":1,\"leaderboar_info\":[]}", "{\"status_code\":1,\"leaderboar_info\":[" + row}) {
            // Called directly with null headers, so no request is sent. The three bodies are a
            // failure status, an empty list, and JSON cut off before the array closes.
            splash.new LeaderboardResponse().onSuccess(200, null, answer.getBytes());
            assertEquals("cached", stored("static_board"));
        }
        assertEquals("progress", stored("level"));
    }
}
