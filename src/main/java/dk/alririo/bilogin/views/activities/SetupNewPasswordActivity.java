/*
 * Hosts NewPasswordFragment for replacing a password, handing it the old password from the launch
 * intent. The fragment reaches the UserService through getUserServices and reports the chosen
 * password with setNewPassword. Once the base class calls newPasswordSet, the password is stored
 * according to the keep-me-logged-in deadline and the login activity starts with automatic login.
 * Service failures are posted to the shared uiHandler as messages.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.data.services.UserService;
import dk.alririo.bilogin.views.fragments.NewPasswordFragment;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.common.views.BaseActivity;

public class SetupNewPasswordActivity extends BaseActivity {

	public static final String USERNAME_KEY = "username_key";
	public static final String PASS_KEY = "password_key";
	private UserService userServices;
	/**
	 * Stays null until setNewPassword is called; it is both stored and forwarded to the login
	 * screen.
	 */
	private String newPassword = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		
		String oldPass = getIntent().getStringExtra(PASS_KEY);

		userServices = new UserService(getBaseContext(), uiHandler) {

			@Override
			public void onFailure(UserServiceRequestMode mode) {
				// Each failure posts what values 0 and 5 and then 3, whose arg1 and arg2 carry the
				// alert title and message string resources; the response variant below changes
				// only the message, and only for code 4008.
				SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 0));
				SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 5));
				SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 3,
						R.string.settings_change_password_view_alert_title_failed_to_update_password,
						R.string.settings_change_password_view_alert_message_failed_to_update_password));
			}

			@Override
			public void onFailure(UserServiceRequestMode mode, UserServiceResponse response) {
				SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 0));
				SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 5));
				// 4008: the old password was wrong
				if (response.getCode() == 4008) {
					SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 3,
							R.string.settings_change_password_view_alert_title_failed_to_update_password,
							R.string.settings_change_password_view_alert_message_wrong_old_password));
				} else {
					SetupNewPasswordActivity.this.uiHandler.sendMessage(Message.obtain(null, 3,
							R.string.settings_change_password_view_alert_title_failed_to_update_password,
							R.string.settings_change_password_view_alert_message_failed_to_update_password));
				}
			}
		};

		switchToFragment(NewPasswordFragment.newInstance(oldPass), "NewPasswordFragment", false,
				AnimationType.SLIDE_LEFT_TO_RIGHT);
	}

	@Override
	public String getScreenName() {
		return getString(R.string.tpa_new_password_screen);
    }

    @Override
    public boolean ignoreScreenTracking() {
        return true;
    }

    public UserService getUserServices() {
		return userServices;
	}
	
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	@Override
	protected void newPasswordSet() {
		super.newPasswordSet();

        long endTimeToKeepMeLogin = BILoginUserPreferences.getInstance().getKeepMeLoggedInUntil();
        // True while the keep-me-logged-in deadline lies in the future: with a deadline of 5000 ms
        // and a current time of 4000 ms the new password is saved, while at 6000 ms an empty
        // string replaces it.
        boolean lessTime = System.currentTimeMillis() < endTimeToKeepMeLogin;

        if(lessTime){
            BIAuthentificationUserPreferences.getInstance().setUserPassword(this, newPassword);
        }else {
            BIAuthentificationUserPreferences.getInstance().setUserPassword(this, "");
        }

        loginAfterReset();
	}

	private void loginAfterReset() {
		Intent intent = new Intent(getBaseContext(), BMPLoginActivity.class);
		intent.putExtra("AUTOMATICALLY_LOGIN_KEY", true);
		// The username and the new password reach BMPLoginActivity under literal keys, with the
		// username read from this activity's own intent.
		intent.putExtra("USERNAME_KEY", getIntent().getStringExtra(USERNAME_KEY));
		intent.putExtra("PASSWORD_KEY", newPassword);
		startActivity(intent);
        overridePendingTransition(0,0);
		finish();
	}
}
