/*
 * Pairs an empty view interface with an empty model interface; neither adds anything to IView or
 * IModel.
 */
package com.dortanor.study.module.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface DynamicContract {

    interface DynamicView extends IView {
    }

    interface DynamicModel extends IModel {
    }
}
