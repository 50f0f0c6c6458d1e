/*
 * Lists the kinds of content item, each paired with the lowercase string stored in items and DTOs,
 * and finds a kind from that string through a lookup map built once when the enum loads.
 */
package dk.alririo.bicontent.data.models;

import java.util.HashMap;
import java.util.Map;

public enum ContentItemType {
    @Deprecated
    IMAGE("image"),
    MEDIA("media"),
    FILE("file"),
    HTML("html"),

    TEXT("text"),
    SIGN_OFF("checkbox"),
    DEEP_LINK("deep_link"),
    LINK("link"),
    SURVEY("survey"),
    RICH_TEXT("rich_text"),
    VIDEO_EMBED("video_embed");

    private static final Map<String, ContentItemType> BY_TYPE_STRING = new HashMap<>();

    static {
        for (ContentItemType type : values()) {
            BY_TYPE_STRING.put(type.typeString, type);
        }
    }

    private final String typeString;

    ContentItemType(String type) {
        typeString = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public static ContentItemType valueOfTypeString(String typeString) {
        // The input is lowercased first, so "TEXT" gives TEXT and "CheckBox" gives SIGN_OFF; null
        // or an unknown string returns null.
        return BY_TYPE_STRING.get(typeString == null ? null : typeString.toLowerCase());
    }
}
