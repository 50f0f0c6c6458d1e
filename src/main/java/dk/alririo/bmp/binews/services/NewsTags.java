package dk.alririo.bmp.binews.services;

import android.content.Context;
import android.os.AsyncTask;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.interfaces.NewsTagsListener;
import dk.alririo.bmp.binews.model.NewsTagsModel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Asynch task to load news tags
 */
public class NewsTags extends AsyncTask<String, Void, String>
{

	/** The listener. */
	private final NewsTagsListener listener;
	/** The exception raised while loading, delivered on the main thread. */
	private Exception loadException;
	/**
	 * The WebService.
	 */
	public BIHttpClient webService;

	/**
	 * Instantiates a new news tags.
	 *
	 * @param biNewsCallback
	 *            the bi news callback
	 */
	public NewsTags(NewsTagsListener biNewsCallback)
	{
		this.listener = biNewsCallback;
	}

	/**
	 * Get tags for news.
	 *
	 * @param context the context
	 * @param isHttpsEnabled the is https enabled
	 * @param BASE_URL the base_ url
	 */
	public void getNewsTags(Context context,boolean isHttpsEnabled,String BASE_URL)
	{
		// The path is appended as is, so BASE_URL must have no trailing slash or the request
		// carries a double slash.
		final String url = BASE_URL + "/News/getNewsValueListItemByType/Tag";

		this.webService = BIHttpClient.getInstance(context,isHttpsEnabled);
		// An AsyncTask runs only once, so each NewsTags instance can load tags a single time.
		this.execute(url);
	}


	@Override
	protected String doInBackground(String... params)
	{
		String response = null;
		try
		{
			response = this.webService.get(params[0]);

		}
		catch(Exception e)
		{
			// Runs on the background thread, so the exception is kept and reported to the
			// listener from onPostExecute on the main thread.
			loadException = e;
		}

		return response;
	}

	@Override
	protected void onPostExecute(String response)
	{
		super.onPostExecute(response);
		// A failed request is reported here once, and no tags are delivered.
		if(response == null)
		{
			if (loadException != null && listener != null)
			{
				listener.onNewsTagsLoadException(loadException);
			}
			return;
		}
		if (listener != null)
		{
			try
			{
				JSONArray arr = new JSONArray(response);
				listener.onNewsTagsLoaded(new NewsTagsModel(BmpApplication.getInstance().getApplicationContext(),arr));

			}
			catch (JSONException e)
			{
				// Malformed JSON is only logged and the listener gets no callback.
				LogsHandler.logException(e);
			}
		}

	}

}
