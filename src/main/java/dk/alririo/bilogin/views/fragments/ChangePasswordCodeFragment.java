/*
 * Collects a four-digit reset code across four single-character PIN fields and has it checked by
 * userServices. Typing in a field moves focus forward, and the fields' action-key handlers clear
 * the current digit or step back to the previous field. Next first requires all four fields to be
 * non-blank and a connection to exist. It then sends the username from the key_extra_username
 * argument with the concatenated code. On success the pair is forwarded as operation 193; on
 * failure an invalid-PIN dialog is shown.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.themes.IChangePasswordCodeFragmentUI;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.PinCodeEditText;

import java.util.Objects;

public class ChangePasswordCodeFragment extends BaseLoginWizzardFragment implements IChangePasswordCodeFragmentUI {

    private PinCodeEditText pinEditText1;
    private PinCodeEditText pinEditText2;
    private PinCodeEditText pinEditText3;
    private PinCodeEditText pinEditText4;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        pinEditText1 = view.findViewById(R.id.pinEditText1);
        pinEditText2 = view.findViewById(R.id.pinEditText2);
        pinEditText3 = view.findViewById(R.id.pinEditText3);
        pinEditText4 = view.findViewById(R.id.pinEditText4);

        // Requires arguments to be set; a null Bundle throws here.
        username = getArguments().getString("key_extra_username");
        final TextView fragmentDescriptionTextView = view.findViewById(R.id.fragmentDescriptionTextView);
        fragmentDescriptionTextView.setText(getResources().getString(R.string.forgot_password_enter_pin_instructions));


        // Focus starts in the first field so typing begins with the first digit.
        pinEditText1.setFocusableInTouchMode(true);
        pinEditText1.requestFocus();
        return view;

    }

    @Override
    protected int getLayout() {
        return R.layout.bilogin_change_password_code;
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        // Theming runs in layers: base theme, then the wizard theme, then the code-screen overload
        // chosen by this cast.
        themeManager.applyTheme((IChangePasswordCodeFragmentUI) this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeListeners();
    }

    /**
     * Watchers exist only on fields 1 to 3, so entering the last digit leaves focus in field 4.
     */
    private void initializeListeners() {
        pinEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* DO NOTHING */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                /* DO NOTHING */
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-blank entry moves on; for example, typing "7" here gives a trimmed
                // length of 1 and focus jumps to field 2.
                if (Objects.requireNonNull(pinEditText1.getText()).toString().trim().length() > 0) {
                    pinEditText2.requestFocus();
                }
            }
        });
        pinEditText1.setActionKeyHandler(() -> {
            // Field 1 has nowhere to step back to, so its handler only deletes a single existing
            // character.
            if (pinEditText1.getText() != null) {
                if (pinEditText1.getText().toString().length() == 1) {
                    pinEditText1.getText().delete(0, 1);
                }
            }
        });

        pinEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* DO NOTHING */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                /* DO NOTHING */
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Objects.requireNonNull(pinEditText2.getText()).toString().trim().length() > 0) {
                    pinEditText3.requestFocus();
                }
            }
        });
        pinEditText2.setActionKeyHandler(() -> {
            if (pinEditText2.getText() != null) {
                // An empty field hands focus back to field 1 without touching its digit; a field
                // holding one character is cleared and keeps focus.
                if (pinEditText2.getText().toString().length() == 0) {
                    pinEditText1.requestFocus();
                } else {
                    if (pinEditText2.getText().toString().length() == 1) {
                        pinEditText2.getText().delete(0, 1);
                    }
                }
            } else {
                pinEditText1.requestFocus();
            }
        });

        pinEditText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* DO NOTHING */
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                /* DO NOTHING */
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pinEditText3.getText() != null) {
                    if (pinEditText3.getText().toString().trim().length() > 0) {
                        pinEditText4.requestFocus();
                    }
                }
            }
        });
        pinEditText3.setActionKeyHandler(() -> {
            if (pinEditText3.getText() != null) {
                // The same back-step rule applies: an empty field 3 moves focus to field 2.
                if (pinEditText3.getText().toString().length() == 0) {
                    pinEditText2.requestFocus();
                } else {
                    if (pinEditText3.getText().toString().length() == 1) {
                        pinEditText3.getText().delete(0, 1);
                    }
                }
            } else {
                pinEditText2.requestFocus();
            }
        });

        // Field 4 has no text watcher, only this handler, which steps back to field 3 when empty.
        pinEditText4.setActionKeyHandler(() -> {
            if (pinEditText4.getText() != null) {
                if (pinEditText4.getText().toString().length() == 0) {
                    pinEditText3.requestFocus();
                } else {
                    if (pinEditText4.getText().toString().length() == 1) {
                        pinEditText4.getText().delete(0, 1);
                    }
                }
            } else {
                pinEditText3.requestFocus();
            }
        });
    }

    /**
     * Returns false if any field has no Editable or is blank after trimming; for example, "1",
     * "2", " ", "4" fails on the third field.
     */
    private boolean validateUI() {
        if (pinEditText1.getText() == null) {
            return false;
        }
        if (pinEditText2.getText() == null) {
            return false;
        }
        if (pinEditText3.getText() == null) {
            return false;
        }
        if (pinEditText4.getText() == null) {
            return false;
        }

        return pinEditText1.getText().toString().trim().length() != 0
                && pinEditText2.getText().toString().trim().length() != 0
                && pinEditText3.getText().toString().trim().length() != 0
                && pinEditText4.getText().toString().trim().length() != 0;
    }

    /**
     * Joins the untrimmed texts in order, treating a null Editable as empty; "1", "2", "3", "4"
     * becomes "1234".
     */
    protected String getCode() {

        return (pinEditText1.getText() == null ? "" : pinEditText1.getText().toString())
                + (pinEditText2.getText() == null ? "" : pinEditText2.getText().toString())
                + (pinEditText3.getText() == null ? "" : pinEditText3.getText().toString())
                + (pinEditText4.getText() == null ? "" : pinEditText4.getText().toString());
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // leftButton is accepted alongside cancelButton, and both simply go back.
        if (id == R.id.leftButton || id == R.id.cancelButton) {
            cancel();
        } else if (id == R.id.nextButton) {
            if (validateUI()) {
                onDone();
            } else {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{R.string.general_error, R.string.please_fill_all_the_form_fields_});
            }
        } else {
            /* DO NOTHING */
        }
    }

    @Override
    public void onValidateCodeSuccess() {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        // The code is read again from the fields when this callback runs, so it reflects their
        // contents at that moment.
        getActivityController().acceptOperation(193, new String[]{username, getCode()});
    }

    protected void onDone() {
        // The connectivity check uses the application instance as its context, so it does not
        // depend on the fragment's activity.
        if (!Utils.getInstance().getInternetConnection(BaseApplicationController.getInstance())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG,
                    new int[]{R.string.general_error, R.string.active_internet_connection_feature_required_message});
            return;
        }

        // A detached fragment has no userServices, and then neither the loader nor the request
        // happens.
        if (userServices != null) {
            getActivityController().acceptOperation(BIController.SHOW_LOADER,
                    new int[]{R.string.empty_message, R.string.please_wait});
            userServices.validateCode(username, getCode());
        }
    }

    @Override
    protected void onFailure(final UserServiceRequestMode mode,
                             final UserServiceResponse response) {
        // Every failure, whatever its mode or response, is reported to the user as an invalid PIN.
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        showDialog(InfoDialog.newInstance(
                getString(R.string.general_error),
                getString(R.string.forgot_password_view_alert_message_invalid_pin_entered),
                getString(R.string.btn_title_ok)));
    }

    @Override
    public PinCodeEditText getPinEditText1() {
        return pinEditText1;
    }

    @Override
    public PinCodeEditText getPinEditText2() {
        return pinEditText2;
    }

    @Override
    public PinCodeEditText getPinEditText3() {
        return pinEditText3;
    }

    @Override
    public PinCodeEditText getPinEditText4() {
        return pinEditText4;
    }
}
