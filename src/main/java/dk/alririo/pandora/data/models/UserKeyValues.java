/*
 * Adds to the shared user key values one public field holding this app's cookie text.
 */
package dk.alririo.pandora.data.models;

/**
 * The signed-in user's key values, with the Microsoft Stream cookies ("name=value;name=value")
 * that this app passes to its web views.
 */
public class UserKeyValues extends dk.alririo.biappstandard.data.model.UserKeyValues {

    public String cookiesMicrosoftStreams;
}
