/*
 * Immutable sort term holding a field name, a direction and an integer sortOrder, all set once. It
 * has no getters, so the values are readable only from subclasses or this package.
 */
package dk.alririo.common.data.api.requests.conditions;

public class OrderByConditionRequest {

    protected final String fieldName;
    protected final boolean ascending;
    protected final int sortOrder;

    public OrderByConditionRequest(String fieldName, boolean ascending, int sortOrder) {
        this.fieldName = fieldName;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

}
