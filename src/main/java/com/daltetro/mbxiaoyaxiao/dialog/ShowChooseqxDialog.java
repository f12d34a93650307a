/*
 * A full-screen consent dialog that the back key and outside touches cannot close. Its two buttons
 * only forward to Callback.Shure and Callback.Cancel, so the caller decides what each means and
 * must dismiss the dialog itself.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.R;

/**
 * The consent dialog shown at start until the user agrees to the user agreement and privacy
 * policy. It can only be left through its two buttons.
 */
public class ShowChooseqxDialog extends Dialog {
    Context context;
    Callback callback;
    TextView sure;
    TextView cancel;

    public ShowChooseqxDialog(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.callback = callback;
        // Neither the back key nor a touch outside closes it, so the choice has to go through the
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Zero decor padding and a MATCH_PARENT size let the layout fill the whole screen instead
        // of the default dialog frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_chooseqx);
        // Looked up after setContentView, which inflates the layout that holds these ids.
        sure = findViewById(R.id.chooseqx_sure);
        cancel = findViewById(R.id.chooseqx_cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.Shure();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.Cancel();
            }
        });
    }

    public interface Callback {
        void Shure();

        void Cancel();
    }
}
