/*
 * Typed view handle for the add-article screen layout. It holds one final reference per named view
 * and offers static factories that either inflate R.layout.add_yammer_article_activity or attach
 * to an already inflated view. Each factory without a component argument forwards to its overload
 * with DataBindingUtil's default component. Those overloads do the work through
 * ViewDataBinding.inflateInternal or bind. AddYammerArticleActivityBindingImpl extends this
 * abstract class and passes the located views to the protected constructor.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.alririo.biyammerstandard.R;
import dk.alririo.common.widgets.CustomFontEditTextView;
import dk.alririo.common.widgets.blocks.TextViewComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

/**
 * Suppresses warnings from the deprecated component-taking overloads that the plain factories
 * call.
 */
@SuppressWarnings("deprecation")
public abstract class AddYammerArticleActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addBlogCommentRoot;
    @NonNull
    public final TextViewComponent addCommentImageTextView;
    @NonNull
    public final CustomFontEditTextView addCommentTextView;
    @NonNull
    public final ImageView addGroupImageView;
    @NonNull
    public final TextViewComponent addGroupTextView;
    @NonNull
    public final LinearLayout addIdeaImageButton;
    @NonNull
    public final View commentAddImageSeparator;
    @NonNull
    public final ImageView commentImage;
    @NonNull
    public final View commentImageSeparator;
    @NonNull
    public final View commentTextSeparator;
    @NonNull
    public final View groupTextSeparator;
    @NonNull
    public final LinearLayout mainRoot;
    @NonNull
    public final ImageView menuCameraImageView;
    @NonNull
    public final LinearLayout removeIdeaImageButton;
    @NonNull
    public final ImageView removeIdeaImageView;
    @NonNull
    public final ToolbarComponent toolbar;
    @NonNull
    public final View toolbarSeparator;

    /**
     * _localFieldCount is the number of observed fields the binding tracks, and the subclass
     * passes 0. Parameter order must match the order the subclass passes views in. Equally typed
     * views, such as the View separators, would be swapped without any error.
     */
    protected AddYammerArticleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout addBlogCommentRoot, TextViewComponent addCommentImageTextView,
                                              CustomFontEditTextView addCommentTextView, ImageView addGroupImageView,
                                              TextViewComponent addGroupTextView, LinearLayout addIdeaImageButton,
                                              View commentAddImageSeparator, ImageView commentImage,
                                              View commentImageSeparator, View commentTextSeparator,
                                              View groupTextSeparator, LinearLayout mainRoot,
                                              ImageView menuCameraImageView, LinearLayout removeIdeaImageButton,
                                              ImageView removeIdeaImageView, ToolbarComponent toolbar,
                                              View toolbarSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBlogCommentRoot = addBlogCommentRoot;
        this.addCommentImageTextView = addCommentImageTextView;
        this.addCommentTextView = addCommentTextView;
        this.addGroupImageView = addGroupImageView;
        this.addGroupTextView = addGroupTextView;
        this.addIdeaImageButton = addIdeaImageButton;
        this.commentAddImageSeparator = commentAddImageSeparator;
        this.commentImage = commentImage;
        this.commentImageSeparator = commentImageSeparator;
        this.commentTextSeparator = commentTextSeparator;
        this.groupTextSeparator = groupTextSeparator;
        this.mainRoot = mainRoot;
        this.menuCameraImageView = menuCameraImageView;
        this.removeIdeaImageButton = removeIdeaImageButton;
        this.removeIdeaImageView = removeIdeaImageView;
        this.toolbar = toolbar;
        this.toolbarSeparator = toolbarSeparator;
    }

    /**
     * Inflates the layout under root with the default component; with attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static AddYammerArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes the component explicitly; inflateInternal inflates the layout and
     * returns the binding created for it.
     */
    @Deprecated
    @NonNull
    public static AddYammerArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddYammerArticleActivityBinding>inflateInternal(
                inflater, R.layout.add_yammer_article_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container
     * until it is added to one.
     */
    @NonNull
    public static AddYammerArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false for attach, matching the parentless inflate above.
     */
    @Deprecated
    @NonNull
    public static AddYammerArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<AddYammerArticleActivityBinding>inflateInternal(
                inflater, R.layout.add_yammer_article_activity, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static AddYammerArticleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
     */
    @Deprecated
    public static AddYammerArticleActivityBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (AddYammerArticleActivityBinding) bind(component, view, R.layout.add_yammer_article_activity);
    }
}
