/*
 * Plain data holder for one terms-and-conditions record: its version text, element key, a numeric
 * feature value and whether it is the latest version, with unvalidated getters and setters on top
 * of BaseModel.
 */
package dk.alririo.bitermsandconditions.data.model;

import dk.alririo.bitermsandconditions.data.model.common.BaseModel;

public class TermsAndConditions extends BaseModel {

    private String version;
    private String elementKey;
    private long feature;
    /**
     * Defaults to false until set.
     */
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

    public long getFeature() {
        return feature;
    }

    public void setFeature(long feature) {
        this.feature = feature;
    }

    public boolean isLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(boolean latestVersion) {
        this.latestVersion = latestVersion;
    }
}
