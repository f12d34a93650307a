/*
 * Shows a message with a left and a right button in a full-window dialog that cannot be cancelled.
 * The constructor inflates the layout and wires both buttons to the Callback, so the text setters
 * can be called before show(). onCreate, which runs on the first show, then stretches the window
 * over the whole screen. Each click is passed on unchanged with the tapped view, and the dialog
 * stays open until the caller dismisses it.
 */
package com.daltetro.mbxiaoyaxiao.pub.dialog;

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
 * A message with two buttons. Each button only reports its click; the caller decides whether to
 * dismiss. Not cancelable, so it closes only through the caller.
 */
public class NormalDialog extends Dialog {

    /**
     * Receives every button click. It is set once in the constructor and read by both listeners.
     */
    private final Callback callback;
    private TextView message;
    private TextView leftButton;
    private TextView rightButton;

    public NormalDialog(Context context, Callback callback) {
        super(context, R.style.Dialog_Common);
        this.callback = callback;
        setCancelable(false);
        // The views exist from construction, so the setters work before show().
        setContentView(R.layout.dialog_normal);
        message = findViewById(R.id.normal_message);
        leftButton = findViewById(R.id.normal_left);
        rightButton = findViewById(R.id.normal_right);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog.this.callback.onLeftBtnClick(v);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog.this.callback.onRightBtnClick(v);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the decor view's padding lets the layout reach the window edges instead of
        // sitting inside the theme's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Setting both sizes to MATCH_PARENT makes the window cover the screen, so the layout, not
        // the theme, decides where the message box sits.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public interface Callback {
        void onLeftBtnClick(View v);

        void onRightBtnClick(View v);
    }
}
