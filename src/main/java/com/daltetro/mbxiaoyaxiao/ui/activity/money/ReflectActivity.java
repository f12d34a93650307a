/*
 * Runs the withdrawal screen. onCreate loads the config through GetreflectinfoTask, which fills
 * the balance and rate labels and keeps the ReflectInfo in info. Submit reads info, so a
 * withdrawal can go out only after the config has arrived and while its switch is "1". The amount
 * must also parse as a whole number. A successful submit reloads the config to refresh the
 * balance.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.money;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.StringUtils;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.ReflectInfo;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectTask;
import com.daltetro.mbxiaoyaxiao.http.task.GetreflectinfoTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

/**
 * 提现: shows the balance and rate from wallet/get_withdrawal_config and submits a withdrawal of
 * the entered amount on the config's channel. Withdrawing is allowed only while the config's
 * switch text is "1".
 */
public class ReflectActivity extends BaseActivity implements View.OnClickListener {

    private TextView back;
    private TextView balance;
    private TextView rate;
    private EditText moneyEdit;
    private TextView submit;

    /**
     * Null until the config has loaded.
     */
    private ReflectInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect);
        initView();
        GetData();
    }

    private void initView() {
        back = findViewById(R.id.back);
        balance = findViewById(R.id.balance);
        rate = findViewById(R.id.rate);
        moneyEdit = findViewById(R.id.money_edit);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void GetData() {
        new GetreflectinfoTask(this, new HttpRequestCallback<ReflectInfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(ReflectInfo resp, String extra, String msg) {
                // A successful reply with no data leaves info and the labels unchanged. If this
                // was the first load, withdrawing stays blocked.
                if (resp == null) {
                    return;
                }
                // info is replaced on each successful load, including the reload after a
                // withdrawal.
                info = resp;
                balance.setText("余额: " + resp.getBalance());
                rate.setText("兑换比例: " + resp.getRate_integral());
            }
        }).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                Submit();
                break;
        }
    }

    private void Submit() {
        String amount = moneyEdit.getText().toString().trim();
        if (StringUtils.hasLength(amount)) {
            showToast("请输入提现金额");
            return;
        }
        // This check runs before parsing, so while the config is missing or switched off the user
        // sees this notice even for an invalid amount.
        if (info == null || !"1".equals(info.getWithdrawal_switch())) {
            showToast("提现功能暂未开放");
            return;
        }
        int money;
        try {
            // Only whole numbers pass. "100" gives 100, while "12.5", "1e3" or anything above
            // 2147483647 lands in the catch.
            money = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        showLoadingDialog();
        // The channel comes from the last loaded config; this screen does not let the user choose
        // it.
        new GetreflectTask(this, info.getChannel(), money, new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("提现申请已提交");
                // Reloads the config so the lowered balance shows.
                GetData();
            }
        }).execute();
    }
}
