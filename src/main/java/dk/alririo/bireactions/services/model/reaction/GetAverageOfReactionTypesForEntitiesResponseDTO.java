/*
 * One element of the list getAverageOfReactionTypesForEntities parses from the reply: an entity
 * type string next to a list of entities, each carrying its averages.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class GetAverageOfReactionTypesForEntitiesResponseDTO {

    private List<AverageEntityDTO> entities;
    private String entityType;

    public List<AverageEntityDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<AverageEntityDTO> entities) {
        this.entities = entities;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
