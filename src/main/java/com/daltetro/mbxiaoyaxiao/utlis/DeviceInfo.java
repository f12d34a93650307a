/*
 * Returns the device's model name as Build.MODEL reports it.
 */
package com.daltetro.mbxiaoyaxiao.utlis;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
