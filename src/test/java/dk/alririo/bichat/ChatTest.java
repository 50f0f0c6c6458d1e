package dk.alririo.bichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.UserInfo;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.pandora.ApplicationController;
import standin.server.ChatHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private ChatHandler chat;
    private ReactionsHandler reactions;
    private long ann, bob;

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        ann = StandInServer.addUser("ann", "Secret12").get("userId").getAsLong();
        bob = StandInServer.addUser("bob", "Secret12").get("userId").getAsLong();
        chat = StandInServer.get().area(ChatHandler.class);
        reactions = StandInServer.get().area(ReactionsHandler.class);
        Constructor<AuthenticationResult> token = AuthenticationResult.class.getDeclaredConstructor(
                String.class, String.class, String.class, Date.class, UserInfo.class);
        token.setAccessible(true);
        ApplicationController.getInstance().getLoginApplicationHandler()
                .setLocalToken(token.newInstance(null, StandInServer.get().issueToken("ann"), null, null, null));
    }

    private JsonObject conversation(String name, long... people) {
        JsonObject c = new JsonObject();
        c.addProperty("featureId", 5);
        c.addProperty("name", name);
        c.addProperty("createdTimestamp", "2026-01-01T10:00:00.000+0000");
        c.addProperty("updatedTimestamp", "2026-01-01T10:00:00.000+0000");
        JsonArray ids = new JsonArray();
        for (long id : people) ids.add(id);
        c.add("participantIds", ids);
        return chat.conversations.add(c);
    }

    @Test
    public void sentMessageShowsAndIsStored() throws Exception {
        long id = conversation(null, ann, bob).get("id").getAsLong();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationDetailsActivity.class)
                .putExtra("CONVERSATION_SERVER_ID_KEY", id);
        ConversationDetailsActivity activity = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.feedbackEditText) != null && root.findViewById(R.id.feedbackEditText).isShown());
        System.out.println("TEXTS:" + texts(root));
        ((EditText) root.findViewById(R.id.feedbackEditText)).setText("Hello Bob");
        root.findViewById(R.id.iconSend).performClick();
        waitFor(() -> !reactions.reactions.all().isEmpty());
        System.out.println("SERVER:" + reactions.reactions.all());
        waitFor(() -> texts(root).contains("Hello Bob"));
        System.out.println("TEXTS:" + texts(root));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
