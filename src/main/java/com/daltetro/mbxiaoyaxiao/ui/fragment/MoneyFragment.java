/*
 * Shows eight earnings and withdrawal figures for the page. onCreateLazy inflates money_layout and
 * binds the labels through initView. onResumeLazy then calls GetData, which runs
 * GetUserbillinfoTask on the host activity. A successful reply writes each AgentMoneyModel value
 * into its label, and a failure toasts the server's message.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.levi.http.base.HttpRequestCallback;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.agent.AgentMoneyModel;
import com.daltetro.mbxiaoyaxiao.http.task.bill.GetUserbillinfoTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseButterKnifeFragment;

/**
 * 收益: the user's earnings from bill/income, loaded when the page is created and again each time
 * it comes back.
 */
public class MoneyFragment extends BaseButterKnifeFragment {

    /**
     * The eight labels are looked up once in initView. They stay null until onCreateLazy has run,
     * which the success callback checks through today.
     */
    private TextView today;
    private TextView month;
    private TextView all;
    private TextView rate;
    private TextView historyIncome;
    private TextView historyWithdrawal;
    private TextView withdrawalReview;
    private TextView residue;

    public static Fragment newInstance() {
        return new MoneyFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        setContentView(R.layout.money_layout);
        initView();
    }

    /**
     * Runs each time the page is shown, the first time included, so the figures are always fresh.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        GetData();
    }

    private void initView() {
        today = findViewById(R.id.money_today);
        month = findViewById(R.id.money_month);
        all = findViewById(R.id.money_all);
        rate = findViewById(R.id.money_rate);
        historyIncome = findViewById(R.id.money_history_income);
        historyWithdrawal = findViewById(R.id.money_history_withdrawal);
        withdrawalReview = findViewById(R.id.money_withdrawal_review);
        residue = findViewById(R.id.money_residue);
    }

    private void GetData() {
        // Without a host activity there is no context for the task, so nothing is requested; the
        // next resume tries again.
        if (getActivity() == null) {
            return;
        }
        new GetUserbillinfoTask(getActivity(), new HttpRequestCallback<AgentMoneyModel, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // The reply can arrive after the fragment has been removed, and isAdded keeps the
                // toast from being shown then.
                if (isAdded()) {
                    showToast(errMsg);
                }
            }

            @Override
            public void onSuccess(AgentMoneyModel resp, String extra, String msg) {
                // today is the first of the eight labels that initView sets together, so a
                // non-null today means all of them are bound.
                if (resp == null || today == null) {
                    return;
                }
                // Each label gets a fixed caption followed by the model's value; for example, a
                // today value of 3.5 shows as 今日收益: 3.5.
                today.setText("今日收益: " + resp.getToday());
                month.setText("本月收益: " + resp.getMonth());
                all.setText("累计收益: " + resp.getAll());
                rate.setText("兑换比例: " + resp.getRete_integral());
                historyIncome.setText("历史收入: " + resp.getHistory_income());
                historyWithdrawal.setText("已提现: " + resp.getHistory_withdrawal());
                withdrawalReview.setText("审核中: " + resp.getWithdrawal_review());
                residue.setText("余额: " + resp.getResidue());
            }
        }).execute();
    }
}
