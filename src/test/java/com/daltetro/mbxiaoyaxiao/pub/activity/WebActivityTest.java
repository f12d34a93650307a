/*
 * Launches the web screen with url and title extras, then checks the title text, the address the
 * WebView last loaded, and that the finish button closes the screen.
 */
package com.daltetro.mbxiaoyaxiao.pub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.AppTestBase;
import com.daltetro.mbxiaoyaxiao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestBase {

    @Test
    public void showsTitleLoadsUrlAndBackCloses() {
        String url = "http://agreements.example/privacy_policy.htm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "隐私政策");
        WebActivity web = launch(WebActivity.class, intent).get();
        View root = web.getWindow().getDecorView();

        assertEquals("隐私政策", ((TextView) root.findViewById(R.id.title)).getText().toString());
        // Robolectric's WebView shadow records the requested address without loading anything.
        assertEquals(url, shadowOf((WebView) root.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(root, R.id.finish);
        assertTrue(web.isFinishing());
    }
}
