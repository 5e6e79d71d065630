package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.CommentNewsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CommentNewsModel extends BaseModel implements CommentNewsContract.CommentNewsModel {

    @Inject
    public CommentNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
