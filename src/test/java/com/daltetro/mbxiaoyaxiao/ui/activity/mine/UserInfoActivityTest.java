/*
 * Tests the profile and pay-details screen, whose four tabs each place a fragment in
 * userinfo_container. Each test seeds stored details through submit_pay_info and saves token t1
 * before launching. page() taps a tab, checks which fragment came up and waits until its first
 * field shows the expected loaded value. The tests cover loading, submitting and reloading a
 * profile, tabs that submit only their own fields into one record, late replies for pages already
 * left, and the toast for each empty field.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.BankinfoinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.UserinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.WxinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.ZfbinfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class UserInfoActivityTest extends AppTestBase {

    /** A value in each page's first field, to wait for. */
    private static final String OLD = "token=t1&nickname=old&bank_name=old&ali_pay_account=old&wechat_account=old";

    /**
     * TABS, PAGES and FIELDS line up by index: tab i shows PAGES[i], whose fields are FIELDS[i],
     * and the first of those is the one page() waits on.
     */
    private static final int[] TABS = {R.id.tab_bank, R.id.tab_wx, R.id.tab_zfb, R.id.tab_userinfo};
    private static final Class<?>[] PAGES = {BankinfoinfoFragment.class, WxinfoFragment.class, ZfbinfoFragment.class,
            UserinfoFragment.class};
    private static final int[][] FIELDS = {{R.id.zonghang, R.id.kauhuyinghnag, R.id.card_id, R.id.username},
            {R.id.wx_acount, R.id.username}, {R.id.zfb_acount, R.id.username}, {R.id.acount, R.id.username}};

    /** Taps a tab, checks its page and waits until the page has loaded its first field. */
    private static View page(UserInfoActivity activity, int tab, Class<?> type, int field, String loaded) throws Exception {
        click(activity.getWindow().getDecorView(), tab);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.userinfo_container);
        assertEquals(type, page.getClass());
        View view = page.getView();
        waitUntil(() -> loaded.equals(text(view, field)));
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileIsLoadedSubmittedAndShownOnTheNextLoad() throws Exception {
        // Seeds the record before launch so the first load has values to show.
        post("user/submit_pay_info", "token=t1&nickname=old&real_name=oldname");
        CachePref.getInstance().save("token", "t1");
        UserInfoActivity activity = launch(UserInfoActivity.class);
        View page = page(activity, R.id.tab_userinfo, UserinfoFragment.class, R.id.acount, "old");
        assertEquals("oldname", text(page, R.id.username));

        type(page, R.id.acount, "小丫");
        type(page, R.id.username, "张三");
        click(page, R.id.change);
        waitUntil(() -> "提交成功".equals(lastToast()));

        // Opening the tab again reloads from the server, so the submitted values show up.
        View again = page(activity, R.id.tab_userinfo, UserinfoFragment.class, R.id.acount, "小丫");
        assertEquals("张三", text(again, R.id.username));
        click(again, R.id.close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bankWechatAndAlipaySubmitTheirOwnPayFields() throws Exception {
        post("user/submit_pay_info", OLD);
        CachePref.getInstance().save("token", "t1");
        UserInfoActivity activity = launch(UserInfoActivity.class);
        // Each row lines up with FIELDS[i]: bank, then WeChat, then Alipay.
        String[][] values = {{"工商银行", "朝阳支行", "6222", "李四"}, {"wx88", "王五"}, {"zfb99", "赵六"}};
        for (int i = 0; i < 3; i++) {
            View page = page(activity, TABS[i], PAGES[i], FIELDS[i][0], "old");
            for (int f = 0; f < FIELDS[i].length; f++) {
                type(page, FIELDS[i][f], values[i][f]);
            }
            // Clears the toast left by the previous tab's submit, so the wait below needs a new
            // one.
            ShadowToast.reset();
            click(page, R.id.change);
            waitUntil(() -> "提交成功".equals(lastToast()));
        }
        // The merged record keeps nickname old and the empty real_name from the seed, and holds
        // each tab's submitted fields; quotes are removed before the compare.
        assertEquals("{code:1,msg:获取成功,data:{nickname:old,real_name:,bank_name:工商银行,bank:朝阳支行,bank_card:6222,"
                + "bank_card_holder:李四,ali_pay_account:zfb99,ali_pay_name:赵六,wechat_account:wx88,wechat_name:王五}}",
                post("user/pay_info", "token=t1").replace("\"", ""));
    }

    @Test
    public void switchingTabsOrLeavingWhileTheDetailsLoadDropsTheOldPagesReplies() throws Exception {
        post("user/submit_pay_info", OLD);
        CachePref.getInstance().save("token", "t1");
        // Holds pay_info replies, so the bank page is still waiting when the WeChat tab replaces
        // it.
        server.hold("user/pay_info");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tab_bank);
        click(root, R.id.tab_wx);
        server.release("user/pay_info");
        View wx = activity.getSupportFragmentManager().findFragmentById(R.id.userinfo_container).getView();
        // After the release, the WeChat page shows its loaded value.
        waitUntil(() -> "old".equals(text(wx, R.id.wx_acount)));
        // No assertion follows; the test passes if the replies meant for removed pages raise
        // nothing.
        settle(activity);

        server.hold("user/pay_info");
        click(root, R.id.tab_zfb);
        click(root, R.id.back);
        // The activity is destroyed while the Alipay page's load is still held.
        controller.pause().stop().destroy();
        server.release("user/pay_info");
        settle(activity);
    }

    @Test
    public void anEmptyFieldIsRefusedWithItsToast() throws Exception {
        post("user/submit_pay_info", OLD);
        CachePref.getInstance().save("token", "t1");
        UserInfoActivity activity = launch(UserInfoActivity.class);
        String[][] toasts = {{"开户总行", "开户银行", "银行卡号", "真实姓名"}, {"微信账号", "微信相关真实姓名"},
                {"支付宝账号", "支付宝相关真实姓名"}, {"用户名", "真实姓名"}};
        for (int i = 0; i < TABS.length; i++) {
            View page = page(activity, TABS[i], PAGES[i], FIELDS[i][0], "old");
            for (int f = 0; f < FIELDS[i].length; f++) {
                // A single space counts as empty: each field gets the toast for its own label,
                // then x so the next field can be checked.
                type(page, FIELDS[i][f], " ");
                click(page, R.id.change);
                assertEquals("请填写" + toasts[i][f], lastToast());
                type(page, FIELDS[i][f], "x");
            }
        }
        // nickname is still old: no refused submit reached the server.
        assertEquals("old", server.lastParams("user/submit_pay_info").get("nickname"));
    }
}
