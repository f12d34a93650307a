/*
 * Lets the user set a new password. Both fields are read trimmed and checked in turn, and only a
 * matching pair is sent through ChangepwdTask while a loading dialog shows. On success the screen
 * toasts and closes. On failure it toasts the server's message and keeps the fields for another
 * try.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.StringUtils;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.task.user.ChangepwdTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

/**
 * 账号安全: enter the new password twice; matching passwords are sent to user/update_password.
 */
public class AcountSecursActivity extends BaseActivity implements View.OnClickListener {

    private TextView back;
    private EditText pwd1Edit;
    private EditText pwd2Edit;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_securs);
        initView();
    }

    private void initView() {
        back = findViewById(R.id.back);
        pwd1Edit = findViewById(R.id.pwd_1_edit);
        pwd2Edit = findViewById(R.id.pwd_2_edit);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                Change();
                break;
        }
    }

    /**
     * Checks the two fields in order and stops at the first toast.
     */
    private void Change() {
        // Because both values are trimmed, surrounding spaces never count, so " abc " and "abc"
        // are treated as the same password.
        String pwd1 = pwd1Edit.getText().toString().trim();
        String pwd2 = pwd2Edit.getText().toString().trim();
        if (StringUtils.hasLength(pwd1)) {
            showToast("请先填写密码");
            return;
        }
        if (StringUtils.hasLength(pwd2)) {
            showToast("请填写确认密码");
            return;
        }
        // The match is exact and case-sensitive, so "Abc" and "abc" are rejected.
        if (!pwd1.equals(pwd2)) {
            showToast("密码不一致,请重新输入");
            return;
        }
        showLoadingDialog();
        new ChangepwdTask(this, pwd1, pwd2, new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                // Both callbacks dismiss the dialog shown before execute, so it closes whichever
                // way the reply goes.
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                showToast("修改成功");
                // finish follows the toast, so after a successful change the user is back on the
                // previous screen.
                finish();
            }
        }).execute();
    }
}
