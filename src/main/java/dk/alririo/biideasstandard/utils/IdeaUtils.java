/*
 * Static helpers for idea screens: the accent colour for a group, group and badge titles with
 * translation, and building and styling the group tabs. Tab styling takes colours from the
 * application's UI properties and falls back to a given colour or white. It recolours the three
 * gradient states of the tab background.
 */
package dk.alririo.biideasstandard.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.LocalizationMessageUtils;
import dk.alririo.common.widgets.CusFontTextView;

public class IdeaUtils {
    /**
     * Any group with a positive end date that is not exactly now gets the campaign colour, whether
     * that date is in the future or the past. For a null group, an end date of 0 or less, or an
     * end date equal to the current time, the result stays colorAccent.
     */
    public static int getIdeaGroupColor(Context context, IdeaGroup ideaGroup) {
        int colorPrimary = context.getResources().getColor(R.color.colorAccent);

        if (ideaGroup != null && ideaGroup.getEndDate() > System.currentTimeMillis()) {
            colorPrimary = context.getResources().getColor(R.color.campaign_accent_color);
        } else if (ideaGroup != null
                && ideaGroup.getEndDate() > 0
                && ideaGroup.getEndDate() < System.currentTimeMillis()) {
            colorPrimary = context.getResources().getColor(R.color.campaign_accent_color);
        }

        return colorPrimary;
    }

    /**
     * Returns null for a null group, unlike getIdeaGroupTitleLocalized, which returns "" for one.
     */
    public static String getIdeaGroupText(Context context, IdeaGroup ideaGroup) {
        String text = null;

        if (ideaGroup == null) {
            return text;
        }

        text = getIdeaGroupTitleLocalized(ideaGroup);

        return text;
    }

    public static View getTabView(Context context, int index, String groupName, Integer color) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.base_tab_view, null);

        int tabHeight = context.getResources().getDimensionPixelSize(R.dimen.tab_min_height);
        // Each side margin is a quarter of small_margin, so two neighbouring tabs are half a
        // small_margin apart.
        int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.small_margin) / 4;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, tabHeight);

        params.setMarginStart(horizontalMargin);
        params.setMarginEnd(horizontalMargin);

        tabView.setLayoutParams(params);

        TextView textView = tabView.findViewById(R.id.tabTitleTextView);
        textView.setText(groupName);

        // The tab at index 0 is styled as selected when it is built. Later changes to the
        // selection go through applyTabCustomizations.
        applyTabCustomizations(tabView, index, (index == 0), color);

        return tabView;
    }

    /**
     * Colours missing from the UI properties fall back as follows: the active background and
     * inactive text use color, the inactive background is white, and the active text is white. The
     * tab background must be a StateListDrawable with at least three GradientDrawable children,
     * otherwise the casts or the array access below throw.
     */
    public static void applyTabCustomizations(View tabView, int position, boolean isSelected, Integer color) {
        if (tabView == null) {
            return;
        }

        Context context = tabView.getContext();

        IdeasUIProperties ideasUIProperties = ((IIdeasStandardApplication) BaseApplicationController.getInstance())
                .getIdeasStandardApplicationHandler().getUiProperties(context, null);

        // Color properties
        Integer activeBackgroundColor = ideasUIProperties.getSelectedIdeaGroupTabBgColor();
        Integer inactiveBackgroundColor = ideasUIProperties.getUnselectedIdeaGroupTabBgColor();
        Integer activeTextColor = ideasUIProperties.getSelectedIdeaGroupTabTextColor();
        Integer inactiveTextColor = ideasUIProperties.getUnselectedIdeaGroupTabTextColor();

        if (activeBackgroundColor == null) {
            activeBackgroundColor = color;
        }

        if (inactiveBackgroundColor == null) {
            inactiveBackgroundColor = Color.WHITE;
        }

        if (activeTextColor == null) {
            activeTextColor = Color.WHITE;
        }

        if (inactiveTextColor == null) {
            inactiveTextColor = color;
        }

        // Get the tab background porperties
        StateListDrawable stateListDrawable = (StateListDrawable) tabView.getBackground().mutate();
        // The background is mutated first, so its children belong to this tab alone and
        // recolouring it does not affect other views that use the same drawable.
        Drawable.ConstantState constantState = stateListDrawable.getConstantState();

        // Get drawable object
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
        Drawable[] children = drawableContainerState.getChildren();

        // Child 0 takes the inactive background and children 1 and 2 take the active one, so the
        // state order in the background drawable must match.
        GradientDrawable gradientDrawable1 = (GradientDrawable) children[0];
        GradientDrawable gradientDrawable2 = (GradientDrawable) children[1];
        GradientDrawable gradientDrawable3 = (GradientDrawable) children[2];

        // Update color
        gradientDrawable1.setColor(inactiveBackgroundColor);
        gradientDrawable2.setColor(activeBackgroundColor);
        gradientDrawable3.setColor(activeBackgroundColor);

        // Update texts
        CusFontTextView tabTitle = tabView.findViewById(R.id.tabTitleTextView);
        tabTitle.setTextColor((position == 0) ? activeTextColor : inactiveTextColor);

        // isSelected sets the final colour, overriding the position-based colour set just above,
        // and also switches the font between bold and regular.
        if (isSelected) {
            tabTitle.setTextColor(activeTextColor);
            tabTitle.setCustomFontStyle(CustomFontUtil.Font.BOLD);
        } else {
            tabTitle.setTextColor(inactiveTextColor);
            tabTitle.setCustomFontStyle(CustomFontUtil.Font.REGULAR);
        }
    }

    public static String getIdeaGroupTitleLocalized(IdeaGroup ideaGroup) {
        if (ideaGroup == null) {
            return "";
        }
        String titleText = ideaGroup.getTitle();

        // The translation key is built from the server id. For example, server id 42 gives
        // "ideaGroup_42_title", and the stored title is used when no translation comes back.
        String translatedTitle = LocalizationMessageUtils.getTranslation(
                "ideaGroup_"
                        + ideaGroup.getServerId()
                        + "_title"
        );

        return translatedTitle != null ? translatedTitle : titleText;
    }

    public static String getIdeaBadgeTitleLocalized(IdeaBadge ideaBadge) {
        if (ideaBadge == null) {
            return "";
        }

        String titleText = ideaBadge.getTitle();

        // Same lookup as for groups, with the "ideaBadge_" prefix.
        String translatedTitle = LocalizationMessageUtils.getTranslation(
                "ideaBadge_"
                        + ideaBadge.getServerId()
                        + "_title"
        );

        return translatedTitle != null ? translatedTitle : titleText;
    }

}
