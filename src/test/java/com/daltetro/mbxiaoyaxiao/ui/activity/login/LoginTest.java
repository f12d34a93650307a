/*
 * Tests the login screen. Account 123456 with password 123456 stores its account as the token,
 * starts the main screen and closes the login screen, and these results are checked right after
 * the click, without waiting. Empty account, empty password, unticked agreement box and a wrong
 * pair are each refused in that order with their own toast. Links open the register and reset
 * screens and the web screen, with address and title extras for each agreement.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;

public class LoginTest extends AppTestBase {

    private LoginActivity login;
    private View root;

    @Before
    public void open() {
        login = launch(LoginActivity.class);
        root = login.getWindow().getDecorView();
    }

    @Test
    public void demoAccountStoresTokenAndOpensMain() {
        type(root, R.id.acount, "123456");
        type(root, R.id.password, "123456");
        // checkets is the agreement box; login is refused until it is ticked.
        click(root, R.id.checkets);
        click(root, R.id.login);

        // The token saved is the account itself, 123456.
        assertEquals("123456", CachePref.getInstance().get("token", ""));
        assertEquals(MainActivitys.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesEmptyFieldsUntickedBoxAndWrongPair() {
        click(root, R.id.login);
        assertEquals("请先填写账号", lastToast());
        type(root, R.id.acount, "13800000000");
        click(root, R.id.login);
        assertEquals("请先填写密码", lastToast());
        type(root, R.id.password, "654321");
        click(root, R.id.login);
        assertEquals("请先勾选同意用户协议和隐私政策", lastToast());
        click(root, R.id.checkets);
        click(root, R.id.login);
        // An unknown pair gets the wrong-credentials toast and starts nothing.
        assertEquals("用户名密码错误", lastToast());
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        assertEquals("", CachePref.getInstance().get("token", ""));

        // Constants.TEST_ACCOUNT is static and shared with other tests, so the finally block below
        // puts 123456 back even if an assertion fails.
        Constants.TEST_ACCOUNT = ""; // a build whose setting turns the test account off
        try {
            type(root, R.id.acount, "123456");
            type(root, R.id.password, "123456");
            click(root, R.id.login);
            // With the setting empty, 123456 counts as a wrong pair like any other.
            assertEquals("用户名密码错误", lastToast());
            assertFalse(login.isFinishing());
        } finally {
            Constants.TEST_ACCOUNT = "123456";
        }
    }

    @Test
    public void linksOpenRegisterForgetAndAgreements() {
        click(root, R.id.resign);
        assertEquals(RegsinActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(root, R.id.forget);
        assertEquals(ForGetActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(root, R.id.yonghuxo);
        assertWeb(nextStarted(login), "http://agreements.example/user_agreement.htm", "用户协议");
        click(root, R.id.yinsizhengce);
        assertWeb(nextStarted(login), "http://agreements.example/privacy_policy.htm", "隐私政策");
    }

    /**
     * A web link must target WebActivity and carry both extras.
     */
    private static void assertWeb(Intent intent, String url, String title) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }
}
