/*
 * Tests the earn tab of the main screen, which lists four video rows with counts such as (0/10). A
 * tap first asks the server for a status. Status 0 runs device checks that can block the tap and
 * file a ban report; status 2 shows a notice that can be dismissed for good; status 3 only
 * notifies; status 1 goes straight on. While one row counts down seconds on its button, the others
 * refuse taps. The counting row then loads a rewarded video whose gold is paid and shown in a
 * dialog.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.dialog.ShowDialogs;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.dialog.NormalDialog;
import com.daltetro.mbxiaoyaxiao.pub.dialog.NormalDialogs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class RecordFragmentTest extends AppTestBase {

    private ActivityController<MainActivitys> controller;
    private MainActivitys act;
    private View root;

    /**
     * Every test starts here: a stored token, a fully set-up main screen and the earn tab tapped.
     * It waits until all four rows show zero views out of a daily limit of 10.
     */
    private void openEarnTab() throws Exception {
        CachePref.getInstance().save("token", "t1");
        controller = Robolectric.buildActivity(MainActivitys.class).setup();
        act = controller.get();
        root = act.getWindow().getDecorView();
        click(root, R.id.record_linner);
        waitUntil(() -> rows().equals("(0/10)(0/10)(0/10)(0/10)"));
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String rows() {
        return text(root, R.id.num) + text(root, R.id.num1) + text(root, R.id.num2) + text(root, R.id.num3);
    }

    /**
     * A row is counting down while its button text is digits followed by s, such as 12s.
     */
    private boolean counting(int id) {
        return text(root, id).matches("\\d+s");
    }

    /**
     * Waits for a showing dialog other than before, so a repeated tap is not satisfied by the
     * dialog of the previous one. Pass null for the first tap.
     */
    private Dialog tapForDialog(int id, Dialog before) throws Exception {
        click(root, id);
        waitUntil(() -> latestDialog() != before && latestDialog().isShowing());
        return latestDialog();
    }

    @Test
    public void aWatchedVideoPaysItsGoldRaisesTheCountsAndBlocksOtherRowsMeanwhile() throws Exception {
        startAds();
        server.whitStatus = 0;
        server.goldPerReward = 30;
        openEarnTab();
        TextView toGet = root.findViewById(R.id.to_get);

        click(root, R.id.to_get);
        waitUntil(() -> counting(R.id.to_get));
        assertFalse(toGet.isEnabled());
        for (int other : new int[] {R.id.to_get1, R.id.to_get3}) { // another row refuses while one counts
            click(root, other);
            settle(act);
            assertEquals("去观看", text(root, other));
        }

        // The status-two test shows the countdown ends between 20 and 22 seconds after the tap.
        // After 22 seconds the video has loaded, and the dialog shows the 30 gold set for this
        // test, matching the server balance.
        idleFor(22000);
        waitUntil(() -> latestDialog() instanceof ShowDialogs);
        assertEquals(1, logged("onVideoAdLoadSuccess"));
        Dialog gold = latestDialog();
        waitUntil(() -> text(gold.getWindow().getDecorView(), R.id.gold_text).equals("恭喜获得30金币"));
        assertEquals(30, server.balance("t1"));

        click(gold.getWindow().getDecorView(), R.id.gold_close);
        assertFalse(gold.isShowing());
        // Closing the gold dialog clears the static ishow flag, and every row's count rises to 1.
        // This shows the count is shared by all four rows.
        assertFalse(RecordFragment.ishow);
        waitUntil(() -> rows().equals("(1/10)(1/10)(1/10)(1/10)"));
    }

    @Test
    public void leavingTheScreenMidCountdownStopsItBeforeItLoadsAnAd() throws Exception {
        startAds();
        openEarnTab();
        click(root, R.id.to_get3);
        waitUntil(() -> counting(R.id.to_get3));

        // Pausing, stopping and destroying the activity mid-countdown must clear ishow. A further
        // 12 seconds then pass with no ad load logged.
        controller.pause().stop().destroy();
        assertFalse(RecordFragment.ishow);
        idleFor(12000);
        assertEquals(0, logged("onVideoAdLoad"));
    }

    @Test
    public void pullToRefreshReloadsTheRowsAndAFailedTapToasts() throws Exception {
        openEarnTab();
        server.dailyLimit = 5;
        SwipeRefreshLayout refresh = root.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        // setRefreshing(true) comes first so the test can see the page turn it off again. The
        // private mListener is read by reflection and called in place of a swipe, reloading the
        // rows with the new limit of 5.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitUntil(() -> rows().equals("(0/5)(0/5)(0/5)(0/5)"));
        assertFalse(refresh.isRefreshing());

        // Moving the base url under an unknown prefix makes the next request fail with that
        // message. The page shows it as a toast and leaves the button idle.
        Constants.URL.MAIN = server.url() + "gone/";
        click(root, R.id.to_get);
        waitUntil(() -> "未知接口".equals(lastToast()));
        assertEquals("去观看", text(root, R.id.to_get));
    }

    @Test
    public void statusZeroBlocksAccessibilityDeveloperOptionsAndEmulatorsWithABanReport() throws Exception {
        server.whitStatus = 0;
        openEarnTab();
        AccessibilityManager am = (AccessibilityManager) act.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(am).setEnabled(true);
        // Each cause gives a blocking dialog whose left button closes it and files one ban report:
        // accessibility on, then developer options on, then an emulator build fingerprint. The
        // reports arrive in that order.
        Dialog d = tapForDialog(R.id.to_get, null);
        assertTrue(d instanceof NormalDialogs);
        assertEquals("检测到手机开了开发者或无障碍模式,请联系客服处理", text(d.getWindow().getDecorView(), R.id.normal_message));
        click(d.getWindow().getDecorView(), R.id.normal_left);
        assertFalse(d.isShowing());
        waitUntil(() -> server.bans("t1").size() == 1);

        shadowOf(am).setEnabled(false);
        Settings.Secure.putInt(act.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        d = tapForDialog(R.id.to_get, d);
        click(d.getWindow().getDecorView(), R.id.normal_left);
        waitUntil(() -> server.bans("t1").size() == 2);

        Settings.Secure.putInt(act.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        ShadowBuild.setFingerprint("generic/sdk_phone_x86/generic_x86:9/PSR1/123:userdebug/test-keys");
        d = tapForDialog(R.id.to_get, d);
        assertEquals("检测到本机可能为模拟器,禁止使用请换用真实手机或请联系客服处理", text(d.getWindow().getDecorView(), R.id.normal_message));
        click(d.getWindow().getDecorView(), R.id.normal_left);
        waitUntil(() -> server.bans("t1").size() == 3);
        assertEquals(Arrays.asList("无障碍/开发者模式", "无障碍/开发者模式", "疑似模拟器"), server.bans("t1"));
        assertEquals("去观看", text(root, R.id.to_get));
    }

    @Test
    public void statusTwoNoticeIsRememberedAndALoadErrorGivesTheButtonBack() throws Exception {
        server.whitStatus = 2;
        openEarnTab();
        Dialog notice = tapForDialog(R.id.to_get1, null);
        assertSame(NormalDialog.class, notice.getClass());
        assertEquals(server.whitMsg, text(notice.getWindow().getDecorView(), R.id.normal_message));
        assertEquals("不再提示", text(notice.getWindow().getDecorView(), R.id.normal_left));
        click(notice.getWindow().getDecorView(), R.id.normal_left);
        // Choosing not to show the notice again is stored under ADVTYPE. The last tap below
        // therefore goes straight to counting, and latestDialog is still this same notice.
        assertTrue(CachePref.getInstance().get("ADVTYPE", false));
        waitUntil(() -> counting(R.id.to_get1));

        // No toast after 20 seconds, but the load-failure toast by 22 seconds. The button then
        // comes back enabled, and ishow is cleared.
        idleFor(20000);
        assertNull(lastToast());
        idleFor(2000);
        assertEquals("广告获取失败,请重试", lastToast());
        assertEquals("去观看", text(root, R.id.to_get1));
        assertTrue(root.findViewById(R.id.to_get1).isEnabled());
        assertFalse(RecordFragment.ishow);

        click(root, R.id.to_get1);
        waitUntil(() -> counting(R.id.to_get1));
        assertSame(notice, latestDialog());
    }

    @Test
    public void statusOneSkipsTheChecksAndStatusThreeOnlyNotifies() throws Exception {
        server.whitStatus = 3;
        openEarnTab();
        Settings.Secure.putInt(act.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Dialog notice = tapForDialog(R.id.to_get, null);
        assertTrue(notice instanceof NormalDialogs);
        // Status 3 appends a pointer to the profile page's customer-service entry to the server
        // message. Closing the notice leaves the row idle.
        assertEquals(server.whitMsg + "\n请到我的页面点击联系客服处理", text(notice.getWindow().getDecorView(), R.id.normal_message));
        click(notice.getWindow().getDecorView(), R.id.normal_left);
        assertFalse(notice.isShowing());
        assertEquals("去观看", text(root, R.id.to_get));
        assertFalse(RecordFragment.ishow);

        // With status 1, the developer setting that is still on no longer blocks the tap: the row
        // counts down and no new dialog appears.
        server.whitStatus = 1;
        click(root, R.id.to_get);
        waitUntil(() -> counting(R.id.to_get));
        assertSame(notice, latestDialog());
    }
}
