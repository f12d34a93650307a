/*
 * Tests the withdrawal screen. open() stores the token, launches the screen and waits for the
 * balance label to show the given amount. One ad reward posted before launch gives a balance of
 * 100. A withdrawal of 30 is posted with the channel from the server's config and lowers the
 * balance to 70. An empty amount, a closed withdrawal switch and an amount above the balance are
 * each refused with a toast.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;

import org.junit.Test;

public class ReflectActivityTest extends AppTestBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View open(String balance) throws Exception {
        CachePref.getInstance().save("token", "t1");
        View root = launch(ReflectActivity.class).getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.balance).equals(balance));
        return root;
    }

    @Test
    public void withdrawalIsPostedOnTheConfigsChannelAndLowersTheBalance() throws Exception {
        // One reward call before launch is what puts the balance at 100.
        post("advertisement/index", "token=t1&trans_id=a1");
        // The channel in the server's config must come back in the withdrawal request.
        server.channel = 7;
        View root = open("余额: 100");
        assertEquals("兑换比例: 0.01", text(root, R.id.rate));

        type(root, R.id.money_edit, "30");
        click(root, R.id.submit);
        // 100 minus the 30 requested leaves 70.
        waitUntil(() -> text(root, R.id.balance).equals("余额: 70"));
        assertEquals("提现申请已提交", lastToast());
        assertEquals("7", server.lastParams("wallet/submit_withdrawal").get("channel"));
        assertEquals("30", server.lastParams("wallet/submit_withdrawal").get("money"));
    }

    @Test
    public void emptyAmountClosedSwitchAndAnAmountPastTheBalanceAreRefused() throws Exception {
        post("advertisement/index", "token=t1&trans_id=a1");
        // With the switch at 0 the request is refused on the screen, and nothing reaches the
        // server.
        server.withdrawalSwitch = "0";
        View closed = open("余额: 100");
        click(closed, R.id.submit);
        assertEquals("请输入提现金额", lastToast());
        type(closed, R.id.money_edit, "30");
        click(closed, R.id.submit);
        assertEquals("提现功能暂未开放", lastToast());
        assertTrue(server.lastParams("wallet/submit_withdrawal").isEmpty());

        server.withdrawalSwitch = "1";
        // A new screen loads the config again, now with the switch open.
        View root = open("余额: 100");
        type(root, R.id.money_edit, "500");
        click(root, R.id.submit);
        // 500 is more than the balance of 100.
        waitUntil(() -> "余额不足".equals(lastToast()));
    }
}
