/*
 * Extends the shared controller interface with integer action codes for news category selection
 * and an edit step.
 */
package dk.alririo.binewsstandard.utils;

import dk.alririo.common.views.Controller;

public interface AppController extends Controller {

    int SELECT_NEWS_CATEGORY = 380;
    int NEWS_CATEGORY_SELECTED = 381;
    int OPEN_EDIT_STEP_2_SCREEN  = 280;
}
