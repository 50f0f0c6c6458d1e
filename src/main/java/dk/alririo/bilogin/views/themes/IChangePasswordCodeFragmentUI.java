/*
 * Wizard screen with four PIN entry fields, whose text the theme manager colours with the primary
 * colour.
 */
package dk.alririo.bilogin.views.themes;

import dk.alririo.common.widgets.PinCodeEditText;

public interface IChangePasswordCodeFragmentUI
        extends
        IBaseLoginWizzardFragmentUI {

    public PinCodeEditText getPinEditText1();

    public PinCodeEditText getPinEditText2();

    public PinCodeEditText getPinEditText3();

    public PinCodeEditText getPinEditText4();
}
