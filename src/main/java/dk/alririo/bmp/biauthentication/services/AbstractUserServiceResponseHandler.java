package dk.alririo.bmp.biauthentication.services;

import dk.alririo.bmp.bicore.httpclient.AsyncHttpResponseHandler;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the service weakly so a pending request does not keep it alive; subclasses must handle a
 * cleared reference.
 */
public class AbstractUserServiceResponseHandler<T extends AbstractUserService> extends AsyncHttpResponseHandler {
    protected final WeakReference<T> userServiceReference;
    protected final UserServiceRequestMode requestMode;

    public AbstractUserServiceResponseHandler(T userService, UserServiceRequestMode requestMode) {
        this.userServiceReference = new WeakReference<T>(userService);
        this.requestMode = requestMode;
    }


    /**
     * Maps a failed response to an error type. An unparseable body leaves the message empty. The
     * value "badUserNameOrPassword" always gives LOGIN_FAILURE with an empty message; otherwise
     * 409 gives LOGIN_FAILURE and any other code SERVER_ERROR, both carrying the message.
     */
    protected UserServiceResponse getErrorCode(int responseCode, String body ) {
        JSONObject responseObject = null;
        String errorMessage = "";
        // first parse the response
        try {
            responseObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // try to get the error / errorMessage in the response
        try {
            if (responseObject != null) {
                // "error" takes precedence over "errorMessage" when both are present.
                if (responseObject.has("error")) {
                    errorMessage = responseObject.getString("error");
                } else if (responseObject.has("errorMessage")) {
                    errorMessage = responseObject.getString("errorMessage");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // check if error message indicates bad username or password
        if (errorMessage.equals("badUserNameOrPassword")) {
            return new UserServiceResponse(UserServiceResponse.ErrorType.LOGIN_FAILURE, responseCode, "");
        }

        // check if response code is 409
        if (responseCode != 409) {
            // it's not, let's make it a server error
            return new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, responseCode,errorMessage);
        }
        // this is a conflict, i.e. a login failure
        return new UserServiceResponse(UserServiceResponse.ErrorType.LOGIN_FAILURE, responseCode,errorMessage);
    }
}
