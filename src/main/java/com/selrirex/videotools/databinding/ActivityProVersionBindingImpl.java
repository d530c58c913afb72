/*
 * Concrete binding for the pro-version layout, with no bound variables. A static table gives each
 * view id a slot number, and mapBindings walks the view tree into a 16-slot array with the root in
 * slot 0. The private constructor then casts each slot into the base-class fields. Dirty flags
 * track whether a rebind is pending, and executeBindings only clears them because there is nothing
 * to push into the views.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ActivityProVersionBindingImpl extends ActivityProVersionBinding  {

    /**
     * Null because no included layout is bound through the include table; toolBar is instead found
     * by its id in slot 1 and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15; with the root in slot 0, that gives the array size of 16 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.imagevire, 2);
        sViewsWithIds.put(R.id.textDesc, 3);
        sViewsWithIds.put(R.id.textview1, 4);
        sViewsWithIds.put(R.id.abc, 5);
        sViewsWithIds.put(R.id.imagepurs2, 6);
        sViewsWithIds.put(R.id.allow, 7);
        sViewsWithIds.put(R.id.imagepurs, 8);
        sViewsWithIds.put(R.id.allow2, 9);
        sViewsWithIds.put(R.id.imagepurs3, 10);
        sViewsWithIds.put(R.id.cardPrice, 11);
        sViewsWithIds.put(R.id.textAddFree, 12);
        sViewsWithIds.put(R.id.textPrice, 13);
        sViewsWithIds.put(R.id.cardBuyPlan, 14);
        sViewsWithIds.put(R.id.textButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered; an empty toolBar slot yields a
        // null toolBar rather than an exception.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , bindings[1] != null ? HeaderLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones flags with the single bit 0x1 before scheduling a rebind,
     * under the same lock that every other access to the flags takes.
     */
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

    /**
     * Stores nothing and reports true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
