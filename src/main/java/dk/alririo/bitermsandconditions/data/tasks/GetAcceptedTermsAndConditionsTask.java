/*
 * Fetches the accepted terms text for the current user and language from the server and caches it
 * in preferences, leaving the accepted flag untouched.
 */
package dk.alririo.bitermsandconditions.data.tasks;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.utils.TermsAndConditionsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class GetAcceptedTermsAndConditionsTask extends SingleUseCase<Boolean> {




    @Override
    protected Boolean executeTask() throws Exception {
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        TermsAndConditionsTextDTO termsAndConditionsDTO = TermsAndConditionsManager.getAcceptedTerms(baseApplicationController,
                baseApplicationController.getResources().getInteger(R.integer.solutionId),
                baseApplicationController.getResources().getInteger(R.integer.termsAndConditionsId),
                baseApplicationController.getCurrentUserId(),
                baseApplicationController.getLanguage());
        // A null result removes the cached text rather than keeping an older copy.
        BITermsAndConditionsUserPreferences.getInstance().setAcceptedTerms(termsAndConditionsDTO);
        // The result is always true; failures surface as exceptions from executeTask.
        return true;
    }
}
