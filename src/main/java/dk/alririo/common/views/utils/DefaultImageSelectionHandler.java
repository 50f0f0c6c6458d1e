/*
 * Drives image selection for a fragment through a popup menu. onImageSelect and onImageEdit store
 * the caller's callback and show a menu. The menu listener records the chosen action in
 * currentActionType, and startMediaIntent turns that action into a camera, gallery or crop intent
 * launched from the fragment. Camera use first passes a runtime permission check, which leads to a
 * settings dialog when the permission is refused. The host must forward both activity and
 * permission results here. Fields are shared across calls, so each new menu call overwrites the
 * previous callback and crop target.
 */
package dk.alririo.common.views.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class DefaultImageSelectionHandler implements ImageSelectionHandler {

    protected static final int PERMISSION_STORAGE_REQ_CODE = 44;
    protected static final int PERMISSION_SETTINGS_REQ_CODE = 45;
    protected static final int PERMISSION_CAMERA_REQ_CODE = 46;
    /**
     * Request code for every launched intent, whether camera, gallery or crop, so onActivityResult
     * handles all three results the same way.
     */
    protected static final int MEDIA_PICKER = 10;

    /**
     * PENDING means nothing is in flight, and startMediaIntent resets to it after launching an
     * intent. DELETE, like PENDING, never launches an intent.
     */
    protected enum ImageActionType { PENDING, CAMERA, GALLERY, DELETE, CROP }

    protected final Context context;
    protected final BaseFragment baseFragment;

    /**
     * Output width in pixels for the crop; the height is derived from imageAspectRatio.
     */
    protected final int defaultImageWidth = 1080;
    protected ImagePickerHelper.Handler imageSelectedCallback;
    protected ImageActionType currentActionType = ImageActionType.PENDING;

    protected PopupMenu popupMenu;

    protected boolean allowMultiSelect;

    protected Uri uriToCrop;
    /**
     * Width divided by height. When it is null, cropSize stays null.
     */
    protected Double imageAspectRatio;

    public DefaultImageSelectionHandler(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        this.context = baseFragment.getContext();
    }

    @Override
    public void onImageEdit(View selectView, Uri uriToCrop, Double imageAspectRatio, ImagePickerHelper.Handler callback) {
        this.imageSelectedCallback = callback;
        this.uriToCrop = uriToCrop;
        this.imageAspectRatio = imageAspectRatio;

        // Dismisses any menu still showing, so only one popup is on screen and the field always
        // holds the newest one.
        if(popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(context, selectView);
        popupMenu.inflate(R.menu.edit_image_menu);
        MenuItem menuItem = popupMenu.getMenu().findItem(R.id.cropButton);
        // With no image to crop, the crop item is hidden; the other items in the menu resource
        // stay as defined.
        if(uriToCrop == null) {
            menuItem.setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        popupMenu.show();
    }

    @Override
    public void onImageSelect(View selectView, boolean allowMultiSelect, ImagePickerHelper.Handler callback) {
        this.imageSelectedCallback = callback;
        // Read by the GALLERY case in startMediaIntent. onImageEdit does not reset it, so the edit
        // menu's change item reuses the last value set here.
        this.allowMultiSelect = allowMultiSelect;

        if(popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(context, selectView);
        popupMenu.inflate(R.menu.select_image_menu);
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        popupMenu.show();
    }

    /**
     * Shared by both menus. Each recognised item sets currentActionType before acting, because
     * startMediaIntent reads it to choose the intent. Returning false leaves unknown items
     * unhandled.
     */
    protected final PopupMenu.OnMenuItemClickListener onMenuItemClickListener = item -> {
        int itemId = item.getItemId();
        if(itemId == R.id.cameraButton) {
            currentActionType = ImageActionType.CAMERA;
            checkCameraPermissionAndTakePhoto();
        }else if(itemId == R.id.galleryButton) {
            currentActionType = ImageActionType.GALLERY;
            startMediaIntent();
        }else if(itemId == R.id.deleteButton) {
            currentActionType = ImageActionType.DELETE;
            if(imageSelectedCallback != null) {
                // Delete launches nothing. The callback gets a null result tagged DELETE, and the
                // action type stays DELETE until the next choice.
                imageSelectedCallback.onHandle(null, ImagePickerHelper.ActionType.DELETE);
            }
        }else if(itemId == R.id.cropButton) {
            currentActionType = ImageActionType.CROP;
            startMediaIntent();
        }else if(itemId == R.id.changeButton) {
            currentActionType = ImageActionType.GALLERY;
            startMediaIntent();
        }else {
            return false;
        }
        return true;
    };

    protected void startMediaIntent() {
        Intent pickIntent = null;
        // When no intent comes out of the switch, nothing is launched and the action type is left
        // as it was. This happens for DELETE or PENDING, a null crop uri, a failed crop intent, or
        // a remote image that is still downloading.
        switch (currentActionType) {
            case CAMERA:
                pickIntent = ImagePickerHelper.getCameraPickImageIntent(context);
                break;
            case GALLERY:
                pickIntent = ImagePickerHelper.getExternalPickImageIntent(context, allowMultiSelect);
                break;
            case CROP:
                if (uriToCrop != null) {
                    Size cropSize = null;
                    if (imageAspectRatio != null) {
                        // Example: a ratio of 1.5 gives round(1080 / 1.5) = 720, so the crop
                        // targets 1080 by 720.
                        int newHeight = (int) Math.round(defaultImageWidth / imageAspectRatio);
                        cropSize = new Size(defaultImageWidth, newHeight);
                    }
                    String path;
                    // Remote images are downloaded first because cropping needs a local file. The
                    // download runs on a background thread, between the two controller operations,
                    // and the crop resumes on the main thread once it has finished.
                    if (URLUtil.isNetworkUrl(uriToCrop.toString())) {
                        baseFragment.getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
                        String url = uriToCrop.toString();
                        new Thread(() -> {
                            File file = null;
                            try {
                                file = ImageLoadUtils.downloadImage(context, url);
                            } catch (RuntimeException e) {
                                LogsHandler.logException(e);
                            }
                            File downloaded = file;
                            new Handler(Looper.getMainLooper()).post(() -> {
                                baseFragment.getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                                // The download is used only if the fragment is still added and the
                                // user has not moved on. The action must still be CROP and
                                // uriToCrop must still be the same URL, so a late download cannot
                                // replace a newer selection. The rerun then sees a file uri and
                                // takes the local branch.
                                if (downloaded != null && baseFragment.isAdded()
                                        && currentActionType == ImageActionType.CROP
                                        && url.equals(String.valueOf(uriToCrop))) {
                                    uriToCrop = Uri.fromFile(downloaded);
                                    startMediaIntent();
                                }
                            });
                        }).start();
                        // A null path skips the crop for now; the intent is built by the rerun
                        // after the download.
                        path = null;
                    } else {
                        path = uriToCrop.getPath();
                    }
                    if (!StringUtils.isEmpty(path)) {
                        File imageFileToCrop = new File(path);
                        try {
                            pickIntent = ImagePickerHelper.getCropIntent(context, imageFileToCrop, cropSize);
                        } catch (IOException e) {
                            LogsHandler.logException(e);
                        }
                    }
                }
                break;
            default:
                break;
        }
        if(pickIntent != null) {
            if(popupMenu != null) {
                popupMenu.dismiss();
            }
            // Reset before launching, so a download callback still pending, which requires CROP,
            // cannot start a second crop.
            currentActionType = ImageActionType.PENDING;
            baseFragment.startActivityForResult(pickIntent, MEDIA_PICKER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the app settings screen rechecks the permission whatever the result
        // code, since the user may have granted it there.
        if(requestCode == PERMISSION_SETTINGS_REQ_CODE) {
            checkCameraPermissionAndTakePhoto();
        }else if(requestCode == MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            // Non-OK results are not forwarded, so the callback hears nothing when the user
            // cancels.
            ImagePickerHelper.getImageFromResult(BaseApplicationController.getInstance(), resultCode, data, imageSelectedCallback);
        }
    }

    protected void checkCameraPermissionAndTakePhoto() {
        // Below Android 6.0 (API 23) permissions are granted at install, so the camera intent
        // starts at once. currentActionType is still CAMERA at this point.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(BaseApplicationController.getInstance(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startMediaIntent();
        }else {
            // Requested through the fragment, so the answer arrives at the fragment's
            // onRequestPermissionsResult, which must forward it here.
            baseFragment.requestPermissions(new String[] { Manifest.permission.CAMERA }, PERMISSION_CAMERA_REQ_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == PERMISSION_CAMERA_REQ_CODE) {
            // An interrupted request delivers empty results
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant loops back through the check, which now passes and starts the camera.
                checkCameraPermissionAndTakePhoto();
            }else {
                // A refusal shows the mandatory-permission dialog. Its settings request code
                // brings onActivityResult back to the permission check.
                PermissionUtils.displayMandatoryPermissionDialog(baseFragment, Manifest.permission.CAMERA, R.string.camera_permission_mandatory, PERMISSION_SETTINGS_REQ_CODE, this::checkCameraPermissionAndTakePhoto);
            }
        }
    }
}
