package com.daltetro.mbxiaoyaxiao.utlis;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * The phone model, prefixed with its manufacturer unless the model already starts with it
     * (e.g. "Xiaomi MI 8"; "HUAWEI P30" when the model is already "HUAWEI P30").
     */
    public static String getPhoneModel() {
        String model = Build.MODEL == null ? "" : Build.MODEL.trim();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        if (manufacturer.length() == 0 || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        if (model.length() == 0) {
            return manufacturer;
        }
        return manufacturer + " " + model;
    }
}
