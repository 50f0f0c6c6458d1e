/*
 * Wraps an OkHttp client held by the parent class in one shared instance and offers blocking and
 * callback-based GET, POST and DELETE calls. Each public method fills a Request.Builder and hands
 * it to one of three runners. prepareAndRunRequest with a ResponseType reads the whole body as a
 * string or bytes. runRequest returns the open Response. The callback variant enqueues the call
 * and reports to an AsyncHttpResponseHandler. Every runner first applies loadRequestHeaders, and a
 * failed status is logged and turned into an HTTPException carrying the status message and code.
 */
package dk.alririo.bmp.bicore.httpclient;

import android.content.Context;

import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.config.BMPServerVersion;
import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

public class BIHttpClient extends AbstractBIHtttpClient {

    private static final String TAG = "BIHttpClient";

    /**
     * Chooses how prepareAndRunRequest reads a successful body: BYTE_ARRAY through bytes(), STRING
     * through string(). The caller casts the returned Object to match.
     */
    public enum ResponseType {
        BYTE_ARRAY,
        STRING
    }

    /**
     * Shared instance, created lazily by getInstance; it is protected so subclasses can assign it.
     */
    protected static BIHttpClient mInstance;

    protected BIHttpClient() {
    }

    /**
     * The first call creates and initializes the instance. Later calls reuse it and pass their
     * context and secure flag to reconfigure, so every holder of the instance sees the latest
     * caller's settings.
     */
    public static BIHttpClient getInstance(final Context context, final boolean secureConnection) {
        if (mInstance == null) {
            mInstance = new BIHttpClient();
            mInstance.init(context, secureConnection);
        } else {
            mInstance.reconfigure(context, secureConnection);
        }
        return mInstance;
    }

    private String getContentTypeHeader() {
        // JSON is sent only for server versions 2.0 and 2.3.6. Any other configured version gets
        // form-urlencoded, although callers pass the body as jsonString either way.
        return (BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_0 || BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_3_6)
                ? "application/json;charset=UTF-8" : "application/x-www-form-urlencoded;charset=UTF-8";
    }

    @Override
    public String post(final String url, final String jsonString) throws HTTPException {
        String contentType = getContentTypeHeader();
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse(contentType), jsonString));
        return (String) prepareAndRunRequest(mBuilder, ResponseType.STRING);
    }

    @Override
    public String post(final String url, byte[] fileData, String filename, String mimeType) throws HTTPException {

        // Sends the bytes as a single multipart/form-data part named "file", with the given
        // filename and with the mime type as that part's content type.
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filename,
                        RequestBody.create(MediaType.parse(mimeType), fileData))
                .build();
        System.out.println("filename: " + filename + " minetype " + mimeType + " content " + Arrays.toString(fileData));
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .post(mRequestBody);
        return (String) prepareAndRunRequest(mBuilder, ResponseType.STRING);
    }

    @Override
    public String post(final String url, File fileData, String filename, String mimeType) throws HTTPException {

        // Same multipart layout as the byte-array overload, but the part body is read from the
        // file when OkHttp writes the request.
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filename,
                        RequestBody.create(MediaType.parse(mimeType), fileData))
                .build();
        System.out.println("filename: " + filename + " minetype " + mimeType + " content " + fileData);
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .post(mRequestBody);
        return (String) prepareAndRunRequest(mBuilder, ResponseType.STRING);
    }


    @Override
    public String get(final String url) throws HTTPException {
        // No method is set on the builder, so OkHttp sends a GET.
        Request.Builder mBuilder = new Request.Builder()
                .url(url);
        return (String) prepareAndRunRequest(mBuilder, ResponseType.STRING);
    }

    @Override
    public String delete(String url, String jsonString) throws HTTPException {
        // The DELETE carries a body with the same version-dependent content type as post.
        String contentType = getContentTypeHeader();
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .delete(RequestBody.create(MediaType.parse(contentType), jsonString));
        return (String) prepareAndRunRequest(mBuilder, ResponseType.STRING);
    }

    @Override
    public byte[] getData(final String url) throws HTTPException {
        Request.Builder mBuilder = new Request.Builder()
                .url(url);
        // The whole body is held in memory, unlike getData(url, File), which streams it to disk.
        return (byte[]) prepareAndRunRequest(mBuilder, ResponseType.BYTE_ARRAY);
    }

    @Override
    public void getData(final String url, File file) throws HTTPException, IOException {
        Request.Builder mBuilder = new Request.Builder()
                .url(url);
        // The Response returned here is still open; its body is consumed and closed by the sink
        // below.
        Response response = runRequest(mBuilder);
        if (!response.isSuccessful()) {
            logHTTPException(response);
            throw new HTTPException(response.message(), response.code());
        }

        // A missing body counts as a failure and reuses the response's own message and code.
        if (response.body() == null) {
            logHTTPException(response);
            throw new HTTPException(response.message(), response.code());
        }

        // Streams the body straight into the file, replacing any existing content, so a large
        // download never sits fully in memory.
        BufferedSink mSink = Okio.buffer(Okio.sink(file));
        mSink.writeAll(response.body().source());
        mSink.close();

    }

    /**
     * Runs synchronously and hands back the open Response on a 2xx status; the caller then owns it
     * and must close its body. On a failed status the response is closed before the throw. An I/O
     * error becomes an HTTPException with the IOException message and no status code.
     */
    @Override
    public Response runRequest(final Request.Builder mBuilder) throws HTTPException {
        loadRequestHeaders(mBuilder);
        Request mRequest = mBuilder.build();
        try {
            Response mResponse = mHttpClient.newCall(mRequest).execute();
            if (mResponse.isSuccessful()) {
                return mResponse;
            } else {
                logHTTPException(mResponse);
                mResponse.close();
                throw new HTTPException(mResponse.message(), mResponse.code());
            }
        } catch (IOException e) {
            throw new HTTPException(e.getMessage());
        }
    }

    @Override
    public Object prepareAndRunRequest(final Request.Builder mBuilder, ResponseType type) throws HTTPException {
        loadRequestHeaders(mBuilder);
        Request mRequest = mBuilder.build();
        Object resp = null;
        Response mResponse = null;
        try {
            // The timing is logged only when test logs are enabled.
            long startTime = System.currentTimeMillis();
            mResponse = mHttpClient.newCall(mRequest).execute();
            LogsHandler.logTestMessage(TAG, "Request took " + (System.currentTimeMillis() - startTime) + "ms for " + mRequest.url());
            // isSuccessful is true for codes 200 to 299; anything else, including redirects that
            // were not followed, ends in the throw below.
            if (mResponse.isSuccessful()) {
                switch (type) {
                    case BYTE_ARRAY:
                        resp = mResponse.body().bytes();
                        break;
                    case STRING:
                        resp = mResponse.body().string();
                        break;
                }
            } else {
                logHTTPException(mResponse);
                throw new HTTPException(mResponse.message(), mResponse.code());
            }
        } catch (IOException e) {
            LogsHandler.logException(e);
            throw new HTTPException(e.getMessage());
        } finally {
            // Runs on every exit once a response exists. string() and bytes() already close the
            // body, so this mainly releases it on the failed-status path.
            if (mResponse != null) {
                mResponse.body().close();
            }
        }
        return resp;
    }

    @Override
    public void post(final String url, final AsyncHttpResponseHandler callback) throws HTTPException {
        // Passes a null payload. The overload below then sets no body, so the request goes out as
        // a GET.
        post(url, null, callback);
    }

    @Override
    public void post(final String url, final String payload, final AsyncHttpResponseHandler callback)
            throws HTTPException {
        String contentType = getContentTypeHeader();
        Request.Builder mBuilder = new Request.Builder().url(url);
        // Without a payload the builder keeps OkHttp's default GET method.
        if (payload != null) {
            mBuilder.post(RequestBody.create(MediaType.parse(contentType), payload));
        }
        prepareAndRunRequest(callback, mBuilder);
    }

    @Override
    public void post(final String url, byte[] buffer, String filename, String mimeType,
                     final AsyncHttpResponseHandler callback) throws HTTPException {
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filename,
                        RequestBody.create(MediaType.parse(mimeType), buffer))
                .build();
        System.out.println("filename: " + filename + " minetype " + mimeType + " content " + Arrays.toString(buffer));
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .post(mRequestBody);
        prepareAndRunRequest(callback, mBuilder);
    }

    @Override
    public void post(final String url, File file, String filename, String mimeType,
                     final AsyncHttpResponseHandler callback) throws HTTPException {
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filename,
                        RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        System.out.println("filename: " + filename + " minetype " + mimeType + " content " + file);
        Request.Builder mBuilder = new Request.Builder()
                .url(url)
                .post(mRequestBody);
        prepareAndRunRequest(callback, mBuilder);
    }

    @Override
    public void get(final String url, final AsyncHttpResponseHandler callback) throws HTTPException {
        Request.Builder mBuilder = new Request.Builder().url(url);
        prepareAndRunRequest(callback, mBuilder);
    }


    /**
     * Queues the call on OkHttp's dispatcher and returns at once. The callback methods run later
     * on an OkHttp worker thread, not on the caller's thread. Only failures while loading headers,
     * building or enqueuing are thrown here, wrapped as HTTPException.
     */
    @Override
    public void prepareAndRunRequest(final AsyncHttpResponseHandler callback,
                                     final Request.Builder mBuilder) throws HTTPException {

        try {
            loadRequestHeaders(mBuilder);
            Request mRequest = mBuilder.build();
            mHttpClient.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    callback.onFailure(e);
                }

                @Override
                public void onResponse(final Call call, final Response response) {
                    // The status message is kept as the text if reading the body fails.
                    String responseString = response.message();
                    boolean exceptionThrown = false;
                    try {
                        responseString = response.body().string();
                    } catch (IOException e) {
                        exceptionThrown = true;
                    }

                    // Prefer the server's "error" field when the body carries one
                    try {
                        // If the text parses as a JSON object with an "error" key, that value
                        // replaces the text on both the success and the failure path; otherwise
                        // the text stays unchanged. For example, a body of {"error":"expired"}
                        // yields "expired".
                        responseString = new JSONObject(responseString).getString("error");
                    } catch (Exception e) {
                        // do nothing
                    }

                    // A body read error is reported as a failure even when the status is 2xx.
                    if (exceptionThrown || !response.isSuccessful()) {
                        logHTTPException(response);
                        callback.onFailure(new HTTPException(responseString, response.code()));
                    } else {
                        callback.onSuccess(response.code(), responseString);
                    }
                }
            });
        } catch (Exception e) {
            LogsHandler.logException(e);
            throw new HTTPException(e.getMessage());
        }
    }

    /**
     * Logs the Response's string form, which OkHttp builds from the protocol, code, message and
     * URL, at warning level.
     */
    private void logHTTPException(final Response response) {
        LogsHandler.logWarningMessage("HTTPException", "" + response);
    }

    /**
     * Abstract adapter that joins AsyncHttpResponseHandler with okhttp3.Callback, so that one
     * anonymous object can be passed to enqueue. It is an inner class, so each instance keeps a
     * reference to the enclosing client.
     */
    public abstract class Callback extends AsyncHttpResponseHandler implements okhttp3.Callback {
        @Override
        public abstract void onFailure(final Call call, final IOException e);

        @Override
        public abstract void onResponse(final Call call, final Response response) throws IOException;
    }
}
