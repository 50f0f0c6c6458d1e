/*
 * Concrete article adapter whose view holders come from the application's news handler. The
 * handler receives this adapter's realm, color provider and both source-color flags. Passing true
 * for autoUpdate and animateResults makes the list follow changes to the Realm collection with
 * animated updates.
 */
package dk.alririo.binewsstandard.ui.list2.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.LikesInterface;
import dk.alririo.binewsstandard.interfaces.NewsInterface;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.BaseArticleListViewHolder;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

public class NewsAdapter extends AbstractArticlesAdapter {

    protected final ICategoryColorProvider categoryColorProvider;
    protected final Realm realm;
    protected final boolean useSourceColor;
    protected final boolean useSourceColorForIcon;

    public NewsAdapter(@Nullable OrderedRealmCollection<BINewsArticle> data, NewsInterface newsInterface, LikesInterface likesInterface, ICategoryColorProvider categoryColorProvider, Realm realm, boolean useSourceColor, boolean useSourceColorForIcon) {
        super(newsInterface, likesInterface, data, true, true);
        this.categoryColorProvider = categoryColorProvider;
        this.realm = realm;
        this.useSourceColor = useSourceColor;
        this.useSourceColorForIcon = useSourceColorForIcon;
    }

    @Override
    protected BaseArticleListViewHolder getArticleViewHolder(ViewGroup parent) {
        // The application instance must implement INewsStandardApplication, or this cast fails.
        return ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getArticleViewHolder(parent, realm, categoryColorProvider, useSourceColor, useSourceColorForIcon);
    }

    @Override
    public void onViewRecycled(@NonNull BaseArticleListViewHolder holder) {
        // Each recycled holder is unbound here before the base class handles it, so it is not
        // reused while still bound.
        holder.unbindView();
        super.onViewRecycled(holder);
    }

}
