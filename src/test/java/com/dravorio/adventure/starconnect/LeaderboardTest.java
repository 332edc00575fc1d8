/*
 * Robolectric tests for the leaderboards: name entry and registration, the online board with its
 * 100-row limit and player highlight, the two row adapters, and the in-game board opened from the
 * places GameActivity stores in u. The server, stored values and started screens are reached
 * through helpers inherited from WithServer.
 */
package com.dravorio.adventure.starconnect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravorio.adventure.starconnect.pack.GameActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LeaderboardEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeaderboardTest extends WithServer {

    /**
     * Measuring and laying out the list makes it create and bind row holders; before layout,
     * findViewHolderForAdapterPosition finds none. The result joins number, name, level and the
     * name's text size, where 25 marks the player's row and 18 the others.
     */
    private static String row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView name = (TextView) row.findViewById(R.id.txt_name);
        return ((TextView) row.findViewById(R.id.txt_no)).getText() + " " + name.getText() + " "
                + ((TextView) row.findViewById(R.id.txt_level)).getText() + " " + (int) name.getTextSize();
    }

    /**
     * Asks the test server for this package's board and returns its "leaderboar_info" list of
     * entries.
     */
    private List<?> board() {
        Map<String, String> fields = new HashMap<>();
        fields.put("package_name", context.getPackageName());
        return (List<?>) server.answer("get_leaderboard_user_list", fields).get("leaderboar_info");
    }

    @Test
    public void nameEntryNeedsANameThenRegistersThePlayerAndOpensTheBoard() throws Exception {
        LoginPreferenceManager.SaveIntData(context, "current_level", 6);
        Activity_Enter_UserName entry = Robolectric.buildActivity(Activity_Enter_UserName.class).setup().get();
        View send = entry.findViewById(R.id.button_rate);
        // An empty name only raises a toast, and no screen opens.
        send.performClick();
        assertEquals("Please Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        ((EditText) entry.findViewById(R.id.et_userName)).setText("Ann");
        send.performClick();
        assertEquals("Ann", stored("lb_user_Name"));
        assertEquals(Activity_Leaderboard.class.getName(), next());
        // Registration ends after the board has opened, so the test waits for the stored rank; the
        // 6 in the expected line is the "current_level" saved at the start.
        waitFor(() -> stored("uniq_user_rank") != null);
        assertEquals("1 Ann 6 1", stored("uniq_user_id") + " " + stored("uniq_user_username") + " "
                + stored("uniq_user_level") + " " + stored("uniq_user_rank"));
        assertNotNull(stored("token"));
        assertEquals(1, board().size());
    }

    @Test
    public void onlineBoardShowsAtMost100RowsWithThePlayerHighlightedThenSendsHisLevel() throws Exception {
        // Levels 1 to 105 give 105 players, more than the 100 rows the board shows.
        for (int level = 1; level <= 105; level++) {
            add("P" + level, level);
        }
        LoginPreferenceManager.SaveStringData(context, "uniq_user_id", "103");
        LoginPreferenceManager.SaveStringData(context, "lb_user_Name", "Me");
        LoginPreferenceManager.SaveStringData(context, "token", (String) add("P103", 103).get("token"));
        // A level_no of 200 is sent as the player's level, after which the player's entry heads
        // the server's board.
        LoginPreferenceManager.SaveIntData(context, "level_no", 200);
        Activity_Leaderboard online = Robolectric.buildActivity(Activity_Leaderboard.class).setup().get();
        RecyclerView list = (RecyclerView) online.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, online.findViewById(R.id.progress).getVisibility());
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("1 P105 105 18", row(list, 0));
        // Row index 2 holds level 103, behind 105 and 104, and its larger text marks it as the
        // player's row.
        assertEquals("3 P103 103 25", row(list, 2));
        waitFor(() -> "Me".equals(((Map<?, ?>) board().get(0)).get("lb_username")));
        assertEquals("200", ((Map<?, ?>) board().get(0)).get("lb_level"));
    }

    @Test
    public void anAnswerOtherThanStatusOneLeavesTheListEmpty() {
        Activity_Leaderboard online = Robolectric.buildActivity(Activity_Leaderboard.class).setup().get();
        Activity_Leaderboard.LeaderboardResponse data = online.new LeaderboardResponse();
        data.onStart();
        // A status other than 1 discards the entries, even though the body holds one.
        data.onSuccess(200, null, ("{\"status_code\":0,\"leaderboar_info\":[{\"lb_username\":\"Ann\","
                + "\"lb_level\":\"7\",\"lb_rank\":\"1\",\"lb_auto_id\":\"1\"}]}").getBytes());
        assertTrue(online.mDatas.isEmpty());
    }

    @Test
    public void rowsKeepTheirLayoutAndTheHighlightStaysOnThePlayersRow() {
        ArrayList<LeaderboardEntry> rows = new ArrayList<>(Arrays.asList(new LeaderboardEntry("Ann", "9", "1", "2"), new LeaderboardEntry("Bob", "8", "2", "5")));
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // the player's id is 2, the count that the static board's first bind once reached
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new RecyclerView_Adapter(rows, "2", context),
                new Recycler_Static_LeaderBoard_Adapter(rows, "2", context)}) {
            // Both adapters are checked alike; the player's id "2" is the first row's id, so row 0
            // is highlighted.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.itemView.getLayoutParams().width);
            TextView name = (TextView) holder.itemView.findViewById(R.id.txt_name);
            adapter.bindViewHolder(holder, 0);
            assertEquals(25, name.getTextSize(), 0);
            // Binding row 1 into the same holder checks that a reused holder loses the highlight:
            // the text goes back to 18, with no shadow and no background on random_color.
            adapter.bindViewHolder(holder, 1);
            assertEquals(18, name.getTextSize(), 0);
            assertEquals(0, name.getShadowRadius(), 0);
            assertNull(holder.itemView.findViewById(R.id.random_color).getBackground());
        }
    }

    @Test
    public void inGameBoardListsThePlacesInOrderScrollsToThePlayerAndReturns58() throws Exception {
        // Thirty players at levels 1 to 30; the player takes id 3 and clears level 3, so the
        // player's best stays 3, placing 28th, just below level 4 in 27th.
        for (int level = 1; level <= 30; level++) {
            add("P" + level, level);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> stored("static_board") != null);
        LoginPreferenceManager.SaveStringData(context, "uniq_user_id", "3");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("level", 3)).setup().get();
        // The intent that GameActivity sent is reused to open the board directly.
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;

        Activity_LeaderBoard_Static board = Robolectric.buildActivity(Activity_LeaderBoard_Static.class, intent).setup().get();
        RecyclerView list = (RecyclerView) board.findViewById(R.id.recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("28 P3 3 25", row(list, 27));
        assertEquals("27 P4 4 18", row(list, 26));
        // Back does not close the in-game board; only the next and close buttons do, each with
        // result 58.
        board.onBackPressed();
        assertFalse(board.isFinishing());
        board.findViewById(R.id.bdialogNext).performClick();
        assertEquals(58, shadowOf(board).getResultCode());
        assertTrue(board.isFinishing());

        board = Robolectric.buildActivity(Activity_LeaderBoard_Static.class, intent).setup().get();
        board.findViewById(R.id.close).performClick();
        assertEquals(58, shadowOf(board).getResultCode());
        assertTrue(board.isFinishing());
    }

    @Test
    public void inGameBoardOpensEmptyWhenNoPlaceIsAStoredEntry() {
        LoginPreferenceManager.SaveStringData(context, "static_board",
                new Gson().toJson(Collections.singletonMap(0, new LeaderboardEntry("Ann", "9", "1", "1"))));
        LoginPreferenceManager.SaveStringData(context, "uniq_user_id", "2");
        GameActivity.u.clear();
        GameActivity.u.put("1/2", "9");
        Activity_LeaderBoard_Static board = Robolectric.buildActivity(Activity_LeaderBoard_Static.class).setup().get();
        assertEquals(0, ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
