// Stand-in for MVPArms 2.5.2 (not served): the Application the manifest names; AppDelegate does
// the start-up from the manifest's ConfigModules.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

public class BaseApplication extends Application {

    private AppDelegate mAppDelegate;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate = new AppDelegate(this);
        mAppDelegate.onCreate(this);
    }

    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
