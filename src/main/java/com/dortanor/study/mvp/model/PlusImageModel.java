/*
 * Has no requests of its own: it only hands the repository manager to BaseModel so Dagger can
 * provide it for PlusImageContract.PlusImageModel.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PlusImageContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PlusImageModel extends BaseModel implements PlusImageContract.PlusImageModel {

    @Inject
    public PlusImageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
