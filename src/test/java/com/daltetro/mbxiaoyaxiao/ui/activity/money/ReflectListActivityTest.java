/*
 * Checks the withdrawal record screen from end to end with a stored token. It first shows a single
 * placeholder line. After one rewarded-ad post and a 30 withdrawal made through the withdraw
 * screen, it shows exactly one record line, requested as page 1.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;

import org.junit.Test;

public class ReflectListActivityTest extends AppTestBase {

    /**
     * Launches a new record screen on each call and waits until its list has at least one child,
     * because rows arrive only after the request returns. The placeholder line counts as a child.
     */
    private static LinearLayout list() throws Exception {
        LinearLayout list = launch(ReflectListActivity.class).findViewById(R.id.list_linner);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String line(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    @Test
    public void aWithdrawalMadeOnTheWithdrawScreenIsListed() throws Exception {
        CachePref.getInstance().save("token", "t1");
        LinearLayout empty = list();
        assertEquals(1, empty.getChildCount());
        assertEquals("暂无提现记录", line(empty, 0));

        post("advertisement/index", "token=t1&trans_id=a1");
        View reflect = launch(ReflectActivity.class).getWindow().getDecorView();
        // The single reward post is expected to bring the balance to 100, so the 30 withdrawal
        // leaves 70. Waiting for 70 makes sure the withdrawal has been accepted before the list is
        // opened.
        waitUntil(() -> ReflectActivityTest.text(reflect, R.id.balance).equals("余额: 100"));
        type(reflect, R.id.money_edit, "30");
        click(reflect, R.id.submit);
        waitUntil(() -> ReflectActivityTest.text(reflect, R.id.balance).equals("余额: 70"));

        LinearLayout list = list();
        assertEquals(1, list.getChildCount());
        assertEquals("1", server.lastParams("wallet/withdrawal_list").get("page"));
        // The line is the amount, the status and a yyyy-MM-dd HH:mm:ss time, joined by two spaces.
        // The assert message prints the actual line if it does not match.
        assertTrue(line(list, 0), line(list, 0).matches("提现 30  审核中  \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
