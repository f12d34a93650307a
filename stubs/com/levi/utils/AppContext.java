/*
 * Stand-in for the outside com.levi utility library's AppContext: a holder for the application
 * Context, set once by the Application (setContext) and read by code that has no Context of its
 * own (getContext), such as the app's preference singleton.
 */
package com.levi.utils;

import android.content.Context;

public class AppContext {

    private static Context sContext;

    private AppContext() {
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
