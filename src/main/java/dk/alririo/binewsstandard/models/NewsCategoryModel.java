/*
 * Realm-stored news category that holds its ordered source list and is built from, and turned back
 * into, NewsCategoryDTO. Its primary key comes from a counter in BNewsStandardPreferences, not
 * from the server. fromDTO creates the managed row first, then fills its source list through
 * NewsSourceModel.fromDTO, which links each source back to this category. toDTO walks the same
 * list through NewsSourceModel.toDTO.
 */
package dk.alririo.binewsstandard.models;

import android.content.Context;

import dk.alririo.binewsstandard.BNewsStandardPreferences;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsCategoryModel extends RealmObject implements Serializable {

	/**
	 * The initializer asks the preferences counter for a new id on every construction, so
	 * instances made with new get distinct keys without a caller setting one.
	 */
	@PrimaryKey
	private long id = BNewsStandardPreferences.getInstance().incrementNewsCategoryLastInsertId(BmpApplication.getInstance());

	private int featureId;

	private String name;

	private int index;

	private boolean excludeFromAll;

	private RealmList<NewsSourceModel> sourceModels = null;
	
	private String keyValues;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getFeatureId() {
		return featureId;
	}

	public void setFeatureId(int featureId) {
		this.featureId = featureId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isExcludeFromAll() {
		return excludeFromAll;
	}

	public void setExcludeFromAll(boolean excludeFromAll) {
		this.excludeFromAll = excludeFromAll;
	}

	public RealmList<NewsSourceModel> getSourceModels() {
		return sourceModels;
	}

	public void setSourceModels(RealmList<NewsSourceModel> sourceModels) {
		this.sourceModels = sourceModels;
	}

	public String getKeyValues() {
		return keyValues;
	}

	public void setKeyValues(String keyValues) {
		this.keyValues = keyValues;
	}

	/**
	 * Must run inside a Realm write transaction, because createObject and the inserts in
	 * NewsSourceModel.fromDTO both write to the realm. The key comes from a fresh counter
	 * increment, so importing the same DTO twice yields two category rows rather than one updated
	 * row.
	 */
	public static NewsCategoryModel fromDTO(final Context context, final Realm realm, final NewsCategoryDTO newsCategoryDTO) {
		final NewsCategoryModel newsCategoryModel = realm.createObject(NewsCategoryModel.class, BNewsStandardPreferences.getInstance().incrementNewsCategoryLastInsertId(context));

		// Sources are built with this managed category so each can link back to it. On a managed
		// object the list getter returns a non-null list, unlike the null default on an unmanaged
		// instance.
		newsCategoryModel.getSourceModels().addAll(NewsSourceModel.fromDTO(realm, newsCategoryDTO.sources, newsCategoryModel));

		newsCategoryModel.setIndex(newsCategoryDTO.index);
		newsCategoryModel.setName(newsCategoryDTO.name);
		newsCategoryModel.setFeatureId(newsCategoryDTO.featureId);
		newsCategoryModel.setExcludeFromAll(newsCategoryDTO.excludeFromAll);
		newsCategoryModel.setKeyValues(newsCategoryDTO.keyValues);

		return newsCategoryModel;
	}

	/**
	 * A null list yields an empty list. Otherwise there is one category per DTO, in input order,
	 * and each takes its own counter value, so three DTOs advance the counter three times.
	 */
	public static List<NewsCategoryModel> fromDTO(final Context context, final Realm realm, final List<NewsCategoryDTO> newsCategoryDTOList) {
		final List<NewsCategoryModel> newsCategoryModelList = new ArrayList<>();

		if (newsCategoryDTOList == null) {
			return newsCategoryModelList;
		}

		for (final NewsCategoryDTO newsCategoryDTO : newsCategoryDTOList) {
			newsCategoryModelList.add(fromDTO(context, realm, newsCategoryDTO));
        }

		return newsCategoryModelList;
	}

	/**
	 * Returns null for a null model. Copies name, keyValues, featureId and index, and rebuilds
	 * sources one by one; getSourceModels() must be non-null, as it is on a managed instance.
	 */
	public static NewsCategoryDTO toDTO(final NewsCategoryModel newsCategoryModel) {
		final NewsCategoryDTO newsCategoryDTO = new NewsCategoryDTO();

		if (newsCategoryModel == null) {
			return null;
		}

		newsCategoryDTO.name = newsCategoryModel.getName();
		newsCategoryDTO.keyValues = newsCategoryModel.getKeyValues();
		newsCategoryDTO.featureId = newsCategoryModel.getFeatureId();
		newsCategoryDTO.index = newsCategoryModel.getIndex();

		newsCategoryDTO.sources = new ArrayList<>();
		for (final NewsSourceModel newsSourceModel : newsCategoryModel.getSourceModels()) {
			newsCategoryDTO.sources.add(NewsSourceModel.toDTO(newsSourceModel));
		}

		return newsCategoryDTO;
	}
	
}
