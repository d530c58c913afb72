/*
 * Binds the drawer screen's layout: the constructor resolves five view slots once, passes them to
 * ActivityDrawerBinding, and links the included main-screen binding as a child. It binds no
 * expressions of its own. Its dirty flags only record a full invalidation or a change in that
 * child, and executeBindings pushes pending work down to the child.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrirex.videotools.BR;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the frame) holds an include whose binding lands in slot 4 and is built from the
        // activity_main layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"activity_main"},
            new int[] {4},
            new int[] {com.selrirex.videotools.R.layout.activity_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3, the included settings view, is found by id and wrapped with
        // ActivityMoreSettingsBinding.bind in the constructor, or left null if the view is absent.
        sViewsWithIds.put(com.selrirex.videotools.R.id.includedMoreView, 3);
    }

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.selrirex.videotools.FullDrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.selrirex.videotools.databinding.ActivityMainBinding) bindings[4]
            , bindings[3] != null ? com.selrirex.videotools.databinding.ActivityMoreSettingsBinding.bind((View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.frame.setTag(null);
        // Links the included main binding to this one as its containing binding, so the two rebind
        // together.
        setContainedBinding(this.includedMainView);
        this.sdffs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidation; the child is invalidated too, so both rebind
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        includedMainView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included main binding counts as pending for the drawer.
        if (includedMainView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the drawer's
        // lifecycle.
        includedMainView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedMainView((com.selrirex.videotools.databinding.ActivityMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedMainView(com.selrirex.videotools.databinding.ActivityMainBinding IncludedMainView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the main binding (local field 0) sets flag 0 and asks
            // for a rebind; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change arriving
            // meanwhile sets a flag again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedMainView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedMainView
        flag 1 (0x2L): null
    flag mapping end*/
}
