/*
 * Holds no requests. It lets Dagger build an activity-scoped RuleContract model, passing the
 * repository manager up to BaseModel.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.RuleContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class RuleModel extends BaseModel implements RuleContract.RuleModel {

    @Inject
    public RuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
