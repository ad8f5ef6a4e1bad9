/*
 * Runs under Robolectric with native graphics so the decor view can really be drawn into a bitmap.
 * The main looper is drained after setup and again after the click, so posted work runs before the
 * dialog and the list are read.
 */
package com.pellenia.pianoelencodebia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a device would (README: the start command): MyApps from the manifest, the
 * config served on this machine, MainActivity with its consent dialog, Accept pressed. Prints the
 * song list's rows and saves target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Registered before the activity is built, so the provider already exists when the main
        // screen starts.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The latest dialog here is the one holding acceptButton. If no dialog had been shown,
        // getLatestDialog would return null and this line would throw.
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton).performClick();
        idle();

        RecyclerView list = activity.findViewById(R.id.songList);
        // Only rows that are laid out are children of the RecyclerView, so songs below the visible
        // area are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.numberText) + ". " + text(row, R.id.titleText) + " - " + text(row, R.id.bestScoreText));
        }
        View screen = activity.getWindow().getDecorView();
        // If the window was never laid out, width or height is 0, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
