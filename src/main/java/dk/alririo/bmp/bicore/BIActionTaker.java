/*
 * Receives an action code, either alone or with a Bundle, Parcelable or list payload; each
 * implementer decides what each code means.
 */
package dk.alririo.bmp.bicore;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A view that the {@link BIController} asks to perform actions.
 */
public interface BIActionTaker {

    void performAction(int action);

    void performAction(int action, Bundle data);

    void performAction(int action, Parcelable data);

    void performAction(int action, ArrayList<?> data);
}
