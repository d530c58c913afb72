/*
 * Binds the video quality dialog layout by looking up its ten child views by id under a
 * RelativeLayout root. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then calls bind. bind checks each id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id's resource. Only
 * when all ten views are present does it build the binding, whose fields are final and never
 * change afterwards.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class DialogVideoQualityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout FullHD;
    @NonNull
    public final ImageView FullHd1080;
    @NonNull
    public final RelativeLayout HD;
    @NonNull
    public final ImageView Hd720;
    @NonNull
    public final RelativeLayout SD;
    @NonNull
    public final ImageView Sd480;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final LinearLayout featureLayout;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView text;
    /**
     * The view passed to bind, which getRoot returns as is.
     */
    @NonNull
    private final RelativeLayout rootView;

    private DialogVideoQualityBinding(@NonNull RelativeLayout rootView2, @NonNull RelativeLayout FullHD2, @NonNull ImageView FullHd10802, @NonNull RelativeLayout HD2, @NonNull ImageView Hd7202, @NonNull RelativeLayout SD2, @NonNull ImageView Sd4802, @NonNull ImageView cancelButton2, @NonNull LinearLayout featureLayout2, @NonNull TextView okButton2, @NonNull TextView text2) {
        this.rootView = rootView2;
        this.FullHD = FullHD2;
        this.FullHd1080 = FullHd10802;
        this.HD = HD2;
        this.Hd720 = Hd7202;
        this.SD = SD2;
        this.Sd480 = Sd4802;
        this.cancelButton = cancelButton2;
        this.featureLayout = featureLayout2;
        this.okButton = okButton2;
        this.text = text2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView lets the inflater use the parent to build layout
        // params, while bind still receives the layout's own root rather than the parent. If
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_video_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoQualityBinding bind(@NonNull View rootView2) {
        // Set to the id of the lookup that failed, so the error names the first view that was not
        // found.
        int missingId;
        // If a view with this id exists but has a different type, the cast throws
        // ClassCastException instead of the missing-view error.
        int i = R.id.Full_HD;
        RelativeLayout FullHD2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
        if (FullHD2 != null) {
            int i2 = R.id.Full_Hd1080;
            ImageView FullHd10802 = (ImageView) ViewBindings.findChildViewById(rootView2, i2);
            if (FullHd10802 != null) {
                int i3 = R.id.HD;
                RelativeLayout HD2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i3);
                if (HD2 != null) {
                    int i4 = R.id.Hd720;
                    ImageView Hd7202 = (ImageView) ViewBindings.findChildViewById(rootView2, i4);
                    if (Hd7202 != null) {
                        int i5 = R.id.SD;
                        RelativeLayout SD2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i5);
                        if (SD2 != null) {
                            int i6 = R.id.Sd480;
                            ImageView Sd4802 = (ImageView) ViewBindings.findChildViewById(rootView2, i6);
                            if (Sd4802 != null) {
                                int i7 = R.id.cancelButton;
                                ImageView cancelButton2 = (ImageView) ViewBindings.findChildViewById(rootView2, i7);
                                if (cancelButton2 != null) {
                                    int i8 = R.id.featureLayout;
                                    LinearLayout featureLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i8);
                                    if (featureLayout2 != null) {
                                        int i9 = R.id.okButton;
                                        TextView okButton2 = (TextView) ViewBindings.findChildViewById(rootView2, i9);
                                        if (okButton2 != null) {
                                            int i10 = R.id.text;
                                            TextView text2 = (TextView) ViewBindings.findChildViewById(rootView2, i10);
                                            if (text2 != null) {
                                                // rootView2 is cast here, so a root that is not a
                                                // RelativeLayout fails with ClassCastException even
                                                // after all ten views are found.
                                                return new DialogVideoQualityBinding((RelativeLayout) rootView2, FullHD2, FullHd10802, HD2, Hd7202, SD2, Sd4802, cancelButton2, featureLayout2, okButton2, text2);
                                            }
                                            missingId = i10;
                                        } else {
                                            missingId = i9;
                                        }
                                    } else {
                                        missingId = i8;
                                    }
                                } else {
                                    missingId = i7;
                                }
                            } else {
                                missingId = i6;
                            }
                        } else {
                            missingId = i5;
                        }
                    } else {
                        missingId = i4;
                    }
                } else {
                    missingId = i3;
                }
            } else {
                missingId = i2;
            }
        } else {
            missingId = i;
        }
        // For example, if okButton is absent but every earlier view is present, missingId is
        // R.id.okButton, text is never searched, and the message ends with the full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
