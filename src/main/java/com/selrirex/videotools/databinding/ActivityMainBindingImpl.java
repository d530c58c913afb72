/*
 * Connects the views of activity_main to ActivityMainBinding. A static table maps view ids to
 * slots, and mapBindings fills 35 slots from the inflated tree in one pass. The constructor then
 * casts each slot to its view type, in the parent's parameter order. The ad placeholder inside the
 * card is wrapped as its own AdNativeShimmerMediumBinding. There are no variables or observed
 * fields, so rebinding only resets the single dirty flag.
 */
package com.selrirex.videotools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes are declared; the shimmer view is wrapped directly in the constructor
        // instead.
        sIncludes = null;
        // Ids fill slots 3 to 34. Slots 0 to 2 are absent from this table and come from the
        // layout's binding tags: 0 is the root, 1 the ad card and 2 the shimmer view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrirex.videotools.R.id.Top_toolbar, 3);
        sViewsWithIds.put(com.selrirex.videotools.R.id.icMenu, 4);
        sViewsWithIds.put(com.selrirex.videotools.R.id.text1, 5);
        sViewsWithIds.put(com.selrirex.videotools.R.id.text2, 6);
        sViewsWithIds.put(com.selrirex.videotools.R.id.ProVersion, 7);
        sViewsWithIds.put(com.selrirex.videotools.R.id.prolottie, 8);
        sViewsWithIds.put(com.selrirex.videotools.R.id.tabLayout, 9);
        sViewsWithIds.put(com.selrirex.videotools.R.id.viewPager, 10);
        sViewsWithIds.put(com.selrirex.videotools.R.id.letTXT, 11);
        sViewsWithIds.put(com.selrirex.videotools.R.id.RecodTXT, 12);
        sViewsWithIds.put(com.selrirex.videotools.R.id.timerTextView, 13);
        sViewsWithIds.put(com.selrirex.videotools.R.id.Show_preview, 14);
        sViewsWithIds.put(com.selrirex.videotools.R.id.cardView, 15);
        sViewsWithIds.put(com.selrirex.videotools.R.id.qualityCamera, 16);
        sViewsWithIds.put(com.selrirex.videotools.R.id.qualityImg, 17);
        sViewsWithIds.put(com.selrirex.videotools.R.id.mcvPlayPause, 18);
        sViewsWithIds.put(com.selrirex.videotools.R.id.PlayPause, 19);
        sViewsWithIds.put(com.selrirex.videotools.R.id.swapCamera, 20);
        sViewsWithIds.put(com.selrirex.videotools.R.id.CameraImage, 21);
        sViewsWithIds.put(com.selrirex.videotools.R.id.featuresLayout, 22);
        sViewsWithIds.put(com.selrirex.videotools.R.id.moretext, 23);
        sViewsWithIds.put(com.selrirex.videotools.R.id.featureLayout, 24);
        sViewsWithIds.put(com.selrirex.videotools.R.id.llCompress, 25);
        sViewsWithIds.put(com.selrirex.videotools.R.id.compress, 26);
        sViewsWithIds.put(com.selrirex.videotools.R.id.llTrim, 27);
        sViewsWithIds.put(com.selrirex.videotools.R.id.trim, 28);
        sViewsWithIds.put(com.selrirex.videotools.R.id.llConvertor, 29);
        sViewsWithIds.put(com.selrirex.videotools.R.id.Converter, 30);
        sViewsWithIds.put(com.selrirex.videotools.R.id.Videotomp3, 31);
        sViewsWithIds.put(com.selrirex.videotools.R.id.mp3, 32);
        sViewsWithIds.put(com.selrirex.videotools.R.id.myfiles, 33);
        sViewsWithIds.put(com.selrirex.videotools.R.id.fileImg, 34);
    }
    // views
    @Nullable
    private final com.selrirex.videotools.databinding.AdNativeShimmerMediumBinding mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 35 covers indices 0 to 34, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is one slot cast to its view type; for example, R.id.CameraImage maps to
        // slot 21, so bindings[21] goes first as CameraImage. A wrong index either fails the cast
        // or puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags that mapBindings read on the card and the root; setRootTag below then
        // attaches this binding to the root.
        this.adLayout.setTag(null);
        this.main.setTag(null);
        // Slot 2 is wrapped with AdNativeShimmerMediumBinding.bind; if that view is absent, the
        // field is null rather than failing.
        this.mboundView1 = bindings[2] != null ? com.selrirex.videotools.databinding.AdNativeShimmerMediumBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings, scheduled by requestRebind, clears it.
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
        // This layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset remains, done under the same lock that invalidateAll and
            // hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
