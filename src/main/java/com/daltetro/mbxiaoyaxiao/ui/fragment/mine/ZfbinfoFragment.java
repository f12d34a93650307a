/*
 * Shows and edits the Alipay account and the name tied to it. On lazy creation it sets its layout,
 * fetches UserPayinfo, and fills zfbAcount and username from its ali_pay fields. The change button
 * checks both fields and, if neither check stops it, submits them with UpDateSubmitpayinfoTask
 * while a loading dialog is shown. The close button finishes the host activity.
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

public class ZfbinfoFragment extends BaseButterKnifeFragment {

    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.zfb_acount)
    EditText zfbAcount;
    @BindView(R.id.username)
    EditText username;

    public static Fragment newInstance() {
        return new ZfbinfoFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout is set before GetData because the fetch's success callback writes into this
        // layout's EditTexts.
        setContentView(R.layout.zfb_info_layout);
        GetData();
    }

    /**
     * Loads with no loading dialog; a failure only shows the server message and leaves the fields
     * unchanged.
     */
    private void GetData() {

        new GetUserpayinfoTask(getActivity(), new HttpRequestCallback<UserPayinfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserPayinfo resp, String extra, String msg) {
                // This account and name are the pair that Change sends back as the seventh and
                // eighth strings.
                zfbAcount.setText(resp.getAli_pay_account());
                username.setText(resp.getAli_pay_name());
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
                // finish ends the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    private void Change() {
        // The account check comes before the name check, and the first one to fire shows its
        // prompt and returns, so that tap sends nothing.
        if (StringUtils.hasLength(zfbAcount.getText().toString().trim())) {
            showToast("请填写支付宝账号");
            return;
        }
        if (StringUtils.hasLength(username.getText().toString().trim())) {
            showToast("请填写支付宝相关真实姓名");
            return;
        }
        // Dismissed in both callbacks, so the dialog closes whichever way the request ends.
        showLoadingDialog();
        // Of the ten strings, slots seven and eight carry the trimmed account and name; slots one
        // to six, nine and ten are sent empty.
        new UpDateSubmitpayinfoTask(getActivity(), "", "", "", "", "", "", zfbAcount.getText().toString().trim(), username.getText().toString().trim(), "", "", new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                // Success shows a message only; the fields keep the typed values and are not
                // refreshed.
                showToast("提交成功");
            }
        }).execute();
    }

}
