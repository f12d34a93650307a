package com.daltetro.mbxiaoyaxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.daltetro.mbxiaoyaxiao.dialog.ShowChooseqxDialog;
import com.daltetro.mbxiaoyaxiao.ui.activity.login.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsConsentAndAcceptingEndsOnLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = latestDialog();
        assertTrue(consent instanceof ShowChooseqxDialog);
        assertTrue(consent.isShowing());

        click(consent.getWindow().getDecorView(), R.id.chooseqx_sure);
        waitUntil(() -> splash.isFinishing());

        assertFalse(consent.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
