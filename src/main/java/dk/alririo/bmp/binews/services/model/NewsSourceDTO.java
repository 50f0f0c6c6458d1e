/*
 * Holds one news source or feature as read from JSON with Gson, plus the defaults that apply when
 * a field is absent, and is Serializable so it can be stored or passed as a whole. Only identifier
 * is exposed for both reading and writing. The other Expose-annotated fields are marked to be read
 * but not written, which matters when Gson is built to honor Expose annotations. Apart from
 * isInternational, every method is a plain getter or setter.
 */
package dk.alririo.bmp.binews.services.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dk.alririo.bmp.binews.model.BINewsSettings;

import java.io.Serializable;
import java.util.List;

/**
 * Data transfer object for news source  or Feature
 */
public class NewsSourceDTO implements Serializable
{
	/**
	 * Defaults to -1 until the JSON or setIdentifier supplies a value. It is the one field Gson
	 * writes back out when only exposed fields are handled.
	 */
	@Expose
	private long identifier=-1;

	/**
	 * serialize = false keeps this field and the following exposed fields out of Gson output,
	 * while still letting Gson fill them from JSON.
	 */
	@Expose (serialize = false)
	private String imageURL;

	@Expose (serialize = false)
	private int featureId;

	@Expose (serialize = false)
	private String name ="";  // Uniq source Name

	@Expose (serialize = false)
	private BINewsSettings relationship;

	/**
	 * Gson creates the object through its implicit no-argument constructor, so these true
	 * defaults, and the 0 for topNewsMaxCount, stay in place when the JSON omits the field.
	 */
	@Expose (serialize = false)
	private boolean notificationsEnabledByDefault =true;

	@Expose (serialize = false)
	private boolean notificationsCanBeDisabled=true;

	@Expose (serialize = false)
	private boolean sourceEnabledByDefault=true;

	@Expose (serialize = false)
	private boolean sourceCanBeDisabled=true;

	@Expose (serialize = false)
	private int topNewsMaxCount=0;

	@Expose (serialize = false)
	private boolean reactionsEnabledByDefault=true;

	@Expose (serialize = false)
	private String keyValues;

	@Expose (serialize = false)
	private String type;

	@Expose (serialize = false)
	private boolean socialMedia;

	/**
	 * Bound to the JSON key "permissions". setPermissions stores the given list itself, not a
	 * copy.
	 */
	@SerializedName("permissions")
    public
	List<String> permissions;

	/**
	 * The keyValues value that marks a source as international, as tested by isInternational.
	 */
	public static final String INTERNATIONAL_CODE = "world";

	public long getIdentifier()
	{
		return identifier;
	}
	public void setIdentifier(long identifier)
	{
		this.identifier = identifier;
	}
	public String getImageURL()
	{
		return imageURL;
	}
	public void setImageURL(String imageURL)
	{
		this.imageURL = imageURL;
	}
	public int getFeatureId()
	{
		return featureId;
	}
	public void setFeatureId(int featureId)
	{
		this.featureId = featureId;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public BINewsSettings getRelationship()
	{
		return relationship;
	}
	public void setRelationship(BINewsSettings relationship)
	{
		this.relationship = relationship;
	}
	public boolean isNotificationsEnabledByDefault()
	{
		return notificationsEnabledByDefault;
	}
	public void setNotificationsEnabledByDefault(boolean notificationsEnabledByDefault)
	{
		this.notificationsEnabledByDefault = notificationsEnabledByDefault;
	}
	public boolean isNotificationsCanBeDisabled()
	{
		return notificationsCanBeDisabled;
	}
	public void setNotificationsCanBeDisabled(boolean notificationsCanBeDisabled)
	{
		this.notificationsCanBeDisabled = notificationsCanBeDisabled;
	}
	public boolean isSourceEnabledByDefault()
	{
		return sourceEnabledByDefault;
	}
	public void setSourceEnabledByDefault(boolean sourceEnabledByDefault)
	{
		this.sourceEnabledByDefault = sourceEnabledByDefault;
	}
	public boolean isSourceCanBeDisabled()
	{
		return sourceCanBeDisabled;
	}
	public void setSourceCanBeDisabled(boolean sourceCanBeDisabled)
	{
		this.sourceCanBeDisabled = sourceCanBeDisabled;
	}
	public boolean areReactionsEnabledByDefault()
	{
		return reactionsEnabledByDefault;
	}
	public void setReactionsEnabledByDefault(boolean reactionsEnabledByDefault)
	{
		this.reactionsEnabledByDefault = reactionsEnabledByDefault;
	}
	public int getTopNewsMaxCount()
	{
		return topNewsMaxCount;
	}
	public void setTopNewsMaxCount(int topNewsMaxCount)
	{
		this.topNewsMaxCount = topNewsMaxCount;
	}

	public String getKeyValues()
	{
		return keyValues;
	}
	public void setKeyValues(String keyValues)
	{
		this.keyValues = keyValues;
	}
	/**
	 * Makes an exact, case-sensitive match against INTERNATIONAL_CODE, so "world" gives true and
	 * "World" gives false. keyValues must be set first, because calling equals on a null keyValues
	 * throws NullPointerException.
	 */
	public boolean isInternational()
	{
		return this.keyValues.equals(INTERNATIONAL_CODE);
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public boolean isSocialMedia()
	{
		return socialMedia;
	}

	public void setSocialMedia(boolean socialMedia)
	{
		this.socialMedia = socialMedia;
	}

	public List<String> getPermissions()
	{
		return this.permissions;
	}

	public void setPermissions(List<String> p)
	{
		this.permissions = p;
	}
}
