/*
 * Carries what the client holds for one news source: its id, the lowest and highest object ids,
 * the most recent update timestamp, a news type, and category and location filters. It is
 * Parcelable, so it can travel inside an Android Parcel, as NewsSyncServiceBundle does with its
 * list of these. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package dk.alririo.bmp.binews.services.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable Class for Client Cache
 */
public class ClientCacheInfoDTO implements Parcelable
{
	public long sourceId;
	private long lowestObjectId;
	private long highestObjectId;
	private String mostRecentUpdatedTimestamp;
	/**
	 * The empty string and empty lists are defaults for the no-argument constructor only. The
	 * Parcel constructor replaces them with whatever was written, so a list written as null comes
	 * back as null.
	 */
	private String newsType = "";
	private List<String> categories = new ArrayList<>();
	private List<String> locations = new ArrayList<>();

	/**
	 * Parcel readers use this to rebuild single instances and arrays of this type.
	 */
	public static final Creator<ClientCacheInfoDTO> CREATOR = new Creator<ClientCacheInfoDTO>()
	{
		@Override
		public ClientCacheInfoDTO createFromParcel(Parcel source)
		{
			return new ClientCacheInfoDTO(source);
		}

		@Override
		public ClientCacheInfoDTO[] newArray(int size)
		{
			return new ClientCacheInfoDTO[size];
		}
	};

	public ClientCacheInfoDTO(){}

	/**
	 * Reads in the same order as writeToParcel: three longs, two strings, then two string lists.
	 * Changing either side alone shifts every later field.
	 */
	protected ClientCacheInfoDTO(Parcel in)
	{
		this.sourceId = in.readLong();
		this.lowestObjectId = in.readLong();
		this.highestObjectId = in.readLong();
		this.mostRecentUpdatedTimestamp = in.readString();
		this.newsType = in.readString();
		this.categories = in.createStringArrayList();
		this.locations = in.createStringArrayList();
	}

	public long getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}


	public long getLowestObjectId()
	{
		return lowestObjectId;
	}

	public void setLowestObjectId(long objectId)
	{
		this.lowestObjectId = objectId;
	}

	public long getHighestObjectId()
	{
		return highestObjectId;
	}

	public void setHighestObjectId(long objectId)
	{
		this.highestObjectId = objectId;
	}

	public String getMostRecentUpdatedTimestamp()
	{
		return mostRecentUpdatedTimestamp;
	}

	public void setMostRecentUpdatedTimestamp(String updatedTime)
	{
		this.mostRecentUpdatedTimestamp = updatedTime;
	}

	public String getNewsType()
	{
		return this.newsType;
	}

	public void setNewsType(String newsType)
	{
		this.newsType = newsType;
	}

	public List<String> getCategories()
	{
		return this.categories;
	}

	public void setCategories(List<String> categories)
	{
		this.categories = categories;
	}

	public List<String> getLocations()
	{
		return this.locations;
	}

	public void setLocations(List<String> locations)
	{
		this.locations = locations;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(this.sourceId);
		dest.writeLong(this.lowestObjectId);
		dest.writeLong(this.highestObjectId);
		dest.writeString(this.mostRecentUpdatedTimestamp);
		dest.writeString(this.newsType);
		dest.writeStringList(this.categories);
		dest.writeStringList(this.locations);
	}
}
