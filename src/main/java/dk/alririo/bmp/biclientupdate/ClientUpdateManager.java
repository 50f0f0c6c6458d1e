/*
 * Builds and sends the client update request through a chain of overloads. The two-argument form
 * adds a null extra, the next builds the service URL from resources, the next fills the request
 * model with platform and device data, and the last posts it as JSON with Gson and parses the
 * reply. Each step returns null for a null context.
 */
package dk.alririo.bmp.biclientupdate;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import dk.alririo.bmp.biclientupdate.models.ClientInfoToReceiveModel;
import dk.alririo.bmp.biclientupdate.models.ClientInfoToSentModel;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.log.LogsHandler;

import java.util.Locale;

public class ClientUpdateManager {

    public static ClientInfoToReceiveModel checkClientUpdate(Context context, String appVersion) {
        if (context == null) {
            return null;
        }
        // The cast is needed because a bare null would match both three-argument overloads and
        // would not compile.
        return checkClientUpdate(context, appVersion, (String) null);
    }



    // The URL is always built from resources; the extra argument is passed on but not used
    public static ClientInfoToReceiveModel checkClientUpdate(Context context, String appVersion, String extra) {

        if (context == null) {
            return null;
        }

        String usedUrl = context.getString(R.string.running_instance_client_update);
        // Locale.US keeps the three integer ids in ASCII digits whatever the device locale. The
        // path pattern gets the business, solution and feature ids in that order and is appended
        // to the base instance URL.
        usedUrl += String.format(Locale.US, context.getString(R.string.client_update_service_path),
                context.getResources().getInteger(R.integer.businessId),
                context.getResources().getInteger(R.integer.clientUpdateSolutionId),
                context.getResources().getInteger(R.integer.clientUpdateFeatureId));

        return checkClientUpdate(context, usedUrl, appVersion, extra);
   }

    public static ClientInfoToReceiveModel checkClientUpdate(Context context, String url, String appVersion, String extra) {

        if (context == null) {
            return null;
        }

        ClientInfoToSentModel clientToSent = new ClientInfoToSentModel();
        // distributionPlatform is not set here, so it stays null, and Gson leaves null fields out
        // by default.
        clientToSent.setPlatform("Android");
        clientToSent.setAppversion(appVersion);
        clientToSent.setBmpversion(BmpApplication.getInstance().getBmpVersion());
        clientToSent.setDeviceInfo(Build.MANUFACTURER);
        clientToSent.setOsVersion(Build.VERSION.RELEASE);

        return checkClientUpdate(context, url, clientToSent);
   }

    public static ClientInfoToReceiveModel checkClientUpdate(Context context, String url, ClientInfoToSentModel clientInfo) {
        if (context == null) {
            return null;
        }
        String usedUrl = url;

        ClientInfoToReceiveModel clientFromReceive = null;

        Gson gson = new Gson();
        try {
            String jsonString = gson.toJson(clientInfo);

            Log.v("BMP", "To post client update message:" + jsonString);

            // A null reply leaves the result null.
            String message = BIHttpClient.getInstance(context, true).post(usedUrl,jsonString);

            if (message != null) {
                clientFromReceive = gson.fromJson(message, ClientInfoToReceiveModel.class);
            }

        } catch (Exception e) {
            // Any failure in serializing, posting or parsing, such as malformed JSON, is logged
            // and gives null, which the callers treat like having no update info.
            LogsHandler.logException(e);
        }

        return clientFromReceive;
    }



}
