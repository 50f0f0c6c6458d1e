/*
 * Keeps one process-wide HTTP client for Yammer calls. The first getInstance call builds and
 * initializes it, and later calls reconfigure the same object with the given context and logging
 * flag.
 */
package dk.alririo.biyammerstandard.data;

import android.content.Context;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;

import java.util.Arrays;
import java.util.List;

import okhttp3.Protocol;

public class YammerHttpClient extends BIHttpClient {

    protected static YammerHttpClient mInstance;

    protected YammerHttpClient() { }

    public static YammerHttpClient getInstance(Context context, boolean logging) {
        if (mInstance == null) {
            mInstance = new YammerHttpClient();
            mInstance.init(context, logging);
        } else {
            mInstance.reconfigure(context, logging);
        }
        return mInstance;
    }

    @Override
    protected List<Protocol> getHttpProtocols() {
        // Limits the client to HTTP/1.1 only.
        return Arrays.asList(Protocol.HTTP_1_1);
    }
}
