/*
 * Mutable holder for the header row of a who-reacted list. numberOfLikes is whatever count the
 * caller sets, not one worked out from the list, and it reads 0 until set.
 */
package dk.alririo.bireactionstandardutils.models;

/**
 * The header row of a who-reacted list: its title and the number of people listed.
 */
public class ReactionHeaderModel {

    private String messageHeader;
    private int numberOfLikes;

    public String getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(String messageHeader) {
        this.messageHeader = messageHeader;
    }

    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(int numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }
}
