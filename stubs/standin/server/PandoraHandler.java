package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the app's own calls: the client update check of
 * dk.alririo.bmp.biclientupdate.ClientUpdateManager (each ClientInfoToSentModel the app posts is kept in
 * "checks"; the answer is "update", ClientInfoToReceiveModel JSON: required, recommended,
 * updatelink, ..., which a test sets; empty means no update) and the push registrations of
 * dk.alririo.pandora.notifications.NotificationManagerUtils (CloudRegistrationModel JSON, kept in "devices" by
 * device_id until deregistered; open, as the app registers a signed-out device too).
 */
public class PandoraHandler extends Area {

    public final Table checks = new Table("id");
    public final JsonObject update = new JsonObject();
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    public PandoraHandler(StandInServer server) {
        super(server);
        open("POST", BMP + "/ClientUpdate/{businessId}/{solutionId}/{featureId}", c -> {
            checks.add(c.json());
            return update;
        });
        open("POST", BMP + "/Push/Register/{businessId}/{solutionId}/{featureId}", c -> {
            JsonObject device = c.json();
            devices.put(String.valueOf(text(device, "device_id")), device);
            return device;
        });
        open("POST", BMP + "/Push/Deregister/{businessId}/{solutionId}/{featureId}",
                c -> devices.remove(String.valueOf(text(c.json(), "device_id"))) != null ? c.json() : new JsonObject());
    }
}
