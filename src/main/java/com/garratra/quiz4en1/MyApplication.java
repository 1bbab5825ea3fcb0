package com.garratra.quiz4en1;

import android.app.Application;

/**
 * Keeps the running instance, so static initialisers can reach the application context through
 * MyApplication.getInstance().
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
