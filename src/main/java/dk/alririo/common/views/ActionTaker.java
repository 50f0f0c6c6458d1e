package dk.alririo.common.views;

import dk.alririo.bmp.bicore.BIActionTaker;

/**
 * Interface used to follow actionTaker pattern where view can communicate
 * with actionTaker to take proper action (eg. handle item click, handle buttons)
 */
public interface ActionTaker extends BIActionTaker {
}
