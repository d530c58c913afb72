/*
 * Concrete binding for activity_disclosure. A static table gives eight views with ids the slots 1
 * to 8, and mapBindings fills a nine-slot array from the inflated tree, with the root LinearLayout
 * in slot 0. The constructor then casts each slot into the superclass fields. The layout has no
 * variables or observed fields, so the bind cycle keeps one dirty bit: invalidateAll sets it
 * together with a rebind request, and executeBindings clears it.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ActivityDisclosureBindingImpl extends ActivityDisclosureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array that the constructor reads, so changing a
        // slot here needs the same change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.privacyPolicy, 1);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 2);
        sViewsWithIds.put(R.id.termsOfService, 3);
        sViewsWithIds.put(R.id.tvAgreement, 4);
        sViewsWithIds.put(R.id.userAgreement, 5);
        sViewsWithIds.put(R.id.tvTerms, 6);
        sViewsWithIds.put(R.id.agreeAndContinue, 7);
        sViewsWithIds.put(R.id.tvMerge, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDisclosureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDisclosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order; for example,
        // agreeAndContinue comes from slot 7 and privacyPolicy from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root with this binding so a later bind on the same view can find it, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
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
            // Nonzero flags mean a rebind is still due, and the lock is the same one that
            // invalidateAll and executeBindings take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
