/*
 * Keeps the old class name for deleting a like by passing every argument unchanged to
 * DeleteReactionTask.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.utils.RealmProvider;

/**
 * @deprecated use {@link DeleteReactionTask}
 */
@Deprecated
public class DeleteLikeTask extends DeleteReactionTask {
    public DeleteLikeTask(RealmProvider realmProvider, Context context, int featureId,
                          Reaction reaction, String entityType) {
        super(realmProvider, context, featureId, reaction, entityType);
    }
}
