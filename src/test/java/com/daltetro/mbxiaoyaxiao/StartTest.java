/*
 * Covers SplashActivity's routing. On a first start it shows a consent dialog: accepting starts
 * the ad SDK, stores ISFIRST and opens LoginActivity, while declining only finishes. Once consent
 * is stored, the splash skips the dialog, and a saved token sends it to MainActivitys.
 */
package com.daltetro.mbxiaoyaxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.daltetro.mbxiaoyaxiao.dialog.ShowChooseqxDialog;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.ui.activity.login.LoginActivity;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsConsentAndAcceptingEndsOnLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = latestDialog();
        assertTrue(consent instanceof ShowChooseqxDialog);
        assertTrue(consent.isShowing());

        click(consent.getWindow().getDecorView(), R.id.chooseqx_sure);
        // Acceptance leads to work that finishes later, so the test waits for the splash to close.
        waitUntil(() -> splash.isFinishing());

        assertFalse(consent.isShowing());
        assertTrue(WindMillAd.isStarted());
        // ISFIRST records consent; the get default of false would show up if nothing had been
        // saved.
        assertTrue(CachePref.getInstance().get("ISFIRST", false));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void decliningFinishesWithoutAdsOrNextScreen() {
        SplashActivity splash = launch(SplashActivity.class);
        // click idles the looper, so the results of declining can be checked at once without
        // waiting.
        click(latestDialog().getWindow().getDecorView(), R.id.chooseqx_cancel);

        assertTrue(splash.isFinishing());
        assertFalse(WindMillAd.isStarted());
        assertNull(nextStarted(splash));
        assertFalse(CachePref.getInstance().get("ISFIRST", false));
    }

    @Test
    public void acceptedLaunchSkipsConsentAndTokenRoutesToMain() throws Exception {
        // Both values are saved before launch, so the splash reads them on create.
        CachePref.getInstance().save("ISFIRST", true);
        CachePref.getInstance().save("token", "123456");
        SplashActivity splash = launch(SplashActivity.class);

        assertNull(latestDialog());
        // Routing with a token waits on HTTP, so the main looper runs until the splash finishes.
        waitUntil(() -> splash.isFinishing());
        assertEquals(MainActivitys.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aLoadedSplashAdThatIsNotReadyStillRoutesOn() {
        CachePref.getInstance().save("ISFIRST", true);
        // Only create() runs, so the test can fire the ad callback itself before the activity
        // resumes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        WMSplashAd ad = ReflectionHelpers.getField(splash, "splashAd");
        assertFalse(ad.isReady());
        // The listener is called directly to report a load while isReady is false; with no token
        // saved, the splash still moves on to LoginActivity.
        ReflectionHelpers.<WMSplashAdListener>getField(ad, "listener").onSplashAdSuccessLoad("expired");

        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
