/*
 * Request body that SyncReactionsManager.getLatestReactionsForEntities serializes with Gson and
 * posts. Every field is an object or boxed type, and the Gson used there does not serialize nulls,
 * so any field left unset is dropped from the JSON instead of being sent as a default value.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class GetLatestReactionsForEntitiesRequestDTO {

    private List<EntityDTO> entities;
    private String reactionType;
    private Boolean showOnlyTopLevelReactions;
    private Integer numberOfReactionsPerEntity;

    public List<EntityDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntityDTO> entities) {
        this.entities = entities;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public Boolean getShowOnlyTopLevelReactions() {
        return showOnlyTopLevelReactions;
    }

    public void setShowOnlyTopLevelReactions(Boolean showOnlyTopLevelReactions) {
        this.showOnlyTopLevelReactions = showOnlyTopLevelReactions;
    }

    public Integer getNumberOfReactionsPerEntity() {
        return numberOfReactionsPerEntity;
    }

    public void setNumberOfReactionsPerEntity(Integer numberOfReactionsPerEntity) {
        this.numberOfReactionsPerEntity = numberOfReactionsPerEntity;
    }
}
