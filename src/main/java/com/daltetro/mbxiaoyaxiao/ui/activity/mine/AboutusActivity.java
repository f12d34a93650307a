/*
 * Shows the app's label from the manifest and the build's version name, with a back control that
 * closes the screen.
 */
package com.daltetro.mbxiaoyaxiao.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltetro.mbxiaoyaxiao.BuildConfig;
import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

/**
 * 关于我们: the app's name and its version from BuildConfig.
 */
public class AboutusActivity extends BaseActivity {

    private TextView back;
    private TextView appName;
    private TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        back = findViewById(R.id.back);
        appName = findViewById(R.id.app_name);
        version = findViewById(R.id.version);

        // Back only finishes this activity; nothing is saved or reloaded.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The name is the application label from the manifest.
        appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version comes from the build configuration. For example, a version name of 2.1.0
        // shows as "版本号: 2.1.0".
        version.setText("版本号: " + BuildConfig.VERSION_NAME);
    }
}
