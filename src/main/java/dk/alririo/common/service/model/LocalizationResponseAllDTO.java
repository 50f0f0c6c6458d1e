/*
 * Pairs a map of message keys to text with the date the messages were last updated.
 */
package dk.alririo.common.service.model;

import java.util.Date;
import java.util.Map;

public class LocalizationResponseAllDTO {
    public Map<String, String> messages;
    public Date lastUpdatedDate;
}
