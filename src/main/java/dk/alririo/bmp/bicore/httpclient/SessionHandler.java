/*
 * refreshSession reports whether the renewal worked; onSessionExpired receives the request URL and
 * a message.
 */
package dk.alririo.bmp.bicore.httpclient;

import java.net.URL;

/**
 * Renews the server session when a request is challenged, and is told when it cannot be renewed.
 */
public interface SessionHandler {

    boolean refreshSession();

    void onSessionExpired(URL url, String message);
}
