/*
 * Native graphics mode makes drawing produce real pixels. The splash screen runs against the
 * backend replacement, and the activity it hands over to is loaded by the class name in its
 * started intent and built with that intent. That activity is made visible, and its decor view is
 * drawn onto an ARGB bitmap of the same size and saved as a PNG.
 */
package com.obtanor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches Splash against the backend replacement, follows it to the screen it opens
 * and writes that screen to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is whatever Splash chose, so its class is loaded by name rather than
        // fixed.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets the laid-out size that the bitmap
        // is created from.
        Activity reached = Robolectric.buildActivity(screen, next).setup().visible().get();
        settle();
        View root = reached.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.png system property, when set, overrides the output path.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getSimpleName() + "; screen written to " + png.getAbsolutePath());
    }
}
