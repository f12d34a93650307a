/*
 * Shows a full-screen, non-cancelable dialog whose one wired action is reported through
 * Callback.Tuichu. onCreate sizes the window to the screen and inflates the same
 * dialog_showgameview layout that ShowGameDialog uses. It then binds the views and sets a listener
 * on tuichu that dismisses the dialog before calling back.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.mbxiaoyaxiao.R;
import com.zzhoujay.richtext.RichText;

public class ShowGamesuccessDialog extends Dialog {
    Context context;
    Callback callback;

    @BindView(R.id.tuichu)
    ImageView tuichu;

    @BindView(R.id.main)
    LinearLayout main;
    String text;
    public ShowGamesuccessDialog(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.callback = callback;
        // Back presses and outside touches are ignored, so the dialog closes through a button or
        // an explicit dismiss call.
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        windowParams.height =LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_showgameview);
        // Must run after setContentView so the bound views exist, and before the listener below
        // uses tuichu.
        ButterKnife.bind(this);

        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.Tuichu();
            }
        });
    }
    /**
     * Only calls the constructor; the caller still has to show the dialog.
     */
    public static ShowGamesuccessDialog buildRetryDialog(Context context, Callback callback) {
        return new ShowGamesuccessDialog(context,callback);
    }
    public interface Callback{
        void Tuichu();
    }
    @OnClick({R.id.tuichu, R.id.close})
    public void onClick() {
        // Releases the RichText state registered under this dialog as its tag before reporting;
        // the dialog is not dismissed here.
        RichText.clear(this);
        callback.Tuichu();

    }
}
