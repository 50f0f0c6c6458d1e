/*
 * Opens the training address from string resources inside a LinkFragment.
 */
package dk.alririo.pandora.ui.link;

import android.os.Bundle;

import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

/**
 * The training pages, opened from the settings.
 */
public class TrainingFragment extends LinkFragment {

    public static TrainingFragment newInstance() {
        Bundle arguments = new Bundle();
        // The address is read once when the fragment is created and kept in the arguments, which
        // are restored with the fragment.
        arguments.putString(URL_KEY, ApplicationController.getInstance().getString(R.string.training_url));
        TrainingFragment fragment = new TrainingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
