/*
 * Drives a first launch under Robolectric with native graphics, so views draw real pixels. start()
 * opens SplashActivity, captures the consent dialog, accepts it and waits for the splash to
 * finish. It then builds whatever activity the splash started and captures that too. save() lays
 * out each view at full screen size before drawing it.
 */
package com.daltetro.mbxiaoyaxiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README: mvn -B test -Dtest=AppStart): launches SplashActivity as Android would, against the API
 * stand-in, accepts the consent dialog, follows the app to the screen it routes to and saves each screen as a PNG
 * under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        // Preferences are reset before each test, so the splash treats this as a first start and
        // shows the consent dialog.
        Dialog consent = latestDialog();
        save("1-consent", consent.getWindow().getDecorView());

        click(consent.getWindow().getDecorView(), R.id.chooseqx_sure);
        // Routing can wait on HTTP replies, so the main looper is run until the splash closes.
        waitUntil(() -> splash.isFinishing());

        Intent next = nextStarted(splash);
        // The next screen is known only from the intent, so its class is loaded by name and
        // started with that intent.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The condition holds at once, so this idles the main looper a single time to run work the
        // new screen posted.
        waitUntil(() -> true);
        save("2-" + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private static void save(String name, View view) throws Exception {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // The view is measured and laid out to exactly the screen size, so a dialog's window is
        // drawn at 1080 px wide like any other screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
