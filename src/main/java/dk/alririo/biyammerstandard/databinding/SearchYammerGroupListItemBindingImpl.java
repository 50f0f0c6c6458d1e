/*
 * Concrete binding for the search group item layout. The constructor walks the inflated tree once
 * through mapBindings, which collects views into an array indexed by the slots registered in
 * sViewsWithIds, with the root in slot 0, and hands them to the superclass. The layout binds no
 * variables and observes no fields. The dirty flag therefore only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.biyammerstandard.R;

public class SearchYammerGroupListItemBindingImpl extends SearchYammerGroupListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is not listed because it holds the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.yammerGroupActionView, 2);
        sViewsWithIds.put(R.id.privateGroupImageView, 3);
        sViewsWithIds.put(R.id.privateGroupActionTextView, 4);
    }

    public SearchYammerGroupListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root in slot 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchYammerGroupListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked. Slot 4 becomes privateGroupActionTextView, slot 3 the
        // image, slot 1 textView, slot 2 the action view and slot 0 the root view.
        super(bindingComponent, root, 0
            , (dk.alririo.common.widgets.blocks.TextViewComponent) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (dk.alririo.common.widgets.blocks.TextViewComponent) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings read to locate the root, then setRootTag stores this
        // binding on root so it can later be found from the view.
        this.yammerGroupRootView.setTag(null);
        setRootTag(root);
        // Must come after the fields are assigned, because requestRebind may lead to
        // executeBindings running against them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines; setting it means everything needs
                // rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
