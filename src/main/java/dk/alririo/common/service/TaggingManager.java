/*
 * Fetches users matching a tagging keyword from the running instance and returns them as
 * UserTagDTO objects.
 */
package dk.alririo.common.service;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.service.model.UserTagDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TaggingManager {

    private TaggingManager() {
        throw new IllegalStateException("Utility class");
    }

    public static ArrayList<UserTagDTO> getUsersTagged(Context context, String keyword) {
        Resources resources = context.getResources();
        // The keyword is formatted into the path resource to build the endpoint.
        String endPoint = context.getString(R.string.running_instance) + resources.getString(R.string.getUserTagsPath, keyword);
        BIHttpClient biHttpClient = BIHttpClient.getInstance(context, true);
        ArrayList<UserTagDTO> postDTOs = new ArrayList<>();
        try {
            String response = biHttpClient.get(endPoint);
            Gson gson = new Gson();
            Type listUserType = new TypeToken<ArrayList<UserTagDTO>>() {
            }.getType();
            // Gson parses into an ArrayList of UserTagDTO through the TypeToken. An HTTP failure
            // is logged and the empty list made above is returned; JSON parse errors are not
            // caught here.
            postDTOs = gson.fromJson(response, listUserType);

        } catch (HTTPException e) {
            LogsHandler.logException(e);
        }
        return postDTOs;
    }

}
