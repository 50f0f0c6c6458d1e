/*
 * Gives the app its own activity class with the Azure info behaviour unchanged.
 */
package dk.alririo.pandora.ui.startup;

import dk.alririo.bilogin.views.activities.GetAzureInfoActivity;

public class PandoraGetAzureInfoActivity extends GetAzureInfoActivity {
}
