/*
 * Holds view references for the video details dialog, whose layout binds no variables. The public
 * constructor has mapBindings fill a seven-slot array, with slot 0 as the LinearLayout root and
 * slots 1 to 6 as the views listed in sViewsWithIds, then hands the six TextViews to the
 * superclass. The dirty-flag state is guarded by the instance lock. invalidateAll marks it dirty
 * and requests a rebind, and executeBindings only clears it, so the views keep whatever text
 * callers set on them directly.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class DialogVideoDetailsBindingImpl extends DialogVideoDetailsBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public DialogVideoDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array: one slot for the root plus one for each of the six
        // ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogVideoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not in slot order: slot 6 (btn_okay)
        // is the first view argument and slot 1 (video_name) is the fourth.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // The flags start at -1 and are then reset to 1, so they stay nonzero and
        // hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_name, 1);
        sViewsWithIds.put(R.id.video_path, 2);
        sViewsWithIds.put(R.id.video_duration, 3);
        sViewsWithIds.put(R.id.video_size, 4);
        sViewsWithIds.put(R.id.video_date, 5);
        sViewsWithIds.put(R.id.btn_okay, 6);
    }
}
