/*
 * Shows one intro page built from an IntroStep: a logo, a title, a subtitle and up to two buttons.
 * newInstance puts the step in the fragment arguments, and onCreateView finds the views.
 * onViewCreated then reads the step back, fills the views through initUI and registers this
 * fragment as the click listener for both buttons. The left button asks the activity controller to
 * finish and the right one to go to the next page, through protected hooks that subclasses can
 * replace.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.R;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.CusTextViewWithImages;
import dk.alririo.common.widgets.blocks.PrimaryButtonComponent;
import dk.alririo.common.widgets.blocks.SecondaryButtonComponent;

import org.apache.commons.lang.StringUtils;

public class IntroFlowFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The views below are looked up once in onCreateView. initUI, applyTheme and onClick
     * dereference them, so they need onCreateView to have run first.
     */
    protected View root;
    protected IntroStep introStep;
    protected ImageView introLogo;
    protected PrimaryButtonComponent rightBtn;
    protected SecondaryButtonComponent leftBtn;

    protected View leftContainer;
    protected TextView titleText;
    protected CusTextViewWithImages subtitleText;

    public static IntroFlowFragment newInstance(IntroStep introStep) {
        IntroFlowFragment fragment = new IntroFlowFragment();

        Bundle args = new Bundle();
        args.putParcelable("INTRO_STEP_KEY", introStep);
        fragment.setArguments(args);
        // The step travels as a Parcelable in the arguments, so it is rebuilt from the bundle
        // rather than kept on the instance.
        fragment.setRetainInstance(false);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.intro_flow_layout, container, false);

        introLogo = root.findViewById(R.id.introLogo);

        rightBtn = root.findViewById(R.id.rightButton);
        leftBtn = root.findViewById(R.id.leftButton);
        leftContainer = root.findViewById(R.id.leftContainer);

        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // introStep stays null when there are no arguments, and initUI reads it without a check,
        // so fragments need to be created through newInstance.
        if (getArguments() != null) {
            introStep = getArguments().getParcelable("INTRO_STEP_KEY");
        }

        initUI();

        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    protected void initUI() {
        leftBtn.setText(introStep.leftButton);
        rightBtn.setText(introStep.rightButton);

        titleText.setText(introStep.title);
        subtitleText.setText(introStep.subtitle);

        introLogo.setImageResource(introStep.image);

        // getString resolves the left label's resource id. When that text is empty, the whole left
        // container is removed from the layout with GONE rather than just hidden.
        if(StringUtils.isEmpty(getString(introStep.leftButton)))
            leftContainer.setVisibility(View.GONE);
        else
            leftContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        titleText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleText, BIFont.H1);

        subtitleText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(subtitleText, BIFont.body);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id. If both had the same id, every click would go to
        // the left handler.
        if (v.getId() == leftBtn.getId())
            onLeftButtonClick();
        else if (v.getId() == rightBtn.getId())
            onRightButtonClick();
    }

    protected void onLeftButtonClick(){
        getActivityController().acceptOperation(BIController.FINISH);
    }

    protected void onRightButtonClick(){
        getActivityController().acceptOperation(BIController.GO_NEXT);
    }
}
