/*
 * Turns the HTTP client's success and failure callbacks for one user-service request into calls on
 * a BIUserServiceV20, choosing which callback to make from the request mode fixed at construction.
 * Failures become an error-coded response for an HTTPException, a dedicated callback for the
 * channel request, or a generic server error. Successful bodies are parsed as JSON. Login and
 * auth-details bodies are also read with Gson, written to Realm, copied out and saved to both
 * preference stores before onLogin fires. Every callback first checks that the service can still
 * be reached, and returns silently if it cannot.
 */
package dk.alririo.bmp.biauthentication.v20.services;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.AbstractUserServiceResponseHandler;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.biauthentication.services.models.AuthResponseDTO;
import dk.alririo.bmp.biauthentication.utils.RealmProvider;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one request, so requestMode alone decides which service callback a success
 * or failure reaches.
 */
public class BIUserServiceResponseHandlerV20 extends AbstractUserServiceResponseHandler<BIUserServiceV20> {

    public BIUserServiceResponseHandlerV20(BIUserServiceV20 service, UserServiceRequestMode requestMode) {
        super(service, requestMode);
    }

    @Override
    public void onFailure(Throwable error) {
        // The exception message stands in for the response body, so the two-argument path gets it
        // as content; the message may be null.
        onFailure(error, error.getMessage());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // The superclass handling runs before the service reference is checked, so it happens even
        // when nobody is notified.
        super.onFailure(error, content);
        BIUserServiceV20 userService = userServiceReference.get();
        // The reference can yield null once the service is gone; there is then no one to notify.
        if (userService == null) {
            return;
        }
        if (error instanceof HTTPException) {
            HTTPException exception = (HTTPException) error;
            // HTTP errors carry a status code, which getErrorCode combines with the body to build
            // the response passed on.
            userService.onFailure(requestMode, getErrorCode(exception.getErrorCode(), content));
        } else if (requestMode == UserServiceRequestMode.CHANGE_PASSWORD_REQUEST_CHANNELS) {
            // This callback is reached only for non-HTTP errors in the channel mode; HTTP errors
            // in that mode take the branch above.
            userService.onRequestChannelsFailure();
        } else {
            // Any other error becomes SERVER_ERROR with code 0 and the exception message.
            userService.onFailure(requestMode, new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, 0, error.getMessage()));
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);

        BIUserServiceV20 userService = userServiceReference.get();
        if (userService == null) {
            return;
        }

        // A null body fails here, but an empty one does not: it leaves jsonObject null, and the
        // branches below then act on that. For example, an empty body in DELETE_PROFILE_IMAGE mode
        // still calls onProfileImageDeleted.
        if (content == null) {
            userService.onFailure(requestMode, new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, 0, "response is null"));
            return;
        }
        try {
            JSONObject jsonObject = null;
            if (!StringUtils.isEmpty(content)) {
                jsonObject = new JSONObject(content);
            }
            if (requestMode == UserServiceRequestMode.LOGIN) {
                // Login needs an object with no "error" key and "login" equal to "ok"; a body
                // carrying both "login":"ok" and "error" fails.
                if (jsonObject != null && !jsonObject.has("error") && jsonObject.has("login") && jsonObject.getString("login").equals("ok")) {
                    loggedInSuccessful(content, userService);
                } else {
                    // Code 0 is passed because no HTTP status is available on a 2xx body that
                    // reports failure.
                    userService.onFailure(requestMode, getErrorCode(0, content));
                    return;
                }
            } else if (requestMode == UserServiceRequestMode.GET_AUTH_DETAILS) {
                // Auth details skip the login checks, and the parsed jsonObject is not used here.
                retrievedAuthDetails(content, userService);
            } else {
                // A "result" key selects the generic ok/not-ok protocol; without one, the
                // mode-specific switch below reads the body.
                if (jsonObject != null && jsonObject.has("result")) {
                    String result = jsonObject.getString("result");
                    if (result.equals("ok")) {
                        // When the result is "ok", modes not listed here fall to default and get
                        // no callback at all; CHANGE_PASSWORD is one example.
                        switch (requestMode) {
                            case INSERT:
                            case UPDATE:
                                userService.onUserUpdated();
                                break;
                            case DELETE:
                                userService.onUserDeleted();
                                break;
                            case FORGOT_PASSWORD:
                                userService.onForgotPassword();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Any result other than "ok" gets the mode-only failure, with no error
                        // detail.
                        userService.onFailure(requestMode);
                        return;
                    }
                } else {
                    switch (requestMode) {
                        case CHANGE_PASSWORD_REQUEST_CHANNELS:
                            Map<String, String> channelPairs = new HashMap<>();
                            // Only the keys that are present are copied, so the map can be empty,
                            // for example on an empty body.
                            if (jsonObject != null && jsonObject.has("EMAIL"))
                                channelPairs.put("EMAIL", jsonObject.getString("EMAIL"));
                            if (jsonObject != null && jsonObject.has("SMS"))
                                channelPairs.put("SMS", jsonObject.getString("SMS"));
                            userService.onRequestChannelsSucces(channelPairs);
                            break;
                        case CHANGE_PASSWORD_REQUEST_CODE_MODE:
                            // The code request reuses the channel callback with an empty map.
                            userService.onRequestChannelsSucces(new HashMap<String, String>());
                            break;
                        case CHANGE_PASSWORD_VALIDATE_CODE_MODE:
                            userService.onValidateCode();
                            break;
                        case CHANGE_PASSWORD_SET_PASSWORD_MODE:
                            userService.onSavePassword();
                            break;
                        case CHANGE_PASSWORD:
                            userService.onPasswordChanged();
                            break;
                        case CHANGE_PROFILE_IMAGE:
                            // A success body without the image URL counts as a failure.
                            if (jsonObject != null && jsonObject.has("profileImageUrl")) {
                                changedProfileImageSuccessful(jsonObject.getString("profileImageUrl"), userService);
                            } else {
                                userService.onFailure(requestMode);
                            }
                            break;
                        case DELETE_PROFILE_IMAGE:
                            userService.onProfileImageDeleted();
                            break;
                        case CREATE_ACCOUNT:
                            userService.onAccountCreated();
                            break;
                        // Modes such as SEND_ACTIVATION_EMAIL land here and get no callback.
                        default:
                            break;
                    }
                }
            }

        } catch (JSONException e) {
            // This also catches JSONException thrown by loggedInSuccessful or
            // retrievedAuthDetails, and reports the mode-only failure.
            userService.onFailure(requestMode);
        }
    }

    /**
     * Reads the stored user, sets the new URL and writes it back before notifying. A null context
     * returns with no callback.
     */
    protected void changedProfileImageSuccessful(String url, BIUserServiceV20 userServices) {
        Context context = userServices.getContext();
        if (context == null) {
            return;
        }
        BIAuthentificationUserPreferences preferences = BIAuthentificationUserPreferences.getInstance();
        UserModel userModel = preferences.getUserModel(context);
        userModel.setProfileImageUrl(url);
        preferences.setUser(context, userModel);
        userServices.onProfilePictureUpdated(userModel);
    }

    protected void loggedInSuccessful(String response, BIUserServiceV20 userServices) throws JSONException {
        if (userServices == null) {
            return;
        }
        Context context = userServices.getContext();

        // Gson maps the whole body; an empty body yields null, which can happen in
        // GET_AUTH_DETAILS mode, and is reported as failure.
        final AuthResponseDTO authResponseDTO = new Gson().fromJson(response, AuthResponseDTO.class);
        if (authResponseDTO == null) {
            userServices.onFailure(requestMode);
            return;
        }
        // A body without a userId ends here with no callback.
        if (authResponseDTO.getUserId() == null) {
            return;
        }
        // The application instance must implement RealmProvider or this cast fails. The realm is
        // closed in the finally block.
        Realm realm = ((RealmProvider) BmpApplication.getInstance()).getRealm();
        try {

            // The write is committed before the query below, so the query sees the user that
            // fromDTO stored.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel.fromDTO(context, realm, authResponseDTO);
                }
            });

            UserModel userModel0 = realm.where(UserModel.class).equalTo("userId", authResponseDTO.getUserId()).findFirst();
            // copyFromRealm returns an unmanaged copy, which stays usable after the realm closes
            // in finally and can be stored and passed on.
            UserModel userModel = realm.copyFromRealm(userModel0);

            BIAuthentificationUserPreferences authenticationPreferences = BIAuthentificationUserPreferences.getInstance();
            BICoreUserPreferences corePreferences = BICoreUserPreferences.getInstance();
            corePreferences.setIsLoggedIn (context, true);
            UserModel currentUser = authenticationPreferences.getUserModel(context);

            // a different user than the one stored before has logged in
            boolean isUpdate = false;
            // For example, stored user "u1" and new user "u2" give true; a first login or an empty
            // stored username gives false.
            if (currentUser != null
                    && !TextUtils.isEmpty(currentUser.getUsername())
                    && !currentUser.getUsername().equals(userModel.getUsername())) {
                isUpdate = true;
            }
            // This must follow the comparison; saving first would compare the new user with itself
            // and always give false.
            authenticationPreferences.setUser(context, userModel);
            corePreferences.setUserId(context, userModel.getUserId());
            userServices.onLogin(userModel, isUpdate, authResponseDTO.isAutoGeneratedPassword());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    protected void retrievedAuthDetails(String response, BIUserServiceV20 userServices) throws JSONException {

        // Auth details are handled exactly like a login response.
        loggedInSuccessful(response, userServices);
    }

}
