/*
 * Intro step page whose right button records that the user turns biometrics off in the app. It
 * passes false to the application's handler and then moves the flow on.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.os.Bundle;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.common.BaseApplicationController;

public class BiometricsDisabledInAppIntroFlowFragment extends IntroFlowFragment {

    /**
     * Stores the step as a parcelable argument under INTRO_STEP_KEY, so the step is restored along
     * with the fragment when it is recreated.
     */
    public static BiometricsDisabledInAppIntroFlowFragment newInstance(IntroStep data) {
        BiometricsDisabledInAppIntroFlowFragment myFragment = new BiometricsDisabledInAppIntroFlowFragment();

        Bundle args = new Bundle();
        args.putParcelable(IntroFlowActivity.INTRO_STEP_KEY, data);
        myFragment.setArguments(args);
        myFragment.setRetainInstance(false);

        return myFragment;
    }

    /**
     * The application object must implement IIntroFlowStandardApplication, otherwise this cast
     * throws ClassCastException.
     */
    @Override
    protected void onRightButtonClick() {
        ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onBiometricsEnabled(false);
        // GO_NEXT asks IntroFlowActivity to go to the next step, or to end the flow on the last
        // page.
        getActivityController().acceptOperation(BIController.GO_NEXT);
    }
}
