/*
 * Initialises DBFlow when the process starts and keeps the Application instance in a static field,
 * so getAppContext can return its application context.
 */
package com.telberex.tamkeen;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

public class MyApplication extends Application {

    public static MyApplication context;

    @Override
    public void onCreate(){
        super.onCreate();
        FlowManager.init(this);
        context = this;
    }

    public static Context getAppContext(){
        return context.getApplicationContext();
    }
}
