/*
 * Sets up the process on start: it hands the application context to AppContext, then initialises
 * LevelUtil and VibratorUtil with it.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.app.Application;

import com.levi.utils.AppContext;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the two init calls, so those helpers and later code can reach AppContext.
        AppContext.setContext(this);

        LevelUtil.init(this);
        VibratorUtil.init(this);
    }
}
