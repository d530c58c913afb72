/*
 * Binds the header layout by looking up back_btn and title by id under the root. It builds the
 * binding when both exist and otherwise throws a NullPointerException naming the first id it
 * cannot find. inflate inflates unattached, adds the root to the parent only when attachToParent
 * is true, and then binds.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView title;

    private HeaderLayoutBinding(@NonNull RelativeLayout rootView2, @NonNull ImageView backBtn2, @NonNull TextView title2) {
        this.rootView = rootView2;
        this.backBtn = backBtn2;
        this.title = title2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding the root manually keeps bind working on
        // the layout's own root, and attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View rootView2) {
        int missingId;
        int i = R.id.back_btn;
        ImageView backBtn2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (backBtn2 != null) {
            int i2 = R.id.title;
            TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, i2);
            if (title2 != null) {
                // The root is cast to RelativeLayout, so any other root type throws
                // ClassCastException here.
                return new HeaderLayoutBinding((RelativeLayout) rootView2, backBtn2, title2);
            }
            missingId = i2;
        } else {
            missingId = i;
        }
        // If back_btn is missing, title is never searched and the message names back_btn.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
