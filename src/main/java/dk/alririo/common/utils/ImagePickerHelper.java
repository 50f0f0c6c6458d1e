/*
 * Builds intents for picking images from the gallery, taking a photo with the camera and cropping
 * an image, then turns the returned result into copies of the images in app storage. Callers start
 * one of the intent builders and pass the activity result to getImageFromResult. They then receive
 * file uris through a Handler subclass, with an ActionType telling which kind of result arrived.
 * Each returned image goes through copyMediaToCacheDir. By default that re-encodes it as JPEG with
 * its EXIF rotation applied to the pixels; it can instead copy the bytes and EXIF unchanged.
 * Camera capture writes to one fixed temp file, which getCameraPickImageIntent and
 * getImageFromResult share.
 */
package dk.alririo.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.cysavio.androidsizes.SizeFromImage;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.utils.IOUtilities;
import dk.alririo.common.BaseApplicationController;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to get images from different resources: Camera, Photo gallery, etc
 */
public class ImagePickerHelper {
    private static final String TAG = "ImagePicker";

    /**
     * The name is fixed, so each capture overwrites the previous temp image instead of creating a
     * new file.
     */
    private static final String TEMP_IMAGE_NAME = "tempImage";
    private static final int DEFAULT_MIN_WIDTH_QUALITY = 400;

    /**
     * Tells the Handler what kind of result was delivered. DELETE arrives with a null list; the
     * other two arrive with a list of file uris.
     */
    public enum ActionType {
        CAMERA,
        MEDIA_PICK,
        DELETE
    }

    /**
     * Package that getCropIntent grants read and write access to the source image.
     */
    public static final String CAMERA_PACKAGE = "com.android.camera";

    /**
     * Returns an intent for the bundled crop activity, with the source file exposed through this
     * app's FileProvider authority. Without a requestSize, default crop options are passed and no
     * output uri is set. With one, the crop keeps the source image's width and locks the aspect
     * ratio to the requested size.
     */
    @NonNull
    public static Intent getCropIntent(@NonNull final Context context, @NonNull final File sourceImageFile,
                                       @Nullable final Size requestSize) throws IOException {
        // Output target for the cropped image; it is handed to the crop options only when a size
        // is requested.
        final Uri imageCropUri = Uri.fromFile(FileUtils.getImageFile(false));
        final Uri sourceImageUri = FileProvider.getUriForFile(context,
                BaseApplicationController.getInstance().getFileAuthority(), sourceImageFile);
        context.grantUriPermission(CAMERA_PACKAGE, sourceImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        final Intent intent = new Intent(context, CropImageActivity.class);
        final CropImageOptions cropOptions = new CropImageOptions();
        if (requestSize != null) {
            int width = new SizeFromImage(sourceImageFile.getPath()).width();
            // Height follows the requested ratio at the source's own width. For example, width
            // 1200 with a 16x9 request gives round(1200 / 1.777...) = 675.
            int height = Math.round(width / (requestSize.getWidth() * 1.0f / requestSize.getHeight()));

            cropOptions.outputUri = imageCropUri;
            cropOptions.cropShape = CropImageView.CropShape.RECTANGLE;
            cropOptions.outputRequestWidth = width;
            cropOptions.outputRequestHeight = height;
            cropOptions.aspectRatioX = requestSize.getWidth();
            cropOptions.aspectRatioY = requestSize.getHeight();
            cropOptions.fixAspectRatio = true;
        }

        // The keys are plain strings here, so they have to stay equal to the ones the crop
        // activity reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceImageUri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

        return intent;
    }

    /**
     * Gets an Intent to begin the photo picker.
     */
    @NonNull
    public static Intent getExternalPickImageIntent(@NonNull Context context) {
        return getExternalPickImageIntent(context, false);
    }

    /**
     * Gets an Intent to begin the photo picker, optionally allowing several images to be picked.
     */
    @NonNull
    public static Intent getExternalPickImageIntent(@NonNull Context context, boolean multiple) {
        // With EXTRA_ALLOW_MULTIPLE set, the picker returns the selection as ClipData, which
        // getImageFromResult checks before the single data uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    /**
     * Gets an Intent to begin the camera. The camera will save the photo to the temp file stored via
     * {@link #getTempFile(Context)}.
     */
    @NonNull
    public static Intent getCameraPickImageIntent(@NonNull Context context) {
        // The camera writes the full photo to EXTRA_OUTPUT, so the result carries no data uri and
        // getImageFromResult falls through to its last branch, which reads the same temp file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("return-data", true);
        final Uri outputFileUri = FileProvider.getUriForFile(context,
                BaseApplicationController.getInstance().getFileAuthority(), getTempFile(context));

        // The output uri belongs to this app's FileProvider, so every activity that can handle the
        // capture intent is granted read and write access before launch. Without the grant the
        // chosen camera could not write the file.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        return intent;
    }

    /**
     * Extract Image from result if for pic chooser or camera
     */
    public static void getImageFromResult(final Context context, final int resultCode,
                                          final Intent imageReturnedIntent, final Handler callbackHandler) {
        Log.d(TAG, "getImageFromResult, resultCode: " + resultCode);
        // Only RESULT_OK reaches the handler; a cancelled or failed result produces no callback at
        // all.
        if (resultCode == Activity.RESULT_OK) {
            String selectedImage = null;
            List<Uri> imageUriList = new ArrayList<>();
            ImagePickerHelper.ActionType actionType;

            // Branch order matters: multi-select ClipData first, then a single data uri, then the
            // delete and crop extras. The camera temp file comes last and is used when the intent
            // is null or carries none of these.
            if (imageReturnedIntent != null && imageReturnedIntent.getClipData() != null) {
                ClipData mClipData = imageReturnedIntent.getClipData();
                // Each clip item is copied separately, and items whose copy fails are left out, so
                // the list can be shorter than the selection or even empty.
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    selectedImage = copyMediaToCacheDir(context, mClipData.getItemAt(i).getUri());
                    if (!TextUtils.isEmpty(selectedImage)) {
                        imageUriList.add(Uri.parse(selectedImage));
                    }
                }
                actionType = ImagePickerHelper.ActionType.CAMERA;
                callbackHandler.onHandle(imageUriList, actionType);
            } else if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                selectedImage = copyMediaToCacheDir(context, imageReturnedIntent.getData());
                if (!TextUtils.isEmpty(selectedImage)) {
                    imageUriList.add(Uri.parse(selectedImage));
                }
                actionType = ImagePickerHelper.ActionType.MEDIA_PICK;
                callbackHandler.onHandle(imageUriList, actionType);
            } else if (imageReturnedIntent != null && imageReturnedIntent.hasExtra("DELETED_ACTION")) {
                callbackHandler.onHandle(null, ActionType.DELETE);
            } else if (imageReturnedIntent != null && imageReturnedIntent.hasExtra("CROP_IMAGE_EXTRA_RESULT")) {
                // The crop output is copied again, so the handler gets a newly encoded JPEG rather
                // than the crop activity's own file.
                final Uri cropImageUri = CropImage.getActivityResult(imageReturnedIntent).getUri();
                selectedImage = copyMediaToCacheDir(context, cropImageUri);

                if (!TextUtils.isEmpty(selectedImage)) {
                    imageUriList.add(Uri.parse(selectedImage));
                }
                actionType = ImagePickerHelper.ActionType.MEDIA_PICK;
                callbackHandler.onHandle(imageUriList, actionType);
            } else {
                // Camera case: reads the fixed temp file that the camera wrote through
                // EXTRA_OUTPUT.
                selectedImage = copyMediaToCacheDir(context, Uri.fromFile(getTempFile(context)));
                if (!TextUtils.isEmpty(selectedImage)) {
                    imageUriList.add(Uri.parse(selectedImage));
                }
                actionType = ImagePickerHelper.ActionType.CAMERA;
                callbackHandler.onHandle(imageUriList, actionType);
            }
            // Only the last copied path is logged, so after a multi-select only the final item
            // shows.
            Log.d(TAG, "selectedImage: " + selectedImage);
        }
    }

    /**
     * Get a file to write camera request output to. Named TEMP_IMAGE_NAME inside the external cache dir.
     */
    private static File getTempFile(Context context) {

        File imageFile = new File(context.getExternalCacheDir(),TEMP_IMAGE_NAME);
        // Creates the cache directory if needed, so that it exists before the camera tries to
        // write into it.
        imageFile.getParentFile().mkdirs();
        return imageFile;
    }

    /**
     * Get the rotation of the given image from its EXIF orientation.
     */
    public static int getRotationFromExif(@NonNull Context context, @NonNull Uri imageUri) {
        // Stays 0 for normal, missing or mirrored orientations, and also when reading EXIF throws,
        // so callers do not rotate in those cases.
        int rotation = 0;
        try {
            ExifInterface ei = ExifUtils.getExifInterface(context, imageUri);
            int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    android.media.ExifInterface.ORIENTATION_NORMAL) : 0;

            switch (orientation) {
                case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

        } catch (Exception e) {
            LogsHandler.logException(e);
        }
        return rotation;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        // A rotation of zero returns the same bitmap untouched. Any other rotation returns a
        // rotated copy and recycles the input, so callers must stop using the bitmap they passed
        // in.
        if (rotation == 0) return bitmap;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap bmOut = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return bmOut;

    }

    /**
     * Copies with EXIF correction on, so the image is re-encoded with its rotation applied.
     */
    public static String copyMediaToCacheDir(@NonNull Context context, Uri mediaUri) {
        return copyMediaToCacheDir(context, mediaUri, true);
    }


    /**
     * Copies the media at mediaUri into a new image file and returns that file's absolute path. It
     * returns null when no stream could be opened or when any step threw. When
     * isNeedCorrectExifInfo is true, the copy is a re-encoded JPEG with the rotation baked in.
     * When it is false, the bytes are copied unchanged and the EXIF is copied across.
     */
    public static String copyMediaToCacheDir(@NonNull Context context, Uri mediaUri, boolean isNeedCorrectExifInfo) {

        String mediaPath = null;
        File file = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            file = FileUtils.getImageFile(false);
            try {
                // The file descriptor route is tried first. Only a FileNotFoundException switches
                // to the contact photo stream; if that stream is also null, no path is produced.
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver()
                        .openFileDescriptor(mediaUri, "r", null);
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                inputStream = new FileInputStream(fileDescriptor);
            } catch (FileNotFoundException e) {
                LogsHandler.logException(e);
                // Fall back to reading the uri as a contact photo
                inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                        context.getContentResolver(),
                        mediaUri
                );
            }

            outputStream = new FileOutputStream(file);
            if (inputStream != null) {
                if (isNeedCorrectExifInfo) {
                    saveBitmapUsingExifOrientation(context, mediaUri, inputStream, outputStream);
                } else {
                    // After the raw copy the stream is used up. If copying EXIF fails, the
                    // source is reopened and the file is rewritten by the re-encode below.
                    IOUtilities.copy(inputStream, outputStream);
                    if (!ExifUtils.copyExifData(context, mediaUri, Uri.fromFile(file))) {
                        outputStream.close();
                        inputStream.close();
                        inputStream = context.getContentResolver().openInputStream(mediaUri);
                        outputStream = new FileOutputStream(file);
                        saveBitmapUsingExifOrientation(context, mediaUri, inputStream, outputStream);
                    }
                }

                // The path is set only after writing finishes without throwing; any exception
                // leaves it null.
                mediaPath = file.getAbsolutePath();
            }
        } catch (FileNotFoundException | NullPointerException e) {
            LogsHandler.logException(e);
        } catch (Exception ex) {
            LogsHandler.logException(ex);
        } finally {
            // Runs on every path. In the retry branch it closes the second output stream, because
            // the first was already closed there.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                LogsHandler.logException(e);
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogsHandler.logException(e);
                }
            }
        }
        return mediaPath;
    }

    /**
     * Decodes, applies the EXIF rotation and re-encodes as JPEG at the app's configured quality,
     * which drops the original EXIF. Below SDK 26 it decodes from the uri's path, or else the uri's
     * content, instead of the stream.
     */
    private static void saveBitmapUsingExifOrientation(@NonNull Context context, @NonNull Uri imgUri,
                                                       @NonNull InputStream inputStream, @NonNull OutputStream outputStream) {
        // Quality comes from the app's common handler and is passed straight to JPEG compression.
        int compressQuality = BaseApplicationController.getInstance().getCommonApplicationHandler().getImagePickQuality();
        // Rotation is read from the uri, separately from the stream, so reading it does not
        // consume the stream being decoded.
        int rotation = getRotationFromExif(context, imgUri);
        Bitmap img = null;
        if (Build.VERSION.SDK_INT > 25)
            img = BitmapFactory.decodeStream(inputStream);

        // decodeFile succeeds only when the uri's path names a readable file, as with file uris.
        // Otherwise it returns null and the next fallback runs.
        if (img == null)
            img = BitmapFactory.decodeFile(imgUri.getPath());

        if (img == null) {
            // A new stream is opened because the first decode attempt may already have read part
            // of the one passed in.
            try (InputStream uriStream = context.getContentResolver().openInputStream(imgUri)) {
                img = BitmapFactory.decodeStream(uriStream);
            } catch (IOException e) {
                LogsHandler.logException(e);
            }
        }

        // rotateBitmap recycles the decoded bitmap when the rotation is non-zero, so only its
        // result is used from here on.
        img = rotateBitmap(img, rotation);
        img.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
    }

    /**
     * A no-op callback: callers subclass it and override onHandle to receive the image file uris
     * and the ActionType. The list is null for DELETE.
     */
    public static class Handler {
        public void onHandle(final List<Uri> imageUri,
                             final ActionType actionType) {
        }
    }
}
