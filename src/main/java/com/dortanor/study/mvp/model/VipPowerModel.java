/*
 * Holds no requests. It lets Dagger build an activity-scoped VipPowerContract model, passing the
 * repository manager up to BaseModel.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.VipPowerContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class VipPowerModel extends BaseModel implements VipPowerContract.VipPowerModel {

    @Inject
    public VipPowerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
