/*
 * Declares a report flow. The model fetches report types, uploads image paths, and submits a type,
 * target id, content and images. The view shows the types and learns when a submission is done.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.TypeBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface InformContract {

    interface InformView extends IView {
        void showInformTypes(List<TypeBean> types);

        void onInformSubmitted();
    }

    interface InformModel extends IModel {
        Observable<ObserverResponse> uploadImages(List<String> imagePaths);

        Observable<ObserverResponse> getInformTypes();

        Observable<ObserverResponse> submitInform(int type, int id, String content, List<String> images);
    }
}
