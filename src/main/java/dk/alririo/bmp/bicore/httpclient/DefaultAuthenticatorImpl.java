/*
 * Answers OkHttp authentication challenges by asking a SessionHandler to refresh the session, then
 * retrying the failed request with headers reloaded from the client. It counts the chain of prior
 * responses to stop after a limit. Whenever it gives up, whether at the limit or because the
 * refresh failed, it tells the handler that the session expired and returns null so OkHttp stops
 * retrying.
 */
package dk.alririo.bmp.bicore.httpclient;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator implementation
 */
@SuppressWarnings("JavaDoc")
public class DefaultAuthenticatorImpl implements Authenticator {
    /**
     * Default limit on counted responses, used by the two-argument constructor.
     */
    private static int DEFAULT_MAX_TRY_COUNT = 3;
    private AbstractBIHtttpClient htttpClient;
    private SessionHandler sessionHandler;
    private int maxRetryCount;

    public DefaultAuthenticatorImpl(AbstractBIHtttpClient htttpClient,
                                    SessionHandler sessionHandler) {
        this(htttpClient, sessionHandler, DEFAULT_MAX_TRY_COUNT);
    }

    public DefaultAuthenticatorImpl(AbstractBIHtttpClient htttpClient,
                                    SessionHandler sessionHandler,
                                    int maxRetryCount) {
        this.htttpClient = htttpClient;
        this.sessionHandler = sessionHandler;
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * Counts this response plus each earlier response linked through priorResponse. A first 401
     * gives 1; a 401 on the first retry gives 2.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {
        LogsHandler.logDevMessage("DefaultAuthenticatorImpl", "Authenticating for response: " + response);
        LogsHandler.logDevMessage("DefaultAuthenticatorImpl", "Challenges: " + response.challenges());
        // With the default limit of 3, counts 1 and 2 trigger a refresh and count 3 gives up,
        // which allows at most two re-authenticated retries.
        if (responseCount(response) >= maxRetryCount) {
            LogsHandler.logDevMessage("DefaultAuthenticatorImpl", "Max retries reached: " + maxRetryCount);
            sessionHandler.onSessionExpired(response.request().url().url(), response.message());
            return null; // Null indicates no attempt to authenticate.
        }

        // refreshSession's result decides the outcome: true retries the request, false ends the
        // session.
        if (sessionHandler.refreshSession()) {
            // The client's headers are reset before loadRequestHeaders is applied to a copy of the
            // failed request, which OkHttp then sends as the retry.
            htttpClient.resetHeaders();
            return htttpClient // Build Request object again
                    .loadRequestHeaders(response.request().newBuilder())
                    .build();
        } else {
            sessionHandler.onSessionExpired(response.request().url().url(), response.message());
            return null; // Reset session failed...
        }
    }
}
