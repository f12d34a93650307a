package com.daltetro.mbxiaoyaxiao.pub.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.levi.http.HttpClientManager;
import com.levi.http.base.HttpRequestCallback;
import com.levi.utils.StringUtils;
import com.daltetro.mbxiaoyaxiao.http.task.GetCodeTask;
import com.daltetro.mbxiaoyaxiao.utlis.CountDownTimerUtil;

/**
 * Base of every screen: page alias for request groups (dropped with the screen), toasts, a
 * loading dialog, starting another screen by class, and the "get verification code" flow shared
 * by register and forget-password.
 */
public class BaseActivity extends FragmentActivity implements IActivity {

    /**
     * Built on first use and reused, so there is never more than one loading dialog per screen.
     */
    private Dialog loadingDialog;

    /**
     * The running code countdown, kept so it stops ticking on the view once the screen is gone.
     */
    private CountDownTimerUtil codeTimer;

    @Override
    public String getPageAlias() {
        // Class name plus identity hash, so two open instances of one screen normally get separate
        // groups. Cancelling one group leaves the other's requests alone.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // A dialog shown on a finishing screen would leak its window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        // Shows are not counted, so a single dismiss closes the dialog however many times show was
        // called.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Checks the phone, asks the server to send a code, and on success counts down on the given
     * view for 60 seconds (the view stays disabled meanwhile).
     */
    public void GetCODE(String phone, final TextView view) {
        if (StringUtils.hasLength(phone)) {
            showToast("请先填写手机号");
            return;
        }
        new GetCodeTask(this, phone, new HttpRequestCallback<String, String>() {
            @Override
            public void onSuccess(String resp, String extra, String msg) {
                showToast("验证码已发送");
                // The util writes the seconds left on the view itself; nothing else follows it.
                codeTimer = new CountDownTimerUtil(view, 60 * 1000, 1000, null);
                // Only the newest timer is kept, and onDestroy cancels that one.
                codeTimer.start();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                showToast(errMsg);
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, or the dialog's window leaks.
        dismissLoadingDialog();
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // Replies still on their way would write into views that are gone.
        HttpClientManager.getInstance().cancelGroup(getPageAlias());
        super.onDestroy();
    }

    /**
     * A plain, non-cancelable dialog holding only a spinning progress bar on a clear background.
     */
    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView. Requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back and outside taps do not close it; only dismissLoadingDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
