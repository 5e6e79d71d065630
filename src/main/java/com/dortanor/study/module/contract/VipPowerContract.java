/*
 * View and model that declare nothing beyond IView and IModel.
 */
package com.dortanor.study.module.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VipPowerContract {

    interface VipPowerView extends IView {
    }

    interface VipPowerModel extends IModel {
    }
}
