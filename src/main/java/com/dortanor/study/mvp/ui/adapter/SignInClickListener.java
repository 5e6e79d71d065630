/*
 * Click handler for the retroactive button of a missed sign-in day. VIP users re-sign at once.
 * Other users also re-sign at once unless the stored "adStatus" flag is true; in that case a
 * reward video plays and AdCompleteCallback re-signs when it completes. The fields are
 * package-private so that callback can reach the adapter, bean and position.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.ui.dialog.LoadingDialog;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.SPUtils;

class SignInClickListener extends OnMultiClickListener {
    final SignInAdapter adapter;
    final SignInBean signIn;
    final int position;

    SignInClickListener(SignInAdapter adapter, SignInBean signIn, int position) {
        this.adapter = adapter;
        this.signIn = signIn;
        this.position = position;
    }

    @Override
    public void onMultiClick(View v) {

        if(AppDataStore.getInstance().isVip()){
            //vip用户直接领取
            adapter.resignSignIn(signIn, position);
        }else{
            // A missing "adStatus" entry reads as false, so with no stored flag the day is
            // re-signed without a video.
            boolean adOpen = SPUtils.getInstance().getBoolean("adStatus", false);
            if (adOpen) {
                AdPlayer adPlayer = new AdPlayer((Activity) adapter.context);

                AdCallback adCallback = new AdCompleteCallback(this);
                adPlayer.showRewardVideoAd(adCallback, new LoadingDialog(adapter.context));
            } else {
                //广告未开启
                adapter.resignSignIn(signIn, position);
            }
        }

    }
}
