/*
 * Holds process-wide settings: the two final default animations, and public mutable flags that any
 * code can change at run time and that every later reader sees.
 */
package dk.alririo.common.utils;

import dk.alririo.common.views.BaseActivity.AnimationType;

/**
 * Settings shared by the modules; the app may change the flags before its modules start.
 */
public class AppConstants {

    /**
     * Defaults only; these values are final and cannot be reassigned.
     */
    public static final AnimationType DEFAULT_ACTIVITY_ANIMATION = AnimationType.SLIDE_RIGHT_TO_LEFT;
    public static final AnimationType DEFAULT_DIALOG_ANIMATION = AnimationType.NONE;

    /**
     * Whether the terms and conditions are shown after login and in the settings.
     */
    public static boolean SHOW_TERMS_AND_CONDITIONS = true;

    /**
     * Whether Glide loads images through a client that accepts any certificate.
     */
    public static boolean GLIDE_USE_UNSAFE_HTTP_CLIENT = false;
}
