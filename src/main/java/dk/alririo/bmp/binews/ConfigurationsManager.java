/*
 * Refreshes the locally stored news configuration. It empties the feature, source, settings and
 * article tables in Realm, downloads JSON from the given endpoint and stores each feature and its
 * sources. JSON parse errors and null pointers are logged and rethrown as an HTTPException
 * carrying the original message.
 */
package dk.alririo.bmp.binews;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeature;
import dk.alririo.bmp.binews.model.BINewsSettings;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.services.model.NewsSourceDTO;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationsManager {

	public static void getConfigurationFeatures(final Context context, Realm realm, String endPoint) throws HTTPException {
		try {
			// Clearing runs before the request, so if the download or parsing fails, the four
			// tables stay empty.
			realm.executeTransaction(realm1 -> {
				realm1.where(BINewsFeature.class).findAll().deleteAllFromRealm();
				realm1.where(BINewsSource.class).findAll().deleteAllFromRealm();
				realm1.where(BINewsSettings.class).findAll().deleteAllFromRealm();
				realm1.where(BINewsArticle.class).findAll().deleteAllFromRealm();
			});
			BIHttpClient biHttpClient = BIHttpClient.getInstance(context, true);
			String jsonResult = biHttpClient.get(endPoint);
			Gson gson = new Gson();

			JSONObject jsonObjectResult = new JSONObject(jsonResult);


			if (jsonObjectResult.has("newsFeatures")) {
				JSONArray jsonArrayFeatures = jsonObjectResult.getJSONArray("newsFeatures");
				// Walks the array from last to first, so three features are visited at indexes 2,
				// 1 and 0. Each feature and its sources are committed in separate transactions.
				for (int i = jsonArrayFeatures.length() - 1; i > -1; i--) {
					JSONObject jsonObjectFeature = jsonArrayFeatures.getJSONObject(i);

					BINewsFeature configurationFeature = BINewsFeature.getBINewsFeature(jsonObjectFeature);
					// getBINewsFeature may return null, in which case the feature is skipped but
					// its sources are still stored.
					if (configurationFeature != null)
						realm.executeTransaction(realm1 -> realm1.insertOrUpdate(configurationFeature));

					if(jsonObjectFeature.has("sources")) {
						Type listType = new TypeToken<List<NewsSourceDTO>>() {}.getType();
						// getString returns the sources array as JSON text, which Gson turns into
						// a list of NewsSourceDTO.
						List<NewsSourceDTO> dtoList = gson.fromJson(jsonObjectFeature.getString("sources"), listType);
						realm.executeTransaction(realm1 -> BINewsSource.fromDTO(context, realm1, dtoList));
					}
				}
			}

			jsonObjectResult.has("infoScreenFeatures");

		} catch (JSONException | NullPointerException e) {
			LogsHandler.logException(e);
			throw new HTTPException(e.getMessage());
		}
	}

}
