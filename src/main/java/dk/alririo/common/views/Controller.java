package dk.alririo.common.views;

import android.os.Parcelable;

import dk.alririo.bmp.bicore.BIController;

/**
 * Operation codes passed to acceptOperation. Each code has its own value, so a handler can tell
 * them apart.
 */
public interface Controller extends BIController {
	int GO_TO_MAIN_SCREEN = 101;
	int LEGAL_TERMS_ACCEPTED = 102;
	int SELECT_IMAGE = 103;
	int IMAGE_SELECTED = 104;
	int CANCEL_SELECT_IMAGE = 105;
	int SHOW_MEDIA = 106;
	int START_SMS_INTENT = 107;
	int POP_STACK_BACK = 108;
	int REFRESH_LIST_DATA = 109;
	int LOAD_MORE_DATA = 110;
	int STOP_LOADER = 111;
	int START_URL_INTENT = 112;
	int ERROR_REPORT = 113;
	int SEND_ERROR_REPORT = 114;
	int GO_TO_EDIT_ITEM = 115;
	int GO_TO_EDIT_ITEM_TITLE = 116;
	int EDIT_COMPLETE = 117;
	int ITEM_DELETED = 118;
	int GO_TO_EDIT_FOLDER = 119;
	int EDIT_FOLDER_COMPLETE = 120;
	int GO_TO_SELECT_FOLDERS = 121;
	int EDIT_CANCELED = 122;
	int HANDLE_NOTIFICATION = 123;

    /**
     * *Controller function which is called when ActionTaker handle action.
     *
     * @param code    - ID Given to the instruction which should be followed
     * @param payload - Payload holding the payload data to be used when following the
     *                instruction.
     */
    void acceptOperation(int code, Parcelable payload, boolean isMainThread);

    /**
     * Variant for operations whose payload is only long values, such as IDs.
     */
    void acceptOperation(int code, long... payload);
}
