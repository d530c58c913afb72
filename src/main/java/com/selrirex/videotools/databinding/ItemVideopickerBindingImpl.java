/*
 * Binds one VideoInformation to a video-picker row. executeBindings reads the model's path, name
 * and timeSet() and writes them to the image, the name text and the duration text. setRowModel, or
 * setVariable with BR.rowModel, stores the model and sets bit 0x1; invalidateAll sets 0x2. Each of
 * these requests a rebind. executeBindings takes and clears the flags under the lock before
 * reading the model. With no id table, mapBindings finds the children from tags in the layout,
 * which the constructor then clears.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two dirty bits: 0x1 for rowModel changed, 0x2 for invalidate everything.
 */
public class ItemVideopickerBindingImpl extends ItemVideopickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVideopickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, image 1, name text 2, duration text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideopickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, then records this binding on
        // the root view.
        this.imgs.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtDuration.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write the views even if no model is ever set. In that case
        // the image gets a null path and both texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rowModel is accepted; a value of another type throws ClassCastException from the
        // cast, and any other id returns false to say it was not handled.
        if (com.selrirex.videotools.BR.rowModel == variableId) {
            setRowModel((com.selrirex.videotools.VideoInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.selrirex.videotools.VideoInformation RowModel) {
        // No equality check: setting the same model again still marks it dirty, notifies and
        // rebinds.
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that rowModel changed, before the views
        // themselves are updated by the rebind.
        notifyPropertyChanged(com.selrirex.videotools.BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setRowModel that arrives during the
        // writes below sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelPath = null;
        java.lang.String rowModelVideoName = null;
        java.lang.String rowModelTimeSet = null;
        com.selrirex.videotools.VideoInformation rowModel = mRowModel;

        // 0x3 covers both bits, so either one reloads all three values. For example, after
        // setRowModel the flags are 0x1, 0x1 & 0x3 is 1, and thumbnail, name and duration are all
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rowModel != null) {
                    // read rowModel.path
                    rowModelPath = rowModel.getPath();
                    // read rowModel.videoName
                    rowModelVideoName = rowModel.getVideoName();
                    // read rowModel.timeSet()
                    rowModelTimeSet = rowModel.timeSet();
                }
        }
        // The writes happen even when the model is null, which clears the row instead of leaving
        // the previous row's values.
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrirex.videotools.Constants.CustomBinding.loadImage(this.imgs, rowModelPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelVideoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, rowModelTimeSet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
