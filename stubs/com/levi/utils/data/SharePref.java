/*
 * Stand-in for the outside com.levi utility library's SharePref: a small wrapper over one named
 * SharedPreferences file (private mode) with get/save for String and boolean values, remove and
 * clear. Every write is committed at once, so a value saved is read back straight away.
 */
package com.levi.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {

    private final SharedPreferences mPref;

    public SharePref(Context context, String name) {
        mPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void save(String key, String value) {
        mPref.edit().putString(key, value).commit();
    }

    public void save(String key, boolean value) {
        mPref.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        mPref.edit().remove(key).commit();
    }

    public void clear() {
        mPref.edit().clear().commit();
    }
}
