/*
 * Chat-screen controller contract; redeclares the Parcelable-with-return-flag and long-varargs
 * acceptOperation overloads from Controller.
 */
package dk.alririo.bichat.ui;

import android.os.Parcelable;

import dk.alririo.common.views.Controller;

public interface ChatController
		extends Controller {

	@Override
	void acceptOperation(int request, Parcelable data, boolean shouldReturn);

	@Override
	void acceptOperation(int request, long... params);

}
