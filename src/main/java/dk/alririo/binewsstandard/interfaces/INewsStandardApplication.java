/*
 * Application contract that adds access to the news handler holding overridable news behaviour.
 */
package dk.alririo.binewsstandard.interfaces;

import dk.alririo.bmp.binews.services.INewsApplication;

public interface INewsStandardApplication extends INewsApplication {


    NewsStandardsApplicationHandler getNewsStandardsApplicationHandler();


}
