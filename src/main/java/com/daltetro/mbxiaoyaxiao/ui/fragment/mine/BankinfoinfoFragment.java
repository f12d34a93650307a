/*
 * Shows and edits the user's bank payout details. When the fragment is created lazily it sets its
 * layout, fetches UserPayinfo with GetUserpayinfoTask, and fills four EditTexts with bank name,
 * bank, card number and card holder. The change button runs four field checks in order; if none of
 * them stops it, the four trimmed values go through UpDateSubmitpayinfoTask while a loading dialog
 * is shown. The close button finishes the host activity.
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

public class BankinfoinfoFragment extends BaseButterKnifeFragment {

    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.zonghang)
    EditText zonghang;
    @BindView(R.id.kauhuyinghnag)
    EditText kauhuyinghnag;
    @BindView(R.id.card_id)
    EditText cardId;
    @BindView(R.id.username)
    EditText username;

    public static Fragment newInstance() {
        return new BankinfoinfoFragment();
    }

    @Override
    protected void onCreateLazy(Bundle savedInstanceState) {
        super.onCreateLazy(savedInstanceState);
        // The layout is set before GetData because the fetch's success callback writes into this
        // layout's EditTexts.
        setContentView(R.layout.bank_info_layout);
        GetData();
    }


    /**
     * Loads the saved details without a loading dialog; on failure it only shows the server
     * message and leaves the fields untouched.
     */
    private void GetData() {

        new GetUserpayinfoTask(getActivity(), new HttpRequestCallback<UserPayinfo, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UserPayinfo resp, String extra, String msg) {
                // getBank_name goes into zonghang and getBank into kauhuyinghnag; Change sends
                // those two back as the third and fourth string arguments.
                zonghang.setText(resp.getBank_name());
                kauhuyinghnag.setText(resp.getBank());
                cardId.setText(resp.getBank_card());
                username.setText(resp.getBank_card_holder());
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
                // finish ends the whole host activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    private void Change() {
        // The four checks run in this order, and the first one whose StringUtils.hasLength call
        // returns true shows its prompt and returns, so one tap shows at most one prompt and sends
        // nothing.
        if (StringUtils.hasLength(zonghang.getText().toString().trim())) {
            showToast("请填写开户总行");
            return;
        }
        if (StringUtils.hasLength(kauhuyinghnag.getText().toString().trim())) {
            showToast("请填写开户银行");
            return;
        }
        if (StringUtils.hasLength(cardId.getText().toString().trim())) {
            showToast("请填写银行卡号");
            return;
        }
        if (StringUtils.hasLength(username.getText().toString().trim())) {
            showToast("请填写真实姓名");
            return;
        }
        // The dialog is dismissed in both callbacks, so it closes however the request ends.
        showLoadingDialog();
        // UpDateSubmitpayinfoTask takes ten strings; this screen fills slots three to six with
        // bank name, bank, card number and holder, and passes empty strings in slots one, two and
        // seven to ten.
        new UpDateSubmitpayinfoTask(getActivity(), "", "", zonghang.getText().toString().trim(), kauhuyinghnag.getText().toString().trim(), cardId.getText().toString().trim(), username.getText().toString().trim(), "", "", "", "", new HttpRequestCallback<String, String>() {
            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String resp, String extra, String msg) {
                dismissLoadingDialog();
                // Success only shows a message; the fields keep what the user typed and are not
                // reloaded from the server.
                showToast("提交成功");
            }
        }).execute();
    }
}
