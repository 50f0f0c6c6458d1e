package standin.server;

import com.google.gson.JsonElement;
import com.google.protobuf.nano.CodedInputByteBufferNano;

import io.tpa.tpalib.protobuf.nano.ProtobufMessages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real servers) for the tracking backends of dk.alririo.bianayltics and io.tpa.tpalib:
 * - BMP analytics (SyncAnalyticsManager): POST BMP/Analytics/AddActionLog, a JSON array of BMPEventDTO
 *   (eventName, eventDescription, timestamp, userId), each kept in "events".
 * - TPA (PersistHelper, TPACrashReporting): POST /tpa/api/projects/{project}/tracking, length-delimited
 *   ProtobufMessages.BaseMessage (sessions, logs, events, timings, issues and crash reports, feedback), kept
 *   in "messages"; the TpaConfiguration's server URL is http://localhost:8765/tpa/.
 * - Countly (the Countly SDK, countly_server_url http://localhost:8765/countly): GET or POST /countly/i, each
 *   request's fields kept in "countly".
 */
public class TpaHandler extends Area {

    public final Table events = new Table("id");
    public final List<ProtobufMessages.BaseMessage> messages = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> countly = new CopyOnWriteArrayList<>();

    public TpaHandler(StandInServer server) {
        super(server);
        on("POST", BMP + "/Analytics/AddActionLog", c -> {
            for (JsonElement event : c.jsonArray()) events.add(event.getAsJsonObject());
            return null;
        });
        open("POST", "/tpa/api/projects/{project}/tracking", c -> {
            CodedInputByteBufferNano in = CodedInputByteBufferNano.newInstance(c.bytes());
            while (!in.isAtEnd()) {
                ProtobufMessages.BaseMessage message = new ProtobufMessages.BaseMessage();
                in.readMessage(message);
                messages.add(message);
            }
            return null;
        });
        Action countlyRequest = c -> {
            // Every request is kept and answered Success; a real Countly server first rejects
            // requests that lack app_key or device_id.
            countly.add(Call.fields("GET".equals(c.method()) ? c.exchange.getRequestURI().getRawQuery() : c.body()));
            return "{\"result\":\"Success\"}";
        };
        open("GET", "/countly/i", countlyRequest);
        open("POST", "/countly/i", countlyRequest);
    }
}
