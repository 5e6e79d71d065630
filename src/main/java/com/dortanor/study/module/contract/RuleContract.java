/*
 * View and model interfaces with no members beyond the framework's IView and IModel.
 */
package com.dortanor.study.module.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RuleContract {

    interface RuleView extends IView {
    }

    interface RuleModel extends IModel {
    }
}
