/*
 * Shows a full-screen, non-cancelable dialog that renders a caller-supplied rich-text string into
 * a TextView with the RichText library. The constructor stores the text, and onCreate renders it
 * after the layout is inflated and the views are bound. A click handled by the annotated onClick
 * clears the RichText state tied to this dialog and calls Callback.Close.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.mbxiaoyaxiao.R;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

public class ShowMessageDialog extends Dialog {
    Context context;
    Callback callback;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.content)
    TextView content;
    /**
     * Markup passed to the constructor; it is read once, in onCreate.
     */
    String text;

    public ShowMessageDialog(Context context, String text,Callback callback) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        this.text = text;
        this.callback =callback;
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        windowParams.height =RelativeLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_showmsgview);
        ButterKnife.bind(this);
        // Sets up the RichText cache directory from the context before the render request below.
        RichText.initCacheDir(context);
        // bind(this) registers the render under this dialog so RichText.clear(this) can release it
        // later; images span the full width, with their height fitted to content.
        RichText.from(text).bind(this).showBorder(false).size(ImageHolder.MATCH_PARENT, ImageHolder.WRAP_CONTENT).into(content);


    }
    public static ShowMessageDialog buildRetryDialog(Context context,String TEXT,Callback callback) {
        return new ShowMessageDialog(context,TEXT,callback);
    }
    public interface Callback{
        void Close();
    }
    @OnClick({R.id.tuichu, R.id.close})
    public void onClick() {
        RichText.clear(this);
        // The dialog is not dismissed here.
        callback.Close();

    }
}
