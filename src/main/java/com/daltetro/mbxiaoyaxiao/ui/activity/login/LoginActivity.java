/*
 * Login screen that checks credentials on the device. Views are looked up in two ways: ButterKnife
 * binds the agreement text, row and checkbox, and initView finds the rest by id and registers this
 * activity as the listener for login, register and forgot. Login first compares the input with the
 * account and password that RegsinActivity stores in CachePref, then with a fixed test account
 * from Constants. Either match opens MainActivitys and closes this screen, and the agreement box
 * must be ticked before either comparison.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.levi.utils.StringUtils;
import com.levi.utils.data.SharePref;
import com.daltetro.mbxiaoyaxiao.MainActivitys;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.CachePref;
import com.daltetro.mbxiaoyaxiao.pub.Constants;
import com.daltetro.mbxiaoyaxiao.pub.activity.WebActivity;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ImageView icon;
    private EditText acount;
    private EditText password;
    private LinearLayout mind;
    private Button login;
    private LinearLayout down;
    private TextView forget;
    private TextView resign;
    private RelativeLayout find_linner;
    private RelativeLayout loginlayout;
    SharePref pref;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.checkets)
    LinearLayout checkets;
    @BindView(R.id.checket)
    CheckBox checket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        initView();
        // pref is set after initView, but in this class it is read only in Login, which runs on a
        // later click.
        pref = CachePref.getInstance();
    }

    private void initView() {
        icon = findViewById(R.id.icon);
        acount = findViewById(R.id.acount);
        password = findViewById(R.id.password);
        mind = findViewById(R.id.mind);
        login = findViewById(R.id.login);
        down = findViewById(R.id.down);
        resign = findViewById(R.id.resign);
        forget = findViewById(R.id.forget);
        find_linner = findViewById(R.id.find_linner);

        loginlayout = findViewById(R.id.loginlayout);
        // Only these three views get this listener; the agreement row and the two agreement links
        // are wired by ButterKnife through the @OnClick methods.
        login.setOnClickListener(this);
        resign.setOnClickListener(this);
        forget.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Serves the three listeners set in initView. The no-argument onClick below is a separate
        // overload that ButterKnife calls for the agreement row.
        switch (view.getId()) {
            case R.id.login:
                Login();
                break;
            case R.id.resign:
                startActivity(RegsinActivity.class);
                break;
            case R.id.forget:
                startActivity(ForGetActivity.class);
                break;
        }
    }

    private void Login() {
        if (StringUtils.hasLength(acount.getText().toString().trim())) {
            showToast("请先填写账号");
            return;
        }
        if (StringUtils.hasLength(password.getText().toString().trim())) {
            showToast("请先填写密码");
            return;
        }
        if (!checket.isChecked()) {
            showToast("请先勾选同意用户协议和隐私政策");
            return;
        }
        // These are the values RegsinActivity saved under USERcount and USERpwd; both must equal
        // the trimmed input.
        String name = pref.get(CachePref.USERcount, "");
        String pwd = pref.get(CachePref.USERpwd, "");
        if (name != null && name.equals(acount.getText().toString().trim()) &&
                pwd != null && pwd.equals(password.getText().toString().trim())) {
            showToast("登录成功");
            // 进入调主界面
            startActivity(MainActivitys.class);
            finish();
        } else if (acount.getText().toString().trim().equals(Constants.TEST_ACCOUNT) && password.getText().toString().trim().equals(Constants.TEST_PASSWORD)) {
            // Reached only when the stored pair does not match but the input equals
            // Constants.TEST_ACCOUNT and TEST_PASSWORD. Unlike the first branch, it also saves
            // Constants.TEST_TOKEN under CachePref.TOKEN.
            showToast("登录成功");
            pref.save(CachePref.TOKEN, Constants.TEST_TOKEN);
            startActivity(MainActivitys.class);
            finish();
        } else {
            showToast("用户名密码错误");
        }
    }

    /**
     * Tapping anywhere on the row flips the checkbox, so the user need not hit the box itself.
     */
    @OnClick(R.id.checkets)
    public void onClick() {
        if (checket.isChecked()) {
            checket.setChecked(false);
        } else {
            checket.setChecked(true);
        }
    }

    /**
     * Each link opens WebActivity with the page address under the "url" extra and the heading
     * under "title".
     */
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
}
