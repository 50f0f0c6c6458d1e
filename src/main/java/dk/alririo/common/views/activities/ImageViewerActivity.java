/*
 * Shows one image, named by the string extra under IMAGE_RESOURCE_KEY, in a zoomable PhotoView
 * with a close button that finishes the activity. The extra is either base64 data that starts with
 * the ImageLoadUtils prefix, or any other value, which goes to the regular no-crop loader.
 */
package dk.alririo.common.views.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import dk.alririo.bicommon.R;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.BaseActivity;

public class ImageViewerActivity extends BaseActivity {

    public static final String IMAGE_RESOURCE_KEY = "image_resource";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.img_viewer_layout);

        findViewById(R.id.closeBtnImgViewer_01).setOnClickListener((View view) -> finish());

        PhotoView photoView = findViewById(R.id.photoView_01);
        String imgRes = getIntent().getStringExtra(IMAGE_RESOURCE_KEY);

        // Base64 data is recognised only by its leading prefix, and the prefix is stripped before
        // the rest is decoded. A missing extra (null) skips this branch and reaches the regular
        // loader as null.
        if (imgRes != null && imgRes.startsWith(ImageLoadUtils.BASE_64_IMAGE_PREFIX)) {
            ImageLoadUtils.loadBase64ImageToImage(photoView, imgRes.replace(ImageLoadUtils.BASE_64_IMAGE_PREFIX, ""));
        } else {
            ImageLoadUtils.loadImageToImageViewNoCrop(photoView, imgRes);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
