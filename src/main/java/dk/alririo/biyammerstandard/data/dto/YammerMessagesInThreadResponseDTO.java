/*
 * Gson envelope of a messages response. messages holds the thread starter and its replies,
 * references holds the users and other objects they point to by id, and meta holds the viewer's
 * likes.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Messages of a group or thread, with the objects they refer to and the viewer's meta data.
 */
public class YammerMessagesInThreadResponseDTO {

    @SerializedName("messages") public List<YammerMessageDTO> messages;
    @SerializedName("references") public List<YammerReferenceDTO> references;
    @SerializedName("meta") public YammerMessageMetaDTO meta;

}
