package standin.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the terms and conditions area that
 * dk.alririo.bitermsandconditions.services.utils.TermsAndConditionsManager calls. The terms texts are
 * seeded by a test or the start (terms(...)); the newest version added is the one to accept. What the
 * app posts (acceptances and rejections) is kept in "answers", and each user's accepted version by
 * user id. Terms answers are TermsAndConditionsTextDTO JSON (version, language, text, defaultTerms);
 * "nothing" is an empty body.
 */
public class TermsHandler extends Area {

    /** Terms texts: version, language, text, defaultTerms. */
    public final Table terms = new Table("id");
    /** Every UserAcceptTermsAndConditionsRequest the app posted, in order. */
    public final Table answers = new Table("id");
    /** Accepted version by user id. */
    public final Map<Long, String> accepted = new ConcurrentHashMap<>();

    public TermsHandler(StandInServer server) {
        super(server);
        // The terms the user still has to accept: the latest, unless the user accepted that version.
        on("GET", BMP + "/TermsAndConditions/GetTermsAndConditions/{featureId}/{tenantId}/{userId}/{language}", c -> {
            JsonObject latest = latest(c.param("language"));
            return latest == null || text(latest, "version").equals(accepted.get(c.id("userId"))) ? null : latest;
        });
        open("GET", BMP + "/TermsAndConditions/GetLatestTermsAndConditions/{featureId}/{tenantId}/{userId}/{language}",
                c -> latest(c.param("language")));
        on("GET", BMP + "/TermsAndConditions/GetAcceptedTerms/{featureId}/{tenantId}/{userId}/{language}", c -> {
            String version = accepted.get(c.id("userId"));
            return version == null ? null : termsText(version, c.param("language"));
        });
        // Body: version, acceptedBy (user id), accept, defaultTerms, elementKey, language.
        on("POST", BMP + "/TermsAndConditions/AcceptReject/{featureId}/{tenantId}", c -> {
            JsonObject answer = answers.add(c.json());
            long userId = answer.get("acceptedBy").getAsLong();
            String version = text(answer, "version");
            if (version == null || termsText(version, text(answer, "language")) == null) throw new Fail(400, 400, "Unknown terms version " + version);
            if (answer.get("accept").getAsBoolean()) accepted.put(userId, version);
            else accepted.remove(userId);
            return null;
        });
    }

    /** Adds a terms text; the newest version added is the one users have to accept. */
    public JsonObject terms(String version, String language, String text, boolean defaultTerms) {
        JsonObject row = new JsonObject();
        row.addProperty("version", version);
        row.addProperty("language", language);
        row.addProperty("text", text);
        row.addProperty("defaultTerms", defaultTerms);
        return terms.add(row);
    }

    private JsonObject latest(String language) {
        List<JsonObject> all = terms.all();
        return all.isEmpty() ? null : termsText(text(all.get(all.size() - 1), "version"), language);
    }

    /** The text of the version in the language, else its default text, else null. */
    private JsonObject termsText(String version, String language) {
        JsonObject fallback = null;
        for (JsonObject row : terms.where(r -> version.equals(text(r, "version")))) {
            if (row.get("defaultTerms").getAsBoolean() && fallback == null) fallback = row;
            if (language != null && language.equals(text(row, "language"))) return row;
        }
        return fallback;
    }
}
