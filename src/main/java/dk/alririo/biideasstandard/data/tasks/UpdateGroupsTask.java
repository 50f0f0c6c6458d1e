package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.LocalizationUtils;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

/**
 * Task to update the idea groups and the localization from the server.
 */
public class UpdateGroupsTask extends SingleUseCase<Boolean> {

    private final RealmProvider realmProvider;

    /**
     * The context parameter is accepted but not stored.
     */
    public UpdateGroupsTask(RealmProvider realmProvider, Context context) {
        this.realmProvider = realmProvider;
    }

    /**
     * Execute the update of groups.
     *
     * @return Boolean on success or not
     */
    @Override
    protected Boolean executeTask() {
        try (Realm realm = realmProvider.getRealm()) {

            // Group fetch failures are logged inside getAllIdeaGroups, so localization is still
            // updated and true is still returned.
            IdeaSyncExtension.getAllIdeaGroups(realm);
            LocalizationUtils.updateLocalization(realm);
            return true;
        }
    }
}
