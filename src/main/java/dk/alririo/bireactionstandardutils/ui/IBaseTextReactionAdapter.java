/*
 * Adapter contract for text reaction lists: the endless top/bottom list adapter plus a switch for
 * showing user info.
 */
package dk.alririo.bireactionstandardutils.ui;

import dk.alririo.common.views.listUtils.EndlessRecyclerViewTopBottom;

public  interface IBaseTextReactionAdapter extends EndlessRecyclerViewTopBottom.IEndlessRecyclerViewAdapter{

    void setShowUserInfo(boolean showUserInfo);
}
