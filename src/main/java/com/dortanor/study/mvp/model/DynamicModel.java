/*
 * Model for the dynamic screen; it only passes the repository manager to BaseModel and declares no
 * requests.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.DynamicContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DynamicModel extends BaseModel implements DynamicContract.DynamicModel {

    @Inject
    public DynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
