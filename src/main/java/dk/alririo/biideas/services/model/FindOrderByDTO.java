/*
 * Holds one immutable sort key, set once through the constructor and never changed. Both values
 * are boxed, so either may be null, and nothing here checks them.
 */
package dk.alririo.biideas.services.model;

/**
 * One sort key of a find request: the field and its direction.
 */
public class FindOrderByDTO {
    private String fieldName;
    private Boolean ascending;

    public FindOrderByDTO(String fieldName, Boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Boolean getAscending() {
        return ascending;
    }
}
