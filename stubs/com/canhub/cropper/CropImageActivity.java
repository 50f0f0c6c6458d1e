// Stand-in for the image cropper's CropImageActivity (com.canhub.cropper): with no crop frame for the user to move,
// it crops the middle of the source image to the options' aspect ratio, scales it to the requested size, writes it
// as JPEG to the output URI (or a cache file) and returns that URI.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        bundle.setClassLoader(getClassLoader());
        Uri source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (options.fixAspectRatio) {
                // The largest middle part of the image with the aspect ratio.
                width = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
                height = Math.min(height, width * options.aspectRatioY / options.aspectRatioX);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            if (options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
                cropped = Bitmap.createScaledBitmap(cropped, options.outputRequestWidth, options.outputRequestHeight, true);
            }
            Uri output = options.outputUri != null ? options.outputUri
                    : Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, output));
        } catch (Exception e) {
            Log.w("CropImageActivity", "Cannot crop " + source, e);
            // A failed crop returns RESULT_CANCELED with no data; the library sets its own error
            // result code and puts the exception in the result.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
