/*
 * Concrete binding for the group-picking screen. mapBindings fills a four-slot array from the view
 * tree using the id table, and the constructor casts each slot to its field. With no variables or
 * observed fields, mDirtyFlags only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.alririo.biyammerstandard.R;

public class AddYammerArticleSetGroupActivityBindingImpl
        extends AddYammerArticleSetGroupActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // dirty flag
    private long mDirtyFlags = -1;

    static {
        // Ids take slots 1 to 3 and slot 0 holds the root, which is read as swipeToRefresh. These
        // numbers must match the indexes in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.emptyListView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public AddYammerArticleSetGroupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the three id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddYammerArticleSetGroupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (dk.alririo.common.widgets.blocks.TextViewComponent) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (dk.alririo.common.widgets.blocks.ToolbarComponent) bindings[1]
        );
        // Clears the root's lookup tag, then stores this binding on the root for later bind calls.
        this.swipeToRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
