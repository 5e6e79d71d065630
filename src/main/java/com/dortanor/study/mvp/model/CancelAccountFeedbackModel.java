/*
 * Model for the account-cancel feedback screen; it only hands the injected repository manager to
 * BaseModel and adds no requests of its own.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.CancelAccountFeedbackContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CancelAccountFeedbackModel extends BaseModel implements CancelAccountFeedbackContract.CancelAccountFeedbackModel {

    @Inject
    public CancelAccountFeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
