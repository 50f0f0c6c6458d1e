/*
 * Request body that marks one or more conversations as read up to a timestamp. One constructor
 * stores the given id list as is. The other wraps a single id in an immutable one-element list, so
 * adding to that list throws and setConversationIds is the way to change it.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SetUnreadConversationStatusRequestDTO {
	private List<Long> conversationIds;
	private Date lastReadTimestamp;

	public SetUnreadConversationStatusRequestDTO(List<Long> conversationIds, Date lastReadTimestamp) {
		this.conversationIds = conversationIds;
		this.lastReadTimestamp = lastReadTimestamp;
	}

	public SetUnreadConversationStatusRequestDTO(Long conversationId, Date lastReadTimestamp) {
		this.conversationIds = Collections.singletonList(conversationId);
		this.lastReadTimestamp = lastReadTimestamp;
	}

	public List<Long> getConversationIds() {
		return conversationIds;
	}

	public void setConversationIds(List<Long> conversationIds) {
		this.conversationIds = conversationIds;
	}

	public Date getLastReadTimestamp() {
		return lastReadTimestamp;
	}

	public void setLastReadTimestamp(Date lastReadTimestamp) {
		this.lastReadTimestamp = lastReadTimestamp;
	}
}
