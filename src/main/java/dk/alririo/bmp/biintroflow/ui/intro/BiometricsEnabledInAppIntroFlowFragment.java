/*
 * Intro step page whose right button reports biometrics as enabled in the app to the application's
 * handler and then advances the flow.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.os.Bundle;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.common.BaseApplicationController;

/**
 * Changes once biometrics to enable even if not enabled in phone.
 */

public class BiometricsEnabledInAppIntroFlowFragment extends IntroFlowFragment {

    /**
     * Uses the same argument setup as the other step fragments: the step travels as a parcelable
     * under INTRO_STEP_KEY.
     */
    public static BiometricsEnabledInAppIntroFlowFragment newInstance(IntroStep data) {
        BiometricsEnabledInAppIntroFlowFragment myFragment = new BiometricsEnabledInAppIntroFlowFragment();

        Bundle args = new Bundle();
        args.putParcelable(IntroFlowActivity.INTRO_STEP_KEY, data);
        myFragment.setArguments(args);
        myFragment.setRetainInstance(false);

        return myFragment;
    }

    @Override
    protected void onRightButtonClick() {
        ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onBiometricsEnabled(true);
        // Advancing comes after the handler call, so with the default handler the preference is
        // written before the next page shows or the flow ends.
        getActivityController().acceptOperation(BIController.GO_NEXT);
    }
}
