/*
 * Binds the article_tag_info_layout layout: inflate builds the tree, and bind finds the close
 * button, two dividers, the scroll view and text1 below the RelativeLayout root. Lookups run in
 * field order, and the first view not found stops binding with a NullPointerException naming its
 * ID, so every public field of a returned binding is non-null.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.CusFontButton;
import dk.alririo.common.widgets.blocks.TextViewComponent;

public final class ArticleTagInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusFontButton closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextViewComponent text1;

  private ArticleTagInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CusFontButton closeButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull ScrollView mainScrollView, @NonNull TextViewComponent text1) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.mainScrollView = mainScrollView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTagInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTagInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own root view. The parent, which
    // must be non-null when attachToParent is true, is joined afterwards by addView.
    View root = inflater.inflate(R.layout.article_tag_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTagInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break id holds the first missing ID. For
    // example, with closeButton and divider1 present but divider2 absent, the message names
    // divider2 and mainScrollView is never searched.
    missingId: {
      id = R.id.closeButton;
      CusFontButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // A view found under this ID but not a ScrollView raises ClassCastException here instead of
      // the missing-view error.
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextViewComponent text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type throws
      // ClassCastException.
      return new ArticleTagInfoLayoutBinding((RelativeLayout) rootView, closeButton, divider1,
          divider2, mainScrollView, text1);
    }
    // getResourceName gives the readable package:id/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
