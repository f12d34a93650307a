/*
 * Tests the change-password screen. Matching passwords go to user/update_password with the stored
 * token, a success toast shows, and the screen closes. An empty or mismatched field is refused
 * before any request, and with the server stopped a failure toast appears and the screen stays
 * open. A last test checks the version label on the about screen.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;

import org.junit.Test;

public class AcountSecursActivityTest extends AppTestBase {

    @Test
    public void matchingPasswordsAreSentAndTheScreenCloses() throws Exception {
        CachePref.getInstance().save("token", "t1");
        AcountSecursActivity activity = launch(AcountSecursActivity.class);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.pwd_1_edit, "abc123");
        type(root, R.id.pwd_2_edit, "abc123");
        click(root, R.id.submit);
        waitUntil(activity::isFinishing);

        assertEquals("修改成功", lastToast());
        assertEquals("t1", server.lastParams("user/update_password").get("token"));
        // The server receives the confirmed password under password_confirm.
        assertEquals("abc123", server.lastParams("user/update_password").get("password_confirm"));
    }

    @Test
    public void emptyOrMismatchedPasswordsAndServerFailuresAreToasted() throws Exception {
        AcountSecursActivity activity = launch(AcountSecursActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.submit);
        assertEquals("请先填写密码", lastToast());
        type(root, R.id.pwd_1_edit, "abc123");
        click(root, R.id.submit);
        assertEquals("请填写确认密码", lastToast());
        type(root, R.id.pwd_2_edit, "abc124");
        click(root, R.id.submit);
        assertEquals("密码不一致,请重新输入", lastToast());
        // No params were recorded, so none of the refusals sent a request.
        assertTrue(server.lastParams("user/update_password").isEmpty());

        server.stop();
        type(root, R.id.pwd_2_edit, "abc123");
        click(root, R.id.submit);
        // The toast text for a failed request is not fixed here; any new toast other than the
        // mismatch one ends the wait.
        waitUntil(() -> !lastToast().startsWith("密码不一致"));
        assertFalse(lastToast().equals("修改成功"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutusActivity about = launch(AboutusActivity.class);
        assertEquals("版本号: 1.0.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
