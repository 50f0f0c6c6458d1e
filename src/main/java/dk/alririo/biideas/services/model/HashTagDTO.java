/*
 * Adds only a title to the base fields that every ideas object shares: id, timestamps, creator,
 * feature and deleted flag.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;

public class HashTagDTO extends BaseIdeaModelDTO {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
