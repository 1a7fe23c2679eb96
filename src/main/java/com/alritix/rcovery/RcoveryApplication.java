/*
 * Keeps the running Application in a static field for app-wide access and initialises Hawk storage
 * once at process start.
 */
package com.alritix.rcovery;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class RcoveryApplication extends Application {

    private static RcoveryApplication instance;

    public static RcoveryApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }
}
