/*
 * Builds a leaderboard from local data without a network call. GetArray decodes the JSON map
 * stored under "static_board" with Gson into LeaderboardEntry objects keyed by Integer. It keeps
 * the entries whose d value matches the part after the '/' in a GameActivity.u key, and shows them
 * through Recycler_Static_LeaderBoard_Adapter, scrolled to the row matching the stored
 * "uniq_user_id". onCreate must set the layout manager and find the views before GetArray runs,
 * because GetArray sets the adapter. Both buttons close the screen with result code 58; back is
 * ignored.
 */
package com.dravorio.adventure.starconnect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravorio.adventure.starconnect.pack.GameActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import unnamed.AdHelper;
import unnamed.LeaderboardEntry;

public class Activity_LeaderBoard_Static extends Activity
{
    RecyclerView mRecyclerView;
    Button ok;
    ImageView close;
    ArrayList<LeaderboardEntry> mDatas = new ArrayList<LeaderboardEntry>();
    Recycler_Static_LeaderBoard_Adapter mAdapter;
    RelativeLayout main;
    public String PACKAGE_NAME ;
    String userID;
    /**
     * The parameter is used only for its size; keys are read from GameActivity.u itself. The two
     * must therefore be the same map, as onCreate passes.
     */
    public ArrayList<LeaderboardEntry> GetArray( HashMap<String,String> places)
    {
        final ArrayList<LeaderboardEntry> entries=new ArrayList<>();
        HashMap<Integer, LeaderboardEntry> stored_board = new HashMap<>();

        // The TypeToken carries the full generic type past erasure. Without it, Gson could not
        // build Integer keys and LeaderboardEntry values.
        Type mapType = new TypeToken<HashMap<Integer, LeaderboardEntry>>() {}.getType();

        String static_user_list= LoginPreferenceManager.GetStringData(getApplicationContext(), "static_board");
        Gson gson=new Gson();
        // fromJson returns null for a null string, so "static_board" must already hold the JSON
        // map before this screen opens.
        stored_board = gson.fromJson(static_user_list, mapType);
        System.out.println("number_hashmap =====> : " + stored_board.toString());
        String u_id= LoginPreferenceManager.GetStringData(getApplicationContext(),"uniq_user_id");

        int scroll=0;
        for(int i=0;i<places.size();i++) {

           // Rows follow HashMap key order, not rank. A key such as "a/42" splits to place[1] =
           // "42". A key without '/' throws ArrayIndexOutOfBoundsException.
           String no_id = GameActivity.u.keySet().toArray()[i].toString();
            String[] place = no_id.split("/");
            System.out.println("number =====> : " + place[1]);
            // get(j) looks up the Integer key j, so the stored keys must run 0..size-1 without
            // gaps. A missing key returns null and throws on .d.
            for(int j = 0; j< stored_board.size(); j++) {
                userID=stored_board.get(j).d;

                System.out.println("user_id =====> 123: "+LoginPreferenceManager.GetStringData(getApplicationContext(), "uniq_user_id"));
                System.out.println("no_id =====> : "+place[1]+"   id===>"+userID);
                if (place[1].equals(stored_board.get(j).d.toString())) {

                    // get(j) returns the same object each time, so an entry matched by two keys is
                    // added once.
                    if (!entries.contains(stored_board.get(j))) {
                        entries.add(stored_board.get(j));
                        System.out.println("user_id =====>1 : "+u_id+"===>"+userID);
                        if(u_id.equals(userID)){
                            // This is the user's index within the filtered list; if the user's
                            // entry is the third one added, scroll is 2.
                            scroll=entries.size()-1;
                            System.out.println("user_id =====>pos : "+scroll);
                        }
                    }
                    // Only the first stored entry matching a key is considered.
                    break;
                }
            }
        }
        System.out.println("user_id =====>2 : "+(entries.isEmpty() ? null : entries.get(0)));
        mAdapter = new Recycler_Static_LeaderBoard_Adapter(entries, LoginPreferenceManager.GetStringData(getApplicationContext(), "uniq_user_id") ,getApplicationContext());
        mRecyclerView.scrollToPosition(scroll);
        mRecyclerView.setAdapter(mAdapter);
        return entries;
    }
    /**
     * Shows an AdHelper ad tied to this activity.
     */
    public void ads(){
        new AdHelper(this).show();
    }
@Override
public void onBackPressed(){
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.static_user_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        main=findViewById(R.id.main);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        System.out.println("h_map =====> place : "+ GameActivity.u);
        ok=findViewById(R.id.bdialogNext);
        close=findViewById(R.id.close);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives result code 58 whether OK or close is pressed.
                setResult(58);
                finish();

            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(58);
                finish();

            }
        });
        ads();
        overrideFonts(getApplicationContext(),main);
        GetArray(GameActivity.u);
    }
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context,child);
                }
            } else if (v instanceof TextView ) {

                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "Brandon_med.otf"));
            }
        } catch (Exception e) {
        }
    }


}
