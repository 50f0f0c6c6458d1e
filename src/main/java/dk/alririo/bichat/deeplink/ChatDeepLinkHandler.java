/*
 * Turns a deep-link URL into a notification model for the chat screens. It reads the application's
 * base deep-link scheme, then tries two patterns in order. A conversationMessage link with a
 * conversation id and a message id yields a ShowConversationMessage. A conversationFeature link
 * with one feature id yields a ShowConversationsList. A null URL, a null base or no match gives
 * null.
 */
package dk.alririo.bichat.deeplink;

import android.content.Context;

import dk.alririo.bichat.notifications.model.ShowConversationMessage;
import dk.alririo.bichat.notifications.model.ShowConversationsList;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.notifications.model.INotificationModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatDeepLinkHandler extends BaseDeepLinkHandler {
	@Override
	public INotificationModel decodeDeepLinkUrl(Context context, String url) {
		if (url == null) return null;

		String baseUrl = BaseApplicationController.getInstance().getCommonApplicationHandler().getBaseDeepLinkURI();
		if (baseUrl == null) return null;

		Pattern patternConversationMessage = Pattern.compile(String.format("%s://conversationMessage/([0-9]+)/([0-9]+)$", baseUrl));

		Matcher matcher = patternConversationMessage.matcher(url);
		if (matcher.find()){
			String conversationIdString = matcher.group(1);
			String messageIdString = matcher.group(2);
			ShowConversationMessage notificationModel = new ShowConversationMessage();

			if (conversationIdString != null) {
				try {
					// Digit-only groups can still exceed a long; that is logged, the id stays
					// unset, and the model is still returned.
					notificationModel.setConversationId(Long.parseLong(conversationIdString));
				} catch (NumberFormatException ex) {
					LogsHandler.logException(ex);
				}
			}
			if (messageIdString != null) {
				try {
					notificationModel.setMessageId(Long.parseLong(messageIdString));
				} catch (NumberFormatException ex) {
					LogsHandler.logException(ex);
				}
			}

			return notificationModel;
		}

		Pattern patternConversationFeature = Pattern.compile(String.format("%s://conversationFeature/([0-9]+)$", baseUrl));

		matcher = patternConversationFeature.matcher(url);
		if (matcher.find()){
			String featureIdString = matcher.group(1);
			ShowConversationsList notificationModel = new ShowConversationsList();

			if (featureIdString != null) {
				notificationModel.featureId = Long.parseLong(featureIdString);
			}

			return notificationModel;
		}

		return null;
	}
}
