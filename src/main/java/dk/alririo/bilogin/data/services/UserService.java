/*
 * Connects the inherited user web-service client to the login screen. Requests go out through the
 * superclass, and each one gets its own response handler from getInstanceOfResponseHandler. That
 * handler sends the reply back to this service's callbacks. The callbacks turn each outcome into
 * Message objects posted to the shared UIHandler. The handler reaches the service through
 * userServiceReference and acts only while that reference holds a UserService. Login and account
 * creation post message 105 before sending. The role check in onLogin depends on the configured
 * server version.
 */
package dk.alririo.bilogin.data.services;

import android.content.Context;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.R;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.models.UserRoleModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.biauthentication.v20.services.BIUserServiceResponseHandlerV20;
import dk.alririo.bmp.biauthentication.v20.services.BIUserServiceV20;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.config.BMPServerVersion;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.views.handlers.UIHandler;
import dk.alririo.common.widgets.ErrorMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to handle response callbacks coming from different web services.
 */
public class UserService extends BIUserServiceV20 {
    /**
     * The only channel back to the UI: every callback reports by posting Message objects with
     * integer what codes, and sometimes string-resource ids as arg1 and arg2.
     */
    private final UIHandler uiHandler;
    /**
     * Compared with case-sensitive equals against each role name in
     * isUserAllowedToUseThisApplication.
     */
    private static final String ALLOWED_USER_ROLE = "Application User 2";

    /**
     * Sets the inherited businessId and solutionId, which loginUser(JsonObject) formats into the
     * login path; the two-argument constructor leaves them untouched.
     */
    public UserService(Context context, UIHandler uiHandler, int businessId, int solutionId) {
        super(context);
        this.uiHandler = uiHandler;
        this.businessId = businessId;
        this.solutionId = solutionId;
    }

    public UserService(final Context context, final UIHandler uiHandler) {
        super(context);
        this.uiHandler = uiHandler;
    }

    /**
     * Overriding BIUserServiceResponseHandler to handle user service responses
     */
    @Override
    protected BIUserServiceResponseHandlerV20 getInstanceOfResponseHandler(UserServiceRequestMode mode) {
        // The anonymous handler captures the request mode, so each call yields a handler bound to
        // one request, and requestMode decides which callback a success reaches.
        return new BIUserServiceResponseHandlerV20(this, mode) {

            @Override
            public void onSuccess(int statusCode, String content) {

                // If the referenced service is gone or is not a UserService, the success is
                // ignored and nothing is posted.
                if (userServiceReference.get() != null && userServiceReference.get() instanceof UserService) {
                    UserService thisService = (UserService) userServiceReference.get();

                    JSONObject jsonObject = null;
                    try {
                        // A null or empty body leaves jsonObject null; only the channel mode reads
                        // it, so every other mode still reaches its callback.
                        if (StringUtils.isEmpty(content) == false) {
                            jsonObject = new JSONObject(content);
                        }

                        switch (requestMode) {
                            case CHANGE_PASSWORD_REQUEST_CHANNELS:
                                // Collects only the channels present in the body: {"EMAIL":"x"}
                                // gives a one-entry map, and an empty body gives an empty map.
                                Map<String, String> infoDetails = new HashMap<String, String>();

                                if (jsonObject != null && jsonObject.has("EMAIL")) {
                                    infoDetails.put("EMAIL", jsonObject.getString("EMAIL"));
                                }

                                if (jsonObject != null && jsonObject.has("SMS")) {
                                    infoDetails.put("SMS", jsonObject.getString("SMS"));
                                }

                                thisService.onRequestChannelsSucces(infoDetails);

                                break;

                            case CHANGE_PASSWORD_REQUEST_CODE_MODE:
                                // A successful code request reuses the channel callback, passing
                                // an empty map.
                                thisService.onRequestChannelsSucces(new HashMap<String, String>());
                                break;

                            case CHANGE_PASSWORD_VALIDATE_CODE_MODE:
                                thisService.onValidateCode();
                                break;

                            case CHANGE_PASSWORD_SET_PASSWORD_MODE:
                                thisService.onSavePassword();
                                break;

                            case CHANGE_PASSWORD:
                                thisService.onPasswordChanged();
                                break;

                            case INSERT:
                                thisService.onUserInserted();
                                break;

                            case CREATE_ACCOUNT:
                                thisService.onAccountCreated();
                                break;

                            case SEND_ACTIVATION_EMAIL:
                                thisService.onActivationEmailSent();
                                break;

                            default:
                                // Modes not listed here, including LOGIN, get the superclass
                                // handling.
                                super.onSuccess(statusCode, content);
                                break;
                        }

                    } catch (JSONException e) {
                        // Malformed JSON ends in the generic failure callback, which carries no
                        // response detail.
                        thisService.onFailure(requestMode);
                    }
                }
            }

            @Override
            protected UserServiceResponse getErrorCode(final int statusCode, final String content) {

                // A null body maps to UNKNOWN_SERVER_ERROR, carrying the HTTP status and an empty
                // message.
                if (content == null)
                    return new UserServiceResponse(UserServiceResponse.ErrorType.UNKNOWN_SERVER_ERROR, statusCode, "");
                Gson gson = new Gson();
                ErrorMessage errorMessage = null;
                try {
                    // Gson throws JsonSyntaxException on malformed text, which is logged here.
                    // Gson returns null for an empty string. Either way errorMessage stays null
                    // and the unknown-error branch is taken.
                    errorMessage = gson.fromJson(content, ErrorMessage.class);
                } catch (JsonSyntaxException e) {
                    LogsHandler.logException(e);
                }

                if (errorMessage == null)
                    return new UserServiceResponse(UserServiceResponse.ErrorType.UNKNOWN_SERVER_ERROR, statusCode, "");
                // BAD_USERMANAME_OR_PASSWORD is the only code mapped to LOGIN_FAILURE; every other
                // parsed code becomes SERVER_ERROR.
                if (errorMessage.getErrorCode() == ErrorMessage.BAD_USERMANAME_OR_PASSWORD)
                    return new UserServiceResponse(UserServiceResponse.ErrorType.LOGIN_FAILURE, errorMessage.getErrorCode(),
                            errorMessage.getErrorMessage());

                // The code passed on is the server's own error code, not the HTTP status, and this
                // changes how the 403 check in onFailure behaves.
                return new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, errorMessage.getErrorCode(),
                        errorMessage.getErrorMessage());
            }

            @Override
            public void onFailure(Throwable error) {
                if (userServiceReference.get() != null && userServiceReference.get() instanceof UserService) {
                    UserService thisService = (UserService) userServiceReference.get();
                    // Only HTTPException carries a status code; its message is treated as the
                    // response body and parsed by getErrorCode.
                    if (error instanceof HTTPException) {

                        UserServiceResponse response = getErrorCode(((HTTPException) error).getErrorCode(),
                                ((HTTPException) error).getMessage());
                        thisService.onFailure(requestMode, response);
                    } else {
                        // Non-HTTP errors with a live UserService go to the superclass overload
                        // with an empty string.
                        super.onFailure(error, "");
                    }
                } else {
                    super.onFailure(error);
                }
            }
        };
    }

    @Override
    public synchronized void loginUser(UserModel loginUser) {
        // Posts message 105 before the request is issued; synchronized makes concurrent login and
        // create-account calls on one instance run one at a time.
        uiHandler.sendMessage(Message.obtain(null, 105));
        super.loginUser(loginUser);}

    public synchronized void loginUser(JsonObject loginUser) {
        uiHandler.sendMessage(Message.obtain(null, 105));
        // The path is the running_instance string followed by login_service_path formatted with
        // businessId then solutionId, so that format string must take two arguments in that order.
        final String path = context.getString(R.string.running_instance) + String.format(context.getString(R.string.login_service_path), businessId, solutionId);
        // Uses LOGIN mode, so a success reaches the default branch of the handler's onSuccess.
        performRequest(loginUser, path, getInstanceOfResponseHandler(UserServiceRequestMode.LOGIN));
    }

    @Override
    public synchronized void createAccount(final UserModel userModel){
        uiHandler.sendMessage(Message.obtain(null, 105));
        super.createAccount(userModel);
    }

    /**
     * Method will get called when a reset password request is sent successfully to the server.
     */
    @Override
    public void onForgotPassword() {
        // The same string resource is passed as both arg1 and arg2.
        uiHandler.sendMessage(Message.obtain(null, 9, R.string.password_reset_success, R.string
                .password_reset_success));
    }

    /**
     * Method will get called when password is changed successfully
     */
    @Override
    public void onPasswordChanged() {
        uiHandler.sendMessage(Message.obtain(null, 17));
    }

    /**
     * This method gets called when login is successful.
     *
     * @param userModel the user model
     */
    @Override
    public void onLogin(final UserModel userModel,
                        final boolean relogin,
                        final boolean createAccount) {

        // Users who fail the role check get the login-blocked alert instead of a login.
        if (isUserAllowedToUseThisApplication(userModel)) {
            // Message 0 is posted first on both the allowed and the blocked branch.
            uiHandler.sendMessage(Message.obtain(null, 0));

            // On relogin, stored user data is cleared first. If clearing throws, an alert is
            // posted and the exception is logged, but the login still goes on to post message 2 or
            // 108.
            if(relogin){
                try {
                    ((ILoginApplication) BmpApplication.getInstance()).getLoginApplicationHandler().clearUserData(context);
                } catch (final Exception e) {
                    uiHandler.sendMessage(Message.obtain(null, 3,
                            R.string.login_view_alert_title_failed_to_login, R.string.error_deleting_previous_user_data));

                    LogsHandler.logException(e);

                }

            }

            // The createAccount flag selects message 2 or 108, each with zero arguments.
            if(createAccount == false){
                uiHandler.sendMessage(Message.obtain(null, 2, 0, 0));

            }
            else {

                uiHandler.sendMessage(Message.obtain(null, 108, 0, 0));
            }
        } else {
            // A blocked user gets the same 0-then-5 prefix as the failure callbacks, followed by
            // the login-blocked alert.
            uiHandler.sendMessage(Message.obtain(null, 0));
            uiHandler.sendMessage(Message.obtain(null, 5));
            uiHandler.sendMessage(Message.obtain(null, 3, R.string.login_view_alert_message_title, R.string.login_view_alert_message_login_blocked));
        }
    }

    /**
     * Called when webservice gives some unknown error.
     *
     * @param mode request mode
     */
    @Override
    public void onFailure(UserServiceRequestMode mode) {
        // Posts the same generic server-error alert whatever the mode.
        uiHandler.sendMessage(Message.obtain(null, 0));
        uiHandler.sendMessage(Message.obtain(null, 5));
        uiHandler.sendMessage(Message.obtain(null, 3, R.string.server_error, R.string.server_error_message));
    }

    /**
     * Called when webservice gives an error response.
     *
     * @param mode     request mode
     * @param response response model from the webservice
     */
    @Override
    public void onFailure(UserServiceRequestMode mode, UserServiceResponse response) {
        uiHandler.sendMessage(Message.obtain(null, 0));
        uiHandler.sendMessage(Message.obtain(null, 5));

        // Only LOGIN_FAILURE, which getErrorCode produces for BAD_USERMANAME_OR_PASSWORD, shows
        // the invalid-credentials text.
        switch (response.getErrorType()) {
            case LOGIN_FAILURE:
                uiHandler.sendMessage(Message.obtain(null, 3, R.string.login_view_alert_title_failed_to_login, R.string.login_view_alert_message_failed_to_login_invalid_credentials));
                break;
            default:
                // For UNKNOWN_SERVER_ERROR the code is the HTTP status, but for SERVER_ERROR it is
                // the server's error code. So a 403 with an unparsable body shows the blocked
                // alert, while a parsed body shows it only if its error code is 403.
                if (response.getCode() == 403) {
                    uiHandler.sendMessage(Message.obtain(null, 3, R.string.login_view_alert_message_title, R.string.login_view_alert_message_login_blocked));
                } else {
                    uiHandler.sendMessage(Message.obtain(null, 3, R.string.login_view_alert_title_failed_to_login, R.string.server_error_message));
                }
                break;
        }
    }

    /**
     * These three callbacks post nothing; INSERT successes routed from the handler end here.
     */
    @Override
    public void onUserDeleted() {
    }

    @Override
    public void onUserInserted() {
    }

    @Override
    public void onUserUpdated() {
    }

    /**
     * This method verifies if the user is allowed to use this application.
     * The application requires the user to have the role defined by the ALLOWED_USER_ROLE string.
     *
     * @return - true if he is allowed, else false.
     */
    private boolean isUserAllowedToUseThisApplication(final UserModel userModel) {
        // Servers at version 2.0 or 2.3.6 skip the role check and admit every user.
        if (BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_0
                || BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_3_6) {
            return true;

        } else {
            // Otherwise the user needs a role named exactly ALLOWED_USER_ROLE, so an empty role
            // list is rejected.
            for (UserRoleModel role : userModel.getRoles()) {
                if (ALLOWED_USER_ROLE.equals(role.getName())) return true;
            }

            return false;
        }
    }
}
