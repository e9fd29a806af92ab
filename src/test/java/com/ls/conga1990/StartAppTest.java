/*
 * Runs the launch path the launcher would take and keeps a record of the first screen. It resolves
 * the package's launch intent, builds that activity and checks that it starts LoginActivity. It
 * then builds LoginActivity from that same intent, prints every visible non-empty text and checks
 * that the login button is shown. Finally it renders the screen into a 480×800 PNG. NATIVE
 * graphics mode lets the drawing produce real pixels for the PNG.
 */
package com.ls.conga1990;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ls.conga1990.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does (the manifest's Application and launcher activity), prints the
 * visible texts of the screen it ends on and writes target/screenshots/start.png. The README's start
 * command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void firstStartEndsOnLogin() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there rather than naming it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass makes the test fail right away if the launcher component is not an Activity;
        // setup runs create, start and resume.
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(login.getWindow().getDecorView(), texts);
        System.out.println("Visible texts of " + login.getClass().getSimpleName() + ":\n" + texts);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        screenshot(login, new File("target/screenshots/start.png"));
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts under a GONE or
        // INVISIBLE parent are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so blank fields add no lines to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap size, so the drawing fills
        // the 480×800 image without cropping or empty margins.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screenshots when it is missing; an existing folder is left as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
