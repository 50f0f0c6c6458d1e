/*
 * A home-screen tab model that carries a feature id and claims incoming notification intents for
 * its tab. It returns true only when the intent's action extra is one of two source-action codes
 * and its list feature id equals this model's.
 */
package dk.alririo.binewsstandard.ui.models;

import android.content.Intent;

import dk.alririo.common.ui.models.HomeItemModel;

public abstract class NewsHomeItemModel extends HomeItemModel {

    protected final int featureId;

    public NewsHomeItemModel(String selectorName, int iconResId, String infoTitle, int featureId) {
        super(selectorName, iconResId, infoTitle);
        this.featureId = featureId;
    }

    public int getFeatureId() {
        return featureId;
    }

    @Override
    public boolean notificationHandlingShouldMoveToTab(Intent intent) {
        int actionType = intent.getIntExtra("notificationAction", -1);
        // news source notification actions
        if (18 == actionType || 19 == actionType) {
            // The -1 default means an intent without this extra matches only a model built with
            // feature id -1.
            int listFeatureId = intent.getIntExtra("LIST_FEATURE_ID_KEY", -1);
            if (this.featureId == listFeatureId) {
                return true;
            }
        }
        return false;
    }
}
