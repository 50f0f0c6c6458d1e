/*
 * Checks BIHttpClient against StandInServer: signing in, reusing the session cookie, sending held
 * headers, renewing an expired session and reporting error codes. setUp starts and resets the
 * server, adds user ann, clears the singleton so getInstance builds a client for this application,
 * then installs a DefaultAuthenticatorImpl around a recording SessionHandler. Each handler
 * callback appends to session, so the tests can assert the exact order of refreshes and
 * expirations. signIn and status turn an HTTPException into a returned message or code, so the
 * tests compare plain values.
 */
package dk.alririo.bmp.bicore.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bmp.bicore.R;
import standin.server.StandInServer;

/** The BMP HTTP client against the stand-in server: session cookie, headers, renewal of an expired session, errors. */
@RunWith(RobolectricTestRunner.class)
public class BIHttpClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String base = app.getString(R.string.running_instance);
    /**
     * Callbacks from the authenticator, in call order; an empty list means the authenticator was
     * never involved.
     */
    private final List<String> session = new ArrayList<>();
    /** What refreshSession does: null signs in again, else it answers this without signing in. */
    private Boolean renewal;
    private StandInServer server;
    private BIHttpClient client;

    @Before
    public void setUp() {
        StandInServer.start();
        server = StandInServer.reset();
        StandInServer.addUser("ann", "Secret12");
        BIHttpClient.mInstance = null; // made for this test's application, as in a new process
        client = BIHttpClient.getInstance(app, true);
        client.setAuthenticator(new DefaultAuthenticatorImpl(client, new SessionHandler() {
            @Override
            public boolean refreshSession() {
                session.add("refresh");
                // With renewal null this signs in again on the same client, so a fresh session is
                // in place before the authenticator repeats the refused call; the answer is true
                // only when the login body reports ok.
                return renewal != null ? renewal : signIn().contains("\"login\":\"ok\"");
            }

            @Override
            public void onSessionExpired(URL url, String message) {
                session.add("expired " + url.getPath());
            }
        }));
    }

    @After
    public void forgetTheClient() {
        BIHttpClient.mInstance = null; // the next user gets one with the app's own authenticator
    }

    private String signIn() {
        try {
            return client.post(base + "/Login/Authenticate/1/1", "{\"username\":\"ann\",\"password\":\"Secret12\"}");
        } catch (HTTPException e) {
            return e.getMessage();
        }
    }

    /**
     * The response body is dropped: a successful get maps to 200 and any HTTPException to its own
     * error code.
     */
    private int status(String path) {
        try {
            client.get(base + path);
            return 200;
        } catch (HTTPException e) {
            return e.getErrorCode();
        }
    }

    @Test
    public void signsInAndSendsTheSessionCookieWithTheNextCalls() throws HTTPException {
        assertTrue(signIn().contains("\"login\":\"ok\""));
        assertTrue(client.get(base + "/User/AuthDetails").contains("\"username\":\"ann\""));
        // Nothing is recorded, so the cookie from the login alone authorised the second call.
        assertEquals(0, session.size());
    }

    @Test
    public void sendsTheHeadersItHolds() {
        // No sign-in happens here, so a 200 can only come from the bearer token header that the
        // client holds.
        client.addHeader("Authorization", "Bearer " + server.issueToken("ann"));
        assertEquals(200, status("/User/AuthDetails"));
    }

    @Test
    public void renewsAnExpiredSessionAndRepeatsTheCall() {
        signIn();
        // Invalidates ann's session on the server, so the next call is refused once,
        // refreshSession signs in again and the repeated call succeeds.
        server.expireSessions();
        assertEquals(200, status("/User/AuthDetails"));
        assertEquals(Arrays.asList("refresh"), session);
    }

    @Test
    public void failsWith401WhenTheSessionCannotBeRenewedAndWith500OnAServerError() {
        // A refusal to renew ends after one refresh, and the expiry report carries the URL path,
        // which includes the /bmp path of base.
        renewal = false;
        assertEquals(401, status("/User/AuthDetails"));
        assertEquals(Arrays.asList("refresh", "expired /bmp/User/AuthDetails"), session);
        // a renewal that the server still refuses is tried twice, then the session has expired
        session.clear();
        renewal = true;
        assertEquals(401, status("/User/AuthDetails"));
        assertEquals(Arrays.asList("refresh", "refresh", "expired /bmp/User/AuthDetails"), session);
        try {
            // A body that is not JSON makes the server answer 500, which post raises as an
            // HTTPException rather than returning it as text.
            client.post(base + "/Login/Authenticate/1/1", "no json");
            fail();
        } catch (HTTPException e) {
            assertEquals(500, e.getErrorCode());
        }
    }

    @Test
    public void aFailedCallReachesAHandlerOfTheFailureAndItsContent() throws Exception {
        CompletableFuture<String> failure = new CompletableFuture<>();
        // The asynchronous get reports through onFailure with the exception and the response
        // content; the 10-second bound on the future keeps the test from hanging if the handler is
        // never called.
        client.get(base + "/No/Such/Path", new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable ex, String content) {
                failure.complete(((HTTPException) ex).getErrorCode() + " " + content);
            }
        });
        assertTrue(failure.get(10, TimeUnit.SECONDS).startsWith("404 "));
    }
}
