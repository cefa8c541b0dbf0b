package com.ixbero.ixbero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixbero.ixbero.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (see the README), not part of the test run: starts the backend stand-in,
 * then the app's launcher activity under Robolectric, and saves a picture of its screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The condition is already true, so this only idles the main looper once before drawing.
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        // The decor view has its size from setup(). A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The ixbero.screen property can override the path. A relative path resolves against the
        // working directory.
        File file = new File(System.getProperty("ixbero.screen", "target/start/screen.png")).getAbsoluteFile();
        // Creates the folder on a first run. An existing folder is left as is.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app is running against the stand-in server at " + server.url()
                + "; its screen is saved in " + file);
    }
}
