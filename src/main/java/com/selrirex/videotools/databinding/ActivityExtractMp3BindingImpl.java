/*
 * Connects the extract-MP3 layout's views to ActivityExtractMp3Binding. A static table maps each
 * view id to a slot, and mapBindings walks the inflated tree once to fill the slots. The
 * constructor then passes the slots to the parent in its parameter order. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExtractMp3BindingImpl extends ActivityExtractMp3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are declared, so the header is found by id like any other view and wrapped
        // with HeaderLayoutBinding.bind.
        sIncludes = null;
        // Ids take slots 1 to 12, and slot 0 is the root; for example, R.id.seekbar goes to slot
        // 9, which the constructor passes as the seekbar argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrirex.videotools.R.id.layout, 1);
        sViewsWithIds.put(com.selrirex.videotools.R.id.videoName, 2);
        sViewsWithIds.put(com.selrirex.videotools.R.id.videoSize, 3);
        sViewsWithIds.put(com.selrirex.videotools.R.id.videoDuration, 4);
        sViewsWithIds.put(com.selrirex.videotools.R.id.exo_player, 5);
        sViewsWithIds.put(com.selrirex.videotools.R.id.playPauseClick, 6);
        sViewsWithIds.put(com.selrirex.videotools.R.id.playPause, 7);
        sViewsWithIds.put(com.selrirex.videotools.R.id.currentPos, 8);
        sViewsWithIds.put(com.selrirex.videotools.R.id.seekbar, 9);
        sViewsWithIds.put(com.selrirex.videotools.R.id.totalDuration, 10);
        sViewsWithIds.put(com.selrirex.videotools.R.id.bottomView, 11);
        sViewsWithIds.put(com.selrirex.videotools.R.id.extractMP3Button, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExtractMp3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityExtractMp3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which is why onFieldChange can return false for
        // every call.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.media3.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , bindings[1] != null ? com.selrirex.videotools.databinding.HeaderLayoutBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read on the root before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. requestRebind schedules executeBindings, and
                // hasPendingBindings reports true until that call clears the flag.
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
            // Nothing is bound from expressions, so executing just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
