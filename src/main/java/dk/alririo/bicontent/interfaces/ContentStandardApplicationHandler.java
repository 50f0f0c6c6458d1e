/*
 * Provides the content UI properties and HTML font formatting for an app, with the no-argument
 * getUIProperties() builder as the hook subclasses override. initUIProperties caches a built copy
 * in uiProperties, while the public getters build a new copy each time.
 */
package dk.alririo.bicontent.interfaces;

import android.content.Context;

import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.common.utils.WebViewUtils;

public abstract class ContentStandardApplicationHandler {
    protected ContentUIProperties uiProperties;

    protected void initUIProperties() {
        ContentUIProperties.Builder builder = getUIProperties();
        this.uiProperties = builder.build();
    }

    protected ContentUIProperties.Builder getUIProperties() {
        return ContentUIProperties.newBuilder();
    }

    /**
     * Ignores its arguments and the cached uiProperties field, so overrides of the builder hook
     * still take effect here.
     */
    public ContentUIProperties getUIProperties(Context context) {
        return getUIProperties().build();
    }

    public ContentUIProperties getUIProperties(Context context, long featureId) {
        return getUIProperties().build();
    }

    public String getHtmlWithFontAndSize(String html, int fontSize) {
        return WebViewUtils.getHtmlWithFontAndSize(html, fontSize);
    }
}
