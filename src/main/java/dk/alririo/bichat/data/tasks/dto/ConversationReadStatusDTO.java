/*
 * Holds one conversation's read state: its id, how many new messages it has and when it was last
 * read. The constructor takes the id first, then the count, then the timestamp, which differs from
 * the field order. Each value also has a plain getter and setter with no checks.
 */
package dk.alririo.bichat.data.tasks.dto;

import java.util.Date;

public class ConversationReadStatusDTO {
	private int newMessagesCount;
	private long conversationId;
	private Date lastReadTimestamp;

	public ConversationReadStatusDTO(long conversationId, int newMessagesCount, Date lastReadTimestamp) {
		this.conversationId = conversationId;
		this.newMessagesCount = newMessagesCount;
		this.lastReadTimestamp = lastReadTimestamp;
	}

	public long getConversationId() {
		return conversationId;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public Date getLastReadTimestamp() {
		return lastReadTimestamp;
	}

	public void setLastReadTimestamp(Date lastReadTimestamp) {
		this.lastReadTimestamp = lastReadTimestamp;
	}

	public int getNewMessagesCount() {
		return newMessagesCount;
	}

	public void setNewMessagesCount(int newMessagesCount) {
		this.newMessagesCount = newMessagesCount;
	}
}
