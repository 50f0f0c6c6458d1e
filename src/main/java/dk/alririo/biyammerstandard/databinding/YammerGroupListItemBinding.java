/*
 * Gives typed access to the three views of yammer_group_list_item, which are the root
 * ConstraintLayout, its TextViewComponent and a selection image. It also supplies the static
 * inflate and bind entry points. Overloads that lack a component fetch DataBindingUtil's default
 * and delegate. The component-taking overloads pass the layout id to ViewDataBinding, which builds
 * the concrete binding for that layout. The views are final fields assigned in the constructor,
 * and callers read them without any lookup.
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

public abstract class YammerGroupListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupSelectedImageView;

  @NonNull
  public final TextViewComponent textView;

  @NonNull
  public final ConstraintLayout yammerGroupRootView;

  /**
   * The subclass supplies the views in this parameter order after extracting them by slot, so
   * changing the order here requires matching changes in the casts that feed it.
   */
  protected YammerGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groupSelectedImageView, TextViewComponent textView,
      ConstraintLayout yammerGroupRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSelectedImageView = groupSelectedImageView;
    this.textView = textView;
    this.yammerGroupRootView = yammerGroupRootView;
  }

  @NonNull
  public static YammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the shared default component, keeping the component-taking overload as the
    // single place that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root. With it false, root only
    // contributes layout parameters, as in a list adapter.
    return ViewDataBinding.<YammerGroupListItemBinding>inflateInternal(inflater, R.layout.yammer_group_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static YammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YammerGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params until it is placed in a
    // container.
    return ViewDataBinding.<YammerGroupListItemBinding>inflateInternal(inflater, R.layout.yammer_group_list_item, null, false, component);
  }

  public static YammerGroupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YammerGroupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view. The cast is valid only when the view came from
    // yammer_group_list_item, because the helper chooses the binding by that layout id.
    return (YammerGroupListItemBinding)bind(component, view, R.layout.yammer_group_list_item);
  }
}
