/*
 * Builds a system document picker intent and turns the picker's result into a list of uris for an
 * ImagePickerHelper.Handler. A caller starts the intent from getPickFileIntent, then passes the
 * activity result to getFileFromResult, which reports every pick as MEDIA_PICK.
 */
package dk.alririo.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks documents through the system picker and hands their uris to an image picker handler.
 */
public class FilePickerHelper {

    public static Intent getPickFileIntent(Context context, boolean allowMultiple, String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes != null && mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        if (mimeTypes != null && mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The picked uris, one or several, go to the handler as a media pick; nothing for a cancel.
     */
    public static void getFileFromResult(Context context, int resultCode, Intent data, ImagePickerHelper.Handler callback) {
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        // Several picked documents arrive as ClipData and a single one as the data uri; if neither
        // is present the handler still gets an empty list.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        callback.onHandle(uris, ImagePickerHelper.ActionType.MEDIA_PICK);
    }
}
