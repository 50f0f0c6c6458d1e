/*
 * The intent action picks the first fragment: ACTION_ENTER_EMAIL starts with the e-mail form that
 * offers channels, and any other action starts with the plain e-mail form. Each step reports
 * through one of two acceptOperation overloads, the Parcelable one for channels and the string one
 * for the rest. Every step after the first is pushed on the back stack, so back returns to the
 * previous step.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.fragments.ChangePasswordChannelsFragment;
import dk.alririo.bilogin.views.fragments.ChangePasswordCodeFragment;
import dk.alririo.bilogin.views.fragments.ChangePasswordEmailFragment;
import dk.alririo.bilogin.views.fragments.ChangePasswordEmailWithChannelsFragment;
import dk.alririo.bilogin.views.fragments.ChangePasswordNewPasswordFragment;
import dk.alririo.bmp.biauthentication.models.ChannelsModel;
import dk.alririo.common.views.BaseActivity;

/**
 * The forgotten password wizard: e-mail (with the channels to choose from, or straight to an
 * e-mailed code), code and new password. It finishes with result 1 and the username and new
 * password, so the login screen can log in with them.
 */
public class ChangePasswordActivity extends BaseActivity {

    public static final String ACTION_ENTER_EMAIL = "action.ENTER_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        // Only on first creation; after recreation the restored fragment stays in place.
        if (savedInstanceState == null) {
            // A null action compares as unequal, so it gets the plain e-mail form.
            Fragment fragment = ACTION_ENTER_EMAIL.equals(getIntent().getAction())
                    ? new ChangePasswordEmailWithChannelsFragment() : new ChangePasswordEmailFragment();
            switchToFragment(fragment, "ChangePasswordEmail", false, AnimationType.NONE);
        }
    }

    @Override
    public void acceptOperation(int operationId, Parcelable parcelable) {
        switch (operationId) {
            case 200: // channels found: choose one
                Bundle channelsArgs = new Bundle();
                // The model is passed on untouched under the key channels_model.
                channelsArgs.putParcelable("channels_model", parcelable);
                showStep(new ChangePasswordChannelsFragment(), channelsArgs);
                break;
            case 201: // code sent through the chosen channel
                // The parcelable must be a ChannelsModel here, or the cast throws
                // ClassCastException. Its username leads into the same code step that operation
                // 192 reaches.
                showCodeStep(((ChannelsModel) parcelable).getUsername());
                break;
            default:
                super.acceptOperation(operationId, parcelable);
        }
    }

    @Override
    public void acceptOperation(int operationId, String... values) {
        switch (operationId) {
            case 192: // code sent by e-mail
                // values[0] is the username; the e-mail path and the channel path both end in this
                // code step.
                showCodeStep(values[0]);
                break;
            case 193: // code validated: enter the new password
                Bundle args = new Bundle();
                args.putString("key_extra_username", values[0]);
                // The validated code is passed on together with the username, so the new password
                // step receives both.
                args.putString("code", values[1]);
                showStep(new ChangePasswordNewPasswordFragment(), args);
                break;
            case 202: // new password saved
                Intent data = new Intent();
                data.putExtra("username", values[0]);
                data.putExtra("password", values[1]);
                // values[0] is the username and values[1] the new password, put under the keys
                // username and password before the activity finishes.
                setResult(1, data);
                finish();
                break;
            default:
                super.acceptOperation(operationId, values);
        }
    }

    private void showCodeStep(String username) {
        Bundle args = new Bundle();
        args.putString("key_extra_username", username);
        showStep(new ChangePasswordCodeFragment(), args);
    }

    private void showStep(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        // The class's simple name serves as the tag, so each step type has its own tag. The step
        // is added to the back stack with a slide animation.
        switchToFragment(fragment, fragment.getClass().getSimpleName(), true, AnimationType.SLIDE_LEFT_TO_RIGHT);
    }
}
