// Stand-in for ADAL's UserInfo: the signed-in user's id and displayable id (here the user name).
package com.microsoft.aad.adal;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private final String mUserId;
    private final String mDisplayableId;

    UserInfo(String userId, String displayableId) {
        mUserId = userId;
        mDisplayableId = displayableId;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getDisplayableId() {
        return mDisplayableId;
    }
}
