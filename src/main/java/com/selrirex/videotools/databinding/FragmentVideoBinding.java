/*
 * Binds the video fragment layout under a RelativeLayout root, looking up the nodata ImageView, a
 * ProgressBar and the video_list RecyclerView by id, in that order. inflate inflates unattached,
 * adds the root to the parent when asked, and then binds. bind throws a NullPointerException
 * naming the first id it cannot find, so no binding is ever built with a null field.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    public final ImageView nodata;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView videoList;

    private FragmentVideoBinding(@NonNull RelativeLayout rootView2, @NonNull ImageView nodata2, @NonNull ProgressBar progressBar2, @NonNull RecyclerView videoList2) {
        this.rootView = rootView2;
        this.nodata = nodata2;
        this.progressBar = progressBar2;
        this.videoList = videoList2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching is done by addView, so
        // bind receives the layout root. attachToParent set to true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView2) {
        // Holds the id of the lookup that failed, which is used only to build the error message.
        int missingId;
        int i = R.id.nodata;
        ImageView nodata2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (nodata2 != null) {
            int i2 = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, i2);
            if (progressBar2 != null) {
                int i3 = R.id.video_list;
                RecyclerView videoList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i3);
                if (videoList2 != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new FragmentVideoBinding((RelativeLayout) rootView2, nodata2, progressBar2, videoList2);
                }
                missingId = i3;
            } else {
                missingId = i2;
            }
        } else {
            missingId = i;
        }
        // Example: a layout that has nodata and progressBar but lacks video_list ends here with
        // missingId set to R.id.video_list.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
