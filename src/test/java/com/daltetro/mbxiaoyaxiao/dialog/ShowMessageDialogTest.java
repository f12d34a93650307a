package com.daltetro.mbxiaoyaxiao.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.ui.activity.mine.AboutusActivity;

import org.junit.Test;

public class ShowMessageDialogTest extends AppTestBase {

    @Test
    public void showsTheHtmlFullScreenUntilClosed() {
        int[] closed = {0};
        ShowMessageDialog dialog = ShowMessageDialog.buildRetryDialog(launch(AboutusActivity.class),
                "<p>提现<b>规则</b></p>", () -> closed[0]++);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        TextView content = root.findViewById(R.id.content);
        assertEquals("提现规则", content.getText().toString().trim());
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        assertEquals(MATCH_PARENT, attrs.width);
        assertEquals(MATCH_PARENT, attrs.height);

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        click(root, R.id.close);
        assertEquals(1, closed[0]);
        assertEquals("", content.getText().toString());
    }
}
