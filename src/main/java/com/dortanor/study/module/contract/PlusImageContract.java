/*
 * Empty view and model pair that adds nothing to the framework's IView and IModel.
 */
package com.dortanor.study.module.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlusImageContract {

    interface PlusImageView extends IView {
    }

    interface PlusImageModel extends IModel {
    }
}
