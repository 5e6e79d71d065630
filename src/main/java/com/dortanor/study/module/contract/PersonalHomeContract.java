/*
 * Contract for a personal home page. The model offers self-info and my-parts calls with no
 * arguments next to uid-based user-info and parts calls, plus calls to follow or unfollow a uid.
 * The view has separate callbacks for self info, other-user info, parts loaded and parts
 * refreshed, and follow state changes, along with snackbar, navigation and close helpers.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PersonalHomeContract {

    interface PersonalHomeView extends IView {
        void showSnackbar(String message);

        void startActivityWithIntent(Intent intent);

        void closePage();

        void onAttentionChanged(int isAttention);

        void onFollowSuccess();

        void onPartsRefreshed(List<PartBean> parts);

        void onUserInfoLoaded(UserBean user);

        void onPersonalInfoLoaded(UserBean personalInfo);

        void onPartsLoaded(List<PartBean> parts);
    }

    interface PersonalHomeModel extends IModel {
        Observable<ObserverResponse> getMyParts();

        Observable<ObserverResponse> getSelfInfo();

        Observable<ObserverResponse> getUserInfo(int uid);

        Observable<ObserverResponse> getUserParts(int uid);

        Observable<ObserverResponse> attentionUser(boolean toAttention, int uid);

        Observable<ObserverResponse> cancelAttention(int uid);
    }
}
