/*
 * Sends a batch of analytics events to the server as one JSON POST, built from the concatenation
 * of two string resources as URL. Any failure in serializing or posting propagates to the caller.
 */
package dk.alririo.bianayltics.services.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.bianayltics.R;
import dk.alririo.bianayltics.services.model.BMPEventDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;

import java.util.List;

public class SyncAnalyticsManager {

    public static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static void addActionLog(Context context, List<BMPEventDTO> bmpEventDTOList) throws Exception {
        String actionLogsUrl = context.getString(R.string.running_instance) + context.getString(R.string.addActionLog);
        // Dates inside the events are written with milliseconds and a numeric time-zone offset,
        // such as +0100.
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        String json = gson.toJson(bmpEventDTOList);
        BIHttpClient.getInstance(context, true).post(actionLogsUrl, json);
    }
}
