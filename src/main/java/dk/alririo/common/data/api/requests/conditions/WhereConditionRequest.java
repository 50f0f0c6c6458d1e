/*
 * Models one filter term: a field name, an operation string and a value. The abstract base stores
 * the three values, and each nested subclass fixes the operation through its constructor.
 * Constructor overloads limit the value types: Equals, NotEquals, Greater and Less accept a String
 * or a Number; Like, StartsWith and EndsWith accept only a String; In accepts a String or Number
 * array. WhereOperation is protected, so code outside this package gets an operation only by
 * choosing one of these subclasses.
 */
package dk.alririo.common.data.api.requests.conditions;

public abstract class WhereConditionRequest {

    protected final String fieldName;
    /**
     * Holds a String, a Number, or an array for In, so readers of getFieldValue must check its
     * type.
     */
    protected final Object fieldValue;
    protected final String operation;

    /**
     * Each constant's string matches its own name exactly.
     */
    protected enum WhereOperation {
        EQUALS("EQUALS"),
        NOT_EQUALS("NOT_EQUALS"),
        GREATER_THAN("GREATER_THAN"),
        LESS_THAN("LESS_THAN"),
        LIKE("LIKE"),
        STARTS_WITH("STARTS_WITH"),
        ENDS_WITH("ENDS_WITH"),
        IN("IN");

        public final String operationString;

        WhereOperation(String operationString) {
            this.operationString = operationString;
        }
    }

    /**
     * Public, but reachable only through a subclass because the class is abstract. The operation
     * string is not validated here.
     */
    public WhereConditionRequest(String fieldName, String operation, Object fieldValue) {
        this.fieldName = fieldName;
        this.operation = operation;
        this.fieldValue = fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getOperation() {
        return operation;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    /**
     * Passing a bare null as the value does not compile, because the String and Number overloads
     * would be ambiguous. A typed null variable compiles and is stored as is.
     */
    public static class Equals extends WhereConditionRequest {


        public Equals(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.EQUALS.operationString, fieldValue);
        }

        public Equals(String fieldName, Number fieldValue) {
            super(fieldName, WhereOperation.EQUALS.operationString, fieldValue);
        }
    }

    public static class NotEquals extends WhereConditionRequest {

        public NotEquals(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.NOT_EQUALS.operationString, fieldValue);
        }

        public NotEquals(String fieldName, Number fieldValue) {
            super(fieldName, WhereOperation.NOT_EQUALS.operationString, fieldValue);
        }
    }

    /**
     * A String value is allowed, so how strings compare is left to whatever consumes the request.
     */
    public static class Greater extends WhereConditionRequest {

        public Greater(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.GREATER_THAN.operationString, fieldValue);
        }

        public Greater(String fieldName, Number fieldValue) {
            super(fieldName, WhereOperation.GREATER_THAN.operationString, fieldValue);
        }
    }

    public static class Less extends WhereConditionRequest {

        public Less(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.LESS_THAN.operationString, fieldValue);
        }

        public Less(String fieldName, Number fieldValue) {
            super(fieldName, WhereOperation.LESS_THAN.operationString, fieldValue);
        }
    }

    /**
     * Takes only a String value, unlike the comparison subclasses above.
     */
    public static class Like extends WhereConditionRequest {

        public Like(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.LIKE.operationString, fieldValue);
        }
    }

    public static class StartsWith extends WhereConditionRequest {

        public StartsWith(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.STARTS_WITH.operationString, fieldValue);
        }
    }

    public static class EndsWith extends WhereConditionRequest {

        public EndsWith(String fieldName, String fieldValue) {
            super(fieldName, WhereOperation.ENDS_WITH.operationString, fieldValue);
        }
    }

    /**
     * The array reference is stored without copying, so getFieldValue returns that same array.
     * Example: new In("status", new String[]{"a", "b"}) gives operation "IN" and that array as the
     * value. An empty array is accepted.
     */
    public static class In extends WhereConditionRequest {

        public In(String fieldName, String[] fieldValues) {
            super(fieldName, WhereOperation.IN.operationString, fieldValues);
        }

        public In(String fieldName, Number[] fieldValues) {
            super(fieldName, WhereOperation.IN.operationString, fieldValues);
        }
    }
}
