/*
 * Acts as the home screen: onCreate loads the click sound and font, wires the settings,
 * leaderboard and play views to this activity's onClick, and sends BackgroundSoundService an
 * Intent whose boolean "isPlay" extra follows MusicSwitch.isOn(). onClick plays a click, then
 * opens the static settings dialog, Activity_Leaderboard or Acivity_Fragment, calling ads() first
 * for settings and play. onPause and onResume send isPlay false and true only while
 * MusicSwitch.isOn() is true, so music switched off in settings is not restarted by coming back to
 * this screen. The settings dialog stores music state in both SwitchPreferences and MusicSwitch,
 * and sound state only in SwitchPreferences.
 */
package com.dravorio.adventure.starconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdHelper;
import unnamed.ClickSound;
import unnamed.GameFont;
import unnamed.MusicSwitch;
import unnamed.ScreenChangeSound;
import unnamed.SwitchPreferences;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Button button_music, button_rate;
    private Typeface font;
    ImageView leader_board;
    ImageView setting;
    /**
     * Created in onCreate, though onClick calls the static ScreenChangeSound.play() rather than
     * this instance.
     */
    ScreenChangeSound music_manager;

    /**
     * Static and given the activity, so it does not depend on MainActivity state; each call builds
     * a new Dialog whose switch images are read from SwitchPreferences at that moment.
     */
    public static void setting_Dialogue(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting_dialoge);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        // setAlpha takes 0 to 255, so 100 leaves the black backdrop about 39% opaque (100 / 255).
        colorDrawable.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);

        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Brandon_med.otf");

        final ImageView music = dialog.findViewById(R.id.btn_music);
        final ImageView sound = dialog.findViewById(R.id.btn_sound);

        final TextView txt_setting = dialog.findViewById(R.id.txt_setting);
        final TextView txt_sound = dialog.findViewById(R.id.txt_sound);
        final TextView txt_music = dialog.findViewById(R.id.txt_music);


        txt_setting.setTypeface(tf);
        txt_sound.setTypeface(tf);
        txt_music.setTypeface(tf);


        // The switch images start from the stored flags; the click listeners below decide by
        // reading the flag again, not the image, and update both together.
        if (SwitchPreferences.isMusicOn(activity)) {
            music.setImageResource(R.drawable.switchon);
        } else {
            music.setImageResource(R.drawable.switchoff);
        }

        if (SwitchPreferences.isSoundOn(activity)) {
            sound.setImageResource(R.drawable.switchon);


        } else {
            sound.setImageResource(R.drawable.switchoff);

        }


        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turning music off or on updates both the stored flag and MusicSwitch, then tells
                // BackgroundSoundService through the "isPlay" extra; startService is used as a
                // message, so repeated taps just resend the state.
                if (SwitchPreferences.isMusicOn(activity)) {

                    music.setImageResource(R.drawable.switchoff);
                    SwitchPreferences.setMusicOn(activity, false);
                    MusicSwitch.setOn(false);
                    Intent i = new Intent(activity, BackgroundSoundService.class);
                    i.putExtra("isPlay", false);
                    activity.startService(i);

                } else {

                    music.setImageResource(R.drawable.switchon);
                    SwitchPreferences.setMusicOn(activity, true);
                    MusicSwitch.setOn(true);
                    Intent i = new Intent(activity, BackgroundSoundService.class);
                    i.putExtra("isPlay", true);
                    activity.startService(i);
                }
            }
        });
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound only flips the stored flag and the image; unlike music, no service Intent
                // or MusicSwitch call is made here.
                if (SwitchPreferences.isSoundOn(activity)) {

                    sound.setImageResource(R.drawable.switchoff);
                    SwitchPreferences.setSoundOn(activity, false);

                } else {

                    sound.setImageResource(R.drawable.switchon);
                    SwitchPreferences.setSoundOn(activity, true);
                }

            }
        });

        dialog.show();
    }

    /**
     * A new AdHelper is made on every call; callers are onCreate and the settings and play clicks.
     */
    public void ads() {
        new AdHelper(this).show();

    }

    @Override
    public void onBackPressed() {
        // After the default back handling the activity finishes, its task goes to the back and
        // System.exit(0) ends the process, so back from this screen closes the app rather than
        // returning elsewhere.
        super.onBackPressed();
        finish();
        moveTaskToBack(true);
        System.exit(0);
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the view id is checked, so it sounds for every view routed
        // to this listener.
        ClickSound.getInstance().play(1);
        switch (v.getId()) {
            case R.id.btn_setting:
                ads();
                ScreenChangeSound.play();
                setting_Dialogue(MainActivity.this);

                break;
            // Unlike the other two cases, the leaderboard path does not call ads().
            case R.id.leaderboard:
                ScreenChangeSound.play();
                Intent leaderboard = new Intent(MainActivity.this, Activity_Leaderboard.class);
                startActivity(leaderboard);
                break;


            case R.id.button_play:
                ads();

                ScreenChangeSound.play();
                Intent intentnew = new Intent(MainActivity.this, Acivity_Fragment.class);
                startActivity(intentnew);

                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ClickSound is given this activity before any click can reach onClick, which calls ClickSound.getInstance().play(1).
        ClickSound.getInstance().load(MainActivity.this);
        setting = findViewById(R.id.btn_setting);
        setting.setOnClickListener(MainActivity.this);
        leader_board = findViewById(R.id.leaderboard);
        leader_board.setOnClickListener(this);


        font = GameFont.load(MainActivity.this);
        music_manager = new ScreenChangeSound(getApplicationContext());

        Button btn_play = findViewById(R.id.button_play);
        btn_play.setOnClickListener(this);
        // The stored user id is only printed; nothing else in onCreate uses it.
        String userId = LoginPreferenceManager.GetStringData(getApplicationContext(), "uniq_user_id");
        System.out.println("====<<>>>>----> " + userId);
        // The MusicSwitch instance is created only for its side effect; MusicSwitch.isOn() is read statically right
        // after, so this line must stay before that check.
        new MusicSwitch(getApplicationContext());
        // An Intent is sent in both cases, so the service is told the starting state even when
        // music is off.
        if (MusicSwitch.isOn()) {
            Intent i = new Intent(this, BackgroundSoundService.class);
            i.putExtra("isPlay", true);
            startService(i);
        } else {
            Intent i = new Intent(this, BackgroundSoundService.class);
            i.putExtra("isPlay", false);
            startService(i);
        }

        ads();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses music the user has left on; with music off, no Intent is sent.
        if (MusicSwitch.isOn()) {
            Intent i = new Intent(this, BackgroundSoundService.class);
            i.putExtra("isPlay", false);
            startService(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (MusicSwitch.isOn()) {
            Intent i = new Intent(this, BackgroundSoundService.class);
            i.putExtra("isPlay", true);
            startService(i);
        }
    }
}
