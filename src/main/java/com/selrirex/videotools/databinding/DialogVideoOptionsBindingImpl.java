/*
 * Implements the options binding for a layout that binds no variables, wiring up ten TextViews
 * found by id. mapBindings fills an eleven-slot array: slot 0 is the RelativeLayout root and the
 * other slots follow sViewsWithIds. The constructor reorders those slots into the superclass's
 * parameters. Pending-binding state lives in mDirtyFlags under the instance lock: invalidateAll
 * sets it and asks for a rebind, and executeBindings only clears it.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class DialogVideoOptionsBindingImpl extends DialogVideoOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public DialogVideoOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogVideoOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by id. For example, option_Audioconverter is stored in slot 4, and
        // slot 4 is the first view argument, so it lands in optionAudioconverter. option_trim, in
        // slot 1, becomes optionTrim, the last argument.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings stays true until executeBindings runs.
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
        // Any variable id is accepted and nothing is kept, so callers always get true.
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
        // Each number is the array slot that mapBindings fills for that id, and it must stay in
        // step with the indices read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_trim, 1);
        sViewsWithIds.put(R.id.option_compress, 2);
        sViewsWithIds.put(R.id.option_Extrtmp3, 3);
        sViewsWithIds.put(R.id.option_Audioconverter, 4);
        sViewsWithIds.put(R.id.option_Extractror, 5);
        sViewsWithIds.put(R.id.option_open_with, 6);
        sViewsWithIds.put(R.id.option_share, 7);
        sViewsWithIds.put(R.id.option_details, 8);
        sViewsWithIds.put(R.id.option_rename, 9);
        sViewsWithIds.put(R.id.option_delete, 10);
    }
}
