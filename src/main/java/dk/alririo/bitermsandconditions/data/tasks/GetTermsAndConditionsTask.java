/*
 * Works out which terms, if any, the user still has to accept, and updates the cached acceptance
 * state to match. For a logged-in user it first sends any pending offline request, then asks for
 * terms needing acceptance; otherwise it asks for the latest terms. A null answer is read as
 * nothing to accept and a non-null one as terms still open. The pending offline request is cleared
 * once either branch completes.
 */
package dk.alririo.bitermsandconditions.data.tasks;

import android.text.TextUtils;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.bitermsandconditions.services.utils.TermsAndConditionsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class GetTermsAndConditionsTask extends SingleUseCase<TermsAndConditionsTextDTO> {

    private boolean userLoggedIn = true;
    private long userId;


    public GetTermsAndConditionsTask(boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
        // -1 marks the user id as not given, to be filled from the application controller at
        // execution time.
        this.userId = -1;
    }

    public GetTermsAndConditionsTask(boolean userLoggedIn, long userId) {
        this.userLoggedIn = userLoggedIn;
        this.userId = userId;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected TermsAndConditionsTextDTO executeTask() throws Exception {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        // The resolved id is written back to the field, so a reused task keeps it: built without
        // an id while user 42 is current, it still queries 42 on later runs unless setUserId is
        // called.
        if(this.userId == -1) {
            this.userId = baseApplicationController.getCurrentUserId();
        }
        BITermsAndConditionsUserPreferences preferences = BITermsAndConditionsUserPreferences.getInstance();
        TermsAndConditionsTextDTO termsAndConditionsDTO;
        if(userLoggedIn) {
            // User is logged in, so check for stored offline details first
            UserAcceptTermsAndConditionsRequest offlineRequest = preferences.getAcceptedTermsOffline();
            // The stored default is an empty object, so an empty version is how a missing offline
            // request shows up.
            if(offlineRequest != null && !TextUtils.isEmpty(offlineRequest.getVersion())) {
                TermsAndConditionsManager.acceptRejectTermsAndConditions(baseApplicationController,
                        baseApplicationController.getResources().getInteger(R.integer.solutionId),
                        baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                        offlineRequest);
            }
            termsAndConditionsDTO = TermsAndConditionsManager.getTermsAndConditions(baseApplicationController,
                    baseApplicationController.getResources().getInteger(R.integer.solutionId),
                    baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                    this.userId, baseApplicationController.getLanguage());
            // Nothing is left to accept, so the accepted text is fetched and cached and the flag
            // set true; otherwise the flag is set false.
            if(termsAndConditionsDTO == null) {
                preferences.setAcceptedTerms(TermsAndConditionsManager.getAcceptedTerms(baseApplicationController,
                        baseApplicationController.getResources().getInteger(R.integer.solutionId),
                        baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                        this.userId,
                        baseApplicationController.getLanguage()));
                preferences.setTermsAccepted(true);
            } else {
                preferences.setTermsAccepted(false);
            }
        } else {
            // User is not logged in, so fetch the latest terms
            termsAndConditionsDTO = TermsAndConditionsManager.getLatestTermsAndConditions(baseApplicationController,
                    baseApplicationController.getResources().getInteger(R.integer.solutionId),
                    baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId), this.userId,
                    baseApplicationController.getLanguage());
            // When logged out, a null latest-terms answer clears the cached text and counts as
            // accepted.
            if(termsAndConditionsDTO == null) {
                preferences.setAcceptedTerms(null);
                preferences.setTermsAccepted(true);
            } else {
                preferences.setTermsAccepted(false);
            }
        }
        // Reached only if no call above threw, so a failed send leaves the offline request in
        // place for the next run.
        preferences.setAcceptedTermsOffline(null);
        return termsAndConditionsDTO;
    }
}
