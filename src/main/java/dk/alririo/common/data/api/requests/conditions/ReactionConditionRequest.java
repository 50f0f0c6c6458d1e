/*
 * Builds reaction aggregate expressions as strings. Each operation prefixes the "(reaction.%s)"
 * template, so COUNT with "like" produces "count(reaction.like)".
 */
package dk.alririo.common.data.api.requests.conditions;

public class ReactionConditionRequest {

    /**
     * Only the static helper is meant to be used, so the class cannot be instantiated.
     */
    private ReactionConditionRequest() {}

    public static String getReactionCondition(ReactionOperation op, String reactionName) {
        return String.format(op.operationString, reactionName);
    }


    public enum ReactionOperation {
        COUNT("count"),
        SUM("sum"),
        AVG("avg");

        private static final String OP_PARAM = "(reaction.%s)";
        public final String operationString;

        ReactionOperation(String operationString) {
            // Reading the static OP_PARAM in an enum constructor is legal only because it is a
            // compile-time constant.
            this.operationString = operationString + OP_PARAM;
        }
    }
}
