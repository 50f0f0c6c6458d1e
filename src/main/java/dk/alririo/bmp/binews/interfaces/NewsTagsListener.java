package dk.alririo.bmp.binews.interfaces;

import dk.alririo.bmp.binews.model.NewsTagsModel;

/**
 * Interface for listening on news tags
 */
public interface NewsTagsListener {

    /**
     * Called when news tags successfully loaded
     * @param newsTagsModel model of news tags
     */
    void onNewsTagsLoaded(NewsTagsModel newsTagsModel);

    /**
     * Called when downloading or parsing news tags fails
     * @param e thrown exception
     */
    void onNewsTagsLoadException(Exception e);
}
