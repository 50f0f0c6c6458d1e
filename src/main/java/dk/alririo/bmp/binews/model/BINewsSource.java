/*
 * Holds one news source as a Realm-stored object that can also be passed between Android
 * components as a Parcel and converted to and from the server's NewsSourceDTO. The fromDTO methods
 * either build a detached instance or find the managed row by serverId, creating it and its
 * BINewsSettings the first time, and then refresh the descriptive fields. toDTO goes the other
 * way. Every public getter and setter goes through the realmGet$/realmSet$ pair for its field, so
 * managed and unmanaged instances share one access path.
 */
package dk.alririo.bmp.binews.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.bmp.binews.services.model.NewsSourceDTO;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bmp_binews_model_BINewsSourceRealmProxyInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BINewsSource extends RealmObject implements Parcelable, Serializable,
		dk_alririo_bmp_binews_model_BINewsSourceRealmProxyInterface {

	/**
	 * The value of keyValues that isInternational treats as international; the comparison uses
	 * String.equals, so it is exact and case-sensitive.
	 */
	public static final String INTERNATIONAL_CODE = "world";

	/**
	 * Local primary key, drawn from a counter kept in BINewsUserPreferences whenever a constructor
	 * or fromDTO creates a source; it is separate from the server's identifier.
	 */
	@PrimaryKey
	private long id;
	/**
	 * Server-side identifier, indexed because fromDTO looks sources up by it; the constructors set
	 * -1 until an import assigns a real one.
	 */
	@Index
	private long serverId;
	private String name;
	private String imageURL;
	private int featureId;
	private boolean notificationsEnabledByDefault;
	private boolean notificationsCanBeDisabled;
	private boolean sourceEnabledByDefault;
	private boolean reactionsEnabledByDefault;
	private boolean sourceCanBeDisabled;
	private int topNewsMaxCount;
	private String keyValues;
	private BINewsSettings newsSettings;
	private String type;
	private boolean socialMedia;
	/**
	 * Once this list exists, setPermissions clears it and refills it in place rather than
	 * replacing it.
	 */
	public RealmList<PermissionModel> permissions;

	/**
	 * Backlink that Realm derives from each BINewsArticle whose source field points at this row;
	 * it has no stored column of its own.
	 */
	@LinkingObjects("source")
	private RealmResults<BINewsArticle> articles;

	/**
	 * Each construction advances the stored id counter and needs the application instance to
	 * exist. All behaviour flags default to true, the server id to -1 and the name to an empty
	 * string.
	 */
	public BINewsSource() {
		super();

		setId(BINewsUserPreferences.getInstance().incrementSourceLastInsertId(BmpApplication.getInstance()));
		setServerId(-1);
		setName("");
		setNotificationsEnabledByDefault(true);
		setNotificationsCanBeDisabled(true);
		setSourceEnabledByDefault(true);
		setReactionsEnabledByDefault(true);
		setSourceCanBeDisabled(true);
		setTopNewsMaxCount(0);
		realmSet$articles(null);
	}

	/**
	 * Rebuilds a source written by writeToParcel. The defaults repeat the no-arg constructor,
	 * including advancing the stored id counter, before the parceled values overwrite them.
	 */
	protected BINewsSource(Parcel in) {
		super();

		setId(BINewsUserPreferences.getInstance().incrementSourceLastInsertId(BmpApplication.getInstance()));
		setServerId(-1);
		setName("");
		setNotificationsEnabledByDefault(true);
		setNotificationsCanBeDisabled(true);
		setSourceEnabledByDefault(true);
		setReactionsEnabledByDefault(true);
		setSourceCanBeDisabled(true);
		setTopNewsMaxCount(0);
		realmSet$articles(null);

		// Reads must match the order and types that writeToParcel writes; a field added on one
		// side needs the same position on the other.
		setId(in.readLong());
		setServerId(in.readLong());
		setName(in.readString());
		setFeatureId(in.readInt());
		setNewsSettings((BINewsSettings) in.readParcelable(BINewsSettings.class.getClassLoader()));
		// Booleans travel as single bytes, and any non-zero byte reads back as true.
		setNotificationsEnabledByDefault(in.readByte() != 0);
		setNotificationsCanBeDisabled(in.readByte() != 0);
		setSourceEnabledByDefault(in.readByte() != 0);
		setReactionsEnabledByDefault(in.readByte() != 0);
		setSourceCanBeDisabled(in.readByte() != 0);
		setTopNewsMaxCount(in.readInt());
		setKeyValues(in.readString());
		setImageURL(in.readString());
		setType(in.readString());
		setSocialMedia(in.readByte() != 0);
	}

	/**
	 * Required by the Parcelable contract: Android finds this field by this exact name to rebuild
	 * single instances and arrays.
	 */
	public static final Parcelable.Creator<BINewsSource> CREATOR = new Parcelable.Creator<BINewsSource>() {
		@Override
		public BINewsSource createFromParcel(Parcel in) {
			return new BINewsSource(in);
		}

		@Override
		public BINewsSource[] newArray(int size) {
			return new BINewsSource[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(getId());
		dest.writeLong(getServerId());
		dest.writeString(getName());
		dest.writeInt(getFeatureId());
		// The settings object is written through its own Parcelable implementation and read back
		// with the BINewsSettings class loader.
		dest.writeParcelable(getNewsSettings(), flags);
		// Each flag becomes 1 or 0, the inverse of the != 0 reads in the Parcel constructor.
		dest.writeByte((byte) (isNotificationsEnabledByDefault() ? 1 : 0));
		dest.writeByte((byte) (isNotificationsCanBeDisabled() ? 1 : 0));
		dest.writeByte((byte) (isSourceEnabledByDefault() ? 1 : 0));
		dest.writeByte((byte) (areReactionsEnabledByDefault() ? 1 : 0));
		dest.writeByte((byte) (isSourceCanBeDisabled() ? 1 : 0));
		dest.writeInt(getTopNewsMaxCount());
		dest.writeString(getKeyValues());
		dest.writeString(getImageURL());
		dest.writeString(getType());
		dest.writeByte((byte) (isSocialMedia() ? 1 : 0));
	}

	// ----- Properties

	public long getId() {
		return realmGet$id();
	}

	public void setId(long id) {
		realmSet$id(id);
	}

	public long getServerId() {
		return realmGet$serverId();
	}

	public void setServerId(long serverId) {
		realmSet$serverId(serverId);
	}

	public String getImageURL() {
		return realmGet$imageURL();
	}

	public void setImageURL(String imageURL) {
		realmSet$imageURL(imageURL);
	}

	public int getFeatureId() {
		return realmGet$featureId();
	}

	public void setFeatureId(int featureId) {
		realmSet$featureId(featureId);
	}

	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public BINewsSettings getNewsSettings() {
		return realmGet$newsSettings();
	}

	public void setNewsSettings(BINewsSettings newsSettings) {
		realmSet$newsSettings(newsSettings);
	}

	public boolean isNotificationsEnabledByDefault() {
		return realmGet$notificationsEnabledByDefault();
	}

	public void setNotificationsEnabledByDefault(boolean notificationsEnabledByDefault) {
		realmSet$notificationsEnabledByDefault(notificationsEnabledByDefault);
	}

	public boolean isNotificationsCanBeDisabled() {
		return realmGet$notificationsCanBeDisabled();
	}

	public void setNotificationsCanBeDisabled(boolean notificationsCanBeDisabled) {
		realmSet$notificationsCanBeDisabled(notificationsCanBeDisabled);
	}

	public boolean isSourceEnabledByDefault() {
		return realmGet$sourceEnabledByDefault();
	}

	public void setSourceEnabledByDefault(boolean sourceEnabledByDefault) {
		realmSet$sourceEnabledByDefault(sourceEnabledByDefault);
	}

	public boolean areReactionsEnabledByDefault() {
		return realmGet$reactionsEnabledByDefault();
	}

	public void setReactionsEnabledByDefault(boolean reactionsEnabledByDefault) {
		realmSet$reactionsEnabledByDefault(reactionsEnabledByDefault);
	}

	public boolean isSourceCanBeDisabled() {
		return realmGet$sourceCanBeDisabled();
	}

	public void setSourceCanBeDisabled(boolean sourceCanBeDisabled) {
		realmSet$sourceCanBeDisabled(sourceCanBeDisabled);
	}

	public int getTopNewsMaxCount() {
		return realmGet$topNewsMaxCount();
	}

	public void setTopNewsMaxCount(int topNewsMaxCount) {
		realmSet$topNewsMaxCount(topNewsMaxCount);
	}

	public String getKeyValues() {
		return realmGet$keyValues();
	}

	public void setKeyValues(String keyValues) {
		realmSet$keyValues(keyValues);
	}

	/**
	 * True only when keyValues equals INTERNATIONAL_CODE exactly; for example "world" matches but
	 * "World" does not.
	 */
	public boolean isInternational() {
		return realmGet$keyValues().equals(INTERNATIONAL_CODE);
	}

	// Linked articles are not exposed through this accessor
	public RealmResults<BINewsArticle> getArticles() {
		return null;
	}

	public String getType() {
		return realmGet$type();
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	public boolean isSocialMedia() {
		return realmGet$socialMedia();
	}

	public void setSocialMedia(boolean socialMedia) {
		realmSet$socialMedia(socialMedia);
	}

	public List<PermissionModel> getPermissions() {
		return realmGet$permissions();
	}

	public void setPermissions(List<PermissionModel> permissions) {
		// Clears the existing RealmList, or creates one on first use, then copies the given items
		// in. Passing null leaves an empty list rather than null, so getPermissions returns a list
		// after any call here.
		if (realmGet$permissions() == null)
			realmSet$permissions(new RealmList<PermissionModel>());
		else
			realmGet$permissions().clear();

		if (permissions != null)
			realmGet$permissions().addAll(permissions);
	}

	// ----- Parsing

	public static BINewsSource fromDTO(Context context, Realm realm, NewsSourceDTO dto) {
		// Turns one server DTO into a source, or returns null for a null DTO. With no Realm, the
		// result is a detached object holding the DTO's values and no BINewsSettings. With a
		// Realm, it reuses the row whose serverId matches the DTO identifier or creates one;
		// creating rows requires the caller to hold a write transaction.
		if (dto == null)
			return null;

		BINewsSource bNews = null;
		if (realm == null) {
			bNews = new BINewsSource();
			bNews.setServerId(dto.getIdentifier());
		} else {
			// findFirst returns null when no row has this server id, and only in that case are a
			// row and its settings created.
			bNews = realm.where(BINewsSource.class).equalTo("serverId", dto.getIdentifier()).findFirst();
			if (bNews == null) {
				bNews = realm.createObject(BINewsSource.class, BINewsUserPreferences.getInstance().incrementArticleLastInsertId(context));
				bNews.setServerId(dto.getIdentifier());

				// Settings are keyed by the server id and built once. Later imports of the same
				// source leave the user's settings untouched and only refresh the fields below.
				BINewsSettings bNewsSettings = realm.createObject(BINewsSettings.class, bNews.getServerId());
				// Notifications start on only when both the source and its notifications are on by
				// default; for example, sourceEnabledByDefault false with
				// notificationsEnabledByDefault true gives false.
				bNewsSettings.setNotificationsEnabled(dto.isSourceEnabledByDefault() && dto.isNotificationsEnabledByDefault());
				bNewsSettings.setSourceEnabled(dto.isSourceEnabledByDefault());
				bNewsSettings.setReactionsEnabled(dto.areReactionsEnabledByDefault());
				bNews.setNewsSettings(bNewsSettings);
			}
		}
		// These fields are overwritten on every import, whether the row was found or just created.
		bNews.setName(dto.getName());
		bNews.setFeatureId(dto.getFeatureId());
		bNews.setImageURL(dto.getImageURL());
		bNews.setNotificationsEnabledByDefault(dto.isNotificationsEnabledByDefault());
		bNews.setNotificationsCanBeDisabled(dto.isNotificationsCanBeDisabled());
		bNews.setSourceEnabledByDefault(dto.isSourceEnabledByDefault());
		bNews.setReactionsEnabledByDefault(dto.areReactionsEnabledByDefault());
		bNews.setSourceCanBeDisabled(dto.isSourceCanBeDisabled());
		bNews.setTopNewsMaxCount(dto.getTopNewsMaxCount());
		bNews.setKeyValues(dto.getKeyValues());
		bNews.setType(dto.getType());
		bNews.setSocialMedia(dto.isSocialMedia());
		// Permission rows are resolved in the same Realm, so an existing value is reused rather
		// than duplicated.
		bNews.setPermissions(PermissionModel.fromDTO(context, realm, dto.getPermissions()));

		return bNews;
	}

	/**
	 * Converts each DTO in order. A null list gives an empty list, and a null element gives a null
	 * entry at its position.
	 */
	public static List<BINewsSource> fromDTO(Context context, Realm realm, List<NewsSourceDTO> dto) {
		List<BINewsSource> al = new ArrayList<BINewsSource>();
		if (dto == null)
			return al;

		for (NewsSourceDTO d : dto)
			al.add(BINewsSource.fromDTO(context, realm, d));

		return al;
	}

	/**
	 * Copies the descriptive fields and flags into a new DTO; settings, permissions and articles
	 * stay out of it.
	 */
	public static NewsSourceDTO toDTO(BINewsSource model) {
		if (model == null)
			return null;

		NewsSourceDTO dto = new NewsSourceDTO();
		// A server id of 0 falls back to the local id: serverId 0 with id 17 sends 17, while
		// serverId 42 sends 42. The constructors' default of -1 is not 0, so an unimported source
		// sends -1.
		dto.setIdentifier(model.getServerId() == 0 ? model.getId() : model.getServerId());
		dto.setName(model.getName());
		dto.setFeatureId(model.getFeatureId());
		dto.setImageURL(model.getImageURL());
		dto.setNotificationsEnabledByDefault(model.isNotificationsEnabledByDefault());
		dto.setNotificationsCanBeDisabled(model.isNotificationsCanBeDisabled());
		dto.setSourceEnabledByDefault(model.isSourceEnabledByDefault());
		dto.setReactionsEnabledByDefault(model.areReactionsEnabledByDefault());
		dto.setSourceCanBeDisabled(model.isSourceCanBeDisabled());
		dto.setTopNewsMaxCount(model.getTopNewsMaxCount());
		dto.setKeyValues(model.getKeyValues());
		dto.setType(model.getType());
		dto.setSocialMedia(model.isSocialMedia());

		return dto;
	}

	// ----- Realm accessors

	@Override
	public RealmResults realmGet$articles() {
		// On an unmanaged instance, this and every realm accessor below read or write the plain
		// field. A Realm proxy for a managed object overrides them to use the stored row, which is
		// why the public properties call these instead of touching the fields.
		return articles;
	}

	@Override
	public int realmGet$featureId() {
		return featureId;
	}

	@Override
	public long realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$imageURL() {
		return imageURL;
	}

	@Override
	public String realmGet$keyValues() {
		return keyValues;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public BINewsSettings realmGet$newsSettings() {
		return newsSettings;
	}

	@Override
	public boolean realmGet$notificationsCanBeDisabled() {
		return notificationsCanBeDisabled;
	}

	@Override
	public boolean realmGet$notificationsEnabledByDefault() {
		return notificationsEnabledByDefault;
	}

	@Override
	public RealmList realmGet$permissions() {
		return permissions;
	}

	@Override
	public boolean realmGet$reactionsEnabledByDefault() {
		return reactionsEnabledByDefault;
	}

	@Override
	public long realmGet$serverId() {
		return serverId;
	}

	@Override
	public boolean realmGet$socialMedia() {
		return socialMedia;
	}

	@Override
	public boolean realmGet$sourceCanBeDisabled() {
		return sourceCanBeDisabled;
	}

	@Override
	public boolean realmGet$sourceEnabledByDefault() {
		return sourceEnabledByDefault;
	}

	@Override
	public int realmGet$topNewsMaxCount() {
		return topNewsMaxCount;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	public void realmSet$articles(RealmResults articles) {
		// The constructors call this with null, so a newly built source holds no article results.
		this.articles = articles;
	}

	@Override
	public void realmSet$featureId(int featureId) {
		this.featureId = featureId;
	}

	@Override
	public void realmSet$id(long id) {
		this.id = id;
	}

	@Override
	public void realmSet$imageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	@Override
	public void realmSet$keyValues(String keyValues) {
		this.keyValues = keyValues;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$newsSettings(BINewsSettings newsSettings) {
		this.newsSettings = newsSettings;
	}

	@Override
	public void realmSet$notificationsCanBeDisabled(boolean notificationsCanBeDisabled) {
		this.notificationsCanBeDisabled = notificationsCanBeDisabled;
	}

	@Override
	public void realmSet$notificationsEnabledByDefault(boolean notificationsEnabledByDefault) {
		this.notificationsEnabledByDefault = notificationsEnabledByDefault;
	}

	@Override
	public void realmSet$permissions(RealmList permissions) {
		this.permissions = permissions;
	}

	@Override
	public void realmSet$reactionsEnabledByDefault(boolean reactionsEnabledByDefault) {
		this.reactionsEnabledByDefault = reactionsEnabledByDefault;
	}

	@Override
	public void realmSet$serverId(long serverId) {
		this.serverId = serverId;
	}

	@Override
	public void realmSet$socialMedia(boolean socialMedia) {
		this.socialMedia = socialMedia;
	}

	@Override
	public void realmSet$sourceCanBeDisabled(boolean sourceCanBeDisabled) {
		this.sourceCanBeDisabled = sourceCanBeDisabled;
	}

	@Override
	public void realmSet$sourceEnabledByDefault(boolean sourceEnabledByDefault) {
		this.sourceEnabledByDefault = sourceEnabledByDefault;
	}

	@Override
	public void realmSet$topNewsMaxCount(int topNewsMaxCount) {
		this.topNewsMaxCount = topNewsMaxCount;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}
}
