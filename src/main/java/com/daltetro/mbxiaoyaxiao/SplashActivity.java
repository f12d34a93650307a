/*
 * Runs the launch flow: a consent dialog on first launch, then ad SDK start-up, a splash ad, and a
 * hand-off to the next screen. onCreate reads a stored flag, so the dialog appears only until the
 * user accepts; accepting saves the flag and continues, and cancelling closes the screen. initsdk
 * starts the SDK and loads the splash ad into a full-screen container added over the window. On a
 * successful load the ad is shown. When the ad closes, fails to load or is not ready, the code
 * picks LoginActivity or MainActivitys by the stored token and finishes. A closing ad may hand
 * over a small eye ad that SplashZoomOutManager animates into place.
 */
package com.daltetro.mbxiaoyaxiao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.levi.utils.StringUtils;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.adv.splash.SplashZoomOutManager;
import com.daltetro.mbxiaoyaxiao.dialog.ShowChooseqxDialog;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.login.LoginActivity;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;
import com.windmill.sdk.splash.WMSplashEyeAdListener;

public class SplashActivity extends BaseActivity {

    private ViewGroup splashLY;
    private WMSplashAd splashAd;
    private String placementId = "YOUR_SPLASH_PLACEMENT_ID";//开屏广告代码位
    SharePref pref;
    ShowChooseqxDialog showChooseqxDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        pref = CachePref.getInstance();
        // A missing flag reads as false, so a fresh install or cleared data brings the consent
        // dialog back.
        boolean accepted = pref.get(CachePref.ISFIRST, false);
        if (!accepted){
            ShowDialog();
        }else {
            initsdk();
        }
    }

    /**
     * Each dialog button dismisses the dialog first. Only accepting leads on to the SDK and the
     * ad.
     */
    private void ShowDialog() {

        showChooseqxDialog = new ShowChooseqxDialog(SplashActivity.this, new ShowChooseqxDialog.Callback() {
            @Override
            public void Shure() {
                showChooseqxDialog.dismiss();
                // Saving the flag before initsdk means later launches go straight to the SDK.
                pref.save(CachePref.ISFIRST, true);
                initsdk();
            }

            @Override
            public void Cancel() {
                showChooseqxDialog.dismiss();
                // Cancelling ends the activity without starting the SDK or loading any ad.
                finish();
            }
        });

        showChooseqxDialog.show();
    }

    /**
     * Configures the shared SDK instance, then starts it with the app id before loadSplashAd
     * builds any ad request.
     */
    private void initsdk() {

        WindMillAd windMillAd = WindMillAd.sharedAds();
        windMillAd.setAdult(true);
        windMillAd.setDebugEnable(true);
        windMillAd.setPersonalizedAdvertisingOn(true);
        windMillAd.setDebugEnable(false);
        String appId = "YOUR_APP_ID";
        windMillAd.startWithAppId(this,appId);
        loadSplashAd();
    }

    /**
     * Adds a full-screen RelativeLayout on top of the window's decor view. The splash ad is shown
     * inside it, and the close and failure paths empty and hide it.
     */
    private void initViewGroup(Activity splashActivity) {
        splashLY = new RelativeLayout(splashActivity);
        RelativeLayout.LayoutParams rlLp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup rootView = (ViewGroup) splashActivity.getWindow().getDecorView();
        rootView.addView(splashLY, rlLp);
    }

    private void loadSplashAd() {

        initViewGroup(this);
        // The request uses this screen's placement, "0" as the user id, and no extra options.
        WMSplashAdRequest splashRequest = new WMSplashAdRequest(this.placementId,String.valueOf(0),null);
        splashAd = new WMSplashAd(this,splashRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.e("","onSplashAdSuccessPresent: ");
            }

            @Override
            public void onSplashAdSuccessLoad(String s) {
                Log.e("","onSplashAdSuccessLoad: " + s);
                // Loading and showing are separate steps: loadAdOnly only fetches the ad, and the
                // ad appears only once this callback reaches showSplashAd.
                showSplashAd();
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                Log.d("","onSplashAdFailToLoad: " + windMillError.toString());
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }
                // A stored token goes to MainActivitys, and an empty one goes to LoginActivity.
                // The same routing is repeated in onSplashClosed.
                if (!StringUtils.hasLength(pref.get(CachePref.TOKEN,""))){
                    startActivity(MainActivitys.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                finish();
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.e("","onSplashAdClicked: ");
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.e("","onSplashClosed: ");
                if (splashLY != null) {
                    splashLY.removeAllViews();
                    splashLY.setVisibility(View.GONE);
                }
                // The eye ad is started before the next screen opens. A null eye ad is ignored
                // inside showSplashEyeAd.
                showSplashEyeAd(iwmSplashEyeAd);
                if (!StringUtils.hasLength(pref.get(CachePref.TOKEN,""))){
                    startActivity(MainActivitys.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                finish();
            }
        });
        // Starts the asynchronous load; one of the listener callbacks above reports the result.
        splashAd.loadAdOnly();
    }

    private void showSplashAd() {
        // If the ad is not ready, a toast is shown and the app routes on as if the ad had closed.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.showAd(splashLY);
        }else {
            Toast.makeText(this, "Ad is not Ready", Toast.LENGTH_SHORT).show();
            // Same routing as both callbacks: a token with any length goes to LoginActivity, and
            // an empty or missing one goes to MainActivitys.
            startActivity(StringUtils.hasLength(pref.get(CachePref.TOKEN, "")) ? LoginActivity.class : MainActivitys.class);
            finish();
      }
    }

    /**
     * Shows the small follow-up ad handed over on close, if there is one. When its animation
     * starts, SplashZoomOutManager shrinks the ad view into the content view; the SDK is told when
     * the animation ends, and the shared data is cleared on dismiss.
     */
    private void showSplashEyeAd(final IWMSplashEyeAd splashEyeAd) {
        if(splashEyeAd == null) {
            return;
        }
        splashEyeAd.show(this, null, new WMSplashEyeAdListener() {
            @Override
            public void onAnimationStart(View view) {
                Log.i("adtrace", "----------onAnimationStart---------: eye ad");
                SplashZoomOutManager splashZoomOutManager =
                        SplashZoomOutManager.getInstance(SplashActivity.this.getApplicationContext());
                int[] endSize = splashEyeAd.getSuggestedSize(SplashActivity.this.getApplicationContext());
                // With no suggested size, the manager keeps whatever size it already holds.
                if(endSize != null) {
                    splashZoomOutManager.setSplashEyeAdViewSize(endSize[0], endSize[1]);
                }
                ViewGroup decorView = findViewById(android.R.id.content);
                splashZoomOutManager.startZoomOut(view, decorView, decorView, new SplashZoomOutManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationDuration) {
                        Log.i("adtrace", "----------animationStart---------: eye ad");
                    }

                    @Override
                    public void animationEnd() {
                        Log.i("adtrace", "----------animationEnd---------: eye ad");
                        // Tells the eye ad that the zoom-out animation has finished.
                        splashEyeAd.onFinished();
                    }
                });
            }

            @Override
            public void onAdDismiss(boolean t) {
                Log.i("adtrace", "----------onAdDismiss---------:" + t);
                // Clears the manager's static data and destroys the eye ad once it is dismissed.
                SplashZoomOutManager.getInstance(SplashActivity.this.getApplicationContext()).clearStaticData();
                splashEyeAd.destroy();
            }
        });
    }
}
