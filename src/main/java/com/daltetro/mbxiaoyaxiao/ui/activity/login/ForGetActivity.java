/*
 * Shows a password-reset form and submits it to the server. onCreate inflates the layout, lets
 * ButterKnife fill the @BindView fields and then sets the title, so initui has to run after
 * binding. Taps on the back icon, the submit button and the code button all arrive at onClick.
 * Submit runs local checks in Getpwd; when they all pass, it sends a GetpwdTask whose callback
 * closes the loading dialog before it reports the result.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.StringUtils;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.task.GetpwdTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

public class ForGetActivity extends BaseActivity {
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.pwd_1_edit)
    EditText pwd1Edit;
    @BindView(R.id.pwd_2_edit)
    EditText pwd2Edit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.getpwd)
    TextView getpwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_layout);
        // Fills every @BindView field and wires the @OnClick handler. The views are null before
        // this call, so initui must come after it.
        ButterKnife.bind(this);
        initui();
    }

    private void initui() {
        title.setText("找回密码");
        title.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick({R.id.finish, R.id.getpwd, R.id.getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.getpwd:
                Getpwd();
                break;
            case R.id.getcode:
                // GetCODE is inherited from BaseActivity and gets the button view along with the
                // phone text; the text is passed untrimmed here, while Getpwd trims it.
                GetCODE(phoneEdit.getText().toString(),getcode);
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one tap shows at most one
     * toast. Each presence check fails when StringUtils.hasLength returns true for the trimmed
     * text, and the two passwords must be equal after trimming.
     */
    private void Getpwd() {
        if (StringUtils.hasLength(phoneEdit.getText().toString().trim())) {
            showToast("请先填写手机号");
            return;
        }
        if (StringUtils.hasLength(pwd1Edit.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (StringUtils.hasLength(pwd2Edit.getText().toString().trim())) {
            showToast("请填写确认密码");
            return;
        }
        if (!pwd1Edit.getText().toString().trim().equals(pwd2Edit.getText().toString().trim())) {
            showToast("密码不一致,请重新输入");
            return;
        }
        if (StringUtils.hasLength(codeEdit.getText().toString().trim())) {
            showToast("请先填写验证码");
            return;
        }
        showLoadingDialog();
        // The phone and both passwords are sent trimmed, but the code is sent as typed; both
        // password fields go to the task.
        new GetpwdTask(this, phoneEdit.getText().toString().trim(),codeEdit.getText().toString()
                ,pwd1Edit.getText().toString().trim(),pwd2Edit.getText().toString().trim(), new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Both callbacks dismiss the dialog first, so the one opened by showLoadingDialog
                // closes whichever way the request ends.
                dismissLoadingDialog();
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(String response, String extra, String msg) {
                 dismissLoadingDialog();
                 showToast("设置密码成功");
                 finish();
            }
        }).execute();

    }
}
