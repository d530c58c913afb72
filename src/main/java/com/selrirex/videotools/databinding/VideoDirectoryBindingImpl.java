/*
 * Pushes DirectoryOfVideos values into the video_directory views, tracking pending work in a
 * dirty-flag bitmask. The constructor maps the inflated views into an index array, stores them,
 * and calls invalidateAll so a first pass is scheduled. Later, setRowModel or setVariable set a
 * flag and request another pass. executeBindings takes and clears the flags under the object lock.
 * It then writes the model's path, name and count text to the image and two text views.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrirex.videotools.R;

public class VideoDirectoryBindingImpl extends VideoDirectoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 3 are not listed here, though
        // the constructor reads them from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.musicImg, 4);
        sViewsWithIds.put(R.id.llDetails, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public VideoDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0, slots 1 to 3 for the views the bindings write
        // to, and slots 4 to 6 from the ID map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tag on each view that executeBindings writes to, once mapping has placed it
        // in the array.
        this.imgs.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L lies outside the row model bit 0x1L. executeBindings tests the mask 0x3L,
                // so either bit triggers the full update.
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
        // 2 is the rowModel variable ID, the same value passed to notifyPropertyChanged below. Any
        // other ID returns false and changes nothing.
        if (2 == variableId) {
            setRowModel((com.selrirex.videotools.DirectoryOfVideos) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.selrirex.videotools.DirectoryOfVideos RowModel) {
        this.mRowModel = RowModel;
        synchronized(this) {
            // ORed in rather than assigned, so a pending 0x2L bit from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setRowModel during the pass
        // sets a fresh bit. It then schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringRowModelGetDirPat = null;
        java.lang.String javaLangStringRowModelGetDirName = null;
        com.selrirex.videotools.DirectoryOfVideos rowModel = mRowModel;
        java.lang.String javaLangStringRowModelGetCountS = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null, and the views are still written
                // with null.
                if (rowModel != null) {
                    // read rowModel.dirPath
                    javaLangStringRowModelGetDirPat = rowModel.getDirPath();
                    // read rowModel.dirName
                    javaLangStringRowModelGetDirName = rowModel.getDirName();
                    // read rowModel.countS
                    javaLangStringRowModelGetCountS = rowModel.getCountS();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selrirex.videotools.Constants.CustomBinding.loadImage(this.imgs, javaLangStringRowModelGetDirPat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringRowModelGetDirName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringRowModelGetCountS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
