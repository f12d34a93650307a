/*
 * Tests registration. A full form with the agreement ticked registers at once with a toast, closes
 * the screen and saves the user name, and the same phone and password then log in on a fresh login
 * screen. Seven checks run in a fixed order, each with its own toast. The get-code button needs a
 * phone number, then sends a code, shows a seconds countdown while disabled, and comes back after
 * 60 seconds.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;

import org.junit.Before;
import org.junit.Test;

public class RegsinTest extends AppTestBase {

    private RegsinActivity regsin;
    private View root;

    @Before
    public void open() {
        regsin = launch(RegsinActivity.class);
        root = regsin.getWindow().getDecorView();
    }

    @Test
    public void registeredAccountIsSavedAndLogsIn() {
        type(root, R.id.user_edit, "小明");
        type(root, R.id.phone_edit, "13800000000");
        type(root, R.id.pwd_1_edit, "abc123");
        type(root, R.id.pwd_2_edit, "abc123");
        // Registration is checked right after the click, with no code fetched from the server.
        type(root, R.id.code_edit, "1234");
        click(root, R.id.checkets);
        click(root, R.id.register);

        assertEquals("注册成功", lastToast());
        assertTrue(regsin.isFinishing());
        assertEquals("小明", CachePref.getInstance().get("USERNAME", ""));

        // The fresh login screen accepts the account the registration just saved.
        LoginActivity login = launch(LoginActivity.class);
        View form = login.getWindow().getDecorView();
        type(form, R.id.acount, "13800000000");
        type(form, R.id.password, "abc123");
        click(form, R.id.checkets);
        click(form, R.id.login);
        assertEquals(MainActivitys.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void checksRunInOrder() {
        // pwd_2_edit appears twice: first a mismatch, then the matching value.
        int[] fields = {R.id.user_edit, R.id.phone_edit, R.id.pwd_1_edit, R.id.pwd_2_edit, R.id.pwd_2_edit, R.id.code_edit};
        String[] values = {"小明", "13800000000", "abc123", "abc999", "abc123", "1234"};
        String[] toasts = {"请先填写用户名", "请先填账号", "请先填写密码", "请填写确认密码", "密码不一致,请重新输入",
                "请先填写验证码", "请先勾选同意用户协议和隐私政策"};
        // There are seven toasts but six fields; the last pass only checks the agreement toast,
        // since no field is left to fill.
        for (int i = 0; i < toasts.length; i++) {
            click(root, R.id.register);
            assertEquals(toasts[i], lastToast());
            if (i < fields.length) type(root, fields[i], values[i]);
        }
        assertFalse(regsin.isFinishing());
        // Nothing is saved while any check fails.
        assertEquals("", CachePref.getInstance().get("USERcount", ""));
    }

    @Test
    public void getCodeSendsSmsAndCountsDown() throws Exception {
        TextView getcode = root.findViewById(R.id.getcode);
        click(root, R.id.getcode);
        assertEquals("请先填写手机号", lastToast());
        assertTrue(getcode.isEnabled());

        type(root, R.id.phone_edit, "13800000000");
        click(root, R.id.getcode);
        waitUntil(() -> !getcode.isEnabled());
        assertNotNull(server.smsCode("13800000000"));
        // The label reads a number of seconds, such as 59s.
        assertTrue(getcode.getText().toString().matches("\\d+s"));

        // After 60 seconds of idle time the countdown is over.
        idleFor(60000);
        assertTrue(getcode.isEnabled());
        assertEquals("获取验证码", getcode.getText().toString());
    }
}
