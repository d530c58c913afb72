/*
 * Wires a layout's views to typed fields and runs an empty binding cycle over them. A static table
 * gives each view id a slot number. The public constructor has mapBindings fill a 26-slot array
 * from the root, and the private constructor casts those slots into the superclass fields,
 * wrapping slot 1 in a nested header binding. No variables or observable fields are bound, so the
 * dirty-flag pass only marks work as pending and then clears it.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ActivityResultBindingImpl extends ActivityResultBinding  {

    /**
     * Null here, so no layout goes through the include table; the header in slot 1 is bound by
     * hand in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.progressBar is
        // put at 25 and later read back as bindings[25] cast to ProgressBar. Slot 0 has no id
        // entry and is cast to a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.videosaved, 2);
        sViewsWithIds.put(R.id.cardMain, 3);
        sViewsWithIds.put(R.id.imgs, 4);
        sViewsWithIds.put(R.id.imgPlay, 5);
        sViewsWithIds.put(R.id.txtPath, 6);
        sViewsWithIds.put(R.id.cardSize, 7);
        sViewsWithIds.put(R.id.txtSizeOriginal, 8);
        sViewsWithIds.put(R.id.txtResolutionOriginal, 9);
        sViewsWithIds.put(R.id.txtSizeCompressed, 10);
        sViewsWithIds.put(R.id.txtResolutionCompressed, 11);
        sViewsWithIds.put(R.id.sizeReduced, 12);
        sViewsWithIds.put(R.id.sharetxt, 13);
        sViewsWithIds.put(R.id.shareIcon, 14);
        sViewsWithIds.put(R.id.cardShare, 15);
        sViewsWithIds.put(R.id.whatsapp, 16);
        sViewsWithIds.put(R.id.instagram, 17);
        sViewsWithIds.put(R.id.facebook, 18);
        sViewsWithIds.put(R.id.snapchat, 19);
        sViewsWithIds.put(R.id.lins, 20);
        sViewsWithIds.put(R.id.cardBack, 21);
        sViewsWithIds.put(R.id.cardSave, 22);
        sViewsWithIds.put(R.id.cardNo, 23);
        sViewsWithIds.put(R.id.cardGood, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }

    public ActivityResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, so indices 0 through 25 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange having none
        // to handle. Only slot 1 is null-checked: it is wrapped by HeaderLayoutBinding.bind, so
        // the header field is null when that view is absent.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , bindings[1] != null ? HeaderLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Same all-ones value as the field initializer, which has already run by this point;
        // invalidateAll below replaces it with 0x1.
        this.mDirtyFlags = -1L;
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass is scheduled as soon as
        // the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock here, in hasPendingBindings and
        // in executeBindings, so a pending check sees a complete update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; once executeBindings has cleared the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and value without storing either.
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
            // Clearing the flags is the whole pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
