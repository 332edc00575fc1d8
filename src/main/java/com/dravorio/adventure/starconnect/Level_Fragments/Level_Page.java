/*
 * Builds a page of level buttons from the level_page layout and numbers each child from the page
 * argument. A tap saves the page as "page_value", then opens GameActivity with the tapped level.
 * Each resume re-reads the stored "level" JSON map, in which GameActivity writes 1 for a cleared
 * level, and sets each button's background from it.
 */
package com.dravorio.adventure.starconnect.Level_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravorio.adventure.starconnect.LoginPreferenceManager;
import com.dravorio.adventure.starconnect.R;
import com.dravorio.adventure.starconnect.pack.GameActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The page that the sixteen level fragments share: page p holds levels 13p+1 to 13p+13.
 */
public class Level_Page extends Fragment {

    /**
     * Every numbered fragment is built here, because firstLevel and the click listener both read
     * "page" back from these arguments.
     */
    static <T extends Level_Page> T withPage(T fragment, int page, String text) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    private int firstLevel() {
        // For example, page 2 gives 2 × 13 + 1 = 27, the first button of that page.
        return getArguments().getInt("page") * 13 + 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup levels = (ViewGroup) inflater.inflate(R.layout.level_page, container, false);
        final int page = getArguments().getInt("page");
        // Each child of the layout must be a TextView; the child's index is added to the page's
        // first level.
        for (int i = 0; i < levels.getChildCount(); i++) {
            final int level = firstLevel() + i;
            TextView button = (TextView) levels.getChildAt(i);
            button.setText(String.valueOf(level));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page is saved before the game starts so that the pager can reopen at it,
                    // as LevelPagesTest checks.
                    LoginPreferenceManager.SaveIntData(getContext(), "page_value", page);
                    Intent intent = new Intent(getContext(), GameActivity.class);
                    intent.putExtra("level", level);
                    startActivity(intent);
                }
            });
        }
        return levels;
    }

    /** Marks the cleared levels, again on each return from a game. */
    @Override
    public void onResume() {
        super.onResume();
        // The stored "level" map must already exist here, because its result is used directly.
        HashMap<String, Integer> cleared = new Gson().fromJson(LoginPreferenceManager.GetStringData(getContext(), "level"),
                new TypeToken<HashMap<String, Integer>>() {}.getType());
        ViewGroup levels = (ViewGroup) getView();
        for (int i = 0; i < levels.getChildCount(); i++) {
            Integer state = cleared.get("level" + (firstLevel() + i));
            // A level with no entry, or with an entry of 0 or less, keeps the open background.
            levels.getChildAt(i).setBackgroundResource(state != null && state > 0 ? R.drawable.level_cleared : R.drawable.level_open);
        }
    }
}
