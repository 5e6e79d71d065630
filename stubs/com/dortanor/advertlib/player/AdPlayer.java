// Stand-in for the vendor's ad library com.dortanor.advertlib (not public, only its utils are in
// the sources): every kind of ad the app asks for, banner, express, interstitial or reward video.
// No ad network can be had here, so it shows no ad and at once reports through the callback, on the
// UI thread, that the ad was shown and finished. The container and the loading dialog are left
// untouched.
package com.dortanor.advertlib.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.dortanor.advertlib.listener.AdCallback;

public class AdPlayer {

    private final Activity activity;

    public AdPlayer(Activity activity) {
        this.activity = activity;
    }

    public void showBanner(ViewGroup container, String slotId, int width, int height, AdCallback callback) {
        report(callback);
    }

    public void showAdInContainer(ViewGroup container, String slotId, int width, int height, AdCallback callback) {
        report(callback);
    }

    public void loadAd(ViewGroup container, String slotId, int width, int height, AdCallback callback) {
        report(callback);
    }

    public void loadExpressAd(ViewGroup container, String slotId, int width, int height, AdCallback callback) {
        report(callback);
    }

    public void showAd(AdCallback callback, Dialog loadingDialog) {
        report(callback);
    }

    public void play(AdCallback callback, Dialog loadingDialog) {
        report(callback);
    }

    public void playRewardVideo(AdCallback callback, Dialog loadingDialog) {
        report(callback);
    }

    public void showRewardVideoAd(AdCallback callback, Dialog loadingDialog) {
        report(callback);
    }

    private void report(final AdCallback callback) {
        // The banner callers pass no callback.
        if (callback == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onShow();
                callback.onComplete();
            }
        });
    }
}
