/*
 * Contract for searching rooms by name: the model returns one page for a name, page and limit, and
 * the view receives the rooms with a refresh flag or shows a network error.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SearchContract {

    interface SearchView extends IView {
        void showSearchResult(boolean isRefresh, List<StreetRoomBean> data);

        void showNetworkError();
    }

    interface SearchModel extends IModel {
        Observable<ObserverResponse> searchRoom(String roomName, int page, int limit);
    }
}
