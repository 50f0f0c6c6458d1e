/*
 * Binds the article_with_content_edit_step_2_item layout. The inflate methods build the tree, and
 * bind finds the scroll view, the category button and the toolbar below the LinearLayout root.
 * Binding stops with a NullPointerException at the first one not found, so a returned binding
 * always holds all three.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

public final class ArticleWithContentEditStep2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LongMixedButtonComponent selectCategoryButton;

  @NonNull
  public final ToolbarComponent toolbar;

  private ArticleWithContentEditStep2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView mainScrollView,
      @NonNull LongMixedButtonComponent selectCategoryButton, @NonNull ToolbarComponent toolbar) {
    this.rootView = rootView;
    this.mainScrollView = mainScrollView;
    this.selectCategoryButton = selectCategoryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleWithContentEditStep2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWithContentEditStep2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root. A requested attach happens
    // afterwards via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.article_with_content_edit_step_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWithContentEditStep2ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id on the first missing view. With
    // mainScrollView present but selectCategoryButton absent, the message names
    // selectCategoryButton and toolbar is not searched.
    missingId: {
      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.selectCategoryButton;
      LongMixedButtonComponent selectCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarComponent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root's type is checked only here; a root that is not a LinearLayout throws
      // ClassCastException after all three lookups succeed.
      return new ArticleWithContentEditStep2ItemBinding((LinearLayout) rootView, mainScrollView,
          selectCategoryButton, toolbar);
    }
    // getResourceName renders the missing ID as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
