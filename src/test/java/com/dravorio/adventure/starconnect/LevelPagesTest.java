/*
 * Robolectric tests for the level pages and GameActivity: the paging and numbering of level
 * buttons, the cleared marks, the saved page, progress saving with its name-entry or leaderboard
 * branch, and the percent sizing of a level button.
 */
package com.dravorio.adventure.starconnect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravorio.adventure.starconnect.pack.GameActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LevelPagesTest extends WithServer {

    /**
     * GameActivity and Level_Page parse the stored "level" map and use it at once, so each test
     * first runs SplashActivity.
     */
    @Before
    public void seedLevels() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private GameActivity play(int level) {
        return Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("level", level)).setup().get();
    }

    @Test
    public void pagesOpenAtTheSavedPageShowTheirLevelsAndOpenTheGame() {
        // Clearing level 28 marks the second button of page 2; next() takes the screen this play
        // started, the name entry, since no user id is stored.
        play(28);
        next();
        LoginPreferenceManager.SaveIntData(context, "page_value", 2);
        Acivity_Fragment pages = Robolectric.buildActivity(Acivity_Fragment.class).setup().get();
        ViewPager pager = (ViewPager) pages.findViewById(R.id.viewpager);
        assertEquals(16, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        ViewGroup page = null;
        for (Fragment fragment : pages.getSupportFragmentManager().getFragments()) {
            // The pager also holds fragments of neighbouring pages, so the page is found by its
            // "page" argument.
            if (fragment.getArguments().getInt("page") == 2) {
                page = (ViewGroup) fragment.getView();
            }
        }
        assertEquals(13, page.getChildCount());
        TextView first = (TextView) page.getChildAt(0);
        // Page 2 starts at 2 × 13 + 1 = 27, and its thirteenth button shows 39.
        assertEquals("27 39", first.getText() + " " + ((TextView) page.getChildAt(12)).getText());
        assertEquals(R.drawable.level_open, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.level_cleared, shadowOf(page.getChildAt(1).getBackground()).getCreatedFromResId());

        // Resetting "page_value" to 0 shows that the click itself stores the page, 2, again.
        LoginPreferenceManager.SaveIntData(context, "page_value", 0);
        first.performClick();
        Intent game = shadowOf(pages).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(27, game.getIntExtra("level", 0));
        assertEquals(2, LoginPreferenceManager.GetIntData(context, "page_value"));
        pages.onBackPressed();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void clearingALevelSavesProgressThenOpensTheNameEntryOrThePlayersPlace() throws Exception {
        GameActivity game = play(9);
        Map<?, ?> levels = new Gson().fromJson(stored("level"), Map.class);
        // Gson reads the stored 1 into a plain Map as the double 1.0.
        assertEquals(1.0, levels.get("level9"));
        assertEquals(9, LoginPreferenceManager.GetIntData(context, "current_level"));
        assertEquals(Activity_Enter_UserName.class.getName(), next());
        assertTrue(game.isFinishing());

        add("Ann", 20);
        add("Bob", 5);
        add("Cid", 12);
        // SplashActivity runs again, and the test waits until "static_board" is stored before the
        // player takes id 2.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> stored("static_board") != null);
        LoginPreferenceManager.SaveStringData(context, "uniq_user_id", "2");
        game = play(4);
        // Clearing level 4 leaves level_no at 9, the best from clearing level 9.
        assertEquals(9, LoginPreferenceManager.GetIntData(context, "level_no"));
        // The player (id 2) is lifted from 5 to 9, between 20 and 12, so the ids run 1, 3, 2;
        // after level 15 the player moves up past 12.
        assertEquals(Arrays.asList("1/1", "2/3", "3/2"), new ArrayList<>(GameActivity.u.keySet()));
        game = play(15);
        assertEquals(Arrays.asList("1/1", "2/2", "3/3"), new ArrayList<>(GameActivity.u.keySet()));
        ShadowActivity.IntentForResult board = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Activity_LeaderBoard_Static.class.getName(), board.intent.getComponent().getClassName());
        // Result 58 from the board closes the game screen.
        shadowOf(game).receiveResult(board.intent, 58, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void circleButtonTakesItsSizeAndPlaceInPercentOfItsParent() {
        ViewGroup page = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.level_page, null);
        // a CircleButton reads its parent's measured size, which the first pass sets, as a window's
        // later passes do
        for (int pass = 0; pass < 2; pass++) {
            page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        }
        View level = page.getChildAt(3);
        // 72 is 18% of the 400 width; the x of 296 is 74% of 400 and the y of 184 is 23% of 800.
        assertEquals(72, level.getMeasuredWidth());
        assertEquals(72, level.getMeasuredHeight());
        assertEquals(296, level.getX(), 0);
        assertEquals(184, level.getY(), 0);
    }
}
