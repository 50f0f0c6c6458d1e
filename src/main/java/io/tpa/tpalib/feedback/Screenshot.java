/*
 * Takes a picture of an activity's whole window by drawing its root view into a bitmap. It then
 * writes the bitmap as a PNG to one fixed file in the cache folder and returns the path. Each
 * capture replaces the file from the one before.
 */
package io.tpa.tpalib.feedback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots for feedback, kept as a PNG in the app's cache folder.
 */
class Screenshot {

    /**
     * Draws the activity's window.
     *
     * @return the path of the screenshot, or null when it could not be taken
     */
    static String captureScreenshotToFile(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        // A view that has not been laid out has zero size, and createBitmap rejects a zero
        // dimension.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            return saveToDisk(activity, bitmap);
        } catch (IOException e) {
            Log.e("Screenshot", "Screenshot not stored", e);
            return null;
        } finally {
            // The bitmap is freed in every case, after compress has written it or failed.
            bitmap.recycle();
        }
    }

    static String saveToDisk(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "tpa_screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
