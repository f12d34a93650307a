/*
 * Shows and edits the user's account name and real name. On lazy creation it sets its layout and
 * fetches UserPayinfo, copying the nickname and real name into two EditTexts. The change button
 * checks both fields and, if neither check stops it, submits them through UpDateSubmitpayinfoTask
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

public class UserinfoFragment extends BaseButterKnifeFragment {

    @BindView(R.id.acount)
    EditText acount;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.username)
    EditText username;

    public static Fragment newInstance() {
        return new UserinfoFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout comes first because GetData's success callback writes into its EditTexts.
        setContentView(R.layout.userinfo_layout);
        GetData();
    }

    /**
     * Loads without a loading dialog; on failure it only shows the server message and leaves both
     * fields as they were.
     */
    private void GetData() {

        new GetUserpayinfoTask(getActivity(), new HttpRequestCallback<UserPayinfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserPayinfo resp, String extra, String msg) {
                // acount receives the nickname and username the real name, and Change sends them
                // back in that same order as the first two strings.
                acount.setText(resp.getNickname());
                username.setText(resp.getReal_name());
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
                // finish closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    private void Change() {
        // The account check runs before the name check, and whichever fires first shows its prompt
        // and returns without sending anything.
        if (StringUtils.hasLength(acount.getText().toString().trim())) {
            showToast("请填写用户名");
            return;
        }
        if (StringUtils.hasLength(username.getText().toString().trim())) {
            showToast("请填写真实姓名");
            return;
        }
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showLoadingDialog();
        // Of the ten string arguments, only the first two carry values here; the other eight are
        // sent as empty strings.
        new UpDateSubmitpayinfoTask(getActivity(), acount.getText().toString().trim(), username.getText().toString().trim(), "", "", "", "", "", "", "", "", new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                // Success shows a message only; nothing is reloaded.
                showToast("提交成功");
            }
        }).execute();
    }
}
