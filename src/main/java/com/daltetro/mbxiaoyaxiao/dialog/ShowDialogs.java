/*
 * A full-screen reward dialog that, when first created, sends the stored trans_id through
 * SendAdvsaveTask. It writes the outcome into one text view: the gold amount, the server message,
 * or the error message. The back key and outside touches cannot close it, and the close button
 * only calls CallBack.Close, which must dismiss it.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.levi.http.base.HttpRequestCallback;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.http.model.GoldModeL;
import com.daltetro.mbxiaoyaxiao.http.task.agent.SendAdvsaveTask;

/**
 * The reward dialog: reports the video's trans_id to the server and shows the gold it gives, or
 * the failure message. Its close button only calls back; the caller dismisses it.
 */
public class ShowDialogs extends Dialog {
    Activity activity;
    String transId;
    CallBack callBack;
    TextView goldText;
    TextView close;

    public ShowDialogs(Activity activity, String transId, CallBack callBack) {
        super(activity, R.style.Dialog_Common);
        this.activity = activity;
        this.transId = transId;
        this.callBack = callBack;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_gold);
        goldText = findViewById(R.id.gold_text);
        close = findViewById(R.id.gold_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Close();
            }
        });
        // Runs last in onCreate because the reply writes into goldText, which is only set above.
        // onCreate runs once per dialog instance, so showing the same dialog again does not report
        // twice.
        SendSave();
    }

    private void SendSave() {
        // Placeholder text shown until the request answers.
        goldText.setText("正在领取奖励...");
        new SendAdvsaveTask(activity, transId, new HttpRequestCallback<GoldModeL, String>() {
            @Override
            public void onSuccess(GoldModeL resp, String extra, String msg) {
                // A success without a body shows the server's message instead of a gold count.
                if (resp != null) {
                    goldText.setText("恭喜获得" + resp.getGold() + "金币");
                } else {
                    goldText.setText(msg);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // A failure shows the error text in the same view, which leaves the close button
                // as the only way out.
                goldText.setText(errMsg);
            }
        }).execute();
    }

    public interface CallBack {
        void Close();
    }
}
