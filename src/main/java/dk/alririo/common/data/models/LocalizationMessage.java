/*
 * Maps localization entries received as DTOs into Realm model objects keyed by message key, either
 * stored through the given Realm or returned detached. The list overload applies the single-item
 * mapping to each DTO in order.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.common.service.model.LocalizationMessageDTO;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalizationMessage extends RealmObject implements Serializable {
	
	/**
	 * As primary key, it makes copyToRealmOrUpdate replace the existing row with the same key
	 * instead of adding a duplicate.
	 */
	@PrimaryKey
	public String key;
	public String value;
	
	public LocalizationMessage() {
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public static LocalizationMessage fromDTO(Context context, Realm realm, LocalizationMessageDTO dto){

		LocalizationMessage term = new LocalizationMessage();
		term.setKey(dto.getKey());
		term.setValue(dto.getValue());

		// With a Realm, the managed copy is returned and fields whose values already match are not
		// rewritten; with null, the detached instance is returned.
		if(realm!=null){
			return realm.copyToRealmOrUpdate(term, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
		}else{
			return term;
		}
	}

	public static List<LocalizationMessage> fromDTO(Context context, Realm realm, List<LocalizationMessageDTO> dtos){

		List<LocalizationMessage> modelList = new ArrayList<>();

		// A null list yields an empty list, never null.
		if(dtos == null)
			return modelList;

		for(LocalizationMessageDTO  objDTO : dtos){
			modelList.add(fromDTO(context, realm, objDTO));
		}

		return modelList;
	}
}
