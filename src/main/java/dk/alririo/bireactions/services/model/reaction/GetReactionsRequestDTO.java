/*
 * Request body shared by the average and count calls in SyncReactionsManager and serialized with
 * Gson. It carries both a list of reaction types and a single reaction type; whichever the caller
 * leaves null is dropped from the JSON, because the Gson used does not serialize nulls.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class GetReactionsRequestDTO {

    private List<EntityDTO> entities;
    private List<String> reactionTypes;
    private String reactionType;
    private Boolean showOnlyTopLevelReactions;
    /**
     * Being boxed, an unset value stays null and is omitted rather than sent as 0.
     */
    private Integer numberOfReactionsPerEntity;

    public List<String> getReactionTypes() {
        return reactionTypes;
    }

    public void setReactionTypes(List<String> reactionTypes) {
        this.reactionTypes = reactionTypes;
    }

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
