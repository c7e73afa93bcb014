/*
 * Renders the launcher activity as a first launch shows it and writes a PNG screenshot. It starts
 * the config server on a fixed port with the stub config and builds the start activity. It then
 * idles the main looper so posted work and any dialog appear, and draws the decor view into a
 * bitmap. A showing dialog is drawn centred over a translucent dark layer, and the result is saved
 * under target/screenshots. Native graphics mode gives real pixels, and the qualifiers fix the
 * screen size and density.
 */
package com.belvetro.text;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belvetro.text.activity.StartActivity;
import com.belvetro.stub.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The README's start command: the launcher activity started fresh under Robolectric, as a new user
 * sees it, with the config server stand-in on the app's port, saved to target/screenshots/start.png. Not part of the test suite (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // The server is started before the activity, so a request made during setup finds it
        // listening.
        ConfigServer server = ConfigServer.start(18088, Paths.get("stubs/server/config.json"));
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs tasks posted during setup, such as a dialog shown after creation, before anything
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size. For example, 360dp wide at xhdpi (2x)
        // gives 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog draws in its own window, so it is not part of the activity's decor view and has
        // to be drawn on top separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // The colour is black at alpha 0x99 (153 of 255, about 60%), darkening the screen
            // behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 720-pixel screen and a 600-pixel dialog shift it
            // right by 60.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }

        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots if absent. Its boolean result is ignored, so a failure shows
        // up as an exception from FileOutputStream.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot -> " + out.getAbsolutePath());
        server.stop();
    }
}
