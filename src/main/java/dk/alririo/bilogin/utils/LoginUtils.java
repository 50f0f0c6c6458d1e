/*
 * Decides whether a logged-in user may use the app, based on the server version compiled into the
 * constants and the names of the user's roles.
 */
package dk.alririo.bilogin.utils;

import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.models.UserRoleModel;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.config.BMPServerVersion;

/**
 * Login rules shared by the login screens.
 */
public class LoginUtils {

    private static final String ALLOWED_USER_ROLE = "Application User 2";

    private LoginUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Same rule as the user service: servers 2.0 and 2.3.6 allow every user, other versions need
     * the ALLOWED_USER_ROLE role.
     */
    public static boolean isUserAllowedToUseThisApplication(UserModel userModel) {
        // The version check comes first, so on those two versions the user's roles are never read.
        if (BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_0
                || BmpConstants.BMP_SERVER_VERSION == BMPServerVersion.BMP_SERVER_V_2_3_6) {
            return true;
        }
        // Role names are matched exactly and case-sensitively. A user with an empty role list is
        // refused.
        for (UserRoleModel role : userModel.getRoles()) {
            if (ALLOWED_USER_ROLE.equals(role.getName())) return true;
        }
        return false;
    }
}
