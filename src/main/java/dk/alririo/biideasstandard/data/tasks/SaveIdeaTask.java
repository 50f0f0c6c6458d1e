package dk.alririo.biideasstandard.data.tasks;

import android.content.Context;

import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Task to save an Idea by using the SyncWithDBIdeasManager, the model should then be updated if
 * the saving to the server was successful.
 */
public class SaveIdeaTask extends SingleUseCase<Boolean> {

    /**
     * Must be set through the constructor or setIdea before execution; it is passed unchanged to
     * saveIdea.
     */
    private IdeaDTO idea = null;

    @Nullable
    private List<BIMedia> mediaList;

    private long featureId;

    private final Context context;
    private final RealmProvider realmProvider;

    /**
     * The Constructor for the task to save the IdeaDTO to the local database and the remote
     * server.
     *
     * @param context   activity context
     * @param featureId unique featureId
     * @param idea      Idea to save
     * @param mediaList Media list to save
     */
    public SaveIdeaTask(RealmProvider realmProvider, Context context, long featureId, IdeaDTO idea, @Nullable List<BIMedia> mediaList) {
        this.realmProvider = realmProvider;
        this.context = context;
        this.featureId = featureId;
        this.idea = idea;
        this.mediaList = mediaList;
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
     * Set Idea DTO
     *
     * @param idea IdeaDTO
     */
    public void setIdea(IdeaDTO idea) {
        this.idea = idea;
    }

    /**
     * Set Media List
     *
     * @param mediaList Media list
     */
    public void setMediaList(@Nullable List<BIMedia> mediaList) {
        this.mediaList = mediaList;
    }

    /**
     * Execute the saving of an Idea.
     *
     * @return Boolean on success or not
     */
    @Override
    protected Boolean executeTask() throws Exception {
        // The Realm stays open only for the save call and is closed before the result is returned.
        try (Realm realm = realmProvider.getRealm()) {
            // A null mediaList is handed to BIMedia.toDTO as is; any failure from saveIdea
            // propagates, so true means the call returned normally.
            SyncWithDBIdeasManager.saveIdea(context, realm, featureId, idea, BIMedia.toDTO(mediaList));
            return true;
        }
    }
}
