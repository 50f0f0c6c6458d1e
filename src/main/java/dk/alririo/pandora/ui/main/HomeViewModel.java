/*
 * A view model with no state of its own, built through injection from the Application.
 */
package dk.alririo.pandora.ui.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import javax.inject.Inject;

public class HomeViewModel extends AndroidViewModel {

    @Inject
    public HomeViewModel(Application application) {
        super(application);
    }
}
