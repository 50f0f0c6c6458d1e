/*
 * Wraps select_news_category_item, a layout that is a single radio button component with no
 * children. bind performs no id lookup: it casts the given root and stores it both as rootView and
 * as the public longMixedButton field. The inflate methods create the view and pass it to bind, as
 * the other bindings do.
 */
package dk.alririo.binewsstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.alririo.binewsstandard.R;
import dk.alririo.common.widgets.blocks.radiogroup.RadioButtonStandardComponent;

public final class SelectNewsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RadioButtonStandardComponent rootView;

  /**
   * Same object as rootView, so changing longMixedButton also changes what getRoot returns.
   */
  @NonNull
  public final RadioButtonStandardComponent longMixedButton;

  private SelectNewsCategoryItemBinding(@NonNull RadioButtonStandardComponent rootView,
      @NonNull RadioButtonStandardComponent longMixedButton) {
    this.rootView = rootView;
    this.longMixedButton = longMixedButton;
  }

  @Override
  @NonNull
  public RadioButtonStandardComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNewsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNewsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached separately, so bind
    // receives the radio button itself.
    View root = inflater.inflate(R.layout.select_news_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectNewsCategoryItemBinding bind(@NonNull View rootView) {
    // Guards a null root explicitly, since nothing after this point would otherwise fail with a
    // named error before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; there is no missing-id path because
    // the binding has no child views to find.
    RadioButtonStandardComponent longMixedButton = (RadioButtonStandardComponent) rootView;

    return new SelectNewsCategoryItemBinding((RadioButtonStandardComponent) rootView,
        longMixedButton);
  }
}
