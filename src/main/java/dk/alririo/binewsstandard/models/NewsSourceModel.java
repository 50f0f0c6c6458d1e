/*
 * Realm-stored news source, converted from and to NewsSourceDTO. fromDTO copies each field, links
 * the source to its owning NewsCategoryModel and, when given a realm, writes it with
 * insertOrUpdate. The list form repeats this for each DTO and is what NewsCategoryModel.fromDTO
 * uses to fill a category. toDTO copies the fields back without the category link.
 */
package dk.alririo.binewsstandard.models;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsSourceModel extends RealmObject implements Serializable {

	/**
	 * Unlike the category, the key is the server's id taken from the DTO, so a source that arrives
	 * again under the same id replaces the stored row.
	 */
	@PrimaryKey
	private long id;
	
	/**
	 * Back link to the owning category, set during fromDTO.
	 */
	private NewsCategoryModel category = null;
	
	private String displayName;
	
	private String colour;

	private boolean canDelete;

	private boolean canRead;
	
	private boolean canWrite;
	
	private boolean sourceEnabledByDefault;

	private boolean introHide;
	
	private int mediaId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isCanRead() {
		return canRead;
	}

	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}

	public boolean isCanWrite() {
		return canWrite;
	}

	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public int getMediaId() { return mediaId; }

	public void setMediaId(int mediaId) { this.mediaId = mediaId; }

	public boolean isSourceEnabledByDefault() {
		return sourceEnabledByDefault;
	}

	public void setSourceEnabledByDefault(boolean sourceEnabledByDefault) {
		this.sourceEnabledByDefault = sourceEnabledByDefault;
	}

	public boolean isIntroHide() { return introHide; }

	public void setIntroHide(boolean introHide) { this.introHide = introHide; }

	public NewsCategoryModel getCategory() { return category; }

	public void setCategory(NewsCategoryModel category) { this.category = category; }

	/**
	 * Builds and fills an unmanaged object before writing, so the realm receives a complete row.
	 * The returned instance is that unmanaged object, not the stored copy, so later changes to it
	 * are not written back by themselves.
	 */
	public static NewsSourceModel fromDTO(final Realm realm, final NewsSourceDTO newsSourceDTO, final NewsCategoryModel newsCategoryModel) {
		NewsSourceModel newsSourceModel = new NewsSourceModel();
		newsSourceModel.setId(newsSourceDTO.getId());
		newsSourceModel.setCategory(newsCategoryModel);
		newsSourceModel.setDisplayName(newsSourceDTO.displayName);
		newsSourceModel.setCanDelete(newsSourceDTO.canDelete);
		newsSourceModel.setCanRead(newsSourceDTO.canRead);
		newsSourceModel.setCanWrite(newsSourceDTO.canWrite);
		newsSourceModel.setColour(newsSourceDTO.color);
		newsSourceModel.setMediaId(newsSourceDTO.mediaId);
		newsSourceModel.setSourceEnabledByDefault(newsSourceDTO.sourceEnabledByDefault);
		newsSourceModel.setIntroHide(newsSourceDTO.introHide);

		// With a null realm the source is only built and nothing is persisted; otherwise this
		// needs an open write transaction.
		if (realm != null)
			realm.insertOrUpdate(newsSourceModel);

		return newsSourceModel;
	}

	/**
	 * Null input gives an empty list. Output order follows the input; if two DTOs share an id,
	 * both objects are returned but the stored row holds the later one's values.
	 */
	public static List<NewsSourceModel> fromDTO(final Realm realm, final List<NewsSourceDTO> newsSourceDTOList, NewsCategoryModel newsCategoryModel) {
		List<NewsSourceModel> newsSourceModelList = new ArrayList<>();

		if (newsSourceDTOList == null) {
			return newsSourceModelList;
		}

		for (final NewsSourceDTO newsSourceDTO : newsSourceDTOList) {
			final NewsSourceModel newsSourceModel = fromDTO(realm, newsSourceDTO, newsCategoryModel);
			newsSourceModelList.add(newsSourceModel);
		}

		return newsSourceModelList;
	}

	/**
	 * Returns null for a null model. The DTO's newsCategory is not set here, so the result carries
	 * no link to its category.
	 */
	public static NewsSourceDTO toDTO(final NewsSourceModel newsSourceModel) {
		final NewsSourceDTO newsSourceDTO = new NewsSourceDTO();
		
		if (newsSourceModel == null) {
			return null;
		}
		
		newsSourceDTO.canDelete = newsSourceModel.isCanDelete();
		newsSourceDTO.canRead = newsSourceModel.isCanRead();
		newsSourceDTO.canWrite = newsSourceModel.isCanWrite();
		newsSourceDTO.color = newsSourceModel.getColour();
		newsSourceDTO.displayName = newsSourceModel.getDisplayName();
		newsSourceDTO.setId(newsSourceModel.getId());
		newsSourceDTO.mediaId = newsSourceModel.getMediaId();
		newsSourceDTO.sourceEnabledByDefault = newsSourceModel.isSourceEnabledByDefault();
		newsSourceDTO.introHide = newsSourceModel.isIntroHide();
		
		return newsSourceDTO;
	}
	
}
