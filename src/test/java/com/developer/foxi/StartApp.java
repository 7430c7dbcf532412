/*
 * Drives the whole app in one JVM. It launches the splash, waits in real time until the splash
 * finishes, then builds whichever activity the splash started, using the same intent. After each
 * screen is shown, it prints the visible texts and renders the decor view to a PNG.
 */
package com.developer.foxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.foxi.activities.SplashActivity;

import ipserver.IpServer;

import java.io.FileOutputStream;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: mvn test -Dtest=StartApp (the normal test run skips it).
 * Launches the splash as the launcher would, lets its timer open the main screen, and prints the
 * texts of each screen and saves a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The intent is MAIN with the LAUNCHER category, so the splash receives the same intent a
        // home screen would send.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The local IP server takes the port from the app's own ip_service_url string, so the
        // app's IP lookup reaches it.
        IpServer.start(Uri.parse(splash.getString(R.string.ip_service_url)).getPort());
        show("splash", splash);
        // This loop parks 50 ms at a time until the splash marks itself finishing, which happens
        // after its timer opens the next screen.
        while (!splash.isFinishing()) {
            LockSupport.parkNanos(50_000_000);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent's component, so the test follows whatever the
        // splash actually opened.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Tasks posted during setup run now, so the screenshot and texts show their results.
        shadowOf(Looper.getMainLooper()).idle();
        show("main", main);
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size. Android refuses to create a bitmap when
        // either side is zero.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // Only the view's own visibility flag is checked, so a visible TextView inside a hidden
        // parent still prints.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The walk is depth first, in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
