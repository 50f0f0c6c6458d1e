/*
 * Lists the kinds of user-service request that a response handler is created for, each with a
 * fixed integer id that getValue returns.
 */
package dk.alririo.bmp.biauthentication.services;

public enum UserServiceRequestMode {
    UPDATE(1), INSERT(2), DELETE(3), LOGIN(4), FORGOT_PASSWORD(5), CHANGE_PASSWORD(6),
    CHANGE_PASSWORD_REQUEST_CHANNELS(7), CHANGE_PASSWORD_REQUEST_CODE_MODE(8), CHANGE_PASSWORD_VALIDATE_CODE_MODE(9), CHANGE_PASSWORD_SET_PASSWORD_MODE(10),
    CHANGE_PROFILE_IMAGE(11), DELETE_PROFILE_IMAGE(12), GET_AUTH_DETAILS(13), REQUEST_ANONYMOUS_USER(14), CREATE_ACCOUNT(15),
    SEND_ACTIVATION_EMAIL(16);

    /**
     * Set once per constant; the ids run from 1 to 16 in declaration order.
     */
    private final int modeId;
    UserServiceRequestMode(int id) {
        this.modeId = id;
    }

    public int getValue() { return modeId; }
}
