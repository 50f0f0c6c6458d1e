/*
 * Plain data holder for one terms-and-conditions record: its version string, element key, owning
 * feature id and a flag for whether it is the newest version, on top of whatever AbstractDTO adds.
 */
package dk.alririo.bitermsandconditions.services.model;

import dk.alririo.bitermsandconditions.services.model.common.AbstractDTO;

public class TermsAndConditionsDTO extends AbstractDTO {
    private String version;
    private String elementKey;
    /**
     * Boxed, so it is null until set, unlike latestVersion, which defaults to false.
     */
    private Long featureId;
    private boolean latestVersion;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getElementKey() {
        return elementKey;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public boolean isLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(boolean latestVersion) {
        this.latestVersion = latestVersion;
    }
}
