/*
 * Shows a full-screen, non-cancelable dialog with three image buttons and reports the choice
 * through Callback. onCreate stretches the window, inflates the layout, binds the views, then
 * wires close, seavd and tuichu so each one dismisses the dialog and then calls Close, adv or
 * Tuichu. The caller builds it with buildRetryDialog or the constructor and shows it.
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

public class ShowGameDialog extends Dialog {
    Context context;
    /**
     * Dereferenced on every tap, so it must not be null.
     */
    Callback callback;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.seavd)
    ImageView seavd;
    @BindView(R.id.tuichu)
    ImageView tuichu;

    @BindView(R.id.main)
    LinearLayout main;
    String text;
    public ShowGameDialog(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.callback = callback;
        // Back presses and outside touches do not close it, so it closes only through a button or
        // an explicit dismiss call.
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT for both sizes lets the window cover the
        // whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        windowParams.height =LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_showgameview);
        // Must follow setContentView and come before the listeners below, which use the fields it
        // fills.
        ButterKnife.bind(this);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog is already closing when the callback acts.
                dismiss();
                callback.Close();
            }
        });
        seavd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.adv();
            }
        });
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.Tuichu();
            }
        });
    }
    public static ShowGameDialog buildRetryDialog(Context context,Callback callback) {
        return new ShowGameDialog(context,callback);
    }
    public interface Callback{
        void Close();
        void adv();
        void Tuichu();
    }
    @OnClick({R.id.tuichu, R.id.close})
    public void onClick() {
        RichText.clear(this);
        callback.Close();

    }
}
