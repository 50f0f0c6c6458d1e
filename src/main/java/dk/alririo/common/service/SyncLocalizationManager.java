/*
 * Fetches localization messages changed since the last sync and turns them into a list of
 * key/value DTOs. The last sync time comes from LocalizationMessagesUserPreferences, is formatted
 * as an ISO-like date and is sent in a JSON POST together with language and platform. The server's
 * lastUpdatedDate is stored for the next call before the messages are copied out.
 */
package dk.alririo.common.service;

import android.content.res.Resources;

import com.google.gson.Gson;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.preferences.LocalizationMessagesUserPreferences;
import dk.alririo.common.service.model.LocalizationMessageDTO;
import dk.alririo.common.service.model.LocalizationResponseAllDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncLocalizationManager {

    private SyncLocalizationManager() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * HTTP and JSON-building errors propagate; an empty map in the response gives an empty list.
     */
    public static ArrayList<LocalizationMessageDTO> syncLocalization() throws HTTPException, JSONException {
        ArrayList<LocalizationMessageDTO> messages = new ArrayList<>();
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        Resources resources = baseApplicationController.getResources();

        // The pattern includes milliseconds and a numeric zone offset, such as
        // 2020-01-02T03:04:05.678+0100.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        Long lastUpdatedMessage = LocalizationMessagesUserPreferences.getInstance().getLocalizationLastUpdate(baseApplicationController);
        String lastUpdatedMessageString = null;
        // A stored value of 0 means no previous sync; the date then stays null and is sent as ""
        // below, so the server can return every message.
        if(lastUpdatedMessage != 0L) {
            Date date = new Date(lastUpdatedMessage);
            lastUpdatedMessageString = fmt.format(date);
        }
        String endPoint = resources.getString(R.string.running_instance) + resources.getString(R.string.getLocalizationMessages);

        JSONObject request = new JSONObject();
        request.put("language", baseApplicationController.getLanguage());
        request.put("platform", "mobile");
        // orDefault swaps a null date for "", so the key is always present in the request.
        request.put("updatedAfterDate", ObjectDefaults.orDefault(lastUpdatedMessageString, ""));

        BIHttpClient biHttpClient = BIHttpClient.getInstance(baseApplicationController.getApplicationContext(), true);
        String data = biHttpClient.post(endPoint, request.toString());
        Gson gson = new Gson();
        LocalizationResponseAllDTO localizationResponse = gson.fromJson(data, LocalizationResponseAllDTO.class);
        // The server's date is stored only when present, so a response without one keeps the
        // earlier sync time.
        if(localizationResponse.lastUpdatedDate != null)
            LocalizationMessagesUserPreferences.getInstance().setLocalizationLastUpdate(baseApplicationController, localizationResponse.lastUpdatedDate.getTime());

        if (localizationResponse.messages.size() > 0) {
            Iterator<Map.Entry<String, String>> it = localizationResponse.messages.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair =  it.next();
                LocalizationMessageDTO message = new LocalizationMessageDTO();
                message.setKey(pair.getKey().toString());
                message.setValue(pair.getValue().toString());
                messages.add(message);
                // Each entry is removed from the response map once copied, so the map ends empty
                // and the list holds the only copies.
                it.remove();
            }
        }
        return messages;
    }
}
