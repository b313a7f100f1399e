/*
 * Starts the app the way a launcher would: it asks the package manager for this package's MAIN
 * plus LAUNCHER activities and starts the first match under Robolectric. It then follows each
 * screen that finishes while starting another, and lets the main looper run for two seconds.
 * Finally it draws the last screen's root view into a bitmap, writes it as a PNG and prints its
 * visible texts. The server, the context and the start helpers come from AppTestBase.
 */
package com.example.administrator.wechatstorevip;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (mvn test -Pstart): the stand-in server runs, the manifest's launcher activity
 * starts under Robolectric and, where it hands on to another screen, that screen starts too. The
 * screen shown is saved as target/start-screen.png and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.rootUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        List<ResolveInfo> launchers = context().getPackageManager().queryIntentActivities(main, 0);
        // Only the first match is used; if the manifest declared no launcher activity, get(0)
        // throws and the run fails here.
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity screen = start((Class<Activity>) launcher);
        // A screen that calls finish and starts another is replaced by the one it started; the
        // loop stops at the first screen that stays open or started nothing.
        while (screen.isFinishing() && shadowOf(screen).peekNextStartedActivity() != null) {
            screen = startNext(screen);
        }
        // waitFor idles the main looper on every pass, so this condition, true only after two
        // seconds, lets pending posts and server answers land before the picture is taken; two
        // seconds stays well under waitFor's fifteen-second limit.
        final long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);

        View root = screen.getWindow().getDecorView().getRootView();
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp-xhdpi
        // qualifiers; at xhdpi, two pixels per dp, a full-screen root is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
    }
}
