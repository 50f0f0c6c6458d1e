/*
 * Turns the HTTP result of a user-service request into callbacks on the service that created the
 * handler. The handler holds the service weakly and drops the result if the service has been
 * collected. A login reply is checked and, on success, written into Realm and the preference
 * stores before onLogin is called. Other modes need a JSON body whose result field is ok. Every
 * failure is reported through one of the two onFailure callbacks, tagged with the request mode.
 */
package dk.alririo.bmp.biauthentication.v15.services;

import android.content.Context;

import com.google.gson.Gson;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.AbstractUserServiceResponseHandler;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.biauthentication.services.models.AuthResponseDTO;
import dk.alririo.bmp.biauthentication.utils.RealmProvider;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class BIUserServiceResponseHandlerV15 extends AbstractUserServiceResponseHandler<BIUserServiceV15> {
    public BIUserServiceResponseHandlerV15( BIUserServiceV15 service, UserServiceRequestMode requestMode) {
        super(service, requestMode);
    }

    @Override
    public void onFailure(Throwable error) {
        // Passes the throwable's message as the content, so both failure paths end in the
        // two-argument overload.
        onFailure(error, error.getMessage());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        BIUserServiceV15 service = userServiceReference.get();
        // The service is held only weakly; if it has been collected, there is nothing left to
        // notify.
        if (service == null)
            return;
        service.onFailure(requestMode);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        final BIUserServiceV15 service = userServiceReference.get();
        if (service == null)
            return;

        // A null body is reported as a server error with code 0 and is not parsed.
        if (content == null) {
            service.onFailure(requestMode, new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, 0, "response is null"));
            return;
        }
        // A login is handled here and always returns, so it never reaches the result check below.
        if (requestMode == UserServiceRequestMode.LOGIN) {
            try {
                // Success needs no error key, a login value equal to ok, and present solutions and
                // userId keys. For example, a body with login ok but no userId goes to
                // getErrorCode.
                JSONObject responseObject = new JSONObject(content);
                // check if response has error
                if (responseObject.has("error") || !(responseObject.has("login")
                        && responseObject.has("solutions")  && responseObject.getString("login").equals("ok") && responseObject.has("userId"))) {
                    // this is a fail
                    UserServiceResponse response = getErrorCode(statusCode, content);
                    service.onFailure(requestMode, response);
                    return;
                } else {
                    loggedInSuccessful(content, service);
                    return;
                }
            } catch (JSONException e) {
                // Malformed JSON ends as a server error with code 0 and carries the parser's
                // message.
                service.onFailure(requestMode, new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, 0, e.getMessage()));
                return;
            }
        }

        try {
            JSONObject responseObject = new JSONObject(content);
            // getString throws when the result key is missing, which lands in the catch and
            // becomes a plain failure.
            String status = responseObject.getString("result");
            if (status.equals("ok")) {

                // Modes that are not listed, such as CHANGE_PASSWORD or GET_AUTH_DETAILS, get no
                // callback even when the result is ok.
                switch (requestMode) {
                    case UPDATE:
                        service.onUserUpdated();
                        break;
                    case INSERT:
                        service.onUserUpdated();
                        break;
                    case DELETE:
                        service.onUserDeleted();
                        break;
                    case FORGOT_PASSWORD:
                        service.onForgotPassword();
                        break;
                }



            } else
                service.onFailure(requestMode);
        } catch (JSONException e) {
            service.onFailure(requestMode);
        }

    }

    private void userSwitched() {
    }

    /**
     * Stores the login reply and then reports it. Returns without any callback when the reply has
     * no userId or when no Realm can be obtained.
     */
    private void loggedInSuccessful(String content, final BIUserServiceV15 service) throws JSONException
    {
        // convert to auth Response DTO and get data instance
        Gson gson = new Gson();
        final AuthResponseDTO authResponseDTO = gson.fromJson(content, AuthResponseDTO.class);
        if (authResponseDTO.getUserId() ==  null)
            return;

        final Context context = service.getContext();
        Realm realm;
        try {
            // The application object must implement RealmProvider; a failed cast or lookup is
            // caught and the login ends without any callback.
            realm = ((RealmProvider)BmpApplication.getInstance()).getRealm();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        try {
            // UserModel.fromDTO runs inside a write transaction, so the stored user is committed
            // before the query below reads it.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserModel.fromDTO(context, realm, authResponseDTO);
                }
            });
            // copyFromRealm detaches the user so that it stays usable after the realm is closed in
            // finally.
            final UserModel loggedInUser = realm.copyFromRealm(realm.where(UserModel.class).equalTo("userId", authResponseDTO.getUserId()).findFirst());
            BIAuthentificationUserPreferences preferences = BIAuthentificationUserPreferences.getInstance();
            BICoreUserPreferences corePreferences = BICoreUserPreferences.getInstance();
            // Reads the previously stored user before setUser below overwrites it.
            UserModel user = preferences.getUserModel(context);
            boolean userSwitched = false;
            corePreferences.setIsLoggedIn(context, true);
            preferences.setUser(context, loggedInUser);
            corePreferences.setUserId(context, loggedInUser.getUserId());

            // A switch needs a previous user with a nonzero id that differs from the new one. For
            // example, stored id 7 and new id 9 gives true, while stored id 0 gives false.
            if (user != null && user.getUserId() != 0 && user.getUserId() != loggedInUser.getUserId()) {
                userSwitched = true;
                userSwitched();
            }


            service.onLogin(loggedInUser, userSwitched, authResponseDTO.isAutoGeneratedPassword());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any error after the realm was obtained is reported as a server error with code 0.
            service.onFailure(requestMode, new UserServiceResponse(UserServiceResponse.ErrorType.SERVER_ERROR, 0, e.getMessage()));
        }
        finally {
            try{
                // The realm came from the provider and is closed here on every path that reaches
                // the try.
                if (realm != null) realm.close();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
