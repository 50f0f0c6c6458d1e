/*
 * Picks and builds the list row holder for one content item, from its type and from whether the
 * list is in edit mode. A single static method branches first on a null type, then on the edit
 * flag, then on the enum value. It returns a freshly inflated holder whose shared base type lets
 * callers bind any of them alike. The click listener, image selection handler and fullscreen
 * chrome client go only to the holders whose factories take them; the others are ignored.
 */
package dk.alririo.bicontent.ui.contentRenderer;

import android.view.ViewGroup;

import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.bicontent.ui.contentRenderer.edittems.DeepLinkContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.FileContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.LinkContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.MediaContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.NotSupportedContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.RichTextContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.SignOffContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.SurveyContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.edittems.VideoEmbedContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.BaseContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.DeepLinkContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.FileContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.HtmlContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.ImageContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.LinkContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.MediaContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.NotSupportedContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.RichTextContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.SignOffContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.SurveyContentItemVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.VideoEmbedContentItemVH;
import dk.alririo.common.utils.FullscreenChromeClient;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.ImageSelectionHandler;

public class ContentItemVHFactory {

    /**
     * Every path returns a new holder, so callers need no null check. A null or unlisted type gets
     * a placeholder holder instead of an exception.
     */
    public static BaseContentItemVH getContentItemVH(ContentItemType contentItemType,
                                                     boolean isEdit,
                                                     ViewGroup parent,
                                                     SimpleListItemClick listener,
                                                     ImageSelectionHandler imageSelectionHandler,
                                                     FullscreenChromeClient fullscreenChromeClient) {
        // This check must come before either switch, because switching on a null enum throws a
        // NullPointerException. A null type yields the read-only placeholder even when isEdit is
        // true.
        if (contentItemType == null) {
            return NotSupportedContentItemVH.newInstance(parent);
        }
        // Edit mode lists fewer types than view mode. IMAGE and HTML have no case here, so in edit
        // mode they fall to the default and get the unsupported edit placeholder.
        if (isEdit) {
            switch (contentItemType) {
                case RICH_TEXT:
                    return RichTextContentItemEditVH.newInstance(parent, listener);
                case MEDIA:
                    // Only the MEDIA and LINK editors receive the image selection handler.
                    return MediaContentItemEditVH.newInstance(parent, listener, imageSelectionHandler);
                case LINK:
                    return LinkContentItemEditVH.newInstance(parent, listener, imageSelectionHandler);
                case DEEP_LINK:
                    return DeepLinkContentItemEditVH.newInstance(parent, listener);
                case SIGN_OFF:
                    return SignOffContentItemEditVH.newInstance(parent, listener);
                case VIDEO_EMBED:
                    // VIDEO_EMBED is the only type given the fullscreen chrome client, and that
                    // holds in both modes.
                    return VideoEmbedContentItemEditVH.newInstance(parent, listener, fullscreenChromeClient);
                case SURVEY:
                    return SurveyContentItemEditVH.newInstance(parent, listener);
                case FILE:
                    return FileContentItemEditVH.newInstance(parent, listener);
                // Also reached for IMAGE, for HTML and for any enum value without a case above.
                default:
                    return NotSupportedContentItemEditVH.newInstance(parent);
            }
        } else {
            switch (contentItemType) {
                case RICH_TEXT:
                    return RichTextContentItemVH.newInstance(parent, listener);
                case MEDIA:
                    return MediaContentItemVH.newInstance(parent, listener);
                case IMAGE:
                    return ImageContentItemVH.newInstance(parent, listener);
                case LINK:
                    return LinkContentItemVH.newInstance(parent, listener);
                case DEEP_LINK:
                    return DeepLinkContentItemVH.newInstance(parent, listener);
                case SIGN_OFF:
                    return SignOffContentItemVH.newInstance(parent, listener);
                case VIDEO_EMBED:
                    return VideoEmbedContentItemVH.newInstance(parent, listener, fullscreenChromeClient);
                case HTML:
                    // The HTML holder is built without the click listener.
                    return HtmlContentItemVH.newInstance(parent);
                case SURVEY:
                    return SurveyContentItemVH.newInstance(parent, listener);
                case FILE:
                    return FileContentItemVH.newInstance(parent, listener);
                // Catches any type not listed above, so the method still returns a holder.
                default:
                    return NotSupportedContentItemVH.newInstance(parent);
            }
        }

    }
}
