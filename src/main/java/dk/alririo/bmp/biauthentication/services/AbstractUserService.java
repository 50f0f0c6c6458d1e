package dk.alririo.bmp.biauthentication.services;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import dk.alririo.bmp.biauthentication.R;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import java.io.UnsupportedEncodingException;

/**
 * Builds and sends user requests to the running instance; each call gets a fresh response handler
 * of type T, which reports results back through the abstract callbacks below.
 */
public abstract class AbstractUserService<T extends AbstractUserServiceResponseHandler> {
    protected final Context context;
    protected int businessId;
    protected int solutionId;

    public AbstractUserService(Context context) {
        this.context = context;
        // Defaults come from resources at construction; the setters below only affect requests
        // built after they are called.
        this.businessId = context.getResources().getInteger(R.integer.businessId);
        this.solutionId = context.getResources().getInteger(R.integer.solutionId);
    }

    public void setBusinessId(int id) {
        this.businessId = id;
    }

    public void setSolutionId(int id) {
        this.solutionId = id;
    }

    /**
     * Update user and response to listener
     *
     * @param user
     */
    public synchronized void updateUser(final UserModel user) {
        // The URL is the running instance prefix plus a formatted path; the format string must
        // accept business id, solution id and feature id in that order.
        String path = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.edit_user_service_path), businessId, solutionId,
                    context.getResources().getInteger(R.integer.updateUserFeatureId));
        performRequest(user, path, getInstanceOfResponseHandler(UserServiceRequestMode.UPDATE));
    }

    /**
     * Insert user and response to listener
     *
     * @param user
     */
    public synchronized void insertUser(final UserModel user) {
        String path = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.create_user_service_path), businessId, solutionId,
                        context.getResources().getInteger(R.integer.insertUserFeatureId));
        performRequest(user, path, getInstanceOfResponseHandler(UserServiceRequestMode.INSERT));
    }

    /**
     * Delete user and response to listener
     *
     * @param user
     */
    public synchronized void deleteUser(final UserModel user) {
        // Not implemented
    }

    /**
     * Login user and response to listener
     *
     * @param user
     */
    public synchronized void loginUser(final UserModel user) {
        // The login path takes only business and solution ids, so its format string must have
        // exactly those two placeholders.
        String path = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.login_service_path), businessId, solutionId);
        performRequest(user, path, getInstanceOfResponseHandler(UserServiceRequestMode.LOGIN));
    }

    /**
     * request service to send a mail to the user with the user name
     *
     * @param user
     */
    public synchronized void forgotPassword(final UserModel user) {
        String path = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.forgot_user_service_path), businessId, solutionId,
                        context.getResources().getInteger(R.integer.featureId));
        // This sends only the username and a fixed sender, not the serialized user model.
        JsonObject json = new JsonObject();
        json.addProperty("username", user.getUsername());
        json.addProperty("from", "Support<support@mail.example>");
        performRequest(json, path, getInstanceOfResponseHandler(UserServiceRequestMode.FORGOT_PASSWORD));
    }

    /**
     * Request service to change password from old to new
     *
     * @param oldPassword
     * @param newPassword
     */
    public synchronized void changePassword(String oldPassword, String newPassword) {
        String path = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.user_change_password_service_path), businessId, solutionId);
        JsonObject json = new JsonObject();
        json.addProperty("oldPassword", oldPassword);
        json.addProperty("newPassword", newPassword);
        performRequest(json, path, getInstanceOfResponseHandler(UserServiceRequestMode.CHANGE_PASSWORD));
    }


    /**
     * Request service to get auth details
     */
    public synchronized void getAuthDetails() {
        // Unlike the other requests, this path is not formatted with ids and is sent as a GET
        // without a body.
        String path = context.getString(R.string.running_instance) +
                context.getString(R.string.get_auth_details_service_path);
        try {
            BIHttpClient.getInstance(context, true).get(path, getInstanceOfResponseHandler(UserServiceRequestMode.GET_AUTH_DETAILS));
        } catch (HTTPException e) {
            e.printStackTrace();
        }
    }


    /**
     * The user model is serialized with Gson as the POST body, so every serialized field of the
     * model is sent.
     */
    protected void performRequest(UserModel model, String path, AbstractUserServiceResponseHandler handler) {
        String user = (new GsonBuilder().create()).toJson(model);
        try {
            // An HTTPException from the client is only printed; the caller and handler get no
            // failure callback in that case.
            BIHttpClient.getInstance(context, true).post(path, user, handler);
        } catch (HTTPException e) {
            e.printStackTrace();
        }
    }


    /**
     * The JSON object is sent as its string form.
     */
    protected void performRequest(JsonObject model, String path, AbstractUserServiceResponseHandler handler) {
        try {
            BIHttpClient.getInstance(context, true).post(path, model.toString(), handler);
        } catch (HTTPException e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return context;
    }

    private void onUnsuportedEncoding(UnsupportedEncodingException e) {

    }

    /**
     * Method must return a new response handler of given type
     *
     * @param mode The mode that the handler will use
     * @return new instance of the response handler
     */
    protected abstract T getInstanceOfResponseHandler(UserServiceRequestMode mode);

    /**
     * Called when user is deleted
     */
    public abstract void onUserDeleted();

    /**
     * Called when user is inserted
     */
    public abstract void onUserInserted();

    /**
     * Called when user is updated
     */
    public abstract void onUserUpdated();

    public abstract void onLogin(UserModel user, boolean switchedUser, boolean isAutoGeneratedPassword);

    /**
     * called when password request have been successful
     */
    public abstract void onForgotPassword();

    /**
     * called when request have failed
     *
     * @param mode
     */
    public abstract void onFailure(UserServiceRequestMode mode);

    /**
     * Carries a classified error response, unlike the mode-only overload used when no body can be
     * interpreted.
     */
    public abstract void onFailure(UserServiceRequestMode mode, UserServiceResponse response);

    public abstract void onPasswordChanged();


}
