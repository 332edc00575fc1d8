/*
 * Shows a loading screen for 3000 ms and then opens MainActivity and finishes. In the meantime
 * onCreate posts the package name to the leaderboard URL and, only when no "level" entry is stored
 * yet, saves a JSON map with keys level0 through level208, all 0. A reply with status_code 1 and a
 * non-empty leaderboar_info array is turned into LeaderboardEntry objects and saved as JSON under
 * "static_board"; failures save nothing. The reply and the delayed start are independent, so
 * either may come first.
 */
package com.dravorio.adventure.starconnect;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import unnamed.GameFont;
import unnamed.LeaderboardEntry;
import cz.msebera.android.httpclient.Header;

public class SplashActivity extends AppCompatActivity {
    public String PACKAGE_NAME;
    /**
     * Created with the activity on the main thread, so the delayed Runnable below runs there too.
     */
    Handler handler = new Handler();
    public String URL = "https://api.example/leaderboard/Api_leaderboard/get_leaderboard_user_list";

    /**
     * Posts the package name to the leaderboard URL with a 60000 ms (60 s) timeout; the answer
     * arrives in LeaderboardResponse.
     */
    public void ReciveData() {

        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        params.put("package_name", PACKAGE_NAME);
        Log.e("===>>>", params.toString());
        client.post(URL, params, new LeaderboardResponse());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must be set before ReciveData below reads it.
        PACKAGE_NAME = getApplicationContext().getPackageName();
        // MainActivity opens after 3000 ms whether or not the leaderboard request has finished; a
        // slower reply is still handled in LeaderboardResponse and saved.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);


                // close this activity
                finish();
            }
        }, 3000);

        ReciveData();
        Typeface font = GameFont.load(getApplicationContext());

        TextView txt_loading = findViewById(R.id.text_loading);
        txt_loading.setTypeface(font);


        if (LoginPreferenceManager.GetStringData(getApplicationContext(), "level") == null) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            // The bound is inclusive, so 209 keys are written, level0 to level208.
            for (int i = 0; i <= 208; i++) {
                map.put("level" + i, 0);
            }
            Gson jsonHelper = new Gson();
            String json = jsonHelper.toJson(map);
            LoginPreferenceManager.SaveStringData(getApplicationContext(), "level", json);
        }


    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Inner class, so its callbacks use the enclosing activity's getApplicationContext to save the
     * board.
     */
    class LeaderboardResponse extends AsyncHttpResponseHandler {
        ArrayList<String> installedpkglist = null;

        @Override
        public void onStart() {
            super.onStart();

            installedpkglist = new ArrayList<String>();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            JSONObject object1;
            // new String(byte[]) decodes with the platform's default charset.
            String responce = new String(response);
            System.out.println("=>>>" + responce);
            JSONArray array = new JSONArray();
            try {

                object1 = new JSONObject(responce);
                // Any other status_code leaves the stored board as it was; a missing key throws
                // and is caught below.
                if (object1.getInt("status_code") == 1) {

                    array = object1.getJSONArray("leaderboar_info");
                    // Keyed by array index, so Gson writes an object with string keys such as "0"
                    // and "1", not a JSON array.
                    Map<Integer, LeaderboardEntry> map = new HashMap<Integer, LeaderboardEntry>();
                    // An empty array saves nothing, keeping any board saved earlier.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject object = array.getJSONObject(i);
                            // Arguments go in the order lb_username, lb_level, lb_rank,
                            // lb_auto_id; getString throws on a missing field, and since the catch
                            // is outside the loop one bad entry drops the whole batch.
                            LeaderboardEntry userInfo = new LeaderboardEntry(object.getString("lb_username"),
                                    object.getString("lb_level"), object.getString("lb_rank"), object.getString("lb_auto_id"));

                            map.put(i, userInfo);

                            System.out.println(">>>>>====1" + object1.toString());
                        }

                        Gson jsonHelper = new Gson();
                        String json = jsonHelper.toJson(map);
                        LoginPreferenceManager.SaveStringData(getApplicationContext(), "static_board", json);


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        }
    };
}
