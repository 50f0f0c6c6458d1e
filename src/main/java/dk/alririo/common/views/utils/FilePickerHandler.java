/*
 * Contract for a fragment-bound file picker: start a pick with onFileSelect, then forward activity
 * and permission results so the pick can complete.
 */
package dk.alririo.common.views.utils;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import dk.alririo.common.utils.ImagePickerHelper;

public interface FilePickerHandler extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onFileSelect(ImagePickerHelper.Handler callback);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
