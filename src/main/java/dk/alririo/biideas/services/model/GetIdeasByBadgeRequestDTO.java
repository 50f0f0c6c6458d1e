/*
 * Requests ideas for a list of badges, where each entry carries its own sync point, along with an
 * overall size and an updates flag.
 */
package dk.alririo.biideas.services.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIdeasByBadgeRequestDTO {

    /**
     * Primitive field behind boxed accessors: it defaults to 0, and setSize(null) throws
     * NullPointerException on unboxing.
     */
    private int size = 0;

    /**
     * Defaults to false; setGetUpdates(null) fails on unboxing just as setSize(null) does.
     */
    private boolean getUpdates = false;

    /**
     * Gson reads and writes this list under the JSON key badgeInfo.
     */
    @SerializedName("badgeInfo")
    private List<IdeasBadgeRequestDTO> badgeInfo;

    public GetIdeasByBadgeRequestDTO() {

    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }


    public Boolean getGetUpdates() {
        return getUpdates;
    }

    public void setGetUpdates(Boolean getUpdates) {
        this.getUpdates = getUpdates;
    }

    public List<IdeasBadgeRequestDTO> getBadgeInfo() {
        return badgeInfo;
    }

    public void setBadgeInfo(List<IdeasBadgeRequestDTO> badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

}
