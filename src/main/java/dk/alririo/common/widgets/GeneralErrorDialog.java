/*
 * Builds an error dialog whose title and description come from its fragment arguments; the
 * positive button shows a progress bar and asks the activity controller to accept the
 * SEND_ERROR_REPORT operation, and either button then dismisses it, which in turn notifies
 * dialogListener if one is set.
 */
package dk.alririo.common.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

public class GeneralErrorDialog extends AbstractDialogFragment implements View.OnClickListener {
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    private View progressBar;

    /**
     * Leaves both keys unset, so onCreateView reads null for title and description.
     */
    public static GeneralErrorDialog newInstance() {
        GeneralErrorDialog dialog = new GeneralErrorDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public static GeneralErrorDialog newInstance(String title, String description) {
        GeneralErrorDialog dialog = new GeneralErrorDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_general_error, container, false);
        String title = getArguments().getString(TITLE_KEY);
        String description = getArguments().getString(DESCRIPTION_KEY);

        // Kept in a field because onClick shows it after the view has been built.
        progressBar = view.findViewById(R.id.progressBar);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);
        TextView descriptionView = view.findViewById(R.id.description);
        descriptionView.setText(description);

        view.findViewById(R.id.positiveButton).setOnClickListener(this);
        view.findViewById(R.id.negativeButton).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class's own dismiss handling, on every dismissal, whichever way the
        // dialog was closed.
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positiveButton) {
            progressBar.setVisibility(View.VISIBLE);
            getActivityController().acceptOperation(Controller.SEND_ERROR_REPORT);
        }
        // Reached for both buttons, so the negative button only closes the dialog.
        dismiss();
    }
}
