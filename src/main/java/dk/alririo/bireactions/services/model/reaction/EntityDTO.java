/*
 * Pairs one entity type name with a list of ids. The setter stores the list reference as given, so
 * later changes to that list show here.
 */
package dk.alririo.bireactions.services.model.reaction;

import java.util.List;

/**
 * The entities of one type that a reactions request asks about.
 */
public class EntityDTO {

    private String entityType;
    private List<Long> entityIds;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setEntityIds(List<Long> entityIds) {
        this.entityIds = entityIds;
    }
}
