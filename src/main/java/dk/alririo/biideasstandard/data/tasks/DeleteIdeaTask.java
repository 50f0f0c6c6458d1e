package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

/**
 * Task to delete an Idea by using the SyncWithDBIdeasManager, the model should then be updated if
 * the delete from the server was successful.
 */
public class DeleteIdeaTask extends SingleUseCase<Boolean> {

    private final Context context;
    private final RealmProvider realmProvider;
    private long featureId;
    private long ideaId;

    public DeleteIdeaTask(RealmProvider realmProvider, Context context, long featureId, long ideaId) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.ideaId = ideaId;
    }

    /**
     * Set Feature Id
     *
     * @param featureId featureId
     */
    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    /**
     * Set Idea Id
     *
     * @param ideaId ideaId
     */
    public void setIdea(long ideaId) {
        this.ideaId = ideaId;
    }

    /**
     * Execute the delete of an Idea.
     *
     * @return Boolean on success or not
     */
    @Override
    protected Boolean executeTask() throws Exception {
        // The Realm is closed when this block ends, so the lookup, the server call and the local
        // delete all run on this one instance.
        try (Realm realm = realmProvider.getRealm()) {
            Idea idea = realm.where(Idea.class).equalTo("id", ideaId).findFirst();

            if (idea == null) {
                return false;
            }

            // A server id above zero marks an idea already known to the server; ideas with zero or
            // less were never sent, so only the local copy is removed.
            if (idea.getServerId() > 0) {
                // if the idea has been synchronized to the server
                IdeaDTO ideaDTO = Idea.toDTO(idea);
                ideaDTO.setDeleted(true);
                SyncWithDBIdeasManager.saveIdea(context, realm, featureId, ideaDTO, BIMedia.toDTO(idea.getMedia()));
            }
            // Runs even if saveIdea did not throw a failure, after it returns; if saveIdea throws,
            // the local row is kept and the exception propagates.
            realm.executeTransaction((r) -> idea.deleteFromRealm());
        }
        // Returns false only when no local idea has the given id.
        return true;
    }
}
