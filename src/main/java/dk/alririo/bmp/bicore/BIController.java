package dk.alririo.bmp.bicore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * All the controller-related constants are declared here. Usually, the controller will accept/un/register its actionTakers, handling at the same time the requests from the current actionTaker over an operation.
 * <p/>
 * Class corresponding to the <i>Controller</i> set forth by the <i>Model-View-Controller</i> software design pattern.
 */

public interface BIController {

    // Operations constants
    public static final int DETAILS = 1;
    /**
     * The operation codes run from 1 to 47 with no gaps or repeats, so a new operation should take
     * the next free number; an implementation that dispatches on the value cannot tell two
     * operations apart if they share a code.
     */
    public static final int REFRESH_TITLE = 2;
    /**
     * SHOW_ and HIDE_ constants come in pairs with consecutive codes, here 3 and 4, so a caller
     * that shows an element is expected to send the matching hide operation later.
     */
    public static final int SHOW_EXTRA_UI_ELEMENTS = 3;
    public static final int HIDE_EXTRA_UI_ELEMENTS = 4;
    /**
     * The progress value for this operation is passed through one of the integer overloads of
     * acceptOperation rather than through a separate method.
     */
    public static final int SET_PROGRESS = 5;
    public static final int FULL_ARTICLE = 6;
    public static final int PERFORM_ACTION = 7;
    public static final int SHOW_SHARING_DIALOG = 8;
    public static final int SHARE_MEETING = 9;
    public static final int PLAY_MEDIA = 10;
    public static final int SYNC_DATA = 11;
    public static final int CHANGE_SORT_ORDER = 12;
    public static final int REFRESH_TITLE_WITH_ICON = 13;
    /**
     * There are three independent loader pairs (14/15, 16/17, 18/19), and each show operation is
     * meant to be undone only by its own hide code.
     */
    public static final int SHOW_LOADER = 14;
    public static final int HIDE_LOADER = 15;
    public static final int SHOW_ACTION_BAR_LOADER = 16;
    public static final int HIDE_ACTION_BAR_LOADER = 17;
    public static final int SHOW_TRANSPARENT_LOADER = 18;
    public static final int HIDE_TRANSPARENT_LOADER = 19;
    /**
     * Unlike REFRESH_TITLE, the subtitle has no variant with an icon; REFRESH_TITLE_WITH_ICON (13)
     * applies only to the title.
     */
    public static final int REFRESH_SUBTITLE = 20;
    public static final int SHOW_UI_ELEMENT = 21;
    public static final int HIDE_UI_ELEMENT = 22;
    public static final int EDIT_ELEMENT = 23;
    /**
     * Play services errors have their own code, kept separate from the custom error dialog (25)
     * and the generic error dialog (30).
     */
    public static final int SHOW_PLAY_SERVICES_ERROR_DIALOG = 24;
    public static final int SHOW_CUSTOM_ERROR_DIALOG = 25;
    public static final int WEB_VIEW_PAGER = 26;
    public static final int SHOW_INFO_MESSAGE = 27;
    /**
     * GO_BACK and GO_TO_HOME (36) are two separate codes, so navigating back one step and
     * returning home are never the same operation.
     */
    public static final int GO_BACK = 28;
    public static final int REFRESH_ACTION_TAKER_UI = 29;
    public static final int SHOW_ERROR_DIALOG = 30;
    /**
     * The misspelling is part of the constant names in this pair and in
     * HIDE_INDETEREMINATE_PROGRESS, so any rename has to change every caller as well.
     */
    public static final int SHOW_INDETEREMINATE_PROGRESS = 31;
    public static final int HIDE_INDETEREMINATE_PROGRESS = 32;
    public static final int SHOW_TOAST_MESSAGE = 33;
    public static final int PERFORM_CALL = 34;
    public static final int REFRESH_UI = 35;
    public static final int GO_TO_HOME = 36;
    /**
     * RESET, GO_NEXT, GO_PREVIOUS and FINISH (37 to 40) are consecutive codes for stepping through
     * a flow.
     */
    public static final int RESET = 37;
    public static final int GO_NEXT = 38;
    public static final int GO_PREVIOUS = 39;
    public static final int FINISH = 40;
    public static final int LOGOUT = 41;
    /**
     * SESSION_EXPIRED (42) is separate from LOGOUT (41), so an implementation can react to an
     * expired session differently from a logout the user asked for.
     */
    public static final int SESSION_EXPIRED = 42;
    public static final int AUTO_GENERATED_PASSWORD = 43;
    public static final int HIDE_KEYBOARD = 44;
    public static final int START_PHONE_INTENT = 45;
    public static final int START_EMAIL_INTENT = 46;
    /**
     * REFRESH_DATA (47) is currently the highest code in use.
     */
    public static final int REFRESH_DATA = 47;

    /**
     * Accepts one integer indicating an operation requested by the view.
     * <p/>
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(GO_TO_HOME);
     * </pre>
     *
     * @param operation A value indication the operation requested
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, int...)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, android.os.Parcelable)
     */
    void acceptOperation(int operation);

    /**
     * Accepts one integer indicating an operation requested by the view and the actionTaker requesting it.
     * <p/>
     * For example, if a view wants to take itself as parameter:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(REFRESH_UI,actionTaker);
     * </pre>
     *
     * @param operation   A value indication the operation requested
     * @param actionTaker the actionTaker indicating the operation to be performed
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, int...)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, android.os.Parcelable)
     */
    void acceptOperation(int operation, BIActionTaker actionTaker);

    /**
     * Accepts one integer indicating an operation requested by the view and a single integer value that should be used to perform the operation.
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param value     An <code>Integer</code> that should be used to perform the operation
     * @see #acceptOperation(int, int...)
     */
    void acceptOperation(int operation, int value);

    /**
     * Accepts one integer indicating an operation requested by the view and one or more integers that should be used to perform the operation.
     * <p/>
     * <p/>
     * For example, if a view indicates to get the details of the item with <i>id</i> equal to 12:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(DETAILS, 12);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param values    One or more <code>Integers</code> that should be used to perform the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, android.os.Parcelable)
     */
    void acceptOperation(int operation, int... values);

    /**
     * Accepts one integer indicating an operation requested by the view and one or more <code>Long</code> values that should be used to perform the operation.
     * <p/>
     * <p/>
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperationWithLongParams(EDIT_ELEMENT, id1, id2);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param values    One or more <code>Long</code> values that should be used to perform the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, android.os.Parcelable)
     */
    void acceptOperationWithLongParams(int operation, long... values);

    /**
     * Accepts one integer indicating an operation requested by the view and one or more String variables that should be used to perform the operation.
     * <p/>
     * <p/>
     * For example:
     * <p/>
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(PERFORM_ACTION, "value");
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param values    One or more <code>Strings</code> that should be used to perform the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, android.os.Parcelable)
     */
    public void acceptOperation(int operation, String... values);

    /**
     * Accepts one integer indicating an operation requested by the view and one or more Parcelable variables that should be used to perform the operation.
     * <p/>
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(DETAILS, meeting);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param values    One or more <code>Parcelables</code> that should be used to perform the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, String...)
     */
    public void acceptOperation(int operation, Parcelable... values);

    /**
     * Accepts one integer indicating an operation requested by the view and Fragment variable that should be changed over an operation (use only when there is no other arguments).
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(GO_TO_HOME, fragment);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param fragment  A fragment which is intended to be changed or used during an operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, Parcelable)
     */
    public void acceptOperation(int operation, Fragment fragment);

    /**
     * Accepts one integer indicating an operation requested by the view and a Parcelable that should be used to perform the operation.
     * <p/>
     * <p/>
     * For example:
     * <p/>
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(PERFORM_ACTION, meeting);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param value     A Parcelable that should used by the controller to trigger the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, String...)
     * @see #acceptOperation(int, Parcelable...)
     */
    public void acceptOperation(int operation, Parcelable value);

    /**
     * Accepts one integer indicating an operation requested by the view and a list of Parcelables that should be used to perform the operation.
     * <p/>
     * <p/>
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(EDIT_ELEMENT, list);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param values    And <code>ArrayList</code> of Parcelables that should used by the controller to trigger the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList, String)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, String...)
     * @see #acceptOperation(int, int...)
     */
    public void acceptOperation(int operation, ArrayList<Parcelable> values);


    /**
     * Accepts one integer indicating an operation requested by the view and a list of Parcelables with a specified tag that should be used to perform the operation.
     * <p/>
     * <p/>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param tag       A <code>String</code> tag associated with the parcelable
     * @param values    And <code>ArrayList</code> of Parcelables that should used by the controller to trigger the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, String...)
     * @see #acceptOperation(int, int...)
     */
    public void acceptOperation(int operation, ArrayList<Parcelable> values, String tag);

    /**
     * Accepts one integer indicating an operation requested by the view and one parcelable with a given tag that should be used to perform the operation
     * <p/>
     * <p/>
     * For example:
     * <pre class="prettyprint">
     * actionTaker.acceptOperation(EDIT_ELEMENT, value, tag);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param tag       A <code>String</code> tag associated with the parcelable
     * @param value     Parcelable that should used by the controller to trigger the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     * @see #acceptOperation(int, android.os.Bundle)
     * @see #acceptOperation(int, String...)
     * @see #acceptOperation(int, int...)
     */
    public void acceptOperation(int operation, Parcelable value, String tag);

    /**
     * Accepts one integer indicating an operation requested by the view and a Bundle that should be used to perform the operation.
     * <p/>
     * For example:
     * <p/>
     * <pre class="prettyprint">
     *      // First set the arguments in bundle.
     *      ...
     *
     *      getActivityController().acceptOperation(PERFORM_ACTION, bundle);
     * </pre>
     *
     * @param operation A <code>Integer</code> indicating the operation to be performed by the controller
     * @param value     A <code>Bundle</code> that should be used to perform the operation
     * @see #acceptOperation(int)
     * @see #acceptOperation(int, java.util.ArrayList)
     * @see #acceptOperation(int, BIActionTaker)
     */
    public void acceptOperation(int operation, Bundle value);

    /**
     * Registers an actionTaker to receive calls over operations accepted from the {@link BIController BIController}
     *
     * @param callBack A <code>BIActionTaker</code> instance which wants to receive callbacks from the {@link BIController BIController}
     * @see #unregisterActionTaker(BIActionTaker)
     */
    public void registerActionTaker(BIActionTaker callBack);

    /**
     * Unregisters the actionTaker for callbacks from the {@link BIController BIController}.
     *
     * @param callback A <code>BIActionTaker</code> which wants to be removed from the stack of actionTakers
     * @see #registerActionTaker(BIActionTaker)
     */
    public void unregisterActionTaker(BIActionTaker callback);

    /**
     * Checks whether the application is in background.
     *
     * @return true if the application is in background, false if it is actually running
     */
    boolean isInBackground();
}
