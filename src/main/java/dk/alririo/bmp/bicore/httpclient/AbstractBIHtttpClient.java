/*
 * Builds and owns the OkHttpClient that subclasses use for blocking and callback-based requests to
 * the BI server. init creates the client either plain or trusting the certificates in a BKS
 * keystore raw resource whose id comes from BmpApplication, and records that choice in mHttpsMode
 * and mCertificate; reconfigure compares against those fields and rebuilds only what changed. A
 * synchronized header map, refilled after each init or reconfigure, is merged with per-URI headers
 * into every request. init must run before setAuthenticator, and a setTimeout call made before
 * init is lost.
 */
package dk.alririo.bmp.bicore.httpclient;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Abstract class for handling both, sync and async actions with
 * BI Server.
 *
 */
public abstract class AbstractBIHtttpClient {
    /**
     * Default connect timeout in seconds
     */
    public static int DEFAULT_CONNECT_TIMEOUT = 60;

    /**
     * Default timeout before request is failed
     */
    public static int DEFAULT_TIMEOUT = 60; // default = 60 sec

    /**
     * HTTP client used to perform the requests.
     */
    protected OkHttpClient mHttpClient;

    /**
     * Current timeout, 60 seconds by default.
     */
    protected int mTimeout = DEFAULT_TIMEOUT;

    /**
     * Current set certificate ( Resource id).
     */
    protected int mCertificate = -1;

    /**
     * Current HTTPS mode
     */
    protected boolean mHttpsMode = false;

    /**
     * Indicates whether request should include BMP server security or not.
     */
    protected boolean includeBmpSecurity = false;

    /**
     * Headers added to every request.
     */
    private Map<String,String> headers = new HashMap<>();

    /**
     * Initialize HttpClient instance
     * @param includeBmpSecurity
     */
    protected void init(final Context ctx, boolean includeBmpSecurity) {
        // Stored first because resetHeaders at the end reads it to pick the header set.
        this.includeBmpSecurity = includeBmpSecurity;

        // -1 means no certificate; without BMP security the application certificate is ignored and
        // a plain client is built.
        int certificateId = includeBmpSecurity ? BmpApplication.getInstance().getCurrentCertificate() : -1;
        // Reset before building so getOkHttpClientBuilder uses 60 seconds for read and write,
        // discarding any earlier setTimeout value.
        mTimeout = DEFAULT_TIMEOUT;

        if (certificateId == -1) {
            // no certificate provided so we just create client with no
            // certificates;
            mHttpClient = getOkHttpClientBuilder(ctx).build();
            mHttpsMode = false;
        }
        else {
            try {
                // The certificate resource is read as a BKS keystore, unlocked with the password
                // from Utils.
                KeyStore keystore = KeyStore.getInstance("BKS");
                SSLSocketFactory sslSocketFactory = null;
                X509TrustManager trustManager = null;
                InputStream in = null;
                // Load failures are only printed; the factory and trust manager then stay null and
                // are still passed to the builder below.
                try {
                    in = ctx.getResources().openRawResource(certificateId);
                    if (in != null) {
                        // load the locally stored server certificates to
                        // enable https communication with the server
                        keystore.load(in, Utils.getBksPassword());
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory
                                .getInstance(TrustManagerFactory
                                        .getDefaultAlgorithm());
                        trustManagerFactory.init(keystore);
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        TrustManager[] trustManagers = trustManagerFactory
                                .getTrustManagers();
                        // No key managers, so no client certificate is sent, and the default
                        // SecureRandom.
                        sslContext.init(null, trustManagers, null);
                        sslSocketFactory = sslContext.getSocketFactory();
                        // OkHttp needs the X509TrustManager alongside the socket factory; if
                        // several are returned, the last one wins.
                        if (trustManagers != null) {
                            for (TrustManager tm : trustManagers) {
                                if (tm instanceof X509TrustManager) {
                                    trustManager = (X509TrustManager) tm;
                                }
                            }
                        }
                    }
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException | IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed on every path and any close error is discarded.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            // throw away any exceptions
                        }
                    }
                }

                mHttpClient = Tls12SocketFactory.enableTls12OnPreLollipop(getOkHttpClientBuilder(ctx)
                        .sslSocketFactory(sslSocketFactory, trustManager)).build();

                // Recorded only after the client was built, so reconfigure compares against the
                // certificate actually in use.
                mCertificate = certificateId;
                mHttpsMode = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Runs on every path so the header map matches includeBmpSecurity.
        resetHeaders();
    }

    /**
     * Takes a ready socket factory and trust manager from the caller, and a null factory gives a
     * plain client; unlike the other init, it leaves includeBmpSecurity, mCertificate and the
     * headers untouched.
     */
    protected void init(final Context ctx, SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {

        mTimeout = DEFAULT_TIMEOUT;

        if (sslSocketFactory == null) {
            // no certificate provided so we just create client with no
            // certificates;
            mHttpClient = getOkHttpClientBuilder(ctx).build();
            mHttpsMode = false;
        }
        else {
            try {
                mHttpClient = Tls12SocketFactory.enableTls12OnPreLollipop(getOkHttpClientBuilder(ctx)
                        .sslSocketFactory(sslSocketFactory, trustManager)).build();;
                mHttpsMode = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Reconfigure HttpClient instance
     * @param includeBmpSecurity
     */
    protected void reconfigure(final Context ctx, boolean includeBmpSecurity) {
        this.includeBmpSecurity = includeBmpSecurity;
        int certificateId = includeBmpSecurity ? BmpApplication.getInstance().getCurrentCertificate() : -1;
        // HTTPS is wanted exactly when a certificate id other than -1 is available.
        boolean requestHttps = certificateId == -1 ? false : true;

        // Example: the client is in HTTPS mode with certificate A and the application now reports
        // B; both sides are HTTPS and the ids differ, so only the socket factory is swapped. Had
        // the client been plain, the mode mismatch would fall through to a full init.
        if(mHttpsMode == requestHttps) {
            if(mCertificate != certificateId) {
                // Same mode with id -1 means plain mode, so the client is rebuilt from scratch and
                // mCertificate is left as it was.
                if(certificateId == -1) {
                    // Create new instance without customized certificate
                    mHttpClient = getOkHttpClientBuilder(ctx).build();
                }
                else {
                    // Reset client with new certificate
                    try {
                        // Apply new certificate
                        mHttpClient = Tls12SocketFactory.enableTls12OnPreLollipop(mHttpClient.newBuilder()
                                .sslSocketFactory(Utils.getCertifiedSSLSocketFactoryNew(ctx, certificateId)))
                                .build();
                        mCertificate = certificateId;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Headers are refreshed even when the client is kept, because includeBmpSecurity may
            // have just changed.
            resetHeaders();
            return;
        }

        // Initialize http component
        init(ctx, includeBmpSecurity);
    }

    /**
     * Replaces the DefaultAuthenticatorImpl installed by getOkHttpClientBuilder; mHttpClient must
     * already exist, and any later rebuild through that builder restores the default.
     */
    public void setAuthenticator(Authenticator authenticator) {
        mHttpClient = mHttpClient.newBuilder().authenticator(authenticator).build();
    }
    protected OkHttpClient.Builder getOkHttpClientBuilder(Context ctx) {
        // A fresh cookie jar per builder, but backed by SharedPreferences, so stored cookies
        // survive client rebuilds.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ctx));
        // Connect timeout is always DEFAULT_CONNECT_TIMEOUT; only read and write use mTimeout.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(mTimeout, TimeUnit.SECONDS)
                .writeTimeout(mTimeout, TimeUnit.SECONDS)
                .authenticator(new DefaultAuthenticatorImpl(this, BmpApplication.getInstance()));

        List<Protocol> hps = getHttpProtocols();
        // Protocols are set only for a non-empty list; otherwise OkHttp keeps its defaults.
        if(hps != null && !hps.isEmpty()) {
            okHttpClientBuilder.protocols(hps);
        }

        return okHttpClientBuilder;
    }

    public void setTimeout(int timeout) {
        // Value in seconds; an unchanged value skips the rebuild.
        if(mTimeout != timeout) {
            mTimeout = timeout;
            refreshHttpClientTimeout(timeout);
        }
    }

    protected void refreshHttpClientTimeout(int timeout) {
        // Does nothing before init; newBuilder keeps every other setting, and the connect timeout
        // is set back to DEFAULT_CONNECT_TIMEOUT.
        if(mHttpClient != null) {
            mHttpClient = mHttpClient.newBuilder()
                    .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();

        }
    }

    protected void resetHeaders() {
        // With BMP security the application's global headers replace the map; otherwise it is
        // emptied.
        if (includeBmpSecurity)
            this.setHeaders(BmpApplication.getInstance().getHTTPHeaders());
        else
            this.clearHeaders();
    }

    /**
     * All header methods lock on this instance, the same lock loadRequestHeaders holds while
     * reading the map.
     */
    public synchronized void setHeaders(Map<String, String> headers) {


        // Entries are copied, so later changes to the caller's map do not reach requests; null
        // just empties the map.
        this.headers.clear();
        if(headers != null)
            this.headers.putAll(headers);
    }

    public synchronized void addHeader(String headerName, String headerValue) {
        headers.put(headerName,headerValue);
    }

    public synchronized void removeHeader(String headerName) {
        headers.remove(headerName);
    }

    public synchronized void clearHeaders() {
        this.headers.clear();
    }

    protected synchronized Request.Builder loadRequestHeaders(Request.Builder reqBuilder) {
        // Load local headers
        for(Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value already on the builder under that name.
            reqBuilder.header(header.getKey(), header.getValue());
        }

        // Load headers based on URI
        Request req = reqBuilder.build();
        Uri uri = Uri.parse(req.url().toString());
        Map<String, String> uriHeaders = BmpApplication.getInstance().getHTTPHeaders(uri);

        // Applied after the local headers, so a URI header wins on a name clash: local X-A: 1 and
        // URI X-A: 2 send X-A: 2. The map from BmpApplication must not be null.
        for(Map.Entry<String, String> header : uriHeaders.entrySet()) {
            reqBuilder.header(header.getKey(), header.getValue());
        }

        return reqBuilder;
    }

    /**
     * Overridable so a subclass can pick protocols per client; by default the application's list
     * is used.
     */
    protected List<Protocol> getHttpProtocols() {
        return BmpApplication.getInstance().getHttpProtocols();
    }

    /**
     * Subclasses supply the transport: the blocking calls return their result or throw
     * HTTPException, while the variants taking an AsyncHttpResponseHandler report through it.
     */
    public abstract String post(String url, String jsonString) throws HTTPException;
    public abstract String post(String url, byte[] fileData, String filename, String mimeType) throws HTTPException;
    public abstract String post(String url, File fileData, String filename, String mimeType) throws HTTPException;
    public abstract String get(String url) throws HTTPException;
    public abstract String delete(String url, String jsonString) throws HTTPException;
    public abstract byte[] getData(String url) throws HTTPException;
    public abstract void getData(String url, File file) throws HTTPException, IOException;
    public abstract Response runRequest(Request.Builder builder) throws HTTPException;
    public abstract Object prepareAndRunRequest(Request.Builder builder, BIHttpClient.ResponseType type) throws HTTPException;
    public abstract void post(String url, AsyncHttpResponseHandler callback) throws HTTPException;
    public abstract void post(String url, String payload, AsyncHttpResponseHandler callback) throws HTTPException;
    public abstract void post(String url, byte[] buffer, String filename, String mimeType, AsyncHttpResponseHandler callback) throws HTTPException;
    public abstract void post(String url, File file, String filename, String mimeType, AsyncHttpResponseHandler callback) throws HTTPException;
    public abstract void get(String url, AsyncHttpResponseHandler callback) throws HTTPException;
    public abstract void prepareAndRunRequest(AsyncHttpResponseHandler callback, Request.Builder builder) throws HTTPException;
}
