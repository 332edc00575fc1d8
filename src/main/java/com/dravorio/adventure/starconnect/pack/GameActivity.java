/*
 * On opening, marks the chosen level cleared in the stored "level" map, records it as the current
 * level and raises the best level. A player with no stored id is then sent to name entry.
 * Otherwise u is rebuilt from the stored static board, with the player's entry lifted to that
 * best, and Activity_LeaderBoard_Static opens; this activity finishes when the board returns 58,
 * or at once if there are no places.
 */
package com.dravorio.adventure.starconnect.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravorio.adventure.starconnect.Activity_Enter_UserName;
import com.dravorio.adventure.starconnect.Activity_LeaderBoard_Static;
import com.dravorio.adventure.starconnect.LoginPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.LeaderboardEntry;

/**
 * Stand-in for the game screen: the play of a level is a libGDX scene that this project does not
 * hold, so the chosen level is taken as cleared when this opens. What follows a cleared level is
 * the app's own: the progress is saved, and the in-game leaderboard (or the name entry) opens.
 */
public class GameActivity extends AppCompatActivity {
    /** The places of the in-game leaderboard, "place/lb_auto_id" to level, in place order. */
    public static HashMap<String, String> u = new LinkedHashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        // A missing extra gives level 0, which is still recorded, as "level0".
        int level = getIntent().getIntExtra("level", 0);
        Gson gson = new Gson();
        // The stored "level" map must exist, since Gson returns null for a null string and the put
        // below needs a map.
        HashMap<String, Integer> levels = gson.fromJson(LoginPreferenceManager.GetStringData(context, "level"),
                new TypeToken<HashMap<String, Integer>>() {}.getType());
        levels.put("level" + level, 1);
        LoginPreferenceManager.SaveStringData(context, "level", gson.toJson(levels));
        LoginPreferenceManager.SaveIntData(context, "current_level", level);
        // level_no only grows: clearing level 4 after a best of 9 keeps 9.
        int best = Math.max(level, LoginPreferenceManager.GetIntData(context, "level_no"));
        LoginPreferenceManager.SaveIntData(context, "level_no", best);

        String userId = LoginPreferenceManager.GetStringData(context, "uniq_user_id");
        // A player with no id goes to name entry; the progress above is saved on both paths.
        if (userId == null) {
            startActivity(new Intent(context, Activity_Enter_UserName.class));
            finish();
            return;
        }
        // u is static and outlives this activity, so the places from the previous run are dropped
        // first.
        u.clear();
        String board = LoginPreferenceManager.GetStringData(context, "static_board");
        if (board != null) {
            HashMap<Integer, LeaderboardEntry> entries = gson.fromJson(board, new TypeToken<HashMap<Integer, LeaderboardEntry>>() {}.getType());
            List<LeaderboardEntry> ranked = new ArrayList<LeaderboardEntry>(entries.values());
            for (LeaderboardEntry entry : ranked) {
                if (userId.equals(entry.d)) {
                    // The player's entry takes the new best only in memory; "static_board" stays
                    // as stored, so each run starts again from the stored levels.
                    entry.b = String.valueOf(best);
                }
            }
            Collections.sort(ranked, new Comparator<LeaderboardEntry>() {
                @Override
                public int compare(LeaderboardEntry first, LeaderboardEntry second) {
                    // Higher levels come first, and each level string must parse as an int. With
                    // ids 1, 2, 3 at levels 20, 5, 12 and player id 2 now at best 9, the order is
                    // 20, 12, 9, giving keys 1/1, 2/3, 3/2.
                    return Integer.parseInt(second.b) - Integer.parseInt(first.b);
                }
            });
            for (int place = 0; place < ranked.size(); place++) {
                // Places count from 1; each key joins the place and the entry id, and the value is
                // the entry's level string.
                u.put((place + 1) + "/" + ranked.get(place).d, ranked.get(place).b);
            }
        }
        // With no stored board, or an empty one, there are no places, and the activity closes
        // without showing a board.
        if (u.isEmpty()) {
            finish();
        } else {
            startActivityForResult(new Intent(context, Activity_LeaderBoard_Static.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 58 closes this activity, and the request code is not checked;
        // LeaderboardTest sees the board return 58 from its next and close buttons.
        if (resultCode == 58) {
            finish();
        }
    }
}
