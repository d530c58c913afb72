/*
 * Abstract binding for the video options dialog, exposing its ten option TextViews as final fields
 * that the constructor sets once. The static inflate and bind overloads all resolve to the
 * dialog_video_options layout through ViewDataBinding. They pass DataBindingUtil's default
 * component when the caller gives none and cast the result to this type. The non-deprecated
 * overloads only add the default component and forward to the deprecated ones, so the layout id
 * appears in just those three deprecated calls.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrirex.videotools.R;

public abstract class DialogVideoOptionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView optionAudioconverter;
    @NonNull
    public final TextView optionCompress;
    @NonNull
    public final TextView optionDelete;
    @NonNull
    public final TextView optionDetails;
    @NonNull
    public final TextView optionExtractror;
    @NonNull
    public final TextView optionExtrtmp3;
    @NonNull
    public final TextView optionOpenWith;
    @NonNull
    public final TextView optionRename;
    @NonNull
    public final TextView optionShare;
    @NonNull
    public final TextView optionTrim;

    /**
     * The parameter order here fixes which view becomes which field, so a subclass must pass views
     * in exactly this order. For example, the fourth view argument becomes optionDetails and the
     * tenth becomes optionTrim.
     */
    protected DialogVideoOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView optionAudioconverter2, TextView optionCompress2, TextView optionDelete2, TextView optionDetails2, TextView optionExtractror2, TextView optionExtrtmp32, TextView optionOpenWith2, TextView optionRename2, TextView optionShare2, TextView optionTrim2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionAudioconverter = optionAudioconverter2;
        this.optionCompress = optionCompress2;
        this.optionDelete = optionDelete2;
        this.optionDetails = optionDetails2;
        this.optionExtractror = optionExtractror2;
        this.optionExtrtmp3 = optionExtrtmp32;
        this.optionOpenWith = optionOpenWith2;
        this.optionRename = optionRename2;
        this.optionShare = optionShare2;
        this.optionTrim = optionTrim2;
    }

    @NonNull
    public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, and only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVideoOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_options, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogVideoOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_options, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static DialogVideoOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVideoOptionsBinding) bind(component, view, R.layout.dialog_video_options);
    }
}
