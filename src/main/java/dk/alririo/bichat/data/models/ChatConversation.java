/*
 * A Realm-stored chat conversation with a local primary key and a separate indexed server id, plus
 * conversion to and from ChatConversationDTO. fromDTO finds a stored row by server id, or creates
 * one under a new id from a counter kept in BIChatUserPreferences. It then copies the DTO fields
 * over, including participants mapped through ContactItem.fromDTO. toDTO sends back only the
 * server-side fields. Parcelable support lets the object travel between Android components,
 * writing and reading fields in one fixed order.
 */
package dk.alririo.bichat.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import dk.alririo.bichat.data.tasks.dto.ChatConversationDTO;
import dk.alririo.bichat.preferences.BIChatUserPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatConversation extends RealmObject implements Parcelable {

    /**
     * The local key comes from incrementChatConversationLastInsertId in fromDTO, not from the
     * server; a detached object built without a Realm keeps 0.
     */
    @PrimaryKey
    private long id;
    private boolean deleted;
    /**
     * Indexed because fromDTO looks conversations up by serverId.
     */
    @Index
    private long serverId;
    private long createdTimestamp;
    private long updatedTimestamp;
    private String name;
    private long featureId;
    private String foreignSystemId;
    private String topic;
    private RealmList<ContactItem> participants;
    /**
     * The last message fields and newMessagesCount are not filled by fromDTO, not copied by toDTO
     * and not written to the parcel, so a parcelled copy reads them back as 0 or null.
     */
    private long lastMessageTimestamp;
    private String lastMessageText;
    private int newMessagesCount;

    public ChatConversation() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public String getForeignSystemId() {
        return foreignSystemId;
    }

    public void setForeignSystemId(String foreignSystemId) {
        this.foreignSystemId = foreignSystemId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public RealmList<ContactItem> getParticipants() {
        return participants;
    }

    /**
     * When passed a List, this refills the existing RealmList in place instead of swapping the
     * reference. A null argument leaves an empty list. A RealmList argument instead picks the more
     * specific overload further down, which replaces the reference outright.
     */
    public void setParticipants(List<ContactItem> participants) {
        if (null == this.participants) this.participants = new RealmList<>();
        else this.participants.clear();
        if (null != participants) this.participants.addAll(participants);
    }

    /**
     * Creates a one-element list on first use; an item already in the list is ignored, so repeated
     * adds keep a single entry.
     */
    public void addUser(ContactItem contactItem) {
        if (null == this.participants)
            this.participants = new RealmList<>(contactItem);
        else if (participants.contains(contactItem))
            return; // already exists
        else
            this.participants.add(contactItem);
    }

    /**
     * Does nothing when no participant list exists yet.
     */
    public void removeUser(ContactItem contactItem) {
        if (null == this.participants) return;
        this.participants.remove(contactItem);
    }

    public long getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    public void setNewMessagesCount(int newMessagesCount) {
        this.newMessagesCount = newMessagesCount;
    }

    /**
     * Stores the given list itself, including null, unlike the List overload, which copies into
     * its own list.
     */
    public void setParticipants(RealmList<ContactItem> participants) {
        this.participants = participants;
    }

    /**
     * A null input yields an empty list; otherwise each DTO is converted in order by the
     * single-item fromDTO.
     */
    public static List<ChatConversation> fromDTO(Realm realm, List<ChatConversationDTO> chatConversationDTOList) {
        List<ChatConversation> chatConversationList = new ArrayList<>();
        if (null == chatConversationDTOList) return chatConversationList;
        for (ChatConversationDTO chatConversationDTO : chatConversationDTOList)
            chatConversationList.add(ChatConversation.fromDTO(realm, chatConversationDTO));
        return chatConversationList;
    }

    /**
     * Without a Realm this returns a detached object with id 0. With a Realm it reuses the row
     * matching the DTO id or creates a managed one. Because createObject and managed setters write
     * directly, they need an open write transaction. Unlike ChatUserConversation.fromDTO, no
     * insertOrUpdate is called here.
     */
    public static ChatConversation fromDTO(Realm realm, ChatConversationDTO e) {
        ChatConversation conversation;
        if (null == realm) {
            conversation = new ChatConversation();
            conversation.setServerId(e.getId());
        } else {
            conversation = realm.where(ChatConversation.class).equalTo("serverId", e.getId()).findFirst();
            if (null == conversation) {
                int id = BIChatUserPreferences.getInstance().incrementChatConversationLastInsertId();
                conversation = realm.createObject(ChatConversation.class, id);
                conversation.setServerId(e.getId());
            }
        }
        // A missing timestamp is stored as 0, and toDTO turns 0 back into null; so a real
        // timestamp of exactly 0 ms also comes back as null.
        conversation.setCreatedTimestamp(null == e.getCreatedTimestamp() ? 0 : e.getCreatedTimestamp().getTime());
        conversation.setUpdatedTimestamp(null == e.getUpdatedTimestamp() ? 0 : e.getUpdatedTimestamp().getTime());
        conversation.setForeignSystemId(e.getForeignSystemId());
        conversation.setFeatureId(e.getFeatureId());
        conversation.setName(e.getName());
        conversation.setTopic(e.getTopic());
        List<ContactItem> contactItems = ContactItem.fromDTO(realm, e.getParticipants());
        conversation.setParticipants(contactItems);
        return conversation;
    }

    public static ChatConversationDTO toDTO(ChatConversation e) {
        if (null == e) return null;
        ChatConversationDTO dto = new ChatConversationDTO();
        // The DTO id is the server id, not the local primary key.
        dto.setId(e.getServerId());
        dto.setCreatedTimestamp(e.getCreatedTimestamp() == 0 ? null : new Date(e.getCreatedTimestamp()));
        dto.setUpdatedTimestamp(e.getUpdatedTimestamp() == 0 ? null : new Date(e.getUpdatedTimestamp()));
        dto.setForeignSystemId(e.getForeignSystemId());
        dto.setFeatureId(e.getFeatureId());
        dto.setName(e.getName());
        dto.setTopic(e.getTopic());
        // Participants and the deleted flag are not copied into the DTO.
        return dto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in the Parcel constructor; changing one
        // without the other shifts every later field.
        dest.writeLong(this.id);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.serverId);
        dest.writeLong(this.createdTimestamp);
        dest.writeLong(this.updatedTimestamp);
        dest.writeLong(this.featureId);
        dest.writeString(this.name);
        dest.writeString(this.foreignSystemId);
        dest.writeString(this.topic);
        dest.writeList(this.participants);
    }

    protected ChatConversation(Parcel in) {
        this.id = in.readLong();
        this.deleted = in.readByte() != 0;
        this.serverId = in.readLong();
        this.createdTimestamp = in.readLong();
        this.updatedTimestamp = in.readLong();
        this.featureId = in.readLong();
        this.name = in.readString();
        this.foreignSystemId = in.readString();
        this.topic = in.readString();
        // Reads participants into a plain list and passes it to the List overload of
        // setParticipants, which wraps it in a new unmanaged RealmList.
        ArrayList<ContactItem> participants = new ArrayList<>();
        in.readList(participants, ContactItem.class.getClassLoader());
        this.setParticipants(participants);
    }

    public static final Creator<ChatConversation> CREATOR = new Creator<ChatConversation>() {
        @Override
        public ChatConversation createFromParcel(Parcel source) {
            return new ChatConversation(source);
        }

        @Override
        public ChatConversation[] newArray(int size) {
            return new ChatConversation[size];
        }
    };
}
