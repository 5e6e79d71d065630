/*
 * Has the same shape as MyCafesContract: a list of collected rooms paged by page and limit, and
 * one StreetRoomBean loaded by roomId and shown with its list position. Failure is reported
 * through a callback without arguments.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface MyCollectContract {

    interface MyCollectView extends IView {
        void onLoadFailed();

        void showCollectRooms(boolean refresh, List<CollectRoomBean> list);

        void showStreetRoom(int position, StreetRoomBean room);
    }

    interface MyCollectModel extends IModel {
        Observable<ObserverResponse> getCollectRoomPage(int page, int limit);

        Observable<ObserverResponse> getStreetRoom(int roomId);
    }
}
