/*
 * Holds the criteria for an idea lookup: filter pairs, sort keys, and a page set by offset and
 * size. The getters flatten the filter and sort arrays into index-aligned arrays, giving names
 * with values or names with ascending flags.
 */
package dk.alririo.biideas.services.model;

import java.util.ArrayList;
import java.util.List;

public class FindIdeasRequestDTO {

    private FindOrderByDTO[] orderBy;
    private FindFieldValueDTO[] where;
    /**
     * Both default to the first page of 20 entries when a caller sets neither offset nor size.
     */
    private Integer offset = 0;
    private Integer size = 20;

    public FindIdeasRequestDTO() {
    }

    public FindFieldValueDTO[] getWhere() {
        return where;
    }

    public void setWhere(FindFieldValueDTO[] where) {
        this.where = where;
    }

    /**
     * Unboxes with a fallback of 0. The setters take int, so the field can be null only if
     * something other than them writes it.
     */
    public int getOffset() {
        return offset == null ? 0 : offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * A null size reads as 0, not as the default of 20.
     */
    public int getSize() {
        return size == null ? 0 : size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public FindOrderByDTO[] getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(FindOrderByDTO[] orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Returns null, not an empty array, when no filters are set. Element i matches element i of
     * getWhereFieldValues, so filters {a,1},{b,2} give [a,b] and [1,2]. A null element in where
     * throws NullPointerException.
     */
    public String[] getWhereFieldNames() {
        if (where == null) {
            return null;
        }
        List<String> fieldNames = new ArrayList<>();
        for (FindFieldValueDTO w : where) {
            fieldNames.add(w.getFieldName());
        }
        return fieldNames.toArray(new String[0]);
    }

    public Object[] getWhereFieldValues() {
        if (where == null) {
            return null;
        }
        List<Object> fieldValues = new ArrayList<>();
        for (FindFieldValueDTO w : where) {
            fieldValues.add(w.getFieldValue());
        }
        return fieldValues.toArray(new Object[0]);
    }

    public String[] getOrderByFieldNames() {
        if (orderBy == null) {
            return null;
        }
        List<String> fieldNames = new ArrayList<>();
        for (FindOrderByDTO w : orderBy) {
            fieldNames.add(w.getFieldName());
        }
        return fieldNames.toArray(new String[0]);
    }

    /**
     * Mirrors getOrderByFieldNames index by index, giving the ascending flag of each sort key in
     * the same position.
     */
    public Boolean[] getOrderByFieldValues() {
        if (orderBy == null) {
            return null;
        }
        List<Boolean> fieldValues = new ArrayList<>();
        for (FindOrderByDTO w : orderBy) {
            fieldValues.add(w.getAscending());
        }
        return fieldValues.toArray(new Boolean[0]);
    }

}
