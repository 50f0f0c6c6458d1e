/*
 * Stores one permission string as a Realm object whose primary key is the string itself, and
 * converts the server's permission strings into such objects. Within a Realm, each distinct value
 * maps to a single row shared by every source that lists it.
 */
package dk.alririo.bmp.binews.model;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dk_alririo_bmp_binews_model_PermissionModelRealmProxyInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PermissionModel extends RealmObject implements Serializable,
		dk_alririo_bmp_binews_model_PermissionModelRealmProxyInterface {

	// ----- Properties

	@PrimaryKey
	private String permissionValue;

	public PermissionModel() {
		super();
	}

	public String getPermissionValue() {
		return realmGet$permissionValue();
	}

	public void setPermissionValue(String permissionValue) {
		realmSet$permissionValue(permissionValue);
	}

	// ----- Parsing

	public static List<PermissionModel> fromDTO(Context context, Realm realm, List<String> dto) {
		// A null list gives an empty list, and a null string gives a null entry at its position.
		List<PermissionModel> al = new ArrayList<PermissionModel>();
		if (dto == null)
			return al;

		for (String d : dto)
			al.add(PermissionModel.fromDTO(context, realm, d));

		return al;
	}

	public static PermissionModel fromDTO(Context context, Realm realm, String dto) {
		// Without a Realm, returns a detached object. With one, it reuses the row for this value
		// or creates it, and creating it requires an open write transaction.
		if (dto == null)
			return null;

		PermissionModel model = null;
		if (realm == null) {
			model = new PermissionModel();
			model.setPermissionValue(dto);
		}
		else {
			model = realm.where(PermissionModel.class).equalTo("permissionValue", dto).findFirst();
			if (model == null)
				model = realm.createObject(PermissionModel.class, dto);
		}

		return model;
	}

	// ----- Realm accessors

	@Override
	public String realmGet$permissionValue() {
		return permissionValue;
	}

	@Override
	public void realmSet$permissionValue(String permissionValue) {
		this.permissionValue = permissionValue;
	}
}
