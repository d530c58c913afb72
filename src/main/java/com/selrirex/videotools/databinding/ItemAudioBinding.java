/*
 * Abstract binding for the audio list item, exposing seven views as final fields that the
 * constructor sets once: three TextViews, a plain View, two ImageViews and a LinearLayout. All
 * inflate and bind overloads reach the item_audio layout through ViewDataBinding. They supply
 * DataBindingUtil's default component when none is given and cast the result to this type.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public abstract class ItemAudioBinding extends ViewDataBinding {
    @NonNull
    public final TextView audioDuration;
    @NonNull
    public final TextView audioName;
    @NonNull
    public final TextView audioSize;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icMenu;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final ImageView musicImg;

    /**
     * Parameter order decides which field each view is assigned to, so a subclass must pass views
     * in this order. For example, the fifth view argument becomes icMenu, and divider accepts any
     * View subclass.
     */
    protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView audioDuration2, TextView audioName2, TextView audioSize2, View divider2, ImageView icMenu2, LinearLayout llDetail2, ImageView musicImg2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioDuration = audioDuration2;
        this.audioName = audioName2;
        this.audioSize = audioSize2;
        this.divider = divider2;
        this.icMenu = icMenu2;
        this.llDetail = llDetail2;
        this.musicImg = musicImg2;
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the component overload, with only the default
        // component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_audio, null, false, component);
    }

    /**
     * Wraps an item_audio view that is already inflated rather than inflating a new one.
     */
    public static ItemAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAudioBinding) bind(component, view, R.layout.item_audio);
    }
}
