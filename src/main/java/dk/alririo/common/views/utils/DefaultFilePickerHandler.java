/*
 * Lets a fragment pick a PDF file. onFileSelect stores the caller's callback and launches the
 * picker intent from the fragment. The host must forward the fragment's onActivityResult here so
 * that a successful pick is decoded by FilePickerHelper and passed to that callback. Permission
 * results are accepted and ignored.
 */
package dk.alririo.common.views.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.FilePickerHelper;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.fragments.BaseFragment;

public class DefaultFilePickerHandler implements FilePickerHandler {

    protected static final int FILE_PERMISSION_SETTINGS_REQ_CODE = 501;
    protected static final int FILE_PERMISSION_STORAGE_REQ_CODE = 500;
    /**
     * This is the only request code onActivityResult matches; results that arrive with any other
     * code are ignored.
     */
    protected static final int FILE_PICKER_REQ = 502;

    /**
     * MIME filter handed to the picker intent, so only PDF documents can be chosen.
     */
    protected final String[] mimeTypes = new String[] { "application/pdf" };

    protected final Context context;
    protected final BaseFragment baseFragment;

    protected ImagePickerHelper.Handler callback;

    public DefaultFilePickerHandler(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        // The context is read once here and reused by every later picker launch.
        this.context = baseFragment.getContext();
    }

    @Override
    public void onFileSelect(ImagePickerHelper.Handler callback) {
        this.callback = callback;
        startChoseFileIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == FILE_PICKER_REQ && resultCode == Activity.RESULT_OK) {
            // Cancelled or failed picks never reach the callback. The application instance is
            // passed in, not the fragment's context.
            FilePickerHelper.getFileFromResult(BaseApplicationController.getInstance(), resultCode, data, callback);
        }
    }

    protected void startChoseFileIntent() {
        Intent pickFileIntent = FilePickerHelper.getPickFileIntent(context, false, mimeTypes);
        // Started through the fragment, so the result comes back to the fragment's
        // onActivityResult, which must forward it here.
        baseFragment.startActivityForResult(pickFileIntent, FILE_PICKER_REQ);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { }
}
