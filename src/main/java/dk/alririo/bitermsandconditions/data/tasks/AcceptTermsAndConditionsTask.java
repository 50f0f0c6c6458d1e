/*
 * Sends a user's accept or reject decision for the app's configured terms, or keeps it locally
 * when nobody is logged in. When the user is logged in, the request goes to
 * TermsAndConditionsManager first. The cached preferences are updated only after that call
 * returns; otherwise the request is stored as the offline request for a later
 * GetTermsAndConditionsTask run to send.
 */
package dk.alririo.bitermsandconditions.data.tasks;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.bitermsandconditions.services.utils.TermsAndConditionsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class AcceptTermsAndConditionsTask extends SingleUseCase<Boolean> {

    private UserAcceptTermsAndConditionsRequest request;
    private boolean userLoggedIn = true;


    public AcceptTermsAndConditionsTask(UserAcceptTermsAndConditionsRequest request) {
        this.request = request;
        this.userLoggedIn = true;
    }

    public AcceptTermsAndConditionsTask(UserAcceptTermsAndConditionsRequest request, boolean userLoggedIn) {
        this.request = request;
        this.userLoggedIn = userLoggedIn;
    }


    public void setRequest(UserAcceptTermsAndConditionsRequest request) {
        this.request = request;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        // Solution and terms ids come from integer resources, the same pair the other tasks use.
        if(userLoggedIn) {
            TermsAndConditionsManager.acceptRejectTermsAndConditions(baseApplicationController,
                    baseApplicationController.getResources().getInteger(R.integer.solutionId),
                    baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                    request);
            // After an accept, the accepted terms text is fetched back and cached together with a
            // true flag; a reject clears the cached text and stores the flag as false.
            if(request.isAccept()) {
                TermsAndConditionsTextDTO termsAndConditionsDTO = TermsAndConditionsManager.getAcceptedTerms(baseApplicationController,
                        baseApplicationController.getResources().getInteger(R.integer.solutionId),
                        baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                        baseApplicationController.getCurrentUserId(),
                        baseApplicationController.getLanguage());
                BITermsAndConditionsUserPreferences.getInstance().setAcceptedTerms(termsAndConditionsDTO);
                BITermsAndConditionsUserPreferences.getInstance().setTermsAccepted(true);
            } else {
                BITermsAndConditionsUserPreferences.getInstance().setAcceptedTerms(null);
                BITermsAndConditionsUserPreferences.getInstance().setTermsAccepted(false);
            }
        } else {
            // Not logged in, so keep the request locally until it can be sent
            BITermsAndConditionsUserPreferences.getInstance().setAcceptedTermsOffline(request);
        }
        // Returns true whenever it gets here; a failing manager call throws out of this method
        // before the preferences in that branch are changed.
        return true;
    }
}
