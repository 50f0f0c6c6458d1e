/*
 * Changes an OkHttp client builder in place and returns it for chaining; on API 21 and later the
 * builder comes back unchanged.
 */
package dk.alririo.bmp.bicore.httpclient;

import android.os.Build;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Turns on TLS 1.2 for clients on platforms older than Lollipop, where it is off by default.
 */
public class Tls12SocketFactory {

    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Starts from MODERN_TLS and limits it to TLS 1.2; CLEARTEXT stays in the list so that
            // plain http connections still work.
            ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2).build();
            builder.connectionSpecs(Arrays.asList(tls12, ConnectionSpec.CLEARTEXT));
        }
        return builder;
    }
}
