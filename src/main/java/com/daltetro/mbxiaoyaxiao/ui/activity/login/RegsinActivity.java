/*
 * Registration screen that keeps the new account in CachePref on the device. After ButterKnife
 * binds the fields, Register checks the form in order. When every check passes, it writes the user
 * name, phone and first password, and LoginActivity later reads the USERcount and USERpwd entries
 * to accept a login. The verification code is only checked for presence; the code button passes
 * the phone text to the inherited GetCODE.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.levi.utils.StringUtils;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.activity.WebActivity;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

/**
 * 注册界面
 */
public class RegsinActivity extends BaseActivity {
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
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.checket)
    CheckBox checket;
    @BindView(R.id.checkets)
    LinearLayout checkets;
    @BindView(R.id.user_edit)
    EditText userEdit;
    @BindView(R.id.invitation_edit)
    EditText invitationEdit;
    SharePref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regsin_layouts);
        ButterKnife.bind(this);
        // pref has to be ready before any tap reaches Register, which reads nothing else set up
        // here.
        pref = CachePref.getInstance();
        initview();
    }

    private void initview() {
        title.setText("注册");
        title.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * onClick(View) and onClick() already exist in this class, so the row handler needs its own
     * name; tapping the row flips the checkbox.
     */
    @OnClick(R.id.checkets)
    public void onClicks() {
        if (checket.isChecked()) {
            checket.setChecked(false);
        } else {
            checket.setChecked(true);
        }
    }

    @OnClick({R.id.finish, R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.register:
                Register();
                break;
        }
    }

    @OnClick({R.id.yonghuxo, R.id.yinsizhengce})
    public void onAgreementClick(View view) {
        switch (view.getId()) {
            case R.id.yonghuxo:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://agreements.example/user_agreement.htm");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.yinsizhengce:
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "http://agreements.example/privacy_policy.htm");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Each check shows one toast and returns, so only the first failure is reported. Presence
     * checks fail when StringUtils.hasLength returns true for the trimmed text. The order is user
     * name, phone, password, confirmation, match, code and agreement.
     */
    private void Register() {
        if (StringUtils.hasLength(userEdit.getText().toString().trim())) {
            showToast("请先填写用户名");
            return;
        }

        if (StringUtils.hasLength(phoneEdit.getText().toString().trim())) {
            showToast("请先填账号");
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
        if (!checket.isChecked()) {
            showToast("请先勾选同意用户协议和隐私政策");
            return;
        }
        // The keys are fixed, so each successful registration overwrites the previous one. The
        // saved password is the trimmed first entry, which the check above has made equal to the
        // confirmation.
        pref.save(CachePref.USERNAME,userEdit.getText().toString().trim());
        pref.save(CachePref.USERcount,phoneEdit.getText().toString().trim());
        pref.save(CachePref.USERpwd,pwd1Edit.getText().toString().trim());
        showToast("注册成功");
        finish();
    }

    /**
     * Separate no-argument handler for the code button; the phone text goes to GetCODE untrimmed.
     */
    @OnClick(R.id.getcode)
    public void onClick() {
        GetCODE(phoneEdit.getText().toString(),getcode);
    }
}
