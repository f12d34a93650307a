/*
 * Tests the password reset screen. A code is requested for a phone number, read back from the test
 * server, and sent with matching passwords, and the screen then finishes with a success toast.
 * Empty or mismatched fields are refused one at a time in a fixed order, then a wrong code shows
 * the server's own message and the screen stays open.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;

import org.junit.Before;
import org.junit.Test;

public class ForGetTest extends AppTestBase {

    private ForGetActivity forget;
    private View root;

    @Before
    public void open() {
        forget = launch(ForGetActivity.class);
        root = forget.getWindow().getDecorView();
    }

    @Test
    public void sentCodeResetsPassword() throws Exception {
        type(root, R.id.phone_edit, "13800000000");
        click(root, R.id.getcode);
        // The request goes out on the button press; this waits until the server has issued a code
        // for the number.
        waitUntil(() -> server.smsCode("13800000000") != null);
        type(root, R.id.pwd_1_edit, "new123");
        type(root, R.id.pwd_2_edit, "new123");
        type(root, R.id.code_edit, server.smsCode("13800000000"));
        click(root, R.id.getpwd);

        waitUntil(() -> forget.isFinishing());
        assertEquals("设置密码成功", lastToast());
    }

    @Test
    public void checksThenWrongCodeShowsServerMessage() throws Exception {
        // pwd_2_edit appears twice: first with a mismatch to raise the mismatch toast, then with
        // the matching value.
        int[] fields = {R.id.phone_edit, R.id.pwd_1_edit, R.id.pwd_2_edit, R.id.pwd_2_edit, R.id.code_edit};
        String[] values = {"13800000000", "new123", "new999", "new123", "000000"};
        String[] toasts = {"请先填写手机号", "请先填写密码", "请填写确认密码", "密码不一致,请重新输入", "请先填写验证码"};
        // Each pass presses submit, expects the toast for the first field still missing or wrong,
        // then fills that field.
        for (int i = 0; i < toasts.length; i++) {
            click(root, R.id.getpwd);
            assertEquals(toasts[i], lastToast());
            type(root, fields[i], values[i]);
        }
        // 000000 is not the issued code, so the server refuses it.
        click(root, R.id.getpwd);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(forget.isFinishing());
    }
}
