/*
 * Intro step page whose right button reports notifications as enabled to the application's
 * handler, which by default stores true, and then advances the flow.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.os.Bundle;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.common.BaseApplicationController;

public class EnableNotificationsIntroFlowFragment extends IntroFlowFragment {

    /**
     * Declared to return the base IntroFlowFragment type. The step is stored as a parcelable
     * argument under INTRO_STEP_KEY.
     */
    public static IntroFlowFragment newInstance(IntroStep data) {
        EnableNotificationsIntroFlowFragment myFragment = new EnableNotificationsIntroFlowFragment();

        Bundle args = new Bundle();
        args.putParcelable(IntroFlowActivity.INTRO_STEP_KEY, data);
        myFragment.setArguments(args);
        myFragment.setRetainInstance(false);

        return myFragment;
    }

    @Override
    protected void onRightButtonClick() {
        ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onNotificationsEnabled(true);
        getActivityController().acceptOperation(BIController.GO_NEXT);
    }
}
