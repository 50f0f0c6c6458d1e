/*
 * One element of the list getCountOfReactionTypesForEntities parses from the reply: an entity type
 * string next to a list of entities, each carrying its counts.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

public class GetCountOfReactionTypesForEntitiesResponseDTO {

    private List<CountEntityDTO> entities;
    private String entityType;

    public List<CountEntityDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<CountEntityDTO> entities) {
        this.entities = entities;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
