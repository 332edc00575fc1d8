/*
 * Fetches the online leaderboard for this app's package, shows up to 100 rows in a RecyclerView,
 * then re-posts the stored player name, "level_no" and token to add_user_level. The calls are
 * chained: onCreate calls ReciveData, and LeaderboardResponse.onSuccess fills mDatas, sets
 * RecyclerView_Adapter and then calls SendData. The level is therefore posted only after a
 * successful fetch with status_code 1. While MusicSwitch is on, onResume and onPause tell
 * BackgroundSoundService to play or stop.
 */
package com.dravorio.adventure.starconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import unnamed.AdHelper;
import unnamed.LeaderboardEntry;
import unnamed.MusicSwitch;
import unnamed.ScreenChangeSound;
import cz.msebera.android.httpclient.Header;

public class Activity_Leaderboard extends Activity {
    RecyclerView mRecyclerView;
    ArrayList<LeaderboardEntry> mDatas = new ArrayList<LeaderboardEntry>();
    /**
     * The list endpoint receives only package_name.
     */
    public String URL = "https://leaderboard-api.example/leaderboard/Api_leaderboard/get_leaderboard_user_list";
    /**
     * The add-level endpoint receives name, level and token from SendData.
     */
    public String URL_Send = "https://leaderboard-api.example/leaderboard/Api_leaderboard/add_user_level";
    String name;
    RelativeLayout main;
    /**
     * This is read once from "level_no" in onCreate and sent by SendData.
     */
    private int current_level;
    public String PACKAGE_NAME;
    ScreenChangeSound music_manager;
    RecyclerView_Adapter mAdapter;
    ProgressBar mProgressBar;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        main = findViewById(R.id.main);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        music_manager = new ScreenChangeSound(getApplicationContext());
        current_level = LoginPreferenceManager.GetIntData(getApplicationContext(), "level_no");
        // The layout manager is set now; the adapter is set later in the network callback.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // overrideFonts below walks only the views present now. Rows the adapter adds after the
        // response are not walked.
        ReciveData();
        overrideFonts(getApplicationContext(), main);
        ads();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service gets isPlay true each time this screen comes to the foreground and false
        // each time it leaves. No intent is sent while the switch is off.
        if (MusicSwitch.isOn()) {
            Intent i = new Intent(getApplicationContext(), BackgroundSoundService.class);
            i.putExtra("isPlay", true);
            startService(i);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (MusicSwitch.isOn()) {
            Intent i = new Intent(getApplicationContext(), BackgroundSoundService.class);
            i.putExtra("isPlay", false);
            startService(i);
        }
    }

    public void ReciveData() {
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        params.put("package_name", PACKAGE_NAME);

        Log.e("===>>>", params.toString());
        client.post(URL, params, new LeaderboardResponse());
    }

    class LeaderboardResponse extends AsyncHttpResponseHandler {

        ArrayList<String> installedpkglist = null;

        @Override
        public void onStart() {
            super.onStart();
            // The progress bar is looked up here. onSuccess and onFailure use it, and the handler
            // calls onStart before either of them.
            mProgressBar = findViewById(R.id.progress);
            mProgressBar.setVisibility(View.VISIBLE);
            installedpkglist = new ArrayList<String>();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String content = new String(responseBody);
            System.out.println("=>>>" + content);
            mProgressBar.setVisibility(View.GONE);
            try {
                JSONObject rawData = new JSONObject(content);
                // Any status other than 1 leaves the list empty and skips SendData.
                if (rawData.getInt("status_code") == 1) {
                    JSONArray user_list = rawData.getJSONArray("leaderboar_info");
                    // Show at most 100 entries
                    int user_counts = 0;
                    // For example, 250 entries give 100, 37 give 37, and an empty array gives 0,
                    // so no rows are added.
                    if (user_list.length() > 0) {
                        if (user_list.length() >= 100) {
                            user_counts = 100;
                        } else
                            user_counts = user_list.length();
                    }
                    if (user_counts > 0) {
                        for (int i = 0; i < user_counts; i++) {
                            JSONObject user_info = user_list.getJSONObject(i);
                            // Rows are appended to mDatas in server order, and the rank comes from
                            // the server's lb_rank.
                            mDatas.add(new LeaderboardEntry(user_info.getString("lb_username"), user_info.getString("lb_level"), user_info.getString("lb_rank"),user_info.getString("lb_auto_id")));
                            System.out.println("=>>>"+user_info.getString("lb_username") + "===" + user_info.getString("lb_level") + "==" + user_info.getString("lb_rank"));
                        }
                    }
                    // The adapter receives the "uniq_user_id" saved by Activity_Enter_UserName's
                    // response, together with the list.
                    mAdapter = new RecyclerView_Adapter(mDatas,LoginPreferenceManager.GetStringData(getApplicationContext(), "uniq_user_id"),getApplicationContext());
                    mRecyclerView.setAdapter(mAdapter);
                    // SendData is reached only after the adapter is set. An exception while
                    // reading any entry jumps to the catch and skips it.
                    SendData();

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // On failure the spinner is hidden and no level is sent.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The name and token are read from preferences at call time. They reflect what
     * Activity_Enter_UserName and its response stored.
     */
    public void SendData() {
        name = LoginPreferenceManager.GetStringData(getApplicationContext(), "lb_user_Name");
        token=LoginPreferenceManager.GetStringData(getApplicationContext(), "token");
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        params.put("package_name", PACKAGE_NAME);
        params.put("username", name);
        params.put("level", current_level);
        params.put("token",token);

        // The response to this POST is not read.
        client.post(URL_Send, params, new AddUserLevelResponse());

    }
    class AddUserLevelResponse extends AsyncHttpResponseHandler {

        ArrayList<String> installedpkglist = null;
        @Override
        public void onStart() {
            super.onStart();
            installedpkglist = new ArrayList<String>();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }


    }

    /**
     * Applies the asset font to every TextView under the given view. Each recursive call swallows
     * its own exceptions, so one failure does not stop its siblings.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {

                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "Brandon_med.otf"));
            }
        } catch (Exception e) {
        }
    }
    public void ads(){
        new AdHelper(this).show();
    }


}
