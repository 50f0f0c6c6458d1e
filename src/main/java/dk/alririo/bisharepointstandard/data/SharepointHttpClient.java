/*
 * Keeps one shared HTTP client for SharePoint calls on top of BIHttpClient, limited to HTTP/1.1.
 */
package dk.alririo.bisharepointstandard.data;

import android.content.Context;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;

import java.util.Arrays;
import java.util.List;

import okhttp3.Protocol;

/**
 * Http client implementation for Sharepoint
 */
public class SharepointHttpClient extends BIHttpClient {

    protected SharepointHttpClient() {
        super();
    }

    protected static SharepointHttpClient mInstance;

    /**
     * The first call creates and initialises the instance; later calls reconfigure that same
     * instance with the given context and flag.
     */
    public static SharepointHttpClient getInstance(Context context, boolean configFlag) {
        if (null == mInstance) {
            mInstance = new SharepointHttpClient();
            mInstance.init(context, configFlag);
        } else {
            mInstance.reconfigure(context, configFlag);
        }

        return mInstance;
    }

    /**
     * Offering only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
     */
    @Override
    protected List<Protocol> getHttpProtocols() {
        return Arrays.asList(Protocol.HTTP_1_1);
    }

}
