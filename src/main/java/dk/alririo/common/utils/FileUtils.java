/*
 * Creates and fills files in app storage for media, and reads facts about uris. getImageFile and
 * getCacheTempFile hand out files in app folders, and getFileFromBitmap writes a bitmap into one
 * of them. The uri helpers ask the content resolver about content uris and fall back to the uri
 * text for other schemes.
 */
package dk.alririo.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import dk.alririo.common.BaseApplicationController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * Files for picked, captured and downloaded media.
 */
public class FileUtils {

    public static void copy(File source, File destination) throws IOException {
        // Both streams are closed by try-with-resources even when a read or write fails; an
        // existing destination is truncated and overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * A new empty JPEG file: in the app's pictures folder when kept, else in the cache.
     */
    public static File getImageFile(boolean keep) throws IOException {
        Context context = BaseApplicationController.getInstance();
        File directory = keep ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : new File(context.getCacheDir(), "images");
        // getExternalFilesDir can return null when shared storage is unavailable, so a kept image
        // falls back to the internal files folder; the cache branch is never null here.
        if (directory == null) {
            directory = new File(context.getFilesDir(), "images");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        // createTempFile adds random characters between prefix and suffix, so two calls in the
        // same millisecond still get distinct names such as IMG_<millis>_<random>.jpg.
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", directory);
    }

    /**
     * The cache file with this name and extension, for example ("report", ".pdf").
     */
    public static File getCacheTempFile(String name, String extension) throws IOException {
        File directory = BaseApplicationController.getInstance().getCacheDir();
        File file = new File(directory, name + extension);
        // An existing file is returned as it is, old content included, so the same name always
        // maps to the same cache file.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create " + file);
        }
        return file;
    }

    public static File getFileFromBitmap(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return null;
        }
        File file = getImageFile(false);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail. The file lives in the cache because getImageFile
            // is called with keep false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    public static boolean isContentUri(Context context, Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }

    /**
     * The display name of a content uri, or the last path segment of any other uri.
     */
    public static String getContentFileName(Context context, Uri uri) {
        if (isContentUri(context, uri)) {
            // Only DISPLAY_NAME is projected, so it is column 0; a null cursor or an empty result
            // falls through to the last path segment.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri == null ? null : uri.getLastPathSegment();
    }

    public static String getUriContentType(Context context, Uri uri) {
        if (isContentUri(context, uri)) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // Other uris are resolved from their extension, lowercased first so photo.JPG maps like
        // photo.jpg; an unknown extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * For example 4194304 gives "4 MB" and 1536 gives "1.5 kB".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The group is the largest power of 1024 not above the size. For 1000,
        // log10(1000)/log10(1024) is about 0.997, so the group is 0 and the result is "1,000 B" in
        // an English locale.
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
