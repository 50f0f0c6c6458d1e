/*
 * Contract for image pick and edit menus anchored on a view. Results reach the given callback only
 * when the host forwards activity and permission results to the implementation.
 */
package dk.alririo.common.views.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import dk.alririo.common.utils.ImagePickerHelper;

public interface ImageSelectionHandler extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onImageEdit(View selectView, Uri uriToCrop, Double imageAspectRatio, ImagePickerHelper.Handler callback);
    void onImageSelect(View selectView, boolean allowMultiSelect, ImagePickerHelper.Handler callback);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
