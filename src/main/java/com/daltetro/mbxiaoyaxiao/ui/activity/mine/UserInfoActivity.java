/*
 * Hosts four profile pages behind a row of tabs. Change(i) recolours the tabs and swaps the
 * matching fragment into userinfo_container. onCreate calls Change(0), so the personal-info page
 * shows first. Each tap builds a new fragment, even for the tab already shown, and the swap is
 * committed at once.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.levi.http.HttpClientManager;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.BankinfoinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.UserinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.WxinfoFragment;
import com.daltetro.mbxiaoyaxiao.ui.fragment.mine.ZfbinfoFragment;

/**
 * 个人信息: four tabs (个人信息, 银行卡, 微信, 支付宝); each tap puts that page's fragment into the
 * container and highlights only its tab.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView back;
    private TextView tabUserinfo;
    private TextView tabBank;
    private TextView tabWx;
    private TextView tabZfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        initView();
        Change(0);
    }

    private void initView() {
        back = findViewById(R.id.back);
        tabUserinfo = findViewById(R.id.tab_userinfo);
        tabBank = findViewById(R.id.tab_bank);
        tabWx = findViewById(R.id.tab_wx);
        tabZfb = findViewById(R.id.tab_zfb);

        back.setOnClickListener(this);
        tabUserinfo.setOnClickListener(this);
        tabBank.setOnClickListener(this);
        tabWx.setOnClickListener(this);
        tabZfb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_userinfo:
                Change(0);
                break;
            case R.id.tab_bank:
                Change(1);
                break;
            case R.id.tab_wx:
                Change(2);
                break;
            case R.id.tab_zfb:
                Change(3);
                break;
        }
    }

    /**
     * Greys every tab, highlights tab i and replaces the container's fragment with that tab's page.
     * The replaced page loses its views, so its pending replies are dropped first.
     */
    private void Change(int i) {
        // All four tabs are reset to grey first, so exactly one tab ends up dark after the branch
        // below.
        tabUserinfo.setTextColor(Color.parseColor("#cdcdcd"));
        tabBank.setTextColor(Color.parseColor("#cdcdcd"));
        tabWx.setTextColor(Color.parseColor("#cdcdcd"));
        tabZfb.setTextColor(Color.parseColor("#cdcdcd"));

        Fragment fragment;
        // Any index other than 1, 2 or 3 falls through to the personal-info page. For example,
        // Change(0) and Change(7) both show UserinfoFragment.
        if (i == 1) {
            tabBank.setTextColor(Color.parseColor("#2c2c2c"));
            fragment = BankinfoinfoFragment.newInstance();
        } else if (i == 2) {
            tabWx.setTextColor(Color.parseColor("#2c2c2c"));
            fragment = WxinfoFragment.newInstance();
        } else if (i == 3) {
            tabZfb.setTextColor(Color.parseColor("#2c2c2c"));
            fragment = ZfbinfoFragment.newInstance();
        } else {
            tabUserinfo.setTextColor(Color.parseColor("#2c2c2c"));
            fragment = UserinfoFragment.newInstance();
        }
        // The whole group for this activity's alias is cancelled, not only the outgoing page's
        // requests. Any request that the activity itself filed under that alias is dropped too.
        HttpClientManager.getInstance().cancelGroup(getPageAlias());
        // commitNow applies the replace before Change returns. No back-stack entry is added, so
        // Back leaves the screen instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.userinfo_container, fragment)
                .commitNow();
    }
}
