/*
 * Writes a real 30 by 20 JPEG to the app's cache directory and expects SizeFromImage to report
 * those numbers, then writes a plain text file and expects 0 for both width and height.
 */
package com.cysavio.androidsizes;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The size of a picked image file, as the image picker reads it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SizeFromImageTest {

    @Test
    public void readsTheSizeOfAnImageAndZeroForAnythingElse() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Native graphics mode makes Bitmap.compress write real JPEG bytes, which the reader
            // must decode.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ISize size = new SizeFromImage(image.getPath());
        assertEquals(30, size.width());
        assertEquals(20, size.height());

        File text = new File(image.getParent(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("no image".getBytes("UTF-8"));
        }
        // Each side is read from a fresh instance.
        assertEquals(0, new SizeFromImage(text.getPath()).width());
        assertEquals(0, new SizeFromImage(text.getPath()).height());
    }
}
