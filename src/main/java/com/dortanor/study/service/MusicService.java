package com.dortanor.study.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Plays the white noise of a study screen: one URL at a time, looped.
 */
public class MusicService extends Service {

    public MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Loads url in place of the noise playing and starts it, looped, as soon as it is ready.
     */
    public void prepare(String url) {
        // Stays false until onPrepared, so start() never starts a player that is still preparing
        // or failed to load.
        prepared = false;
        try {
            // reset returns the player to its idle state, the only state where setDataSource is
            // allowed, whatever was loaded or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure the player stays reset and start() does nothing.
            e.printStackTrace();
        }
    }

    /**
     * Plays the loaded noise if it is not playing; does nothing before one is ready.
     */
    public void start() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Stops and unloads the noise.
     */
    public void stop() {
        prepared = false;
        mediaPlayer.reset();
    }
}
