/*
 * Helpers that check network state and build an SSLSocketFactory from a BKS keystore kept as a raw
 * resource, whose password is read from a string resource through BmpApplication.
 */
package dk.alririo.bmp.bicore.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Network helpers of the core library.
 */
public class Utils {

    private static Utils instance;

    public static Utils getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * @return true when the device has a connected network.
     */
    public boolean getInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which is reported as no connection.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, so that case also gives
        // false.
        return info != null && info.isConnected();
    }

    /**
     * Password of the BKS keystores in raw resources (string resource bks_password).
     */
    public static char[] getBksPassword() {
        // Read from resources on every call, into a new char array.
        return BmpApplication.getInstance().getString(R.string.bks_password).toCharArray();
    }

    /**
     * A socket factory that trusts the certificates of the BKS keystore in the given raw resource.
     */
    public static SSLSocketFactory getCertifiedSSLSocketFactoryNew(Context context, int certificateId)
            throws GeneralSecurityException, IOException {
        KeyStore keystore = KeyStore.getInstance("BKS");
        InputStream in = context.getResources().openRawResource(certificateId);
        try {
            keystore.load(in, getBksPassword());
        } finally {
            // Closed in finally so that the resource stream is released even when load fails on a
            // wrong password or a bad file.
            in.close();
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keystore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is sent, and the null random source leaves
        // the provider's default in place.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }
}
