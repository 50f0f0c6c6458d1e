/*
 * Runs the remote Azure configuration lookup and stores the result in Realm, turning every failure
 * into a plain Exception with a user-facing message. A transport or parse error is logged and
 * replaced by the generic error text. A null reply, or one with success false, also throws, using
 * the server's errorMessage when it is present.
 */
package dk.alririo.bilogin.data;

import android.content.Context;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.data.tasks.DTO.AzureDetailsDTO;
import dk.alririo.bilogin.data.tasks.DTO.AzureInfoDTO;
import dk.alririo.bmp.bicore.log.LogsHandler;

import io.realm.Realm;

import java.util.List;

public class SyncWithDBLoginManager {
	public static void getAzureDetails(final Context context, Realm realm, String user) throws Exception {
		final AzureInfoDTO azureDetails;
		try {
			azureDetails = SyncLoginManager.getAzureDetails(context, user);
		} catch (Exception e) {
			LogsHandler.logException(e);
			throw new Exception(context.getString(R.string.get_azure_info_view_service_error));
		}
		if(azureDetails == null) {
			throw new Exception(context.getString(R.string.get_azure_info_view_service_error));
		} else if (!azureDetails.success) {
			String errorMessage = azureDetails.errorMessage;
			if(errorMessage == null) {
				errorMessage = context.getString(R.string.get_azure_info_view_service_error);
			}
			throw new Exception(errorMessage);
		}
		final List<AzureDetailsDTO> optionalAzureDetails = azureDetails.optionalAzureDetails;
		final AzureDetailsDTO defaultAzureDetails = azureDetails.azureDetails;

		// Both writes share one transaction. The main entry is renamed "default" and written after
		// the optional ones, so on a name clash its values win, because insertOrUpdate replaces
		// rows by primary key.
		realm.executeTransaction(transactionRealm -> {
			if(optionalAzureDetails != null && optionalAzureDetails.size() > 0) {
				AzureDetailsModel.fromDTO(transactionRealm, optionalAzureDetails);
			}
			if(defaultAzureDetails != null) {
				defaultAzureDetails.adConfigName = "default";
				AzureDetailsModel.fromDTO(transactionRealm, defaultAzureDetails);
			}
		});
	}
}
