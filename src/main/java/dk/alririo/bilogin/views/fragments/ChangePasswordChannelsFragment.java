/*
 * Lets the user pick SMS or email as the channel for receiving a password-reset code. The
 * available channels come from the ChannelsModel passed in the channels_model argument. Each
 * channel key present in its map reveals a row showing the mapped text. A click checks
 * connectivity, shows the loader and asks userServices for a code on that channel. The
 * channel-success hook hides the loader and passes the model to the activity controller as
 * operation 201.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bmp.biauthentication.models.ChannelsModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.InfoDialog;

import java.util.Map;

public class ChangePasswordChannelsFragment extends BaseLoginWizzardFragment {

    /**
     * This field hides the inherited mainLayout; both end up pointing at the view with id
     * mainLayout.
     */
    View mainLayout;
    private ChannelsModel channelsModel;
    private Button smsButton;
    private Button emailButton;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inherited field is addressed through super because the local field is still unset at
        // this point.
        super.mainLayout.setBackgroundColor(BaseApplicationController.getInstance().getColorPrimary());


        // Without arguments channelsModel stays null, and the checks below then reveal no channel
        // row.
        if (getArguments() != null) {
            channelsModel = getArguments().getParcelable("channels_model");
        }

        if (view != null) {
            mainLayout = view.findViewById(R.id.mainLayout);

            final TextView actionBarTitleTextView = view.findViewById(R.id.action_bar_title);
            final TextView fragmentDescriptionTextView = view.findViewById(R.id.fragmentDescriptionTextView);

            // Clicks on both buttons are routed to onClick even before it is known which channels
            // exist.
            view.findViewById(R.id.smsButton).setOnClickListener(this);
            view.findViewById(R.id.emailButton).setOnClickListener(this);

            actionBarTitleTextView.setText(getResources().getString(R.string.forgot_password_navigation_title));
            fragmentDescriptionTextView.setText(getResources().getString(R.string.forgot_password_enter_username_instructions));
        }

        // The "EMAIL" key reveals the email row and shows the mapped value; the key spelling must
        // match the channel string sent in onClick.
        if (channelsModel != null && channelsModel.getChannels().containsKey("EMAIL")) {
            if (view != null) {
                FrameLayout emailFrameLayout;
                TextView emailTextView;

                emailFrameLayout = view.findViewById(R.id.emailFrameLayout);
                emailFrameLayout.setVisibility(View.VISIBLE);

                emailTextView = view.findViewById(R.id.emailTextView);
                emailTextView.setText(channelsModel.getChannels().get("EMAIL"));

                emailButton = view.findViewById(R.id.emailButton);
                emailButton.setOnClickListener(this);
            }
        }

        // The "SMS" key is handled in the same way, for example {"SMS": "+45…"} reveals only the
        // SMS row.
        if (channelsModel != null && channelsModel.getChannels().containsKey("SMS")) {
            if (view != null) {
                FrameLayout SMSFrameLayout;
                TextView SMSTextView;

                SMSFrameLayout = view.findViewById(R.id.smsFrameLayout);
                SMSFrameLayout.setVisibility(View.VISIBLE);

                SMSTextView = view.findViewById(R.id.smsTextView);
                SMSTextView.setText(channelsModel.getChannels().get("SMS"));

                smsButton = view.findViewById(R.id.smsButton);
                smsButton.setOnClickListener(this);
            }
        }
        return view;

    }

    @Override
    protected int getLayout() {
        return R.layout.bilogin_forgot_password_sources;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The button references are released together with the view.
        smsButton = null;
        emailButton = null;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeListeners();
    }

    @Override
    protected void onFailure(final UserServiceRequestMode mode,
                             final UserServiceResponse response) {
        // Ignores mode and response and always shows the same fixed error dialog after hiding the
        // loader.
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        showDialog(InfoDialog.newInstance(
                getString(R.string.general_error),
                getString(R.string.an_error_occurred_during_validation_of_the_entered_pin_code_please_try_again_nerror),
                getString(R.string.btn_title_ok)));
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.smsButton) {
            // Without a connection the user sees an error and no request is made.
            if (!Utils.getInstance().getInternetConnection(getActivity())) {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
                        new int[]{R.string.general_error, R.string.active_internet_connection_feature_required_message});
                return;
            }

            // The loader is shown only when a request will actually be sent, that is, while the
            // fragment is attached.
            if (userServices != null) {
                getActivityController().acceptOperation(BIController.SHOW_LOADER,
                        new int[]{R.string.empty_message, R.string.please_wait});
                // The channel name "SMS" is sent together with the username held by the model.
                userServices.requestCode(channelsModel.getUsername(), "SMS");
            }
        } else if (id == R.id.emailButton) {
            if (!Utils.getInstance().getInternetConnection(getActivity())) {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
                        new int[]{R.string.general_error, R.string.active_internet_connection_feature_required_message});
                return;
            }

            if (userServices != null) {
                getActivityController().acceptOperation(BIController.SHOW_LOADER,
                        new int[]{R.string.empty_message, R.string.please_wait});
                userServices.requestCode(channelsModel.getUsername(), "EMAIL");
            }
        }
    }

    @Override
    void onRequestChannelsSuccess(Map<String, String> channels) {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        // Operation 201 carries the ChannelsModel received in the arguments, not the channels map
        // passed into this hook.
        getActivityController().acceptOperation(201, channelsModel);
    }

    private void initializeListeners() {/* DO Nothing */ }
}
