/*
 * Applies the application's primary colour to login screens through one applyTheme overload per UI
 * interface. Each overload reads the colour from BaseApplicationController and tints backgrounds,
 * text or icons of the views that interface exposes. The overload is chosen by the argument's
 * static type.
 */
package dk.alririo.bilogin.views.themes;

import android.content.Context;
import android.graphics.Color;

import dk.alririo.bilogin.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppUtils;

public class BILoginThemeManager {

    /**
     * Only the main layout and login button are styled, and the button drawable is tinted white
     * against the primary-coloured layout.
     */
    public void applyTheme(IBMPLoginFragmentUI loginUI) {
        loginUI.getMainLayout().setBackgroundColor(BaseApplicationController.getInstance().getColorPrimary());

        // Set Login button theme
        loginUI.getLoginButton().setBackground(AppUtils.getColoredDrawable(loginUI.getLoginButton().getBackground(), Color.WHITE));
    }

    /**
     * Wizard screens get a primary background with white-tinted cancel and next buttons.
     */
    public void applyTheme(IBaseLoginWizzardFragmentUI ui) {
        int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();
        ui.getMainLayout().setBackgroundColor(colorPrimary);

        ui.getCancelButton().setBackground(AppUtils.getColoredDrawable(ui.getCancelButton().getBackground(), Color.WHITE));
        ui.getNextButton().setBackground(AppUtils.getColoredDrawable(ui.getNextButton().getBackground(), Color.WHITE));
    }

    /**
     * IChangePasswordCodeFragmentUI extends the wizard interface, so code screens resolve to this
     * more specific overload and their cancel and next buttons are not tinted. Only the four PIN
     * fields take the primary text colour.
     */
    public void applyTheme(IChangePasswordCodeFragmentUI ui) {
        int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();
        ui.getMainLayout().setBackgroundColor(colorPrimary);

        ui.getPinEditText1().setTextColor(colorPrimary);
        ui.getPinEditText2().setTextColor(colorPrimary);
        ui.getPinEditText3().setTextColor(colorPrimary);
        ui.getPinEditText4().setTextColor(colorPrimary);
    }

    public void applyTheme(IChangePasswordEmailFragmentUI ui) {

    }

    public void applyTheme(IChangePasswordNewPasswordFragmentUI ui) {

    }

    /**
     * The layout background is left unchanged. The primary colour goes on the title, cancel icon
     * and next button text and background, and on each password field's text, background and a
     * tinted password icon placed at its left.
     */
    public void applyTheme(INewPasswordFragmentUI ui) {
        Context applicationContext = BaseApplicationController.getInstance();
        int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();

        // Title
        ui.getTitleField().setTextColor(colorPrimary);

        // Navigation buttons
        ui.getCancelButton().setColorFilter(colorPrimary);
        ui.getNextButton().setTextColor(colorPrimary);
        ui.getNextButton().setBackground(AppUtils.getColoredDrawable(ui.getNextButton().getBackground(), colorPrimary));

        // Old password field
        ui.getOldPasswordEditText().setTextColor(colorPrimary);
        ui.getOldPasswordEditText().setBackground(AppUtils.getColoredDrawable(ui.getOldPasswordEditText().getBackground(), colorPrimary));
        ui.getOldPasswordEditText().setCompoundDrawables(
                AppUtils.getColoredDrawable(
                        applicationContext.getResources().getDrawable(R.drawable.password_white), colorPrimary
                ),
                null, null, null);

        // New password field
        ui.getNewPasswordEditText().setTextColor(colorPrimary);
        ui.getNewPasswordEditText().setBackground(AppUtils.getColoredDrawable(ui.getNewPasswordEditText().getBackground(), colorPrimary));
        ui.getNewPasswordEditText().setCompoundDrawables(
                AppUtils.getColoredDrawable(
                        applicationContext.getResources().getDrawable(R.drawable.password_white), colorPrimary
                ),
                null, null, null);

        // Confirm new password field
        ui.getNewPasswordConfirmEditText().setTextColor(colorPrimary);
        ui.getNewPasswordConfirmEditText().setBackground(AppUtils.getColoredDrawable(ui.getNewPasswordConfirmEditText().getBackground(), colorPrimary));
        ui.getNewPasswordConfirmEditText().setCompoundDrawables(
                AppUtils.getColoredDrawable(
                        applicationContext.getResources().getDrawable(R.drawable.password_white), colorPrimary
                ),
                null, null, null);

        // Colour filter tints the logo image itself with the primary colour.
        ui.getLogoImageView().setColorFilter(colorPrimary);
    }

    public void applyTheme(IBaseLoginFragmentUI ui) {

    }
}
