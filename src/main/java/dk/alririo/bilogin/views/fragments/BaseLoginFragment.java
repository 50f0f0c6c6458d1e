package dk.alririo.bilogin.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.BaseLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.services.UserService;
import dk.alririo.bilogin.utils.LoginUtils;
import dk.alririo.bilogin.views.activities.SetupNewPasswordActivity;
import dk.alririo.bilogin.views.themes.BILoginThemeManager;
import dk.alririo.bilogin.views.themes.IBaseLoginFragmentUI;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseLoginFragment extends BaseFragment implements IBaseLoginFragmentUI {

    /**
     * Request codes for started activities; AUTO_GENERATED_PASSWORD (2) is the code passed to
     * startActivityForResult in onAutoGeneratedPassword.
     */
    public static final int TERMS_AND_CONDITIONS = 1;
    public static final int AUTO_GENERATED_PASSWORD = 2;
    /**
     * Stays null when the view is gone or the layout has no logoImageView, so every use checks it
     * first.
     */
    @Nullable
    protected ImageView logoImageView;
    /**
     * The credentials below are what onLoggedInSuccessful stores and what onAutoGeneratedPassword
     * passes on; subclasses are expected to fill them.
     */
    protected String username;
    protected String password;
    /**
     * Handed unchanged to the handler after a successful login; null unless a subclass sets it.
     */
    protected Serializable notificationData = null;
    protected boolean keepLoggedIn = false;
    protected BILoginThemeManager themeManager;
    protected BaseLoginApplicationHandler loginApplicationHandler;
    /**
     * Non-null only between onAttach and onDetach, so subclasses test it for null before sending a
     * request.
     */
    protected UserService userServices;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application instance must implement ILoginApplication, or this cast throws.
        loginApplicationHandler = ((ILoginApplication) BmpApplication.getInstance()).getLoginApplicationHandler();
        themeManager = loginApplicationHandler.getBILoginThemeManager();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyColorTheme();
        setupScreenLogo();
    }

    @Override
    public void setupScreenLogo() {
        //noinspection ConstantConditions
        boolean isUIPrepared = BaseApplicationController.getInstance().getCommonApplicationHandler().prepareToolbarUI();
        if (isUIPrepared) {
            return;
        }

        View view = getView();

        if (view != null) {
            logoImageView = view.findViewById(R.id.logoImageView);
        }

        //noinspection ConstantConditions
        if (logoImageView != null) {
            // A current brand gets its logoUrl loaded without cropping; with no brand the bundled
            // app logo is shown instead.
            final BrandDTO brand = BaseApplicationController.getInstance().getCurrentBrand();
            if (brand != null) {
                logoImageView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageToImageViewNoCrop(logoImageView, brand.logoUrl);
            } else {
                logoImageView.setImageResource(R.drawable.ic_app_logo);
                logoImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        themeManager.applyTheme(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the service created in onAttach so that later callbacks or requests find null
        // instead of a detached fragment.
        userServices = null;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity because its UI handler is handed to the
        // service; any other activity throws ClassCastException.
        userServices = new UserService(getActivity(), ((BaseActivity) activity).getUiHandler()) {
            @Override
            public void onRequestChannelsFailure() {
                BaseLoginFragment.this.onRequestChannelsFailure();
            }

            @Override
            public void onRequestChannelsSucces(final Map<String, String> mapOfChannels) {
                BaseLoginFragment.this.onRequestChannelsSuccess(mapOfChannels);
            }

            @Override
            public void onValidateCode() {
                BaseLoginFragment.this.onValidateCodeSuccess();
            }

            @Override
            public void onSavePassword() {
                // The success toast needs an activity controller, but onSavePasswordSuccess runs
                // whether or not one exists.
                BaseLoginFragment fragment = BaseLoginFragment.this;
                if (fragment.getActivityController() != null) {
                    fragment.getActivityController().acceptOperation(BIController.SHOW_TOAST_MESSAGE,
                            R.string.forgot_password_view_alert_message_success_to_update_password);
                }
                fragment.onSavePasswordSuccess();
            }

            @Override
            public void onFailure(final UserServiceRequestMode mode) {
                // The variant without a response is routed through the same handler with null,
                // which the base onFailure turns into an empty message.
                BaseLoginFragment.this.onFailure(mode, null);
            }

            @Override
            public void onFailure(final UserServiceRequestMode mode,
                                  final UserServiceResponse response) {
                BaseLoginFragment.this.onFailure(mode, response);
            }

            @Override
            public void onLogin(final UserModel user, final boolean retainPreviousUser,
                                final boolean isAutoGeneratedPassword) {
                BaseLoginFragment.this.onLogin(user, retainPreviousUser, isAutoGeneratedPassword);
            }

            @Override
            public void onAccountCreated() {
                BaseLoginFragment.this.onAccountCreated();
            }

            @Override
            public void onActivationEmailSent() {
                BaseLoginFragment.this.onActivationEmailSent();
            }
        };
    }

    /**
     * Asks the activity controller to go back; does nothing when no controller is present.
     */
    void cancel() {
        if (getActivityController() != null) {
            getActivityController().acceptOperation(BIController.GO_BACK);
        }
    }

    /**
     * Never returns null: when the handler holds no user, callers get a fresh empty UserModel.
     */
    protected UserModel getUser() {
        UserModel user = loginApplicationHandler.getUserModel();
        if (user == null) {
            return new UserModel();
        }
        return user;
    }

    /**
     * Users rejected by LoginUtils only get the loader hidden and a blocked-login dialog.
     * Permitted users get the loader hidden and then go down one of two paths chosen by
     * isAutoGeneratedPassword.
     */
    public void onLogin(final UserModel user, final boolean retainPreviousUser,
                        final boolean isAutoGeneratedPassword) {
        if (LoginUtils.isUserAllowedToUseThisApplication(user)) {
            if (getActivityController() != null) {
                getActivityController().acceptOperation(BIController.HIDE_LOADER);
            }
            // With retainPreviousUser true the handler's clearUserData is called; a failure there
            // shows an error dialog and is logged, but the login still continues below.
            if (retainPreviousUser) {
                try {
                    loginApplicationHandler.clearUserData(getContext());
                } catch (Exception e) {
                    if (getActivityController() != null) {
                        getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{
                                R.string.login_view_alert_title_failed_to_login,
                                R.string.error_deleting_previous_user_data
                        });
                    }
                    LogsHandler.logException(e);
                }
            }

            // Start validate terms , after success start module selection
            if (!isAutoGeneratedPassword) {
                onLoggedInSuccessful();
            } else {
                onAutoGeneratedPassword();
            }
        } else if (getActivityController() != null) {
            getActivityController().acceptOperation(BIController.HIDE_LOADER);
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{
                    R.string.login_view_alert_message_title,
                    R.string.login_view_alert_message_login_blocked
            });
        }
    }

    protected void onLoggedInSuccessful() {
        // The entered password is only stored when the user chose to stay logged in
        String password;
        if (this.keepLoggedIn) {
            password = this.password;
        } else {
            password = "";
        }
        BIAuthentificationUserPreferences.getInstance().setUserPassword(BmpApplication.getInstance(), password);
        // The handler takes over from here and is given the hosting BaseActivity and any
        // notification data.
        loginApplicationHandler.onLoggedInSuccessfulWaitForTermsAccept((BaseActivity) getActivity(), this.notificationData);
    }

    private void onAutoGeneratedPassword() {
        // Sends the current credentials as the username_key and password_key extras; the result
        // returns under request code AUTO_GENERATED_PASSWORD.
        Intent i = new Intent(getContext(), SetupNewPasswordActivity.class);
        i.putExtra("username_key", username);
        i.putExtra("password_key", password);
        startActivityForResult(i, AUTO_GENERATED_PASSWORD);
    }

    protected void onFailure(final UserServiceRequestMode mode,
                             final UserServiceResponse response) {
        if (getActivityController() != null) {
            // A null response yields an empty message, so the dialog still shows the server error
            // title.
            String message = response != null ? response.getMessage() : "";
            LogsHandler.logErrorMessage(message);
            getActivityController().acceptOperation(BIController.HIDE_LOADER);
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
                    new String[]{getString(R.string.server_error), message});
        }
    }

    /**
     * Default no-op hooks reached from the UserService callbacks. They are package-private, so
     * only fragments in this package can override them.
     */
    void onRequestChannelsSuccess(Map<String, String> channels) {
        /* DO NOTHING */
    }

    void onRequestChannelsFailure() {
        /* DO NOTHING */
    }

    void onSavePasswordSuccess() {
        /* DO NOTHING */
    }

    void onValidateCodeSuccess() {
        /* DO NOTHING */
    }

    void onAccountCreated() {
        /* DO NOTHING */
    }

    void onActivationEmailSent() {
        /* DO NOTHING */
    }

    /**
     * Public no-op hooks that subclasses may override.
     */
    public void onRequestCode() {
        /* DO NOTHING */
    }

    public void showButtons() {
        /* DO NOTHING */
    }

}
