/*
 * Uploads chat media as multipart forms and downloads media files into the cache. saveMedias sends
 * each media item that has no server id yet to an endpoint built from business, solution and chat
 * ids, and collects the ids the server returns in input order. downloadMedia fetches a URL, uses
 * the authenticated client only when its host matches the running instance, works out a file name
 * from the Content-Disposition header or the URL path, and streams the body to a temporary cache
 * file.
 */
package dk.alririo.common.service;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.model.MediaDTO;
import dk.alririo.common.utils.ContentUriRequestBody;
import dk.alririo.common.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class SyncMediaManager {
    /**
     * Returns one id per input item in the same order, either the existing id or the one from the
     * upload response; HTTP errors and a missing local file propagate.
     */
    public static List<Long> saveMedias(List<MediaDTO> uploadMedias, long businessChatId) throws HTTPException, FileNotFoundException {
        final Context context = BaseApplicationController.getInstance();
        Resources resources = context.getResources();
        int businessId = resources.getInteger(R.integer.businessId);
        int solutionId = resources.getInteger(R.integer.solutionId);
        // The path resource is formatted with business id, solution id and chat id, in that order.
        String endpoint = context.getString(R.string.running_instance) + resources.getString(R.string.addMediaWithGeneratedThumbnail, businessId, solutionId, businessChatId);
        BIHttpClient biHttpClient = BIHttpClient.getInstance(context, true);

        List<Long> media = new ArrayList<>();
        for (MediaDTO uploadMedia : uploadMedias) {
            // An item already counts as uploaded when its download URL is a network URL and its id
            // is positive; its id is reused with no request.
            if (!(URLUtil.isNetworkUrl(uploadMedia.getDownloadURL()) && uploadMedia.getId() > 0)) {
                Uri uri = Uri.parse(uploadMedia.getUploadUrl());

                String fileName;
                RequestBody requestBody;
                // Content URIs are streamed through ContentUriRequestBody; any other item is read
                // as a local file at its download URL with its own MIME type.
                if (FileUtils.isContentUri(context, uri)) {
                    fileName = FileUtils.getContentFileName(context, uri);
                    requestBody = new ContentUriRequestBody(context, uri);
                } else {
                    File postFile = new File(uploadMedia.getDownloadURL());
                    MediaType mt = MediaType.parse(uploadMedia.getMimeType());
                    requestBody = RequestBody.create(mt, postFile);
                    fileName = postFile.getName();
                }

                // The form always carries two parts: the file under "file" and an empty JSON
                // object under "body".
                RequestBody request = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName, requestBody)
                        .addFormDataPart("body", "{}")
                        .build();

                Request.Builder builder = new Request.Builder().url(endpoint).post(request);
                // Requesting a STRING response type makes the result a String, which the cast
                // depends on.
                String response = (String) biHttpClient.prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);
                Gson gson = new Gson();
                MediaDTO responseMediaDTO = gson.fromJson(response, MediaDTO.class);
                media.add(responseMediaDTO.getId());

                // The content-URI body is closed only after the request has finished with it.
                if (requestBody instanceof ContentUriRequestBody) {
                    ContentUriRequestBody contentUriRequestBody = ((ContentUriRequestBody) requestBody);
                    contentUriRequestBody.close();
                }
            } else {
                media.add(uploadMedia.getId());
            }
        }

        if (media.size() < uploadMedias.size())
            throw new HTTPException("Not all medias uploaded");
        else
            return media;
    }

    /**
     * The authenticated client is used only for URLs on the running instance's host.
     */
    public static String downloadMedia(Context context, String url) throws IOException, HTTPException {
        URL extractedUrl = new URL(url);
        // Hosts are compared case-insensitively, so "Api.Example.org" and "api.example.org" both
        // use the authenticated client.
        BIHttpClient biHttpClient = BIHttpClient.getInstance(context, extractedUrl.getHost().equalsIgnoreCase(new URL(context.getString(R.string.running_instance)).getHost()));
        String path = extractedUrl.getPath();

        Request.Builder httpBuilder = new Request.Builder().url(url);

        Response response = biHttpClient.runRequest(httpBuilder);
        // Both a failed status and a missing body raise HTTPException with the response message
        // and code.
        if (!response.isSuccessful())
            throw new HTTPException(response.message(), response.code());

        if (response.body() == null) {
            throw new HTTPException(response.message(), response.code());
        }

        String contentDisposition = response.header("content-disposition");
        if (contentDisposition == null) {
            // Without the header, the last path segment stands in: "/m/7/photo.jpg" gives
            // "photo.jpg", which dispositionFileName returns whole because it holds no '='.
            contentDisposition = new File(path).getName();
        }
        // The timestamped name stays in use when no usable name is found.
        String fName = "file_" + System.currentTimeMillis();
        String extension = "";
        if (!TextUtils.isEmpty(contentDisposition)) {
            // Takes the filename parameter value without quotes; getName() strips any directory parts. Example
            // "attachment; filename=a.pdf" gives "a" and ".pdf".
            String fullFileName = new File(dispositionFileName(contentDisposition)).getName();
            int lastDotIndex = fullFileName.lastIndexOf('.');
            // "." and ".." would name a directory, so the generated name is kept.
            if (".".equals(fullFileName) || "..".equals(fullFileName)) {
                // keep the generated file name
            } else if (lastDotIndex >= 0 && lastDotIndex < fullFileName.length() - 1) {
                fName = fullFileName.substring(0, lastDotIndex);
                extension = fullFileName.substring(lastDotIndex);
            } else {
                fName = fullFileName;
            }
        }
        File output = FileUtils.getCacheTempFile(fName, extension);

        // The whole response source is copied into the file before the sink is closed.
        BufferedSink sink = Okio.buffer(Okio.sink(output));
        sink.writeAll(response.body().source());
        sink.close();
        return output.getPath();
    }

    /**
     * Extracts the raw filename value from a Content-Disposition string, taking at most up to the
     * next ';'.
     */
    private static String dispositionFileName(String value) {
        // The parameter name is matched in any case, so "FILENAME=" is found as well.
        int start = value.toLowerCase(Locale.ROOT).indexOf("filename=");
        // Without "filename=", everything after the first '=' is taken; with no '=' at all,
        // indexOf gives -1, so start is 0 and the whole string is used.
        start = start < 0 ? value.indexOf('=') + 1 : start + "filename=".length();
        String name = value.substring(start);
        int end = name.indexOf(';');
        if (end >= 0)
            name = name.substring(0, end);
        name = name.trim();
        // Only a pair of enclosing double quotes is removed. For 'attachment; filename="r.pdf";
        // size=5' the steps give '"r.pdf"; size=5', then '"r.pdf"', then 'r.pdf'.
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
            name = name.substring(1, name.length() - 1);
        return name;
    }
}
