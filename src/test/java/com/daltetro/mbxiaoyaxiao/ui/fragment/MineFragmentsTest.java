/*
 * Drives the profile tab of the main screen. It checks the cached name, the banner ad, and that
 * each link row starts the expected screen, with the last two carrying a title and url. It also
 * checks both customer-service modes fetched from the server, and that logging out clears only the
 * token and finishes the main screen. MoneyFragmentTest uses the static tab helper to switch
 * bottom tabs.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.activity.WebActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.login.LoginActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AboutusActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AcountSecursActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.UserInfoActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.money.ReflectActivity;
import com.daltetro.mbxiaoyaxiao.ui.activity.money.ReflectListActivity;
import com.windmill.sdk.banner.WMBannerView;

import org.junit.Test;

public class MineFragmentsTest extends AppTestBase {

    /** Taps a bottom tab and returns its page's view. */
    static View tab(MainActivitys main, int tabId, Class<? extends Fragment> page) {
        click(main.getWindow().getDecorView(), tabId);
        // Finds the page by its class among the fragments the manager holds, not by position. It
        // gives null when no fragment of that class is attached, and callers pass the result on
        // without checking.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsNameBannerAndOpensEachLink() {
        CachePref.getInstance().save("USERNAME", "小丫");
        startAds();
        MainActivitys main = launch(MainActivitys.class);
        View mine = tab(main, R.id.mine_linner, MineFragments.class);

        assertEquals("小丫", text(mine, R.id.username));
        assertEquals("0", text(mine, R.id.jifen));
        assertTrue(((ViewGroup) mine.findViewById(R.id.banner_ad_container)).getChildAt(0) instanceof WMBannerView);

        // links and screens are parallel arrays: tapping the i-th row must start the i-th
        // activity. Rows 5 and 6 both open WebActivity, so pages[i - 5] holds the title and url
        // each must carry.
        int[] links = {R.id.user_info, R.id.account_securs, R.id.about, R.id.tixian_sq, R.id.getmoney_record,
                R.id.userxiyi, R.id.yinsizhengce};
        Class<?>[] screens = {UserInfoActivity.class, AcountSecursActivity.class, AboutusActivity.class,
                ReflectActivity.class, ReflectListActivity.class, WebActivity.class, WebActivity.class};
        String[] pages = {"用户协议 http://app.example/mbyhxy.htm", "隐私政策 http://app.example/mbyszc.htm"};
        for (int i = 0; i < links.length; i++) {
            click(mine, links[i]);
            Intent started = nextStarted(main);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i > 4) {
                assertEquals(pages[i - 5], started.getStringExtra("title") + " " + started.getStringExtra("url"));
            }
        }

        click(mine, R.id.seeting);
        assertEquals("暂未开发", lastToast());
        Switch recommend = mine.findViewById(R.id.switchbutton);
        // setChecked only notifies listeners when the state actually changes. The switch is
        // therefore turned on first, so that turning it off raises the closing toast checked
        // below.
        recommend.setChecked(true);
        recommend.setChecked(false);
        assertEquals("个性化推荐已关闭", lastToast());
    }

    @Test
    public void customerServiceLoadsThenCopiesAndOpensQqOrWechat() throws Exception {
        CachePref.getInstance().save("token", "t1");
        // Jump 1 is expected to make the button a QQ contact and jump 2 a WeChat contact. The
        // first tap only loads the setting and starts nothing. The second tap copies the id and
        // opens the app.
        server.serviceJump = "1";
        MainActivitys main = launch(MainActivitys.class);
        View mine = tab(main, R.id.mine_linner, MineFragments.class);
        ClipboardManager clip = main.getSystemService(ClipboardManager.class);

        click(mine, R.id.addwx);
        waitUntil(() -> text(mine, R.id.addwx).equals("添加QQ联系客服"));
        assertNull(nextStarted(main));
        click(mine, R.id.addwx);
        assertEquals("kefu001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        Intent qq = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa", qq.getData().getScheme());

        server.serviceJump = "2";
        server.serviceId = "wx002";
        // A new main screen is launched so the service setting is fetched again with the changed
        // jump and id.
        MainActivitys main2 = launch(MainActivitys.class);
        View mine2 = tab(main2, R.id.mine_linner, MineFragments.class);
        click(mine2, R.id.addwx);
        waitUntil(() -> text(mine2, R.id.addwx).equals("添加微信联系客服"));
        click(mine2, R.id.addwx);
        assertEquals("wx002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // With no WeChat launcher known to the package manager, the id is still copied, but a
        // toast is shown instead of an activity being started.
        assertEquals("未安装微信", lastToast());

        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the WeChat package lets the next tap start it.
        shadowOf(main2.getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(main2.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        click(mine2, R.id.addwx);
        assertEquals("com.tencent.mm", nextStarted(main2).getComponent().getPackageName());
    }

    @Test
    public void nameIsReadOnEachShowAndLogOutDropsOnlyTheToken() {
        CachePref.getInstance().save("token", "t1");
        MainActivitys main = launch(MainActivitys.class);
        View mine = tab(main, R.id.mine_linner, MineFragments.class);
        assertEquals("测试账号", text(mine, R.id.username));

        // The name is saved after the tab was first drawn. Leaving for the money tab and coming
        // back must show the new name, which proves the name is read each time the page is shown,
        // not once.
        CachePref.getInstance().save("USERNAME", "小丫");
        tab(main, R.id.money_linner, MoneyFragment.class);
        tab(main, R.id.mine_linner, MineFragments.class);
        assertEquals("小丫", text(mine, R.id.username));

        click(mine, R.id.login_out);
        assertEquals("", CachePref.getInstance().get("token", ""));
        assertEquals("小丫", CachePref.getInstance().get("USERNAME", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
