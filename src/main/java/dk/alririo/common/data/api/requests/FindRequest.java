/*
 * Describes a paged search query: an offset, a page size, and optional keyword, selected fields,
 * where conditions, order-by terms and reactions. Callers build it through the nested Builder. The
 * Builder takes offset and size in its constructor, collects the optional parts through chained
 * setters, and then passes itself to the private constructor. The list references are assigned as
 * they are, not copied, so changing a list after handing it to the Builder also changes the built
 * request.
 */
package dk.alririo.common.data.api.requests;

import dk.alririo.common.data.api.requests.conditions.OrderByConditionRequest;
import dk.alririo.common.data.api.requests.conditions.WhereConditionRequest;

import java.util.List;

public class FindRequest {

    /**
     * A page size of 30. The Builder never applies it automatically, because size always comes
     * from its caller.
     */
    public static final int DEFAULT_REFRESH_REQ_SIZE = 30;

    protected int offset;
    protected int size;
    protected String keyword;
    protected List<String> selectedFields;
    protected List<WhereConditionRequest> where;
    protected List<OrderByConditionRequest> orderBy;
    protected List<String> reactions;


    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<String> getSelectedFields() {
        return selectedFields;
    }

    public List<WhereConditionRequest> getWhere() {
        return where;
    }

    public List<OrderByConditionRequest> getOrderBy() {
        return orderBy;
    }

    public List<String> getReactions() {
        return reactions;
    }

    /**
     * For subclasses: offset and size stay 0 and every reference stays null.
     */
    protected FindRequest() {}

    private FindRequest(Builder builder) {
        this.offset = builder.offset;
        this.size = builder.size;
        this.keyword = builder.keyword;
        this.selectedFields = builder.selectedFields;
        this.where = builder.where;
        this.orderBy = builder.orderBy;
        this.reactions = builder.reactions;
    }

    /**
     * Example: new Builder(0, 30).keyword("x").build() yields offset 0, size 30 and keyword "x",
     * with selectedFields, where, orderBy and reactions left null. Calling a setter twice keeps
     * only the last value.
     */
    public static final class Builder {
        private final int offset;
        private final int size;
        private List<String> selectedFields;
        private List<WhereConditionRequest> where;
        private List<OrderByConditionRequest> orderBy;
        private List<String> reactions;
        private String keyword;

        /**
         * Offset and size are final and required. No range check is made, so negative values pass
         * through.
         */
        public Builder(int offset, int size) {
            this.offset = offset;
            this.size = size;
        }

        public Builder selectedFields(List<String> selectedFields) {
            this.selectedFields = selectedFields;
            return this;
        }

        public Builder where(List<WhereConditionRequest> where) {
            this.where = where;
            return this;
        }

        public Builder orderBy(List<OrderByConditionRequest> orderBy) {
            this.orderBy = orderBy;
            return this;
        }
        public Builder reactions(List<String> reactions) {
            this.reactions = reactions;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }
        public FindRequest build() {
            return new FindRequest(this);
        }
    }
}
