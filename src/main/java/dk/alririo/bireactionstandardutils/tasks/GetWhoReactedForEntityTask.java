/*
 * Loads the users who reacted to one entity and returns them ordered by sort order, then by name
 * without regard to case. The constructor takes the application context from the
 * BaseApplicationController singleton. The setters let one instance be reused with new values
 * before another run. executeTask builds a request from entity id, type and reaction type, fetches
 * the list for the feature through SyncReactionsManager, and sorts it in place.
 */
package dk.alririo.bireactionstandardutils.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.GetWhoReactedForEntityRequestDTO;
import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bireactions.services.utils.SyncReactionsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.Collections;
import java.util.List;

/**
 * Task to get who reacted to an entity, sorted by sort order and then by name
 */
public class GetWhoReactedForEntityTask extends SingleUseCase<List<WhoReactedDTO>> {


    private long featureId;
    /**
     * Boxed, so it may hold null; it is passed unchanged into the request.
     */
    private Long entityId;
    private String entityType;
    private String reactionType;
    private final Context context;

    public GetWhoReactedForEntityTask(long featureId, Long entityId, String entityType, String reactionType) {

        this.context = BaseApplicationController.getInstance().getApplicationContext();
        this.featureId = featureId;
        this.entityId = entityId;
        this.entityType = entityType;
        this.reactionType = reactionType;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    @Override
    protected List<WhoReactedDTO> executeTask() throws Exception {

        GetWhoReactedForEntityRequestDTO reactedForEntityRequestDTO = new GetWhoReactedForEntityRequestDTO(entityId, entityType, reactionType);
        List<WhoReactedDTO> whoReactedForEntity = SyncReactionsManager.getWhoReactedForEntity(context, reactedForEntityRequestDTO, featureId);
        // Sorts the fetched list itself, not a copy. For example, sort orders 1 and 3 give -2, so
        // the entry with order 1 comes first.
        Collections.sort(whoReactedForEntity, (o1, o2) -> {

            // First by sort order
            int dif = o1.getSortOrder() - o2.getSortOrder();
            // On equal sort orders the names decide, so "bob" and "Alice" with the same order come
            // out Alice first.
            if (dif == 0) {

                // Second by name
                return o1.getName().compareToIgnoreCase(o2.getName());

            }
            return dif;

        });
        return whoReactedForEntity;
    }
}
