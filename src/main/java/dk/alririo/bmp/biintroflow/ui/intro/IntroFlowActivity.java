/*
 * Hosts the intro flow as a pager of step fragments and moves it forward. Steps call
 * acceptOperation with GO_NEXT, changeStep moves one page on, and a GO_NEXT on the last page ends
 * the flow. The step list comes from the launch intent, or otherwise from the application's
 * handler. STARTED_FROM_SETTINGS_KEY decides whether ending or cancelling just finishes the
 * activity or hands control to the handler along with the notification data. Both ending and
 * cancelling first store the intro flow as disabled.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.itsronald.widget.ViewPagerIndicator;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.R;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.biintroflow.preferences.BIIntroFlowUserPreferences;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroflowAdapter;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ViewPagerWithoutSwipe;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntroFlowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Used both for the parcelable step list in this activity's intent and for the single step in
     * each fragment's arguments.
     */
    public static final String INTRO_STEP_KEY = "INTRO_STEP_KEY";
    public static final String STARTED_FROM_SETTINGS_KEY = "STARTED_FROM_SETTINGS_KEY";

    private List<IntroStep> steps = new ArrayList<>();
    private boolean startedFromSettings = false;
    protected ViewPagerIndicator viewPagerIndicator;
    protected ToolbarComponent toolbarComponent;
    protected ViewPagerWithoutSwipe viewPager;
    private IntroflowAdapter pageAdapter;

    /**
     * Read from the DATA_KEY extra and passed unchanged to the handler's ended and cancelled
     * callbacks. It stays null when the extra is absent.
     */
    private Serializable notificationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introflow_main_layout);
        toolbarComponent = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);

        viewPagerIndicator = findViewById(R.id.tutorialPagerIndicator);
        viewPagerIndicator.setSelectedDotColor(BIColor.colorCallToAction());
        viewPagerIndicator.setUnselectedDotColor(BIColor.colorCallToActionLight());

        Intent i = getIntent();
        if (i.hasExtra(STARTED_FROM_SETTINGS_KEY)) {
            startedFromSettings = i.getBooleanExtra(STARTED_FROM_SETTINGS_KEY, false);
        }
        // A step list in the intent replaces the handler's list entirely, and the handler is not
        // asked for steps in that case.
        if (i.hasExtra(INTRO_STEP_KEY)) {
            steps = i.getParcelableArrayListExtra(INTRO_STEP_KEY);
        } else {
            steps = ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().getIntroflowSteps();
        }

        Bundle extras = i.getExtras();
        if (extras != null && extras.containsKey("DATA_KEY")) {
            notificationData = extras.getSerializable("DATA_KEY");
        }

        findViewById(R.id.mainLayout).setBackgroundColor(BIColor.generalBackground());

        toolbarComponent.setBackIcon();

        pageAdapter = new IntroflowAdapter(getSupportFragmentManager(), steps);
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // Keeps pages within three positions of the current one alive. The default handler list
        // has at most four steps, so with it every step fragment stays created.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The listener is set in onPostCreate, after onCreate has found the toolbar; only the left
        // button has any action.
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // The flow is marked disabled before either branch, so cancelling also stops it
                // from reading as enabled later.
                BIIntroFlowUserPreferences.getInstance().setIntroflowEnabled(false);
                // When the flow was not started from settings, the activity does not call finish
                // here, and what happens next is up to the handler's onIntroFlowCanceled.
                if (startedFromSettings)
                    finish();
                else {
                    ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onIntroFlowCanceled(notificationData);
                }
            }

            @Override
            public void firstRightButtonAction() {
            }

            @Override
            public void secondRightButtonAction() {

            }
        });
    }

    @Override
    public void acceptOperation(int operationSignal) {
        switch (operationSignal) {
            case BIController.GO_NEXT:
                changeStep();
                break;
            // FINISH ends the flow from any page, the same way as completing the last step.
            case BIController.FINISH:
                BIIntroFlowUserPreferences.getInstance().setIntroflowEnabled(false);
                if (startedFromSettings)
                    finish();
                else {
                    ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onIntroFlowEnded(notificationData);
                }
                break;
            default:
                // Signals other than GO_NEXT and FINISH go to BaseActivity.
                super.acceptOperation(operationSignal);
                break;
        }
    }

    protected void changeStep() {
        int currentPage = viewPager.getCurrentItem();

        // Example with three pages: on page 0 or 1, GO_NEXT moves to the following page. On page
        // 2, the last index, it stores the flow as disabled and ends it instead.
        if (currentPage == pageAdapter.getCount() - 1) { // End of tutorial steps
            BIIntroFlowUserPreferences.getInstance().setIntroflowEnabled(false);
            // Branches the same way as FINISH: finish when started from settings, otherwise let
            // the handler's onIntroFlowEnded take over.
            if (startedFromSettings)
                finish();
            else {
                ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onIntroFlowEnded(notificationData);
            }
        } else {
            currentPage++;
            viewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * The page-change callbacks are registered in onCreate but do nothing, so page moves made here
     * come from changeStep.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
