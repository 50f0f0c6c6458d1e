/*
 * Supplies the app's settings menus, language list, home tabs, startup sync routine and login rule
 * to the shared framework by overriding hooks of BIStandardsApplicationHandler. Settings entries
 * are anonymous SettingsItemModel subclasses whose onItemClick either swaps a fragment into the
 * SettingsActivity or starts another activity. The main list's first entry opens a
 * SettingsListFragment tagged with SETTINGS_SUBMENU, which leads back into getSettingsItemModel to
 * build the submenu. doStartupSync opens one Realm instance and runs doNormalSync's ordered
 * fetches against it. It then uploads tracking data and refreshes the notification token before
 * the instance is closed.
 */
package dk.alririo.pandora.standardHandlers;

import android.content.Intent;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import dk.alririo.biannouncement.services.utils.SyncWithDBAnnouncementManager;
import dk.alririo.biappstandard.interfaces.BIStandardsApplicationHandler;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.biappstandard.ui.settings.SettingsListFragment;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemModel;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemModel;
import dk.alririo.bichat.data.models.ChatSettings;
import dk.alririo.bichat.ui.settings.ChatNotificationSettingsFragment;
import dk.alririo.bicontent.ui.ContentScreenActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.settings.IdeaNotificationSettingsFragment;
import dk.alririo.bilogin.views.activities.AzureLoginActivity;
import dk.alririo.binewsstandard.ui.models.NewsHomeItemModel;
import dk.alririo.binewsstandard.ui.settings.NewsNotificationSettingsFragment;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.bisharepointstandard.data.models.SharepointNewsSourceExtra;
import dk.alririo.bitermsandconditions.view.fragments.ReviewTermsAndConditionsFragment;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowActivity;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.SyncWithDBFontManager;
import dk.alririo.common.ui.models.HomeItemModel;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.LocalizationUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.notifications.activities.NotificationTestActivity;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.BlogsNotificationSettingsFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;
import dk.alririo.pandora.ui.main.HomeActivity;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PandoraStandardApplicationHandler extends BIStandardsApplicationHandler {

    /**
     * Tag passed to LogsHandler for debug messages written by this class.
     */
    private static final String TAG = "PandoraStandardApplicationHandler";

    /**
     * Group id handed to SettingsListFragment by the main settings entry and matched again in
     * getSettingsItemModel to pick the submenu items.
     */
    private static final int SETTINGS_SUBMENU = 1;

    /**
     * Chooses the list by group: null gives the top-level list, SETTINGS_SUBMENU gives the
     * notification submenu, and any other value goes to the base class. The comparison with
     * SETTINGS_SUBMENU unboxes the Integer, so the null check must come first or a null group
     * would throw. Example: a SettingsListFragment created with group 1 ends up in
     * getSettingsSubmenuItems.
     */
    @Override
    public List<SettingsItemModel> getSettingsItemModel(Integer settingsGroup) {
        if (settingsGroup == null) {
            return getMainSettingsItems();
        } else if (settingsGroup == SETTINGS_SUBMENU) {
            return getSettingsSubmenuItems();
        }
        return super.getSettingsItemModel(settingsGroup);
    }

    /**
     * Builds a new list on each call, so the terms entry appears only while
     * AppConstants.SHOW_TERMS_AND_CONDITIONS is true. Entries are shown in the order they are
     * added here.
     */
    private List<SettingsItemModel> getMainSettingsItems() {
        List<SettingsItemModel> items = new ArrayList<>();

        items.add(new SettingsItemModel(R.string.burgerMenuSettings, R.drawable.md_settings) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                // Passing SETTINGS_SUBMENU makes the new list fragment request the submenu from
                // getSettingsItemModel. The string names the fragment transaction.
                activity.switchToFragment(SettingsListFragment.newInstance(activity.getString(R.string.burgerMenuSettings), activity.getString(R.string.tpa_settings_submenu_screen), SETTINGS_SUBMENU), "GO_TO_SETTINGS_SUBMENU", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        items.add(new SettingsItemModel(R.string.burgerMenuIntroFlow, R.drawable.ic_info) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                Intent intent = new Intent(activity, IntroFlowActivity.class);
                // Tells IntroFlowActivity that it was opened from settings.
                intent.putExtra("STARTED_FROM_SETTINGS_KEY", true);
                activity.startActivityWithAnimation(intent, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        if (AppConstants.SHOW_TERMS_AND_CONDITIONS) {
            items.add(new SettingsItemModel(R.string.burgerMenuTermsAndConditions, R.drawable.ic_settings_terms) {
                @Override
                public void onItemClick(SettingsActivity activity) {
                    activity.switchToFragment(ReviewTermsAndConditionsFragment.newInstance(), "GO_TO_TERMS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
                }
            });
        }

        items.add(new SettingsItemModel(R.string.settings_story_label, R.drawable.ic_our_story) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                Intent intent = new Intent(activity, ContentScreenActivity.class);
                // The about screen is chosen by a feature id from integer resources together with
                // a fixed element key.
                intent.putExtra("FEATURE_ID_KEY", activity.getResources().getInteger(R.integer.about_content_feature_id));
                intent.putExtra("ELEMENT_KEY_KEY", "ABOUT");
                activity.startActivity(intent);
            }
        });
        items.add(new SettingsItemModel(R.string.settings_training_label, R.drawable.ic_tab_training) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(TrainingFragment.newInstance(), "GO_TO_TRAINING", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });
        items.add(new SettingsItemModel(R.string.settings_whistleblower_label, R.drawable.ic_whistleblower) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                // Opens an external web page through AppUtils, using the application context
                // rather than the activity.
                AppUtils.openWebAddress(BaseApplicationController.getInstance().getApplicationContext(), "https://secure.ethicspoint.eu/domain/media/en/gui/102346/index.html");
            }
        });
        return items;

    }

    /**
     * Each entry opens a notification-settings fragment for one feature, identified by an integer
     * resource id and a title string. The news and media entries share
     * NewsNotificationSettingsFragment and differ only in those two arguments.
     */
    private List<SettingsItemModel> getSettingsSubmenuItems() {
        List<SettingsItemModel> items = new ArrayList<>();
        items.add(new SettingsItemModel(R.string.settings_news_label, R.drawable.ic_tab_news) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(NewsNotificationSettingsFragment.newInstance(BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_news_id), R.string.news_settings_label), "GO_TO_NEWS_NOTIFICATIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        items.add(new SettingsItemModel(R.string.settings_groups_label, R.drawable.ic_tab_blogs) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(BlogsNotificationSettingsFragment.newInstance(BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_groups_id), R.string.blogs_settings_label), "GO_TO_GROUPS_NOTIFICATIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        items.add(new SettingsItemModel(R.string.settings_media_label, R.drawable.ic_tab_media) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(NewsNotificationSettingsFragment.newInstance(BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_media_id), R.string.media_settings_label), "GO_TO_MEDIA_NOTIFICATIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });
        items.add(new SettingsItemModel(R.string.burgerMenuChatSettings, R.drawable.ic_chat_main_settings) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(ChatNotificationSettingsFragment.newInstance(BaseApplicationController.getInstance().getResources().getInteger(R.integer.chat_feature_id), R.string.chat_settings_label), "GO_TO_CHAT_NOTIFICATIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        items.add(new SettingsItemModel(R.string.burgerMenuIdeasSettings, R.drawable.ic_tab_ideas) {
            @Override
            public void onItemClick(SettingsActivity activity) {
                activity.switchToFragment(IdeaNotificationSettingsFragment.newInstance(BaseApplicationController.getInstance().getResources().getInteger(R.integer.ideas_feature_id), R.string.ideas_settings_label), "GO_TO_IDEAS_NOTIFICATIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
            }
        });

        return items;
    }

    @Override
    public List<LocalizationItemModel> getLocalizationItemModels() {
        List<LocalizationItemModel> items = new ArrayList<>();

        items.add(new LocalizationItemModel(Locale.ENGLISH, R.string.settings_localization_EN, -1));

        return items;
    }

    /**
     * Returns four tabs in display order. The three feed tabs are NewsHomeItemModel instances that
     * carry a feature id from resources, and their getFragment reads it back through the inherited
     * featureId field. The groups tab opens YammerArticleCategoryFragment, while the news and
     * media tabs both use ArticleCategoryFragment. The ideas tab is a plain HomeItemModel with no
     * feed id.
     */
    @Override
    public HomeItemModel[] getHomeItemModels() {
        Resources resources = BaseApplicationController.getInstance().getResources();
        return new HomeItemModel[]{
                new NewsHomeItemModel(resources.getString(R.string.news_label), R.drawable.ic_tab_news, resources.getString(R.string.tpa_news_tab), resources.getInteger(R.integer.feed_news_id)) {
                    @Override
                    public BaseFragment getFragment() {
                        return ArticleCategoryFragment.newInstance(featureId);
                    }
                },
                new NewsHomeItemModel(resources.getString(R.string.blogs_label), R.drawable.ic_tab_blogs, resources.getString(R.string.tpa_groups_tab), resources.getInteger(R.integer.feed_groups_id)) {
                    @Override
                    public BaseFragment getFragment() {
                        return YammerArticleCategoryFragment.newInstance(featureId);
                    }
                },
                new NewsHomeItemModel(resources.getString(R.string.media_news_label), R.drawable.ic_tab_media, resources.getString(R.string.tpa_media_tab), resources.getInteger(R.integer.feed_media_id)) {
                    @Override
                    public BaseFragment getFragment() {
                        return ArticleCategoryFragment.newInstance(featureId);
                    }
                },
                new HomeItemModel(resources.getString(R.string.ideas_label), R.drawable.ic_tab_ideas, resources.getString(R.string.tpa_ideas_tab)) {
                    @Override
                    public BaseFragment getFragment() {
                        return IdeaGroupsFragment.newInstance();
                    }
                }
        };
    }

    /**
     * Exceptions from the Yammer user update, doNormalSync or the tracking upload reach the
     * caller. A failing token refresh is only logged. try-with-resources closes the Realm even
     * when a step throws.
     */
    @Override
    public void doStartupSync() throws Exception {
        YammerSyncManager.updateYammerUserId();

        try (Realm realm = ApplicationController.getInstance().getRealm()) {
            ApplicationController applicationController = ApplicationController.getInstance();
            doNormalSync(realm);
            // Tracking upload runs after the data sync and before the token refresh, so an
            // exception here also skips the refresh.
            ApplicationController.getInstance().getTrackingManager().syncToServerNow();
            // Token refresh failures are caught so they cannot fail the startup sync.
            try {
                NotificationManagerUtils.performTokenRefresh(applicationController);
            } catch (Exception e) {
                LogsHandler.logException(e);
            }
        }
    }

    /**
     * Fetches data in a fixed order against the caller's Realm. News sources are requested first,
     * because the query below reads BINewsSource rows from the same Realm. An exception from any
     * SyncManager call stops the remaining steps; only font syncing is logged and skipped instead.
     */
    private void doNormalSync(Realm realm) throws Exception {
        SyncManager.getNewsSources(realm);
        // Register the Sharepoint user for each INFORA news source that has a Sharepoint API base URL
        RealmResults<BINewsSource> viaSources = realm.where(BINewsSource.class).equalTo("featureId", BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_news_id)).in("name", new String[]{"INFORA - Global", "INFORA - Local"}, Case.INSENSITIVE).findAll();
        for (BINewsSource source : viaSources) {
            Gson gson = new Gson();
            SharepointNewsSourceExtra extra = null;
            // Key values are parsed as JSON into the extra. Malformed JSON is logged and handled
            // like a missing extra, so that source is skipped and the sync goes on. A null
            // key-value string makes Gson return null and takes the same path.
            try {
                extra = gson.fromJson(source.getKeyValues(), SharepointNewsSourceExtra.class);
            } catch (JsonParseException e) {
                LogsHandler.logException(e);
            }
            String apiBaseUrl = null;
            if (extra != null) {
                apiBaseUrl = extra.sharepointApiBaseUrl;
            }
            // Only sources whose extra holds a non-null API base URL register a user id, passing
            // the source's server id together with that URL.
            if (apiBaseUrl != null) {
                SharepointSyncManager.updateSharepointUserId(source.getServerId(), apiBaseUrl);
            }
        }
        SyncManager.getNewsPublicNewsCategories(realm);
        SyncManager.getIdeaGroupsByType(realm);
        SyncManager.getIdeaBadges(realm);
        SyncWithDBAnnouncementManager.clearDataForExpiredEntries(realm);
        LocalizationUtils.updateLocalization(realm);
        try {
            SyncWithDBFontManager.syncFonts(BaseApplicationController.getInstance(), realm);
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        // Makes sure a ChatSettings row exists for the chat feature. The row is created once with
        // notifications and source enabled, and an existing row is left as it is, so user choices
        // survive later syncs. The transaction is needed because createObject and the setters
        // write to Realm. Example: the first sync finds no row and creates one with both flags
        // true; the next sync finds it and changes nothing.
        realm.executeTransaction(realm1 -> {
            int featureId = BaseApplicationController.getInstance().getResources().getInteger(R.integer.chat_feature_id);
            ChatSettings chatSettings = realm1.where(ChatSettings.class).equalTo("featureId", featureId).findFirst();
            if (chatSettings == null) {
                // featureId is passed as the primary-key value of the new row.
                chatSettings = realm1.createObject(ChatSettings.class, featureId);
                chatSettings.setNotificationsEnabled(true);
                chatSettings.setSourceEnabled(true);
                LogsHandler.logDebugMessage(TAG, "realm.executeTransaction - ended");
            }
        });
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return HomeActivity.class;
    }

    /**
     * Adds two cases to the base rule: the result is true when the base says so, or when the
     * activity is an AzureLoginActivity or a NotificationTestActivity.
     */
    @Override
    public boolean needsLogin(BaseActivity activityContext) {
        return super.needsLogin(activityContext) || (activityContext instanceof AzureLoginActivity) || (activityContext instanceof NotificationTestActivity);
    }
}
