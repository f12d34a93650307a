// Stand-in for the WindMill ad SDK (not the real SDK): callbacks of a splash "eye" ad.
package com.windmill.sdk.splash;

import android.view.View;

public interface WMSplashEyeAdListener {

    void onAnimationStart(View view);

    void onAdDismiss(boolean isSupportEyeSplash);
}
