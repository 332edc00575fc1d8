/*
 * Asks the player for a leaderboard name, saves it under "lb_user_Name", opens
 * Activity_Leaderboard, and posts the name with the package name and the stored "current_level" to
 * the add_user_level endpoint. The response handler first saves the returned token. Only when
 * status_code is 1 and the leaderboard list is non-empty does it also store the current user's id,
 * name, level and rank under the "uniq_user_*" keys. Activity_Leaderboard later reads
 * "uniq_user_id" and "token" from those keys. Back is ignored, so this screen can only be left by
 * submitting a non-empty name.
 */
package com.dravorio.adventure.starconnect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;

public class Activity_Enter_UserName extends AppCompatActivity {
    EditText et_userName;
    /**
     * The endpoint receives a form-encoded POST from SendData.
     */
    public String URL="https://leaderboard-api.example/leaderboard/Api_leaderboard/add_user_level";
    String et_Name;
    Button button_rate;
    public String PACKAGE_NAME ;
    /**
     * This is read once in onCreate, so the level sent is the value stored when the screen opened.
     */
    private int getLevel;
    RelativeLayout main;
/**
 * The body is empty, which swallows the back press.
 */
@Override
public void onBackPressed(){
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.username_dialogue);

        et_userName = findViewById(R.id.et_userName);
        button_rate = findViewById(R.id.button_rate);
        main=findViewById(R.id.main);

        PACKAGE_NAME = getApplicationContext().getPackageName();
        getLevel= LoginPreferenceManager.GetIntData(getApplicationContext(),"current_level");
        System.out.println("-----=>"+getLevel);
        button_rate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                et_Name = et_userName.getText().toString();
                // Only an empty field is rejected. Text is not trimmed, so a name made only of
                // spaces passes.
                if (et_userName.getText().toString().length() <= 0) {
                    Toast.makeText(getApplicationContext(),"Please Enter Your Name", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // The name must be saved before Activity_Leaderboard starts, because its
                    // SendData reads "lb_user_Name" from preferences.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), "lb_user_Name", et_Name);
                    Intent i = new Intent(getApplicationContext(), Activity_Leaderboard.class);
                    startActivity(i);
                    // The POST runs asynchronously, so finish() does not wait for it. The response
                    // handler may run after this activity has finished; it stores results through
                    // the application context.
                    SendData();
                    finish();

                }
            }

        });

        overrideFonts(getApplicationContext(),main);
    }
    /**
     * Walks the view tree depth-first and sets the asset font on every TextView, which includes
     * Buttons and EditTexts. Each recursive call catches its own exceptions, so a failure on one
     * view does not stop its siblings.
     */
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
    /**
     * Builds form fields package_name, username and level (sent as an int) and posts them with a
     * 60-second timeout.
     */
    public void SendData()
    {
        RequestParams params=new RequestParams();
        AsyncHttpClient client=new AsyncHttpClient();
        client.setTimeout(60000);
        params.put("package_name", PACKAGE_NAME);
        params.put("username",et_Name);
        params.put("level",getLevel);
        Log.e("===>>>", params.toString());
        client.post(URL, params, new AsynchronouseRegistrationData());
    }
    class AsynchronouseRegistrationData extends AsyncHttpResponseHandler {

        ArrayList<String> installedpkglist = null;
        @Override
        public void onStart() {
            super.onStart();
            installedpkglist = new ArrayList<String>();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform default charset before JSON parsing.
            String content=new String(responseBody);
            System.out.println("=>>>"+content);
            try {
                JSONObject allData = new JSONObject(content);
                // The token is read before status_code is checked. If "token" is missing,
                // getString throws, and the catch below skips everything else.
                String token=allData.getString("token");
                LoginPreferenceManager.SaveStringData(getApplicationContext(),"token",token);
                // Only status_code 1 leads to the per-user fields being stored.
                if(allData.getInt("status_code")==1){
                    JSONArray user_list=allData.getJSONArray("leaderboar_info");
                    if (user_list.length() > 0) {
                        // This loop only logs each entry. A missing field throws and aborts before
                        // current_user_rank is saved.
                        for(int i=0;i<user_list.length();i++)
                        {
                            JSONObject user_info=user_list.getJSONObject(i);
                            user_info.getString("lb_auto_id");
                            System.out.println("===>>>>>>>>"+user_info.getString("lb_username")+"==="+user_info.getString("lb_level")+"=="+user_info.getString("lb_rank")+"=="+user_info.getString("lb_auto_id"));

                        }
                        // current_user_rank is read only when the list is non-empty. An empty list
                        // therefore leaves the previous "uniq_user_*" values in place.
                        JSONObject current_user_rank = allData.getJSONObject("current_user_rank");

                        System.out.println("===>>>"+current_user_rank.getString("lb_auto_id"));
                        LoginPreferenceManager.SaveStringData(getApplicationContext(),"uniq_user_id",current_user_rank.getString("lb_auto_id"));
                        LoginPreferenceManager.SaveStringData(getApplicationContext(),"uniq_user_username",current_user_rank.getString("lb_username"));
                        LoginPreferenceManager.SaveStringData(getApplicationContext(),"uniq_user_level",current_user_rank.getString("lb_level"));
                        LoginPreferenceManager.SaveStringData(getApplicationContext(),"uniq_user_rank",current_user_rank.getString("lb_rank"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * On failure nothing is stored, so any token saved earlier stays.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }


    }

}
