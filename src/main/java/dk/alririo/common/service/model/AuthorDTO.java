/*
 * Holds an author's name and image address read from service JSON; without setters, only
 * deserialisation fills them.
 */
package dk.alririo.common.service.model;

import com.google.gson.annotations.Expose;

/**
 * The author of an article as the services send it.
 */
public class AuthorDTO {

    @Expose private String name;
    @Expose private String profileImageUrl;

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
