/*
 * Extends the standard home screen so that the announcement check runs every time the screen
 * resumes.
 */
package dk.alririo.pandora.ui.main;

import dk.alririo.biannouncement.AnnouncementUtils;
import dk.alririo.biappstandard.ui.main.StandardHomeActivity;

/**
 * The app's home screen: the standard home with the tabs of PandoraStandardApplicationHandler.
 */
public class HomeActivity extends StandardHomeActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, on every return to the screen and not only at first start.
        AnnouncementUtils.showAnnouncement(this);
    }
}
