/*
 * Plays the background track through one looping MediaPlayer, made on the first start command and
 * kept for later ones; each start command then starts or pauses it, and destroying the service
 * releases it.
 */
package com.dravorio.adventure.starconnect;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * The looping background music: each start carries "isPlay", true to play or resume, false to
 * pause.
 */
public class BackgroundSoundService extends Service {
    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.background_music);
            player.setLooping(true);
        }
        // A null intent, or one without the extra, pauses instead of playing.
        if (intent != null && intent.getBooleanExtra("isPlay", false)) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
