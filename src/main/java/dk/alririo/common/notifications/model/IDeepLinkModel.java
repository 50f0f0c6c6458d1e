/*
 * Declares a serializable deep-link contract: whether launching starts from an activity, and the
 * intent to launch.
 */
package dk.alririo.common.notifications.model;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public interface IDeepLinkModel extends Serializable {
    boolean startFromActivity();

    Intent getFinalIntent(Context context);
}
