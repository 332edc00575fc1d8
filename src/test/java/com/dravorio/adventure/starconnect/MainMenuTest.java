/*
 * Robolectric tests for the main menu and sound. They check which screen each menu button opens
 * and that each plays the click, and how screens start BackgroundSoundService with "isPlay" on
 * resume and pause. They also check how the settings dialog shows and flips the stored switches,
 * and how the service plays, pauses and releases its player.
 */
package com.dravorio.adventure.starconnect;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.ClickSound;
import unnamed.MusicSwitch;
import unnamed.SwitchPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends WithServer {
    /**
     * The shadow application records every service start, which lastIsPlay reads.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Reads the "isPlay" extra of the latest service start, then clears the record so that the
     * next call sees only later starts. Null means no start since the last call, and a start
     * without the extra reads as false.
     */
    private Boolean lastIsPlay() {
        List<Intent> started = app.getAllStartedServices();
        Intent last = started.isEmpty() ? null : started.get(started.size() - 1);
        app.clearStartedServices();
        return last == null ? null : last.getBooleanExtra("isPlay", false);
    }

    /** The click sounds' pool, emptied of what was played before. */
    private static SoundPool clicks() throws Exception {
        // soundPool is package-private in another package, so it is reached through reflection.
        Field field = ClickSound.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool clicks = (SoundPool) field.get(ClickSound.getInstance());
        shadowOf(clicks).clearPlayed();
        return clicks;
    }

    /**
     * Returns the resource id the view's drawable was made from, which tells switchon from
     * switchoff.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void buttonsClickAndOpenTheirScreensAndTheMusicFollowsTheScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        // Opening the menu starts the music; clicks() comes after setup because ClickSound builds
        // its pool only in load.
        assertTrue(lastIsPlay());
        SoundPool clicks = clicks();

        menu.findViewById(R.id.button_play).performClick();
        assertEquals(Acivity_Fragment.class.getName(), next());
        menu.findViewById(R.id.leaderboard).performClick();
        assertEquals(Activity_Leaderboard.class.getName(), next());
        menu.findViewById(R.id.btn_setting).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three clicks, one per button, each play R.raw.click once.
        assertEquals(3, shadowOf(clicks).getResourcePlaybacks(R.raw.click).size());

        // Pausing the menu sends isPlay false, and resuming sends true.
        controller.pause();
        assertFalse(lastIsPlay());
        controller.resume();
        assertTrue(lastIsPlay());

        // The online leaderboard starts and pauses the music the same way.
        ActivityController<Activity_Leaderboard> scores = Robolectric.buildActivity(Activity_Leaderboard.class).setup();
        assertTrue(lastIsPlay());
        scores.pause();
        assertFalse(lastIsPlay());
    }

    @Test
    public void musicSwitchedOffStaysOffAndAClickIsSilentWithSoundOff() throws Exception {
        SwitchPreferences.setMusicOn(context, false);
        SwitchPreferences.setSoundOn(context, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With music off, setup still starts the service, but with isPlay false, and pausing sends
        // no start at all.
        assertFalse(lastIsPlay());
        controller.pause();
        assertNull(lastIsPlay());
        SoundPool clicks = clicks();
        controller.get().findViewById(R.id.leaderboard).performClick();
        // With sound off, ClickSound.play skips the pool, so the click is not played.
        assertFalse(shadowOf(clicks).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void settingsSwitchesShowTheStoredStateAndFlipIt() {
        // Music keeps its default of on, while sound is stored as off.
        SwitchPreferences.setSoundOn(context, false);
        MainActivity.setting_Dialogue(Robolectric.buildActivity(MainActivity.class).setup().get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView music = (ImageView) dialog.findViewById(R.id.btn_music);
        ImageView sound = (ImageView) dialog.findViewById(R.id.btn_sound);
        assertEquals(R.drawable.switchon, image(music));
        assertEquals(R.drawable.switchoff, image(sound));
        // Starts from opening the menu are dropped so that lastIsPlay sees only those from the
        // switch.
        app.clearStartedServices();

        music.performClick();
        assertEquals(R.drawable.switchoff, image(music));
        assertFalse(SwitchPreferences.isMusicOn(context));
        // One click updates the image, the stored switch and MusicSwitch, and pauses the music.
        assertFalse(MusicSwitch.isOn());
        assertFalse(lastIsPlay());
        music.performClick();
        assertEquals(R.drawable.switchon, image(music));
        assertTrue(SwitchPreferences.isMusicOn(context) && MusicSwitch.isOn() && lastIsPlay());

        sound.performClick();
        assertEquals(R.drawable.switchon, image(sound));
        assertTrue(SwitchPreferences.isSoundOn(context));
    }

    @Test
    public void backgroundMusicPlaysOnIsPlayTrueAndPausesOnFalse() {
        // Start ids 1 to 3 go to one service instance, so the same player is paused and then
        // resumed.
        ServiceController<BackgroundSoundService> service = Robolectric.buildService(BackgroundSoundService.class,
                new Intent().putExtra("isPlay", true)).create().startCommand(0, 1);
        MediaPlayer player = service.get().player;
        assertTrue(player.isPlaying() && player.isLooping());
        service.withIntent(new Intent().putExtra("isPlay", false)).startCommand(0, 2);
        assertFalse(player.isPlaying());
        service.withIntent(new Intent().putExtra("isPlay", true)).startCommand(0, 3);
        assertTrue(player.isPlaying());
        service.destroy();
        // onDestroy releases the player and clears the field.
        assertNull(service.get().player);
    }
}
