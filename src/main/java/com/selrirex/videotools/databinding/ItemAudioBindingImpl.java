/*
 * Implements the audio item binding for a layout with no bound variables. mapBindings fills an
 * eight-slot array: slot 0 is the RelativeLayout root and slots 1 to 7 are the ids in
 * sViewsWithIds. The constructor passes those slots to the superclass in its field order.
 * mDirtyFlags, read and written under the instance lock, records pending work: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ItemAudioBindingImpl extends ItemAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public ItemAudioBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: audioName sits in slot 3 and audioDuration in slot 4, yet slot 4 comes first
        // because audioDuration is the superclass's first view parameter. Slot 6, the divider, is
        // passed as a plain View.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // The flags go from -1 to 1, nonzero either way, so the binding reports pending work until
        // executeBindings first runs.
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
        // Every variable id is accepted and nothing is stored.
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
        // Slot numbers must match the indices read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.musicImg, 1);
        sViewsWithIds.put(R.id.llDetail, 2);
        sViewsWithIds.put(R.id.audioName, 3);
        sViewsWithIds.put(R.id.audioDuration, 4);
        sViewsWithIds.put(R.id.audioSize, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.ic_menu, 7);
    }
}
