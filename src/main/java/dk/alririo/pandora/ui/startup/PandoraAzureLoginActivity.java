/*
 * Gives the app its own activity class, leaving the Azure login's behaviour unchanged.
 */
package dk.alririo.pandora.ui.startup;

import dk.alririo.bilogin.views.activities.AzureLoginActivity;

public class PandoraAzureLoginActivity extends AzureLoginActivity {
}
