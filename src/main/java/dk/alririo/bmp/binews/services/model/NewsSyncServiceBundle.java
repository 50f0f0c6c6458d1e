/*
 * Bundles the parameters for a news sync run so they can be passed through an Android Parcel:
 * feature groups, response limit, request type, client cache info, source ids, a per-group
 * retention count and a notification flag. writeToParcel and the Parcel constructor must keep the
 * same field order. writeToParcel first swaps null lists and arrays for empty ones.
 */
package dk.alririo.bmp.binews.services.model;

import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bmp.binews.model.BINewsFeatureGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *  Parcelable class for News Sync service.
 */
public class NewsSyncServiceBundle implements Parcelable
{
	public enum REQUEST_ARTICLES_TYPE {
		GET_UPDATES, LOAD_MORE
	}
	private List<BINewsFeatureGroup> featureGroups;
	/**
	 * Defaults are 30 objects per response, LOAD_MORE requests, 200 kept articles per group and
	 * notifications on. numberOfArticlesToKeepPerGroup has no setter, so it stays 200 unless it is
	 * read from a parcel.
	 */
	private int responseObjectLimit = 30;
	private REQUEST_ARTICLES_TYPE requestArticlesType = REQUEST_ARTICLES_TYPE.LOAD_MORE;
	private List<ClientCacheInfoDTO> clientCacheInfo;
	private long sourceIds[];

	private int numberOfArticlesToKeepPerGroup = 200;

	private boolean showNotifications = true;

	public NewsSyncServiceBundle(List<BINewsFeatureGroup> featureGroupss)
	{
		this.featureGroups = featureGroupss;
	}

	public NewsSyncServiceBundle(Parcel in)
	{
		this.featureGroups = new ArrayList<>();
		in.readTypedList(this.featureGroups,BINewsFeatureGroup.CREATOR);
		this.responseObjectLimit = in.readInt();
		this.requestArticlesType = (REQUEST_ARTICLES_TYPE) in.readSerializable();
		this.clientCacheInfo = new ArrayList<>();
		in.readTypedList(this.clientCacheInfo,ClientCacheInfoDTO.CREATOR);
		// The length written before the array lets the array be allocated at the right size,
		// because readLongArray only fills an array whose length matches the stored one and throws
		// otherwise.
		this.sourceIds = new long[in.readInt()];
		in.readLongArray(this.sourceIds);
		this.numberOfArticlesToKeepPerGroup = in.readInt();
		// Any value other than 1 reads back as false.
		this.showNotifications = in.readInt() == 1;
	}

	public static final Creator<NewsSyncServiceBundle> CREATOR = new Creator<NewsSyncServiceBundle>()
	{
		@Override
		public NewsSyncServiceBundle createFromParcel(Parcel source)
		{
			return new NewsSyncServiceBundle(source);
		}

		@Override
		public NewsSyncServiceBundle[] newArray(int size)
		{
			return new NewsSyncServiceBundle[size];
		}
	};


	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Null fields are replaced in place with empty ones, so after parceling, this object's
		// getters return empty lists and a zero-length array instead of null.
		if( this.featureGroups == null)
			this.featureGroups = new ArrayList<>();

		dest.writeTypedList(this.featureGroups);
		dest.writeInt(this.responseObjectLimit);
		// Enum constants are Serializable, and a null type is written and read back as null.
		dest.writeSerializable(this.requestArticlesType);
		if( this.clientCacheInfo == null)
			this.clientCacheInfo = new ArrayList<>();
		dest.writeTypedList(this.clientCacheInfo);
		if(this.sourceIds == null)
			this.sourceIds = new long[0];
		dest.writeInt(this.sourceIds.length);
		dest.writeLongArray(this.sourceIds);
		dest.writeInt(this.numberOfArticlesToKeepPerGroup);
		dest.writeInt(this.showNotifications?1:0);
	}


	public int getResponseObjectLimit()
	{
		return responseObjectLimit;
	}

	public void setResponseObjectLimit(int responseObjectLimit)
	{
		this.responseObjectLimit = responseObjectLimit;
	}

	public REQUEST_ARTICLES_TYPE getRequestArticlesType()
	{
		return requestArticlesType;
	}

	public void setRequestArticlesType(REQUEST_ARTICLES_TYPE requestArticlesType)
	{
		this.requestArticlesType = requestArticlesType;
	}

	public List<ClientCacheInfoDTO> getClientCacheInfoDTO()
	{
		return clientCacheInfo;
	}

	public void setClientCacheInfoDTO(List<ClientCacheInfoDTO> clientCache)
	{
		this.clientCacheInfo = clientCache;
	}

	public long[] getSourceIds()
	{
		return this.sourceIds;
	}

	public void setSourceIds(long[] sourceIds)
	{
		this.sourceIds = sourceIds;
	}


	public int getNumberOfArticlesPerGroupToKeep()
	{
		return numberOfArticlesToKeepPerGroup;
	}

	public void setShowNotifications(boolean showNotifications)
	{
		this.showNotifications =showNotifications;
	}
	public boolean getShowNotifications()
	{
		return showNotifications;
	}

	public List<BINewsFeatureGroup> getFeatureGroups()
	{
		return featureGroups;
	}

	public void setFeatureGroups(List<BINewsFeatureGroup> featureGroups)
	{
		this.featureGroups = featureGroups;
	}
}
