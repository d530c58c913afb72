/*
 * Concrete data binding that locates its layout's views once, hands them to its superclass and
 * tracks whether a rebind is pending. The constructor first builds a 26-slot view array from the
 * id table, then passes each slot, cast to its view type, to the superclass, wrapping the included
 * header in its own binding. mDirtyFlags links the rest: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it; no view is given a value.
 */
package com.selrirex.videotools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public class ActivityAudioPlayerBindingImpl extends ActivityAudioPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 25 and mapBindings is asked for 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.exo_player, 2);
        sViewsWithIds.put(R.id.currentPos, 3);
        sViewsWithIds.put(R.id.seekbar, 4);
        sViewsWithIds.put(R.id.totalDuration, 5);
        sViewsWithIds.put(R.id.playPause, 6);
        sViewsWithIds.put(R.id.lottieAnimationView, 7);
        sViewsWithIds.put(R.id.lls, 8);
        sViewsWithIds.put(R.id.videoName, 9);
        sViewsWithIds.put(R.id.videoSize, 10);
        sViewsWithIds.put(R.id.videoDuration, 11);
        sViewsWithIds.put(R.id.videoPath, 12);
        sViewsWithIds.put(R.id.cardSave, 13);
        sViewsWithIds.put(R.id.shareIcon, 14);
        sViewsWithIds.put(R.id.shared, 15);
        sViewsWithIds.put(R.id.linMains, 16);
        sViewsWithIds.put(R.id.linShare, 17);
        sViewsWithIds.put(R.id.linWhatsapp, 18);
        sViewsWithIds.put(R.id.linInsta, 19);
        sViewsWithIds.put(R.id.linFb, 20);
        sViewsWithIds.put(R.id.linMsg, 21);
        sViewsWithIds.put(R.id.lls2, 22);
        sViewsWithIds.put(R.id.cardNo, 23);
        sViewsWithIds.put(R.id.cardGood, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }

    public ActivityAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array indexed by the slots in
        // sViewsWithIds; a slot stays null if its id is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is cardGood
        // from slot 24 and rlContainer is the root from slot 0. Slot 1, the included header, is
        // bound through HeaderLayoutBinding, or passed as null when absent.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , bindings[1] != null ? com.selrirex.videotools.databinding.HeaderLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's binding tag once the view has been mapped; setRootTag then records
        // this binding on the root view so it can be looked up from it.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 0x1 is the one flag this binding
                // uses.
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
            // Nothing is stored; any id and value gives true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
