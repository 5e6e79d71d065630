/*
 * Declares a view that can launch an Intent or close itself, paired with a model interface that
 * adds nothing to IModel.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CancelAccountFeedbackContract {

    interface CancelAccountFeedbackView extends IView {
        void launchIntent(Intent intent);

        void closePage();
    }

    interface CancelAccountFeedbackModel extends IModel {
    }
}
