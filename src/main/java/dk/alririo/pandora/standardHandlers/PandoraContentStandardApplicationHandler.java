/*
 * Registers the content module's standard handler with nothing overridden.
 */
package dk.alririo.pandora.standardHandlers;

import dk.alririo.bicontent.interfaces.ContentStandardApplicationHandler;

public class PandoraContentStandardApplicationHandler extends ContentStandardApplicationHandler {

}
