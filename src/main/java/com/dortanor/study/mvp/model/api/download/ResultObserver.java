/*
 * RxJava Observer adapter that routes each item to handleResult and errors to handleError.
 * Completion is ignored, and onSubscribe stays abstract so subclasses keep the Disposable.
 */
package com.dortanor.study.mvp.model.api.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<T>
{
    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public void onError(Throwable e)
    {
        handleError(e);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onNext(T t)
    {
        handleResult(t);
    }

    protected abstract void handleError(Throwable t);

    protected abstract void handleResult(T data);
}
