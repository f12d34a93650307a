// Stand-in for the WindMill ad SDK (not the real SDK): the small "eye" ad a splash may leave
// behind. The stand-in splash never has one (it closes with null), so nothing implements this.
package com.windmill.sdk.splash;

import android.content.Context;
import android.graphics.Rect;

public interface IWMSplashEyeAd {

    void show(Context context, Rect rect, WMSplashEyeAdListener listener);

    /** {width, height} in pixels the eye ad would like, or null for no preference. */
    int[] getSuggestedSize(Context context);

    void onFinished();

    void destroy();
}
