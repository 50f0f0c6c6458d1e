/*
 * View model for the add-comment screen that holds a RealmProvider and can open its own Realm. The
 * activity passes the provider in through setRealmProvider, initQueries opens a Realm only when
 * none is open, and onCleared closes it.
 */
package dk.alririo.biideasstandard.ui.details;

import android.app.Application;

import androidx.annotation.NonNull;

import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.realm.Realm;

import javax.inject.Inject;

public class AddIdeaCommentViewModel extends BaseAndroidViewModel {

    private Realm realm;

    private RealmProvider realmProvider;

    public Realm getRealm() {
        return realm;
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Inject
    public AddIdeaCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The Realm exists only after initQueries has run, hence the null check.
        if (realm != null)
            realm.close();
    }

    public void initQueries() {
        // setRealmProvider must have been called first, since a closed or absent Realm is reopened
        // through the provider.
        if (realm == null || realm.isClosed())
            realm = realmProvider.getRealm();
    }
}
