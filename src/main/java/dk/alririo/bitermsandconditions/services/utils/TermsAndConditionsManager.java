/*
 * Static helpers that call the terms-and-conditions backend over HTTP: three fetch terms text with
 * GET and one posts the user's accept or reject decision. Each call joins the running_instance
 * string resource with a formatted path resource to build the URL, and logs that URL. It then
 * sends through BIHttpClient, converts JSON with a freshly built Gson that uses DATE_FORMAT for
 * Date fields, and logs the response. Nothing is shared between calls. On any exception, each
 * method logs the error text and rethrows the same exception to the caller.
 */
package dk.alririo.bitermsandconditions.services.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;

public class TermsAndConditionsManager {

    /**
     * Date pattern with milliseconds and a numeric zone offset such as +0100, which Gson uses when
     * it parses or writes any Date field.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    // Get Terms & Conditions for this language
    public static TermsAndConditionsTextDTO getTermsAndConditions(Context context, long featureId, long tenantId, long userId, String country) throws HTTPException {
        try {
            // The path resource is a format string; featureId, tenantId, userId and country fill
            // its specifiers in that order, so the resource and this argument list must agree.
            String urlString = context.getString(R.string.running_instance) +
                    String.format(context.getString(R.string.getTermsAndConditions), featureId, tenantId, userId, country);

            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            Gson gsonWithFollow = builder.create();

            LogsHandler.logDevMessage("getTermsAndConditions servicePath", urlString);
            String response = BIHttpClient.getInstance(context, true).get(urlString);

            TermsAndConditionsTextDTO termsAndConditionsTextDTO = null;
            // TextUtils.isEmpty counts null as empty, so an empty or missing body returns null to
            // the caller instead of being parsed.
            if (!TextUtils.isEmpty(response)) {
                termsAndConditionsTextDTO = gsonWithFollow.fromJson(response, TermsAndConditionsTextDTO.class);
            }

            LogsHandler.logDevMessage("getTermsAndConditions response", response);
            return termsAndConditionsTextDTO;
        } catch (Exception e) {
            LogsHandler.logDevMessage("getTermsAndConditions response", e.toString());
            // The catch takes Exception, but Java's precise rethrow lets this compile, because the
            // try block can throw only HTTPException plus unchecked exceptions.
            throw e;
        }
    }

    // Post the user's acceptance or rejection of the terms
    public static void acceptRejectTermsAndConditions(Context context, long featureId, long tenantId, UserAcceptTermsAndConditionsRequest userAcceptTermsAndConditionsRequest) throws HTTPException {
        try {
            // This path format takes only featureId and tenantId; the acting user travels inside
            // the request body.
            String urlString = context.getString(R.string.running_instance) +
                    String.format(context.getString(R.string.acceptRejectTermsAndConditions), featureId, tenantId);

            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            Gson gsonWithFollow = builder.create();

            LogsHandler.logDevMessage("acceptRejectTermsAndConditions servicePath", urlString);
            // Gson names JSON keys after the request's fields and by default leaves out null
            // fields, so an unset language is absent from the payload.
            String payload = gsonWithFollow.toJson(userAcceptTermsAndConditionsRequest);

            // The response is only logged, never parsed; success is simply returning without an
            // exception.
            String response = BIHttpClient.getInstance(context, true).post(urlString, payload);
            LogsHandler.logDevMessage("acceptRejectTermsAndConditions response", response);
        } catch (Exception e) {
            LogsHandler.logDevMessage("acceptRejectTermsAndConditions response", e.toString());
            throw e;
        }
    }

    // Get the Terms & Conditions the user has accepted
    public static TermsAndConditionsTextDTO getAcceptedTerms(Context context, long featureId, long tenantId, long userId, String country) throws HTTPException {
        try {
            String urlString = context.getString(R.string.running_instance) +
                    String.format(context.getString(R.string.getAcceptedTerms), featureId, tenantId, userId, country);

            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            Gson gsonWithFollow = builder.create();

            LogsHandler.logDevMessage("getAcceptedTerms servicePath", urlString);
            String response = BIHttpClient.getInstance(context, true).get(urlString);

            // Unlike the other two GET helpers, this one passes the body straight to Gson with no
            // emptiness check.
            TermsAndConditionsTextDTO termsAndConditionsTextDTO = gsonWithFollow.fromJson(response, TermsAndConditionsTextDTO.class);

            LogsHandler.logDevMessage("getAcceptedTerms response", response);
            return termsAndConditionsTextDTO;
        } catch (Exception e) {
            LogsHandler.logDevMessage("getAcceptedTerms response", e.toString());
            throw e;
        }
    }

    // Get Latest Terms & Conditions
    public static TermsAndConditionsTextDTO getLatestTermsAndConditions(Context context, long featureId, long tenantId, long userId, String country) throws HTTPException {
        try {
            String urlString = context.getString(R.string.running_instance) +
                    String.format(context.getString(R.string.getLatestTermsAndConditions), featureId, tenantId, userId, country);

            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat(DATE_FORMAT);
            Gson gsonWithFollow = builder.create();

            LogsHandler.logDevMessage("getLatestTermsAndConditions servicePath", urlString);

            String response = BIHttpClient.getInstance(context, true).get(urlString);
            TermsAndConditionsTextDTO termsAndConditionsTextDTO = null;
            // Same empty-body rule as getTermsAndConditions: the caller gets null and must handle
            // it.
            if (!TextUtils.isEmpty(response)) {
                termsAndConditionsTextDTO = gsonWithFollow.fromJson(response, TermsAndConditionsTextDTO.class);
            }
            LogsHandler.logDevMessage("getLatestTermsAndConditions response", response);
            return termsAndConditionsTextDTO;
        } catch (Exception e) {
            LogsHandler.logDevMessage("getLatestTermsAndConditions response", e.toString());
            throw e;
        }
    }
}
