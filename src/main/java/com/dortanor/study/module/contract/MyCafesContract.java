/*
 * Declares a list of collected rooms. The model pages collected rooms by page and limit and loads
 * one room by roomId. The view shows each page with a refresh flag, a failure signal, or one room
 * with its list position.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface MyCafesContract {

    interface MyCafesView extends IView {
        void showCafeRoom(int position, StreetRoomBean room);

        void onCollectRoomsFailed();

        void showCollectRooms(boolean refresh, List<CollectRoomBean> list);
    }

    interface MyCafesModel extends IModel {
        Observable<ObserverResponse> getCafeRoom(int roomId);

        Observable<ObserverResponse> getCollectRooms(int page, int limit);
    }
}
