package com.daltetro.mbxiaoyaxiao.utlis.emu;

import android.content.Context;
import android.os.Build;

/**
 * 模拟器检测: looks for the Build values that common emulators (Android SDK emulator, Genymotion,
 * VirtualBox based ones, BlueStacks, Nox, MuMu...) report. A single weak value (such as an
 * "unknown" brand) is not enough on its own.
 */
public class EmutorUtils {

    public static boolean isEmulator(Context context) {
        // Lower-casing every value, with null turned into "", lets the checks below match
        // regardless of case and never throw.
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String board = lower(Build.BOARD);

        // Checks run from the strongest signs to the weakest, and the first one that matches
        // returns true.
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || fingerprint.contains("vbox")
                || fingerprint.contains("/sdk_gphone") || fingerprint.contains(":sdk_gphone")) {
            return true;
        }
        if (model.contains("google_sdk") || model.contains("emulator")
                || model.contains("android sdk built for") || model.startsWith("sdk_gphone")) {
            return true;
        }
        if (manufacturer.contains("genymotion")) {
            return true;
        }
        // equals, not contains, is used for short names such as nox, so a real device whose name
        // merely includes them is not caught.
        if (hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox86")
                || hardware.equals("nox") || hardware.equals("ttvm_x86")) {
            return true;
        }
        if (product.equals("sdk") || product.equals("google_sdk") || product.startsWith("sdk_")
                || product.contains("sdk_gphone") || product.contains("vbox86p")
                || product.contains("emulator") || product.contains("simulator")
                || product.equals("nox") || product.contains("bluestacks")) {
            return true;
        }
        if (board.equals("goldfish") || board.equals("ranchu") || board.equals("nox")) {
            return true;
        }
        // generic_x86 is matched by prefix so that every variant of that device name counts.
        if (device.contains("vbox86p") || device.startsWith("emulator") || device.startsWith("generic_x86")
                || device.equals("nox")) {
            return true;
        }
        // A generic brand alone is common on cheap real phones; only together with a generic
        // device it is the SDK emulator's "generic/generic" pair.
        return brand.startsWith("generic") && device.startsWith("generic");
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase();
    }
}
