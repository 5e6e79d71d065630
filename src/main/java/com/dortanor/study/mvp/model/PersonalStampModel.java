/*
 * Fetches the city study history for the stamp page through CommentService on the shared
 * repository manager, returning the request Observable for the presenter to subscribe to.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PersonalStampContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@FragmentScope
public class PersonalStampModel extends BaseModel implements PersonalStampContract.PersonalStampModel {

    @Inject
    public PersonalStampModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The city study history of uid, or of the logged-in user for 0.
     */
    @Override
    public Observable<ObserverResponse> getCityHistory(int uid) {
        // A fresh CommentService wraps mRepositoryManager on each call instead of being kept in a
        // field.
        return new CommentService(mRepositoryManager).getRecordsByUid(uid); // POST /home/cityStudyHistoryCount [{uid}]
    }
}
