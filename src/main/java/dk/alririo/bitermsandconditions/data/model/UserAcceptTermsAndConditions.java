/*
 * Plain data holder recording who accepted a set of terms, when they did so, and the id of those
 * terms, with unvalidated getters and setters.
 */
package dk.alririo.bitermsandconditions.data.model;

import dk.alririo.bitermsandconditions.data.model.common.BaseModel;

import java.util.Date;

public class UserAcceptTermsAndConditions extends BaseModel {

    private String acceptedBy;
    private Date acceptedOnTimestamp;
    /**
     * Boxed, so it can be null when no terms id is set.
     */
    private Long termsId;

    public String getAcceptedBy() {
        return acceptedBy;
    }

    public void setAcceptedBy(String acceptedBy) {
        this.acceptedBy = acceptedBy;
    }

    public Date getAcceptedOnTimestamp() {
        return acceptedOnTimestamp;
    }

    public void setAcceptedOnTimestamp(Date acceptedOnTimestamp) {
        this.acceptedOnTimestamp = acceptedOnTimestamp;
    }

    public Long getTermsId() {
        return termsId;
    }

    public void setTermsId(Long termsId) {
        this.termsId = termsId;
    }
}
