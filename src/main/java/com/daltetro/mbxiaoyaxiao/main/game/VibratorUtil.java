/*
 * Keeps the vibrator service obtained in init and vibrates for 100 ms on each vibrate call; init
 * must come first.
 */
package com.daltetro.mbxiaoyaxiao.main.game;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动控制
 */
public class VibratorUtil {

    private static Vibrator vibrator;

    public static void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate() {
        vibrator.vibrate(100);
    }
}
