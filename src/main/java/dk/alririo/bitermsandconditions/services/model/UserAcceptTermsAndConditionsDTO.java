/*
 * Data holder for one recorded acceptance: who accepted it, when, and the id of the accepted terms
 * record.
 */
package dk.alririo.bitermsandconditions.services.model;

import dk.alririo.bitermsandconditions.services.model.common.AbstractDTO;

import java.util.Date;

public class UserAcceptTermsAndConditionsDTO extends AbstractDTO {
    private String acceptedBy;
    private Date acceptedOnTimestamp;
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

    /**
     * Stores the caller's Date instance as is, and the getter hands back that same mutable object,
     * so later changes made through either reference show through.
     */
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
