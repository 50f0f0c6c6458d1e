/*
 * Fetches the Azure sign-in configuration from the server with a GET request and maps the JSON
 * reply onto an AzureInfoDTO, letting any HTTPException from the client reach the caller.
 */
package dk.alririo.bilogin.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.tasks.DTO.AzureInfoDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

public class SyncLoginManager {
	public static AzureInfoDTO getAzureDetails(Context context, String user) throws HTTPException {
		String getADConfigsServicePath = context.getString(R.string.running_instance)
				+ context.getString(R.string.get_azure_details_service_path);
		// With a null or empty user, the bare service path is requested with no query string.
		if (!TextUtils.isEmpty(user)) {
			// The email is URL-encoded before it is appended.
			getADConfigsServicePath += "?email=" + Uri.encode(user);
		}
		String response = BIHttpClient.getInstance(context, true).get(getADConfigsServicePath);
		Gson gson = new Gson();
		return gson.fromJson(response, AzureInfoDTO.class);
	}
}
