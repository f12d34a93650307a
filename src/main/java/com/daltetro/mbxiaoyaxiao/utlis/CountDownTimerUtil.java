package com.daltetro.mbxiaoyaxiao.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 按钮倒计时: while it runs the view is disabled and shows the seconds left ("12s"); onFinish
 * (also called by hand after cancel()) enables the view again and puts its original text back.
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mOriginalText;
    private final TimeChangelinner mListener;

    public interface TimeChangelinner {
        /**
         * @param m whole seconds left (millisUntilFinished / 1000)
         */
        void set(long m);
    }

    public CountDownTimerUtil(TextView view, long millisInFuture, long countDownInterval, TimeChangelinner listener) {
        super(millisInFuture, countDownInterval);
        this.mTextView = view;
        // The text is captured once, here. onFinish puts back this value, undoing any text set on
        // the view since.
        this.mOriginalText = view == null ? null : view.getText();
        this.mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 12999 ms left shows "12s".
        long m = millisUntilFinished / 1000;
        if (mTextView != null) {
            // The view is only enabled again in onFinish. A cancel() with no call to onFinish
            // leaves it disabled.
            mTextView.setEnabled(false);
            mTextView.setClickable(false);
            mTextView.setText(m + "s");
        }
        if (mListener != null) {
            mListener.set(m);
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setEnabled(true);
            mTextView.setClickable(true);
            mTextView.setText(mOriginalText);
        }
    }
}
