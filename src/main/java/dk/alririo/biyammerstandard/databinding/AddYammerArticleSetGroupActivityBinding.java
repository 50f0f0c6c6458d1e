/*
 * Typed view handle for the group-picking screen layout. It holds final references to the
 * empty-list text, the list, the swipe-refresh container and the toolbar. Its static factories
 * inflate R.layout.add_yammer_article_set_group_activity or bind an existing view. Those without a
 * component argument forward to the deprecated overloads with DataBindingUtil's default component,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.biyammerstandard.R;
import dk.alririo.common.widgets.blocks.TextViewComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

@SuppressWarnings("deprecation")
public abstract class AddYammerArticleSetGroupActivityBinding extends ViewDataBinding {
    /**
     * Each field is set once from the views AddYammerArticleSetGroupActivityBindingImpl finds;
     * swipeToRefresh is the layout's root.
     */
    @NonNull
    public final TextViewComponent emptyListView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final ToolbarComponent toolbar;

    /**
     * _localFieldCount is the number of observed fields. The view parameters arrive in the same
     * order the subclass passes them.
     */
    protected AddYammerArticleSetGroupActivityBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextViewComponent emptyListView, RecyclerView recyclerView,
                                                      SwipeRefreshLayout swipeToRefresh, ToolbarComponent toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListView = emptyListView;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static AddYammerArticleSetGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates this layout id and returns the binding for it.
     */
    @Deprecated
    @NonNull
    public static AddYammerArticleSetGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddYammerArticleSetGroupActivityBinding>inflateInternal(
                inflater, R.layout.add_yammer_article_set_group_activity, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent container.
     */
    @NonNull
    public static AddYammerArticleSetGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false for attach.
     */
    @Deprecated
    @NonNull
    public static AddYammerArticleSetGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return ViewDataBinding.<AddYammerArticleSetGroupActivityBinding>inflateInternal(
                inflater, R.layout.add_yammer_article_set_group_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static AddYammerArticleSetGroupActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
     */
    @Deprecated
    public static AddYammerArticleSetGroupActivityBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        return (AddYammerArticleSetGroupActivityBinding) bind(component, view, R.layout.add_yammer_article_set_group_activity);
    }
}
