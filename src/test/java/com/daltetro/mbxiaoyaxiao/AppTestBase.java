package com.daltetro.mbxiaoyaxiao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.base.IActivity;
import com.daltetro.mbxiaoyaxiao.ui.fragment.RecordFragment;
import com.levi.http.HttpClientManager;
import com.windmill.sdk.WindMillAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * Shared set-up for the app's tests: a fresh API stand-in on 127.0.0.1 that Constants.URL.MAIN points at, fresh
 * preferences and an ad SDK that is not started, on a phone-sized screen (1080 px wide, as the game expects).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public abstract class AppTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // This must be set before any activity is launched, so every request goes to this test's
        // own server.
        Constants.URL.MAIN = server.url();
        // Clears the static sPref so that no instance from an earlier test is reused.
        setStatic(CachePref.class, "sPref", null);
        // Ads start out off. Tests that need them call startAds.
        setStatic(WindMillAd.class, "sStarted", false);
        // ishow is static and outlives a test, so it is reset for each one.
        RecordFragment.ishow = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void startAds() {
        WindMillAd.sharedAds().startWithAppId(RuntimeEnvironment.getApplication(), "test-app");
    }

    /** Runs the main looper until the condition holds, giving the HTTP threads time to answer. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The limit is 10 s. fail throws, so the loop ends either when the condition holds or with
        // a failure.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so posted work runs at least once, even when
            // the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // Sleeping gives the background HTTP threads time to answer between checks.
            Thread.sleep(10);
        }
    }

    /** Waits until every request of the screen has had its reply handled (or dropped). */
    protected static void settle(IActivity screen) throws Exception {
        // mPending is read by reflection. Its key is the screen's page alias, and the check holds
        // the map's lock while reading.
        Map<?, ?> pending = ReflectionHelpers.getField(HttpClientManager.getInstance(), "mPending");
        waitUntil(() -> {
            synchronized (pending) {
                return !pending.containsKey(screen.getPageAlias());
            }
        });
    }

    /** Lets the main looper's clock run on, e.g. for countdowns. */
    protected static void idleFor(long millis) {
        // Moves the looper's clock forward and runs the delayed messages due in that time, without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View root, int id) {
        // The idle runs whatever the click posted before the test checks the result.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The first view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        // contentEquals compares with any CharSequence, styled text included. The search is depth
        // first and returns the first match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many log lines so far contain the text (e.g. an ad callback's name). */
    protected static long logged(String text) {
        // Counts every matching line logged since the test began, not only new ones.
        return org.robolectric.shadows.ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    /** Posts a form straight to the API stand-in (e.g. to give a token gold) and returns the reply. */
    protected String post(String api, String form) throws Exception {
        // setDoOutput turns the request into a POST. The form is sent exactly as given, so it must
        // already be encoded.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + api).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // getInputStream throws on an error status, so a failed call fails the test.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
