/*
 * Fragment that shows either a login form or a splash view and signs the user in, online through
 * the inherited userServices or offline against stored credentials. onCreate reads the factory
 * arguments, and onCreateView binds the views. onViewCreated restores the user model from saved
 * state or preferences and then queues initUIRunnable, which fills the fields and either logs in
 * automatically or shows the form. Online results come back through onFailure and
 * onActivationEmailSent. The user model, the base-class username/password fields and the
 * automaticallyLogin flag are shared across these steps. The keep-me-logged-in deadline in
 * BILoginUserPreferences decides whether a stored password survives to the next start.
 */
package dk.alririo.bilogin.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.views.activities.ChangePasswordActivity;
import dk.alririo.bilogin.views.activities.CreateAccountActivity;
import dk.alririo.bilogin.views.activities.LoginProblemsActivity;
import dk.alririo.bilogin.views.themes.IBMPLoginFragmentUI;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.handlers.UIHandler;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.BrandCheckBox;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.ErrorMessage;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment that handles clicks on its own buttons and also serves as the IBMPLoginFragmentUI
 * object handed to the theme manager in applyColorTheme.
 */
public class BMPLoginFragment extends BaseLoginFragment implements
		View.OnClickListener, IBMPLoginFragmentUI {

	// UI components
	private EditText usernameField;
	private EditText passwordField;
	private BrandCheckBox keepMeLoggedInCheck;
	private Button loginButton;
	private TextView appInfoField;
	private View mainLayout;
	private View loginLayout;
	/**
	 * showLoginForm keeps this view and loginLayout mutually exclusive: when one is VISIBLE the
	 * other is GONE.
	 */
	private View splash_layout;
	private TextView infoScreenText;
	private View progressBar;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult. Code 1 is
	 * matched there as the terms response, and the login-problems screen uses code 0, which has no
	 * case.
	 */
	private final int FORGOT_PASSWORD = 10;
	private final int CREATE_ACCOUNT = 11;
	/**
	 * Bundle key under which onSaveInstanceState stores the user model and onViewCreated reads it
	 * back.
	 */
	private final String SAVED_USER_KEY = "saved_user";

	/* Models */
	private UserModel user;
	/**
	 * Set to false after the terms are declined or after returning from account creation, so the
	 * re-posted init shows the form instead of logging in again.
	 */
	private boolean automaticallyLogin = true;

	// UI handlers
	private final Handler unpausedHandler = new UIHandler();

	public BMPLoginFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment with the given arguments.
	 *
	 * @return A new instance of fragment LoginFragment.
	 */
	public static BMPLoginFragment newInstance(final Serializable notificationData, final boolean automaticallyLogin,
			final String username, final String password) {
		// The argument keys here must match the ones read in onCreate; a missing
		// automaticallyLogin key falls back to true there.
		final BMPLoginFragment fragment = new BMPLoginFragment();
		final Bundle args = new Bundle();
		args.putBoolean("automaticallyLogin", automaticallyLogin);
		args.putSerializable("notificationData", notificationData);
		args.putString("username", username);
		args.putString("password", password);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			this.automaticallyLogin = getArguments().getBoolean("automaticallyLogin", true);
			// notificationData and the credentials go into base-class fields; the credentials
			// prefill the text fields in onCreateView.
			this.notificationData = getArguments().getSerializable("notificationData");
			this.username = getArguments().getString("username");
			this.password = getArguments().getString("password");
		}

		// When public-user mode is enabled, the business and solution ids are set on the user
		// service before any login request can be made.
		if (BIAuthentificationUserPreferences.getInstance().isPublicUserEnabled(getContext(), false)) {
			this.userServices.setBusinessId(loginApplicationHandler.getBusinessId(requireContext()));
			this.userServices.setSolutionId(loginApplicationHandler.getSolutionId(requireContext()));
		}
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.bilogin_bmp_login_screen, container, false);

		// find the components
		usernameField = rootView.findViewById(R.id.emailEditText);
		passwordField = rootView.findViewById(R.id.passwordEditText);
		keepMeLoggedInCheck = rootView.findViewById(R.id.keepMeLoggedInCheck);
		loginButton = rootView.findViewById(R.id.loginButton);
		appInfoField = rootView.findViewById(R.id.appInfoField);
		mainLayout = rootView.findViewById(R.id.mainLayout);
		loginLayout = rootView.findViewById(R.id.loginLayout);
		splash_layout = rootView.findViewById(R.id.splash_layout);
		infoScreenText = rootView.findViewById(R.id.infoScreenText);
		progressBar = rootView.findViewById(R.id.progressBar);

		// setup listeners
		loginButton.setOnClickListener(this);
		rootView.findViewById(R.id.forgotPasswordButton).setOnClickListener(this);
		rootView.findViewById(R.id.loginProblemsButton).setOnClickListener(this);
		// Prefills from the arguments; refreshFields later replaces these only with non-empty
		// values from the user model.
		usernameField.setText(username);
		passwordField.setText(password);

		final View registerButton = rootView.findViewById(R.id.registerUserButton);
		// The register button is shown and wired only when the login handler allows account
		// creation; otherwise it is removed from the layout.
		if (loginApplicationHandler.allowCreateAccount()) {
			registerButton.setOnClickListener(this);
			registerButton.setVisibility(View.VISIBLE);
		} else {
			registerButton.setVisibility(View.GONE);
		}

		final BaseActivity baseActivity = (BaseActivity) getActivity();
		if (baseActivity != null) {
			// Both layouts are registered with onFiveTaps, so the gesture works whether the form
			// or the splash is showing.
			baseActivity.onFiveTaps(loginLayout);
			baseActivity.onFiveTaps(splash_layout);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Check if keep login is in the future
		final long keepMeLoggedInUntil = BILoginUserPreferences.getInstance().getKeepMeLoggedInUntil();
		final boolean keepUserLoggedIn = System.currentTimeMillis() < keepMeLoggedInUntil;

		if (!keepUserLoggedIn) {
			// Once the deadline has passed, the stored password is blanked, so neither the
			// restored model nor offline login can reuse it.
			BIAuthentificationUserPreferences.getInstance().setUserPassword(getContext(), "");
		}

		keepMeLoggedInCheck.setChecked(keepUserLoggedIn);

		// restore the user from the saved state, or else from the preferences.
		if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_USER_KEY)) {
			user = savedInstanceState.getParcelable(SAVED_USER_KEY);
		} else {
			user = BIAuthentificationUserPreferences.getInstance().getUserModel(getContext());

			// A fresh empty model keeps user non-null, because loginUser refuses to run with a
			// null user.
			if (user == null) {
				user = new UserModel();
			} else {
				// The stored password is attached here; after an expired deadline it is the empty
				// string, which refreshFields then skips.
				user.setPassword(BIAuthentificationUserPreferences.getInstance().getUserPassword(getContext()));
			}
		}

		// Posted rather than run inline, so field filling and any automatic login happen after
		// onViewCreated has returned.
		afterScreenInit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops a pending init so it cannot touch the views of a destroyed fragment.
		unpausedHandler.removeCallbacks(initUIRunnable);
	}

	@Override
	protected void applyColorTheme() {
		super.applyColorTheme();
		// The cast selects the applyTheme overload for this UI interface.
		themeManager.applyTheme((IBMPLoginFragmentUI) this);
	}

	/**
	 * Posts the UI init to run after the screen has been set up.
	 */
	private void afterScreenInit() {

		unpausedHandler.post(initUIRunnable);
	}

	// Runnable handling the init of the UI elements and, if allowed, the automatic login.
	private final Runnable initUIRunnable = new Runnable() {
		@Override
		public void run() {
			// init re-sets the editor listener on each run, so repeated posts replace it rather
			// than stacking listeners.
			init();
			refreshFields();

			if (automaticallyLogin) {
				// The values are read after refreshFields, so stored user values take precedence
				// over the factory arguments.
				final String username = usernameField.getText().toString();
				final String password = passwordField.getText().toString();

				// For example, a remembered username with an expired password gives an empty
				// password field, so the form is shown and no request is sent.
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
					showLoginForm(true);
					return;
				}

				// The splash shows first, so a login that fails at once can show the form again.
				showLoginForm(false);
				loginUser();
			} else {
				showLoginForm(true);
			}
		}
	};

	@Override
	public void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);

		// The model is saved only when one exists; onViewCreated falls back to preferences
		// otherwise.
		if (user != null) {
			outState.putParcelable(SAVED_USER_KEY, user);
		}
	}

	// Fill the fields from the user and show the app version.
	private void refreshFields() {
		// Without a context, getString below would throw, so a detached fragment skips the
		// refresh.
		if (getContext() == null) {
			return;
		}

		if (user != null) {
			// Only non-empty values overwrite the fields, which keeps any text prefilled from the
			// arguments.
			if (user.getUsername() != null && !TextUtils.isEmpty(user.getUsername())) {
				usernameField.setText(user.getUsername());
			}
			if (user.getPassword() != null && !TextUtils.isEmpty(user.getPassword())) {
				passwordField.setText(user.getPassword());
			}
		}

		// set APP Version
		final BaseApplicationController controller = BaseApplicationController.getInstance();
		// The label is filled with the version name, the version code converted to a string, and
		// the version from StandardApplicationController.
		String version = String.format(Locale.getDefault(), getString(R.string.login_view_version_label),
				controller.getAppVersionName(), "" + controller.getAppVersionCode(),
				StandardApplicationController.getInstance().getEmpactVersion());

		if (!BmpConstants.DEBUG_MODE) {
			appInfoField.setText(version);
		} else {
			// In debug mode, the running-instance label is appended on a second line.
			appInfoField.setText(version + "\n(" + getString(R.string.running_instance) + ")");
		}
	}

	@Override
	protected void onFailure(@NonNull final UserServiceRequestMode serviceRequestMode, final
	UserServiceResponse response) {
		// Skips callbacks that arrive after the fragment is detached; requireActivity would throw
		// otherwise.
		if (!isAdded()) {
			return;
		}

		// View work is moved onto the UI thread; failures of any other request mode are ignored.
		requireActivity().runOnUiThread(() -> {
			switch (serviceRequestMode) {
			case LOGIN:
				onLoginFailed(response);
				break;
			case SEND_ACTIVATION_EMAIL:
				onSendActivationEmailFailed(response);
				break;
			default:
				break;
			}
		});
	}

	private void onSendActivationEmailFailed(final UserServiceResponse response) {
		// A null response is replaced with an UNKNOWN_SERVER_ERROR response with code 0 and the
		// server error text, so the default path always has a message to show.
		if (Objects.isNull(response)) {
			onDefaultSendActivationFailed(new UserServiceResponse(UserServiceResponse.ErrorType.UNKNOWN_SERVER_ERROR,
					0, getString(R.string.server_error_message)));
		} else {
			// A bad-credentials code here gets a fixed explanatory message instead of the server's
			// text.
			if (response.getCode() == ErrorMessage.BAD_USERMANAME_OR_PASSWORD) {
				hideLoadingMessage();

				if (getActivityController() != null) {
					getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[]{
							getString(R.string.login_view_alert_title_failed_to_login),
							"Could not send activation email. Please contact App administrator."});
				}
			} else {
				onDefaultSendActivationFailed(response);
			}
		}
	}

	private void onDefaultSendActivationFailed(final UserServiceResponse response) {
		hideLoadingMessage();

		if (getActivityController() != null) {
			getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[]{
					getString(R.string.login_view_alert_title_failed_to_login), response.getMessage()});
		}
	}

	@Override
	void onActivationEmailSent() {
		// Called on success of the sendActivationEmail request that the not-active dialog starts.
		showDialog(InfoDialog.newInstance(getString(R.string.login_view_alert_title_activation_email_sent),
				getString(R.string.login_view_alert_message_activation_email_sent),
				getString(R.string.btn_title_ok)));
	}


	// Handles a failed login by the response code
	private void onLoginFailed(@Nullable final UserServiceResponse response) {
		// Same substitution as for activation failures: null becomes an unknown server error with
		// code 0.
		if (Objects.isNull(response)) {
			onDefaultLoginFailed(new UserServiceResponse(UserServiceResponse.ErrorType.UNKNOWN_SERVER_ERROR,
					0, getString(R.string.server_error_message)));
			return;
		}

		switch (response.getCode()) {
			case 401:
				// A 401 whose message starts with "Device not registered." sends the current field
				// values to the activity controller as operation 191; any other 401 takes the
				// default path.
				if (response.getMessage().startsWith("Device not registered.")) {
					if (getActivityController() != null) {
						getActivityController().acceptOperation(191,
								new String[]{usernameField.getText().toString(), passwordField.getText().toString()});
					}
				} else {
					onDefaultLoginFailed(response);
				}
				break;
			// Bad credentials stop the spinner, return to the form and show the failure dialog by
			// string ids.
			case ErrorMessage.BAD_USERMANAME_OR_PASSWORD:
				hideLoadingMessage();
				showLoginForm(true);

				if (getActivityController() != null) {
					getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
							new int[]{R.string.login_view_alert_title_failed_to_login,
									R.string.login_view_alert_message_failed_to_login});
				}
				break;
			case ErrorMessage.USER_NOT_ACTIVE:
				hideLoadingMessage();
				showLoginForm(true);

				// The OK button does nothing, while the second button requests a new activation
				// email. Its outcome arrives through onActivationEmailSent or through onFailure
				// with SEND_ACTIVATION_EMAIL.
				final ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.login_view_alert_title_failed_to_login), getString(R.string.login_view_alert_message_account_not_active), getString(R.string.btn_title_ok), getString(R.string.login_view_send_activation_email_button));
				dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
					@Override
					public void onPositive() {
						// Do nothing
					}

					@Override
					public void onNegative() {
						sendActivationEmail();
					}
				});

				showDialog(dialog);
				break;
			default:
				onDefaultLoginFailed(response);
				break;
		}
	}

	/**
	 * Common fallback that restores the form and hands the response to the login application
	 * handler, casting the controller to BaseActivity.
	 */
	private void onDefaultLoginFailed(final UserServiceResponse response) {
		hideLoadingMessage();
		showLoginForm(true);

		if (getActivityController() != null) {
			loginApplicationHandler.onDefaultLoginFailed((BaseActivity) getActivityController(), response);
		}
	}

	// Log in when the done action of the password field is pressed
	private void init() {

		// The Done key posts the same manual login as the button; returning true consumes the
		// action so the keyboard does not handle it again.
		passwordField.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				unpausedHandler.post(this::manualLoginUser);

				return true;
			}

			return false;
		});
	}

	/**
	 * Used only for user-started logins, so automatic logins never renew the deadline. 1814400000
	 * ms is 21 × 86400000; an unchecked box stores 0, which counts as expired at the next start.
	 */
	private void manualLoginUser() {
		final long untilDate;
		if (keepMeLoggedInCheck.isChecked()) {
			// 21 days
			untilDate = System.currentTimeMillis() + 1814400000L;
		} else {
			untilDate = 0L;
		}
		BILoginUserPreferences.getInstance().setKeepMeLoggedInUntil(untilDate);

		loginUser();
	}

	// Login the user
	private void loginUser() {
		// validateForm marks the first empty field with an error, and the form stays visible.
		if (Objects.isNull(user) || !validateForm()) {
			showLoginForm(true);
			return;
		}

		// The base-class fields are updated before either path, so they always hold what was just
		// submitted.
		username = usernameField.getText().toString();
		password = passwordField.getText().toString();
		keepLoggedIn = keepMeLoggedInCheck.isChecked();

		// Online, the model receives the typed credentials before the request is sent.
		if (Utils.getInstance().getInternetConnection(getContext())) {
			showLoadingMessage();

			user.setUsername(username);
			user.setPassword(password);

			// Hit onSuccess/onFailure
			userServices.loginUser(user);
		} else { // check logged in user and the credentials match...
			// Offline, the username is compared ignoring case and the password exactly, so "Anna"
			// matches a stored "anna" but "Secret" does not match "secret".
			final UserModel storedUser = loginApplicationHandler.getUserModel();
			final String storedPassword = BIAuthentificationUserPreferences.getInstance().getUserPassword(getContext());

			if (Objects.nonNull(storedUser) && Objects.nonNull(storedPassword)) {
				if (storedUser.getUsername().equalsIgnoreCase(username) && storedPassword.equals(password)) {
					onLoggedInSuccessful(); // continue
				} else {
					showLoginForm(true);

					if (getActivityController() != null) {
						getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
								new int[]{R.string.login_view_alert_title_failed_to_login,
										R.string.login_view_alert_message_failed_to_login_invalid_credentials});
					}
				}
			} else {
				// With no stored user or password, offline login gives the same
				// invalid-credentials dialog as a mismatch.
				showLoginForm(true);

				if (getActivityController() != null) {
					getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
							new int[]{R.string.login_view_alert_title_failed_to_login,
									R.string.login_view_alert_message_failed_to_login_invalid_credentials});
				}
			}
		}
	}

	/**
	 * The form appears only when flag is true and public-user mode is off; in public-user mode the
	 * splash stays visible even on failure.
	 */
	private void showLoginForm(final boolean flag) {
		boolean isPublicUserLoggedIn = BIAuthentificationUserPreferences.getInstance().isPublicUserEnabled(getContext()
				, false);

		if (flag && !isPublicUserLoggedIn) {
			loginLayout.setVisibility(View.VISIBLE);
			splash_layout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.GONE);
			splash_layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fields are checked in order, so at most one field shows an error at a time.
	 */
	private boolean validateForm() {
		if (usernameField.getText().toString().isEmpty()) {
			usernameField.requestFocus();
			usernameField.setError(getResources().getString(R.string.error_field_required));

			return false;
		}


		if (passwordField.getText().toString().isEmpty()) {
			passwordField.requestFocus();
			passwordField.setError(getResources().getString(R.string.error_field_required));

			return false;
		}

		return true;
	}

	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		if (id == R.id.forgotPasswordButton) {
			// Password reset needs a network connection; offline, an error dialog is shown and no
			// activity is started.
			if (!Utils.getInstance().getInternetConnection(getContext())) {
				if (getActivityController() != null) {
					getActivityController()
							.acceptOperation(BIController.SHOW_ERROR_DIALOG,
									new int[]{R.string.login_view_alert_title_failed_to_login,
											R.string.active_internet_connection_feature_required_message});
				}

				return;
			}

			final Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
			// The username typed so far is passed on so the reset screen can start with it.
			intent.putExtra("username_key", usernameField.getText().toString());
			intent.setAction("action.ENTER_EMAIL");

			startActivityForResult(intent, FORGOT_PASSWORD);
		} else if (id == R.id.loginProblemsButton) {
			startActivityForResult(new Intent(getContext(), LoginProblemsActivity.class), 0);
		} else if (id == R.id.loginButton) {
			unpausedHandler.post(this::manualLoginUser);
		} else if (id == R.id.registerUserButton) {
			startActivityForResult(new Intent(getContext(), CreateAccountActivity.class), CREATE_ACCOUNT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case FORGOT_PASSWORD:
				// Result code 1 carries new credentials, which are put into the fields and logged
				// in directly without touching the keep-me-logged-in deadline.
				if (resultCode == 1) {
					final String username = data.getStringExtra("username");
					final String password = data.getStringExtra("password");

					usernameField.setText(username);
					passwordField.setText(password);

					loginUser();
				}

				break;
			case 1: // waiting for response from terms
				// Accepted terms are passed to the login application handler together with the
				// notification data received in the arguments.
				if (resultCode == Activity.RESULT_OK) { // the terms accepted
					((ILoginApplication) BmpApplication.getInstance()).getLoginApplicationHandler().onTermsAccepted((BaseActivity) requireActivity(), notificationData);
				} else { // terms declined
					// Declined terms rerun the init with automatic login off, which leaves the
					// form visible.
					automaticallyLogin = false;
					afterScreenInit();
					hideLoadingMessage();
				}

				break;
			case CREATE_ACCOUNT:
				// After account creation, whatever its result, the init reruns without automatic
				// login so the user can enter the new credentials.
				automaticallyLogin = false;
				afterScreenInit();
				hideLoadingMessage();

				break;
		}
	}

	/**
	 * Hides both the spinner and the status text.
	 */
	private void hideLoadingMessage() {
		progressBar.setVisibility(View.GONE);
		infoScreenText.setVisibility(View.GONE);
	}

	private void showLoadingMessage() {
		progressBar.setVisibility(View.VISIBLE);
		// Only the spinner's visibility changes here; the status text is replaced.
		infoScreenText.setText("Logging in");
	}

	private void sendActivationEmail() {
		// Uses whatever username is in the field when the dialog button is pressed.
		userServices.sendActivationEmail(usernameField.getText().toString());
	}

	/**
	 * These getters expose the bound views through IBMPLoginFragmentUI; they return null until
	 * onCreateView has run.
	 */
	@Override
	public EditText getUsernameField() {
		return usernameField;
	}

	@Override
	public EditText getPasswordField() {
		return passwordField;
	}

	@Override
	public CheckBox getKeepMeLoggedInCheck() {
		return keepMeLoggedInCheck;
	}

	@Override
	public Button getLoginButton() {
		return loginButton;
	}

	@Override
	public TextView getAppInfoField() {
		return appInfoField;
	}

	@Override
	public View getMainLayout() {
		return mainLayout;
	}

	@Override
	public View getLoginLayout() {
		return loginLayout;
	}

	@Override
	public View getSplash_layout() {
		return splash_layout;
	}

	@Override
	public TextView getInfoScreenText() {
		return infoScreenText;
	}

	@Override
	public View getProgressBar() {
		return progressBar;
	}
}
