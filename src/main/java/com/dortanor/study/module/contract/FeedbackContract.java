/*
 * Pairs a feedback view, which is told only of success, with a model that submits content, a list
 * of resources and a version string in one call.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FeedbackContract {

    interface FeedbackView extends IView {
        void onSubmitSuccess();
    }

    interface FeedbackModel extends IModel {
        Observable<ObserverResponse> submitFeedback(String content, List<String> resources, String version);
    }
}
