/*
 * Abstract client for user-account endpoints: profile image upload, the multi-step password reset,
 * account creation and activation email. Each request builds a URL from the running_instance
 * string plus a formatted path resource, URL-encoding user text. It hands that URL to BIHttpClient
 * with a BIUserServiceResponseHandlerV20 tagged with the request mode. Results return through the
 * empty callback methods, which subclasses override. Exceptions raised while building or sending
 * are printed, and no callback follows.
 */
package dk.alririo.bmp.biauthentication.v20.services;

import android.content.Context;
import android.graphics.Bitmap;

import dk.alririo.bmp.biauthentication.R;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.AbstractUserService;
import dk.alririo.bmp.biauthentication.services.AbstractUserServiceResponseHandler;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

public abstract class BIUserServiceV20 extends AbstractUserService<BIUserServiceResponseHandlerV20> {

    public BIUserServiceV20(Context context) {
        super(context);
    }

    @Override
    protected BIUserServiceResponseHandlerV20 getInstanceOfResponseHandler(UserServiceRequestMode requestMode){
        // A new handler per request keeps each request's mode separate.
        return new BIUserServiceResponseHandlerV20(this, requestMode);
    }


    public synchronized void changeUserPhoto(Bitmap photo) {
        // The path is formatted with businessId and solutionId; the bitmap is compressed to JPEG
        // before sending.
        performRequest(photo, context.getString(R.string.running_instance) + String.format(context.getString(R.string.user_upload_profile_image_service_path), businessId,solutionId), getInstanceOfResponseHandler(UserServiceRequestMode.CHANGE_PROFILE_IMAGE));
    }

    public synchronized void changeUserPhoto(File photo) {
        performRequest(photo, context.getString(R.string.running_instance) + String.format(context.getString(R.string.user_upload_profile_image_service_path), businessId,solutionId), getInstanceOfResponseHandler(UserServiceRequestMode.CHANGE_PROFILE_IMAGE));
    }


    public synchronized void requestChannels(String username) {
        try {
            // The username is URL-encoded as UTF-8 so characters such as spaces or '@' survive in
            // the path; encoding errors land in the catch.
            String url = context.getString(R.string.running_instance) + String.format(context.getString(R.string.password_reset_channels_service_path), businessId, URLEncoder.encode(username, "UTF-8"));

            // The handler is built directly rather than through getInstanceOfResponseHandler, so a
            // subclass overriding that factory does not affect the password-reset or activation
            // requests.
            BIHttpClient.getInstance(context, true).post(url, new BIUserServiceResponseHandlerV20(this, UserServiceRequestMode.CHANGE_PASSWORD_REQUEST_CHANNELS));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void requestCode(String username, String code) {
        try {
            String url = context.getString(R.string.running_instance) + String.format(context.getString(R.string.password_reset_send_code_service_path), businessId, URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(code, "UTF-8"));

            BIHttpClient.getInstance(context, true).post(url, new BIUserServiceResponseHandlerV20(this, UserServiceRequestMode.CHANGE_PASSWORD_REQUEST_CODE_MODE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void validateCode(String username, String pin) {
        try {
            String url = context.getString(R.string.running_instance) + String.format(context.getString(R.string.password_reset_validate_pin_service_path), businessId, URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(pin, "UTF-8"));
            BIHttpClient.getInstance(context, true).post(url, new BIUserServiceResponseHandlerV20(this, UserServiceRequestMode.CHANGE_PASSWORD_VALIDATE_CODE_MODE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void savePassword(String username, String newPassword, String pin) {
        try {
            // The arguments go in the order username, pin, newPassword, and the path resource's
            // placeholders must follow the same order.
            String url = context.getString(R.string.running_instance) + String.format(context.getString(R.string.password_reset_validate_pin_save_password_service_path), businessId, URLEncoder.encode(username, "UTF-8"), URLEncoder.encode(pin, "UTF-8"), URLEncoder.encode(newPassword, "UTF-8"));
            BIHttpClient.getInstance(context, true).post(url, new BIUserServiceResponseHandlerV20(this, UserServiceRequestMode.CHANGE_PASSWORD_SET_PASSWORD_MODE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public synchronized void createAccount(UserModel user){
        // Unlike the other paths, this one is formatted with solutionId only.
        performRequest(user, context.getString(R.string.running_instance) + String.format(context.getString(R.string.create_account_service_path), solutionId), getInstanceOfResponseHandler(UserServiceRequestMode.CREATE_ACCOUNT));
    }

    public synchronized void sendActivationEmail(String email) {
        try {

            String url = context.getString(R.string.running_instance) + String.format(context.getString(R.string.send_activation_email_service_path), URLEncoder.encode(email, "UTF-8"));
            // A GET in SEND_ACTIVATION_EMAIL mode, which the handler's success switch does not
            // list, so that path never calls onActivationEmailSent.
            BIHttpClient.getInstance(context, true).get (url,new BIUserServiceResponseHandlerV20(this, UserServiceRequestMode.SEND_ACTIVATION_EMAIL));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only HTTPException is caught; other runtime errors reach the caller.
     */
    protected void performRequest(Bitmap photo, String url, AbstractUserServiceResponseHandler responseHandler){
        try {
            byte[] byteData = readBytes(photo);
            // The file name and type are always "UserProfile.jpg" and "jpg", whatever the source.
            BIHttpClient.getInstance(context, true).post(url, byteData, "UserProfile.jpg", "jpg", responseHandler);
        } catch (HTTPException e) {
            e.printStackTrace();
        }
    }

    protected void performRequest(File photo, String url, AbstractUserServiceResponseHandler responseHandler){
        try {
            BIHttpClient.getInstance(context, true).post(url, photo, "UserProfile.jpg", "jpg", responseHandler);
        } catch (HTTPException e) {
            e.printStackTrace();
        }
    }


    private byte[] readBytes(Bitmap photo) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and the whole image is held in memory as a byte
        // array.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    //region Callbacks

    public void onAccountCreated(){}
    /**
     * Holds only the EMAIL and SMS entries found in the response; the code request passes an empty
     * map.
     */
    public void onRequestChannelsSucces(Map<String, String> channels) {}
    /**
     * Called only for non-HTTP failures of the channel request.
     */
    public void onRequestChannelsFailure() {}
    public void onSavePassword() {}
    public void onValidateCode() {}
    public void onProfileImageDeleted() {}
    public void onActivationEmailSent() {}
    public void onProfilePictureUpdated(UserModel userModel) {}
    //endregion

}
