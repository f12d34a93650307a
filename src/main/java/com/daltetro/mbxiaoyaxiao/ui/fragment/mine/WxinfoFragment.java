/*
 * Shows and edits the WeChat account and the name tied to it. On lazy creation it sets its layout,
 * fetches UserPayinfo, and fills wxAcount and username from its wechat fields. The change button
 * checks both fields and, if neither check stops it, sends them through UpDateSubmitpayinfoTask
 * under a loading dialog. The close button finishes the host activity.
 */
package com.daltetro.mbxiaoyaxiao.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.StringUtils;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.UserPayinfo;
import com.daltetro.mbxiaoyaxiao.http.task.user.GetUserpayinfoTask;
import com.daltetro.mbxiaoyaxiao.http.task.user.UpDateSubmitpayinfoTask;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseButterKnifeFragment;

public class WxinfoFragment extends BaseButterKnifeFragment {

    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.wx_acount)
    EditText wxAcount;
    @BindView(R.id.username)
    EditText username;

    public static Fragment newInstance() {
        return new WxinfoFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout is set before GetData because the fetch's success callback fills this
        // layout's EditTexts.
        setContentView(R.layout.wx_info_layout);
        GetData();
    }

    /**
     * Loads without a loading dialog; on failure it only shows the server message and the fields
     * keep their current text.
     */
    private void GetData() {

        new GetUserpayinfoTask(getActivity(), new HttpRequestCallback<UserPayinfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserPayinfo resp, String extra, String msg) {
                // The account and name read here are the same pair that Change sends as the ninth
                // and tenth strings.
                wxAcount.setText(resp.getWechat_account());
                username.setText(resp.getWechat_name());
            }
        }).execute();
    }

    @OnClick({R.id.change, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change:
                Change();
                break;
            case R.id.close:
                // finish ends the host activity as a whole, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    private void Change() {
        // The account check runs first; the first check that fires shows its prompt and returns,
        // so nothing is submitted on that tap.
        if (StringUtils.hasLength(wxAcount.getText().toString().trim())) {
            showToast("请填写微信账号");
            return;
        }
        if (StringUtils.hasLength(username.getText().toString().trim())) {
            showToast("请填写微信相关真实姓名");
            return;
        }
        // Each callback dismisses the dialog, so it never stays open after the request ends.
        showLoadingDialog();
        // Slots one to eight of the ten strings are empty here, and the trimmed account and name
        // fill slots nine and ten.
        new UpDateSubmitpayinfoTask(getActivity(), "", "", "", "", "", "", "", "", wxAcount.getText().toString().trim(), username.getText().toString().trim(), new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                // Success only shows a message; the fields are not reloaded from the server.
                showToast("提交成功");
            }
        }).execute();
    }
}
