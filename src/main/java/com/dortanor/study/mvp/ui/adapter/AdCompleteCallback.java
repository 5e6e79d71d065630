/*
 * Reward-video callback for a missed sign-in day: when the video completes, it re-signs the day
 * held by the originating SignInClickListener, using that listener's adapter, bean and position.
 * When the video shows, it calls AdUtil.adMisOperation.
 */
package com.dortanor.study.mvp.ui.adapter;

import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.study.mvp.ui.utils.AdUtil;

class AdCompleteCallback implements AdCallback {
    final SignInClickListener clickListener;

    AdCompleteCallback(SignInClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        //视频广告领取
        clickListener.adapter.resignSignIn(clickListener.signIn, clickListener.position);
    }

    @Override
    public void onShow() {
        AdUtil.adMisOperation();
    }
}
