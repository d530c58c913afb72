/*
 * Completes the video picking binding by finding its views once in a 20-slot array and forwarding
 * them to the superclass. The root, slot 0, is passed as rlContainer, so no separate root field is
 * kept. The dirty flag is the only binding state: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it. Nothing is written to the views.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ActivityVideoPickBindingImpl extends ActivityVideoPickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 19; slot 0 is the root, so 20 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.frmMainBannerView, 2);
        sViewsWithIds.put(R.id.frmShimmer, 3);
        sViewsWithIds.put(R.id.bannerView, 4);
        sViewsWithIds.put(R.id.scroll, 5);
        sViewsWithIds.put(R.id.cardAll, 6);
        sViewsWithIds.put(R.id.alltxt, 7);
        sViewsWithIds.put(R.id.cardAlbum, 8);
        sViewsWithIds.put(R.id.foltxt, 9);
        sViewsWithIds.put(R.id.cardBrowse, 10);
        sViewsWithIds.put(R.id.browsertxt, 11);
        sViewsWithIds.put(R.id.rlAll, 12);
        sViewsWithIds.put(R.id.recyclerAll, 13);
        sViewsWithIds.put(R.id.rlAlbum, 14);
        sViewsWithIds.put(R.id.recyclerAlbum, 15);
        sViewsWithIds.put(R.id.rlBrowse, 16);
        sViewsWithIds.put(R.id.linMain, 17);
        sViewsWithIds.put(R.id.btn, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }

    public ActivityVideoPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, not slot numbers: alltxt comes from slot 7 and
        // rlContainer from slot 0. The header comes from slot 1, wrapped in HeaderLayoutBinding,
        // or null when absent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , bindings[1] != null ? com.selrirex.videotools.databinding.HeaderLayoutBinding.bind((android.view.View) bindings[1]) : null
            );
        // Clears the tag left on the root for mapping, then setRootTag stores this binding on the
        // root for later lookup.
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields, so changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, after which hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
