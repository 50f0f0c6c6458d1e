/*
 * Looks up user group server ids, either from the first group of a given user or from the group
 * stored in Realm under an element key, and returns 0 when nothing is found. The single instance
 * comes from getInstance, and both lookups are synchronized on it.
 */
package dk.alririo.bmp.biauthentication;

import android.content.Context;

import dk.alririo.bmp.biauthentication.models.UserGroupModel;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.utils.RealmProvider;
import dk.alririo.bmp.bicore.BmpApplication;

import io.realm.Realm;

public class UserGroupUtils {

    private static UserGroupUtils instance;

    public synchronized long getUserGroupId(UserModel userModel, Context context) throws NullPointerException {

        if (userModel == null) {
            throw new NullPointerException("the UserModel is null");
        }

        // Only the first group counts: groups with server ids 7 and 9 give 7, and an empty list
        // gives 0.
        if (userModel.getGroups().size() > 0) {
            return userModel.getGroups().get(0).getServerId();
        }

        return 0;
    }

    public synchronized long getAccessGroupByElementKey(String elementKey, Context context) {
        Realm realm = ((RealmProvider) BmpApplication.getInstance()).getRealm();

        // The server id is read in the return expression before the finally block closes the
        // Realm, so the value is taken while the instance is still open.
        try {
            UserGroupModel userGroupModel = realm.where(UserGroupModel.class).equalTo("elementKey", elementKey).findFirst();
            if (userGroupModel != null)
                return userGroupModel.getServerId();

        } finally {
            if (realm != null)
                realm.close();
        }

        return 0;
    }

    public static UserGroupUtils getInstance() {
        if (instance == null) {
            instance = new UserGroupUtils();
        }
        return instance;
    }
}
