package com.dortanor.study.module.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CommentNewsContract {

    interface CommentNewsView extends IView {
    }

    interface CommentNewsModel extends IModel {
    }
}
