/*
 * Holds typed references to the views of the article_category_fragment layout. The inflate methods
 * build the view tree and pass its root to bind, which finds the category tab selector and the
 * pager below the root and fails at once if either is absent. The root appears twice: as the
 * private rootView returned by getRoot, and as the public homeRootView field.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.ViewPagerWithoutSwipe;
import dk.alririo.common.widgets.blocks.StaticFilterSelectorComponent;

public final class ArticleCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StaticFilterSelectorComponent categoryTabs;

  @NonNull
  public final ConstraintLayout homeRootView;

  @NonNull
  public final ViewPagerWithoutSwipe viewPager;

  private ArticleCategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StaticFilterSelectorComponent categoryTabs,
      @NonNull ConstraintLayout homeRootView, @NonNull ViewPagerWithoutSwipe viewPager) {
    this.rootView = rootView;
    this.categoryTabs = categoryTabs;
    this.homeRootView = homeRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned View is the layout root rather than the parent.
    // The parent only supplies layout parameters, and addView attaches the root separately. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.article_category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, a layout that has categoryTabs but lacks viewPager reaches the throw
    // with id set to R.id.viewPager.
    missingId: {
      id = R.id.categoryTabs;
      StaticFilterSelectorComponent categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly. A root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout homeRootView = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPagerWithoutSwipe viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ArticleCategoryFragmentBinding((ConstraintLayout) rootView, categoryTabs,
          homeRootView, viewPager);
    }
    // getResourceName turns the stored numeric ID into its package:id/name form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
