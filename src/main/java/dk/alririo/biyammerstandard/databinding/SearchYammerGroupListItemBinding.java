/*
 * Exposes the views of the search_yammer_group_list_item layout as typed final fields, and offers
 * static ways to get a binding. A binding can come from inflating that layout or from attaching to
 * a view that was already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload passes the layout id to the ViewDataBinding helpers, which build the concrete
 * binding. The fields are set once in the constructor, so callers read them directly instead of
 * looking views up by id.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.alririo.biyammerstandard.R;
import dk.alririo.common.widgets.blocks.TextViewComponent;

public abstract class SearchYammerGroupListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewComponent privateGroupActionTextView;

  @NonNull
  public final ImageView privateGroupImageView;

  @NonNull
  public final TextViewComponent textView;

  @NonNull
  public final ConstraintLayout yammerGroupActionView;

  @NonNull
  public final ConstraintLayout yammerGroupRootView;

  /**
   * A subclass passes the view arguments in the order it pulls them from its bindings array. The
   * two TextViewComponent parameters share a type, and so do the two ConstraintLayout parameters,
   * so swapping either pair still compiles but wires the wrong views.
   */
  protected SearchYammerGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewComponent privateGroupActionTextView, ImageView privateGroupImageView,
      TextViewComponent textView, ConstraintLayout yammerGroupActionView,
      ConstraintLayout yammerGroupRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateGroupActionTextView = privateGroupActionTextView;
    this.privateGroupImageView = privateGroupImageView;
    this.textView = textView;
    this.yammerGroupActionView = yammerGroupActionView;
    this.yammerGroupRootView = yammerGroupRootView;
  }

  @NonNull
  public static SearchYammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not track one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchYammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true the inflated tree is added to
    // root, and when it is false root only supplies layout parameters.
    return ViewDataBinding.<SearchYammerGroupListItemBinding>inflateInternal(inflater, R.layout.search_yammer_group_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchYammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchYammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until a caller adds it somewhere.
    return ViewDataBinding.<SearchYammerGroupListItemBinding>inflateInternal(inflater, R.layout.search_yammer_group_list_item, null, false, component);
  }

  public static SearchYammerGroupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchYammerGroupListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from search_yammer_group_list_item, because the
    // inherited helper picks the binding class from the layout id passed here.
    return (SearchYammerGroupListItemBinding)bind(component, view, R.layout.search_yammer_group_list_item);
  }
}
