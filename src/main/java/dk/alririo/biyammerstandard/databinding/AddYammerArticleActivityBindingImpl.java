/*
 * Concrete binding for the add-article screen. A static table maps each view id to a slot, and
 * mapBindings fills a 17-slot array from the inflated tree. The private constructor then casts
 * those slots into the abstract class's fields. The layout has no variables or observed fields, so
 * mDirtyFlags only tracks whether a rebind has been requested, and executeBindings finishes by
 * clearing it.
 */
package dk.alririo.biyammerstandard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.alririo.biyammerstandard.R;

public class AddYammerArticleActivityBindingImpl extends AddYammerArticleActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // dirty flag
    private long mDirtyFlags = -1;

    static {
        // Ids take slots 1 to 16 and slot 0 is left for the root, which the constructor reads as
        // mainRoot. Changing a number here means changing the matching index in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarSeparator, 2);
        sViewsWithIds.put(R.id.addBlogCommentRoot, 3);
        sViewsWithIds.put(R.id.addCommentImageTextView, 4);
        sViewsWithIds.put(R.id.addIdeaImageButton, 5);
        sViewsWithIds.put(R.id.menuCameraImageView, 6);
        sViewsWithIds.put(R.id.removeIdeaImageButton, 7);
        sViewsWithIds.put(R.id.removeIdeaImageView, 8);
        sViewsWithIds.put(R.id.commentAddImageSeparator, 9);
        sViewsWithIds.put(R.id.commentImage, 10);
        sViewsWithIds.put(R.id.commentImageSeparator, 11);
        sViewsWithIds.put(R.id.addGroupTextView, 12);
        sViewsWithIds.put(R.id.addGroupImageView, 13);
        sViewsWithIds.put(R.id.groupTextSeparator, 14);
        sViewsWithIds.put(R.id.addCommentTextView, 15);
        sViewsWithIds.put(R.id.commentTextSeparator, 16);
    }

    public AddYammerArticleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the 16 id slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AddYammerArticleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (dk.alririo.common.widgets.blocks.TextViewComponent) bindings[4]
                , (dk.alririo.common.widgets.CustomFontEditTextView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (dk.alririo.common.widgets.blocks.TextViewComponent) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (dk.alririo.common.widgets.blocks.ToolbarComponent) bindings[1]
                , (android.view.View) bindings[2]
        );
        // Clears the root tag that mapBindings used to locate this view.
        this.mainRoot.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because only a full rebind is tracked; the initial -1 also counts
            // as pending until this runs.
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
        // Reports any variable id as accepted and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only clears the pending flag, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
