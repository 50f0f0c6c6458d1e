/*
 * Base class the app supplies through IBIStandardApplication: it must supply the home activity,
 * home items, supported localizations and the startup sync, while the settings and login defaults
 * here can be overridden.
 */
package dk.alririo.biappstandard.interfaces;

import dk.alririo.biappstandard.ui.settings.SettingsMainFragment;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemModel;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemModel;
import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.common.ui.models.HomeItemModel;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract handler for the Standard App
 */
public abstract class BIStandardsApplicationHandler {

    public abstract Class<?> getHomeActivityClass();

    public abstract HomeItemModel[] getHomeItemModels();

    /**
     * StandardApplicationController.getLanguage matches language codes against these entries in
     * list order.
     */
    public abstract List<LocalizationItemModel> getLocalizationItemModels();

    /**
     * StartupSyncTask calls this and reports true when it returns, so failure must be signalled by
     * throwing.
     */
    public abstract void doStartupSync() throws Exception;

    public BaseFragment getSettingsMainFragment() {
        // Per default this is the settings module item
        BaseFragment fragment = SettingsMainFragment.newInstance();

        return fragment;
    }

    /**
     * The default returns an empty list for every position.
     */
    public List<SettingsItemModel> getSettingsItemModel(Integer positon) {
        return new ArrayList<>();
    }

    /**
     * By default only ClientUpdateActivity requires login.
     */
    public boolean needsLogin(BaseActivity activity) {
        if (activity instanceof ClientUpdateActivity) return true;
        return false;
    }


}
