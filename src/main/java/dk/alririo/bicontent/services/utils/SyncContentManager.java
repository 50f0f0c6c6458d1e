package dk.alririo.bicontent.services.utils;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.dto.ContentAnswerResponseDTO;
import dk.alririo.bicontent.data.dto.ContentDTO;
import dk.alririo.bicontent.data.dto.ContentItemDTO;
import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.SyncMediaManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SyncContentManager {

    /**
     * Pattern in the form used by SimpleDateFormat, with milliseconds and a numeric zone offset
     * such as +0100.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Gets Element Content from Server By Element Key
     * @param featureId
     * @param elementKey
     * @return {@link ContentDTO}
     * @throws HTTPException
     */
    public static ContentDTO syncContentByElementKey(long featureId, String elementKey) throws HTTPException {

        //get resources
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();

        //build uri
        String runningInstance = controller.getString(R.string.running_instance);
        // The format string supplies the path; elementKey is inserted as given, not URL-encoded,
        // so keys with reserved characters change the request.
        String url = runningInstance + resources.getString(R.string.getContentByElementKey, elementKey, featureId);

        // Gson returns null for an empty response body, which callers must handle.
        String json = BIHttpClient.getInstance(controller, true).get(url);
        return new Gson().fromJson(json, ContentDTO.class);
    }

    /**
     * Upload Medias for Content Item
     * @param content
     * @param featureId
     * @throws Exception
     */
    public static void uploadMediasForContentItem(ContentDTO content, long featureId) throws Exception {
        // Null or empty item lists are skipped; items are changed in place, so content must not be
        // shared with code expecting the original media ids.
        if (content.getItems() != null && !content.getItems().isEmpty()) {
            for (ContentItemDTO item : content.getItems()) {
                // Only MEDIA, FILE and LINK items carry media to upload; other types keep their
                // media ids untouched.
                if (ContentItemType.MEDIA.getTypeString().equals(item.getType()) ||
                        ContentItemType.FILE.getTypeString().equals(item.getType()) ||
                        ContentItemType.LINK.getTypeString().equals(item.getType())) {
                    //Sync ID of media
                    item.setMediaIds(SyncMediaManager.saveMedias(item.getMedia(), featureId));
                }
            }
        }
    }

    /**
     * Save an Answer for a Content of type SURVEY
     * @param answerId
     * @param elementId
     * @param featureId
     * @param messageId
     * @return a List of {@link ContentAnswerResponseDTO}
     * @throws HTTPException
     */
    public static ArrayList<ContentAnswerResponseDTO> syncContentSurvey(int answerId, long elementId, long featureId, long messageId) throws HTTPException {
        //get resources
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();

        //build uri
        String runningInstance = controller.getString(R.string.running_instance);
        // The argument order here must match the placeholder order in the saveContentSurveyAnswer
        // resource.
        String url = runningInstance + resources.getString(R.string.saveContentSurveyAnswer, answerId, elementId, featureId, messageId);

        //execute post
        String json = BIHttpClient.getInstance(controller, true).post(url, "");

        //convert response
        Type type = new TypeToken<ArrayList<ContentAnswerResponseDTO>>() {
        }.getType();
        // The anonymous TypeToken subclass keeps the generic element type, so items deserialise as
        // ContentAnswerResponseDTO instead of maps.
        return new Gson().fromJson(json, type);
    }
}
