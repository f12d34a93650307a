/*
 * Checks a message dialog built from HTML text and a close callback, hosted by a launched
 * activity. The markup shows as plain text, tapping its link starts a view intent for the link's
 * address, and the window fills the screen. Back leaves the dialog open, while the close button
 * runs the callback once and empties the text. Every check reads views through the dialog's decor
 * view after the dialog is shown.
 */
package com.daltetro.mbxiaoyaxiao.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AboutusActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class ShowMessageDialogTest extends AppTestBase {

    @Test // native text measurement, so that a tap finds the link's place in the text
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheHtmlFullScreenUntilClosed() {
        // A one-element array lets the lambda count callback runs while the variable stays
        // effectively final.
        int[] closed = {0};
        AboutusActivity activity = launch(AboutusActivity.class);
        ShowMessageDialog dialog = ShowMessageDialog.buildRetryDialog(activity,
                "<p>提现<b>规则</b><br><a href=\"https://kf.example.com/rule\">查看完整规则</a></p>", () -> closed[0]++);
        dialog.show();
        idleFor(0);
        View root = dialog.getWindow().getDecorView();
        TextView content = root.findViewById(R.id.content);
        // The bold and paragraph tags leave only their text and the br becomes a newline, so two
        // lines remain; trim drops the spacing the paragraph adds.
        assertEquals("提现规则\n查看完整规则", content.getText().toString().trim());
        // One pixel below the top of the second line lands on the link text; tap adds the padding
        // itself.
        tap(content, content.getLayout().getLineTop(1) + 1);
        Intent browser = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://kf.example.com/rule"), browser.getData());
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        assertEquals(MATCH_PARENT, attrs.width);
        assertEquals(MATCH_PARENT, attrs.height);

        dialog.onBackPressed();
        // Back is swallowed, so only the close button can end the dialog.
        assertTrue(dialog.isShowing());

        click(root, R.id.close);
        assertEquals(1, closed[0]);
        // Closing also clears the content view, not just the counter.
        assertEquals("", content.getText().toString());
    }

    /** A finger down and up at the start of the text at height y, as a user taps it. */
    private static void tap(TextView view, float y) {
        // One pixel inside the left padding puts the touch on the first character of the line.
        float x = view.getTotalPaddingLeft() + 1;
        y += view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and place, so the view sees a plain tap on the span under
        // that point.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
