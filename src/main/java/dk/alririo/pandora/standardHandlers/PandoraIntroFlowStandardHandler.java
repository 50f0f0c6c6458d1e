/*
 * Drives the intro flow. It supplies four steps in a fixed order and copies the notifications
 * choice into the news preferences. On either cancel or finish it forwards the step data to the
 * user-details screen in the same way.
 */
package dk.alririo.pandora.standardHandlers;

import dk.alririo.binewsstandard.BNewsStandardPreferences;
import dk.alririo.bmp.biintroflow.interfaces.IntroFlowStandardsApplicationHandler;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

import java.io.Serializable;
import java.util.ArrayList;

public class PandoraIntroFlowStandardHandler extends IntroFlowStandardsApplicationHandler {
    /**
     * Ids of the four steps, given as the first IntroStep argument, in display order from 100 to
     * 103.
     */
    public static final int NEWS_INFO = 100;
    public static final int BLOGS_INFO = 101;
    public static final int IDEAS_INFO = 102;
    public static final int NOTIFICATIONS_INFO = 103;

    @Override
    public void onNotificationsEnabled(boolean enabled) {
        // The parent handler runs first, then news notifications are set to the same value.
        super.onNotificationsEnabled(enabled);
        BNewsStandardPreferences.getInstance().setNewsNotificationsEnabled(enabled);
    }

    @Override
    public void onIntroFlowCanceled(Serializable canceledIntroFlowSteps) {
        // Cancel and finish lead to the same screen, and the serialized steps are passed on as
        // given.
        goToMainScreen(canceledIntroFlowSteps);
    }

    @Override
    public void onIntroFlowEnded(Serializable completedIntroFlowSteps) {
        goToMainScreen(completedIntroFlowSteps);
    }

    private void goToMainScreen(Serializable serializedForwardData) {
        ApplicationController.getInstance().goGetUserDetailsScreen(serializedForwardData);
    }

    @Override
    public ArrayList<IntroStep> getIntroflowSteps() {
        ArrayList<IntroStep> steps = new ArrayList<>();
        steps.add(new IntroStep(NEWS_INFO, R.string.tutorial_title_1, R.string.tutorial_text_1, R.string.intro_button_skip, R.string.btn_title_next, R.drawable.ic_intro_flow_step_1));
        steps.add(new IntroStep(BLOGS_INFO, R.string.tutorial_title_2, R.string.tutorial_text_2, R.string.intro_button_skip, R.string.btn_title_next, R.drawable.ic_intro_flow_step_2));
        steps.add(new IntroStep(IDEAS_INFO, R.string.tutorial_title_3, R.string.tutorial_text_3, R.string.intro_button_skip, R.string.btn_title_next, R.drawable.ic_intro_flow_step_3));
        // Only the last step uses the done label; the first three show next.
        steps.add(new IntroStep(NOTIFICATIONS_INFO, R.string.tutorial_title_4, R.string.tutorial_text_4, R.string.intro_button_skip, R.string.btn_title_done, R.drawable.ic_intro_flow_step_4));
        return steps;
    }
}
