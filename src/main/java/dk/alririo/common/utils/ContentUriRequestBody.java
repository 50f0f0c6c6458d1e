/*
 * Sends the bytes behind a content uri as an OkHttp request body: the constructor opens the
 * stream, writeTo drains it into the sink once, and the type and length are asked of the
 * ContentResolver when OkHttp needs them. writeTo does not close the stream, so the owner calls
 * close after the upload.
 */
package dk.alririo.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import dk.alririo.bmp.bicore.log.LogsHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Streams a content uri (a picked document) as a request body, without copying it to a file.
 */
public class ContentUriRequestBody extends RequestBody {

    private final Context context;
    private final Uri uri;
    private final InputStream inputStream;

    /**
     * Opens the uri at once, so a missing document fails here and not in the upload.
     */
    public ContentUriRequestBody(Context context, Uri uri) throws FileNotFoundException {
        this.context = context;
        this.uri = uri;
        this.inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public MediaType contentType() {
        String type = context.getContentResolver().getType(uri);
        // Without a known type, the body is sent with no Content-Type.
        return type == null ? null : MediaType.parse(type);
    }

    @Override
    public long contentLength() {
        // Try-with-resources skips a null cursor, and -1 tells OkHttp the length is unknown, as
        // when the provider reports no size.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = Okio.source(inputStream);
        sink.writeAll(source);
    }

    @Override
    public boolean isOneShot() {
        // The stream can be read only once, so OkHttp must not retry by writing the body again.
        return true;
    }

    public void close() {
        try {
            inputStream.close();
        } catch (IOException e) {
            LogsHandler.logException(e);
        }
    }
}
