package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the content area that
 * dk.alririo.bicontent.services.utils.SyncContentManager calls, and the store of the content that
 * news articles carry (NewsHandler saves it here). Content is ContentDTO JSON (id, elementKey, name,
 * featureId, items: id, type, value, caption, sortOrder, media, mediaIds, additionalField: the survey
 * id, text, answers: id, text). Content screens are seeded with content(...); saving gives ids to new
 * items, surveys and answers, turns mediaIds into the uploaded media (CommonHandler) and drops
 * deleted items. A survey answer is one per user per survey; the last one counts.
 */
public class ContentHandler extends Area {

    public final Table contents = new Table("id");
    /** Per survey id: the answer id each user chose. */
    public final Map<Long, Map<String, Long>> answers = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    public ContentHandler(StandInServer server) {
        super(server);
        on("GET", BMP + "/Content/ByElementKey/{elementKey}/{featureId}", c -> {
            JsonObject found = null;
            for (JsonObject content : contents.where(o -> c.param("elementKey").equals(text(o, "elementKey"))
                    && o.has("featureId") && o.get("featureId").getAsLong() == c.id("featureId"))) {
                found = content.deepCopy();
            }
            // a survey item's value is the answer id that the signed-in user chose
            for (JsonElement item : found == null ? new JsonArray() : found.getAsJsonArray("items")) {
                JsonElement field = item.getAsJsonObject().get("additionalField");
                Map<String, Long> votes = field != null && field.isJsonObject() ? answers.get(field.getAsJsonObject().get("id").getAsLong()) : null;
                if (votes != null && votes.containsKey(c.user())) item.getAsJsonObject().addProperty("value", String.valueOf(votes.get(c.user())));
            }
            return found == null ? "null" : found;
        });
        on("POST", BMP + "/Content/SurveyAnswer/{solutionId}/{featureId}/{surveyId}/{answerId}", c -> {
            long surveyId = c.id("surveyId");
            JsonObject survey = survey(surveyId);
            if (survey == null) throw new Fail(404, 404, "No survey " + surveyId);
            long answerId = c.id("answerId");
            boolean known = false;
            for (JsonElement a : survey.getAsJsonArray("answers")) known |= a.getAsJsonObject().get("id").getAsLong() == answerId;
            if (!known) throw new Fail(400, 400, "Survey " + surveyId + " has no answer " + answerId);
            Map<String, Long> votes = answers.computeIfAbsent(surveyId, k -> new ConcurrentHashMap<>());
            votes.put(c.user(), answerId);
            JsonArray out = new JsonArray();
            for (JsonElement a : survey.getAsJsonArray("answers")) {
                long id = a.getAsJsonObject().get("id").getAsLong();
                JsonObject result = new JsonObject();
                result.addProperty("answerId", id);
                result.addProperty("percent", 100.0 * votes.values().stream().filter(v -> v == id).count() / votes.size());
                out.add(result);
            }
            return out;
        });
    }

    /** Seeds a content screen (ContentDTO JSON or DTO) as if a user with this id had saved it. */
    public JsonObject content(Object content, long userId) {
        return store(json(content), userId);
    }

    /** Stores posted content: new content, items, surveys and answers get ids. */
    synchronized JsonObject store(JsonObject content, long userId) {
        if (!content.has("id") || content.get("id").isJsonNull() || contents.get(content.get("id").getAsLong()) == null) {
            content.remove("id");
            if (!content.has("createdById") || content.get("createdById").isJsonNull()) content.addProperty("createdById", userId);
        }
        content.addProperty("updatedById", userId);
        JsonArray items = new JsonArray();
        if (content.has("items")) {
            for (JsonElement e : content.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("deleted") && item.get("deleted").getAsBoolean()) continue;
                newId(item);
                if (item.has("mediaIds")) {
                    JsonArray media = new JsonArray();
                    for (JsonElement id : item.getAsJsonArray("mediaIds")) {
                        JsonObject m = server.common().media.get(id.getAsLong());
                        if (m != null) media.add(m);
                    }
                    item.add("media", media);
                    item.remove("mediaIds");
                }
                if (item.has("additionalField") && item.get("additionalField").isJsonObject()) {
                    JsonObject survey = item.getAsJsonObject("additionalField");
                    newId(survey);
                    if (survey.has("answers")) for (JsonElement a : survey.getAsJsonArray("answers")) newId(a.getAsJsonObject());
                }
                items.add(item);
            }
        }
        content.add("items", items);
        return contents.add(content);
    }

    private void newId(JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull() || o.get("id").getAsLong() <= 0) o.addProperty("id", nextId.getAndIncrement());
    }

    private JsonObject survey(long surveyId) {
        for (JsonObject content : contents.all()) {
            for (JsonElement item : content.getAsJsonArray("items")) {
                JsonElement field = item.getAsJsonObject().get("additionalField");
                if (field != null && field.isJsonObject() && field.getAsJsonObject().get("id").getAsLong() == surveyId) {
                    return field.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
