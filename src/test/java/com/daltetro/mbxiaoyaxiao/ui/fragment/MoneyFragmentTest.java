/*
 * Checks that the income tab shows the token's eight figures and loads them again each time the
 * tab is shown.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;

import org.junit.Test;

public class MoneyFragmentTest extends AppTestBase {

    /**
     * Joins the eight figure views in screen order, each followed by ';', so one string comparison
     * covers all of them.
     */
    private static String figures(View money) {
        int[] ids = {R.id.money_today, R.id.money_month, R.id.money_all, R.id.money_rate, R.id.money_history_income,
                R.id.money_history_withdrawal, R.id.money_withdrawal_review, R.id.money_residue};
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(((TextView) money.findViewById(id)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void moneyTabShowsTheTokensIncomeAnewEachTimeItIsShown() throws Exception {
        post("advertisement/index", "token=t1&trans_id=a1");
        CachePref.getInstance().save("token", "t1");
        MainActivitys main = launch(MainActivitys.class);
        View money = MineFragmentsTest.tab(main, R.id.money_linner, MoneyFragment.class);
        // One reward post is expected to give 100 gold, so today's income and the balance both
        // read 100.
        waitUntil(() -> figures(money).endsWith("余额: 100;"));
        assertTrue(figures(money).startsWith("今日收益: 100;"));

        post("advertisement/index", "token=t1&trans_id=a2");
        post("wallet/submit_withdrawal", "token=t1&channel=1&money=30");
        // Switching away and back is what triggers the reload. A second reward brings earnings to
        // 200, and the 30 withdrawal leaves 170. The 30 appears both as withdrawn, printed as
        // 30.0, and as under review.
        MineFragmentsTest.tab(main, R.id.mine_linner, MineFragments.class);
        MineFragmentsTest.tab(main, R.id.money_linner, MoneyFragment.class);
        waitUntil(() -> figures(money).endsWith("余额: 170;"));
        assertEquals("今日收益: 200;本月收益: 200;累计收益: 200;兑换比例: 0.01;历史收入: 200;已提现: 30.0;审核中: 30;余额: 170;",
                figures(money));
    }
}
