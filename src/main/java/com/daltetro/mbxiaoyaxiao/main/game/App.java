package com.daltetro.mbxiaoyaxiao.main.game;

import android.app.Application;

/**
 * Both utilities are initialised here so they are ready before any activity uses them.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        LevelUtil.init(this);
        VibratorUtil.init(this);
    }
}
