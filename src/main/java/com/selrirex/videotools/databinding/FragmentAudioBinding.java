/*
 * Binds the audio fragment layout. A RecyclerView, the nodata ImageView and a ProgressBar are
 * looked up by id under a RelativeLayout root, and the first missing one aborts bind with a
 * NullPointerException naming its id. inflate inflates unattached, adds the root to the parent on
 * request, and then binds. swipeRefreshLayout is not looked up; it is the root view itself.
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

public final class FragmentAudioBinding implements ViewBinding {
    @NonNull
    public final RecyclerView AudioList;
    @NonNull
    public final ImageView nodata;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Refers to the same RelativeLayout object as rootView.
     */
    @NonNull
    public final RelativeLayout swipeRefreshLayout;

    private FragmentAudioBinding(@NonNull RelativeLayout rootView2, @NonNull RecyclerView AudioList2, @NonNull ImageView nodata2, @NonNull ProgressBar progressBar2, @NonNull RelativeLayout swipeRefreshLayout2) {
        this.rootView = rootView2;
        this.AudioList = AudioList2;
        this.nodata = nodata2;
        this.progressBar = progressBar2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root manually keeps the returned
        // binding tied to the layout root. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioBinding bind(@NonNull View rootView2) {
        int missingId;
        int i = R.id.Audio_list;
        RecyclerView AudioList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
        if (AudioList2 != null) {
            int i2 = R.id.nodata;
            ImageView nodata2 = (ImageView) ViewBindings.findChildViewById(rootView2, i2);
            if (nodata2 != null) {
                int i3 = R.id.progressBar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, i3);
                if (progressBar2 != null) {
                    // The root is reused here rather than searched for, so the layout's root must
                    // be a RelativeLayout or this cast throws ClassCastException.
                    RelativeLayout swipeRefreshLayout2 = (RelativeLayout) rootView2;
                    return new FragmentAudioBinding((RelativeLayout) rootView2, AudioList2, nodata2, progressBar2, swipeRefreshLayout2);
                }
                missingId = i3;
            } else {
                missingId = i2;
            }
        } else {
            missingId = i;
        }
        // For instance, when Audio_list is found but nodata is not, missingId is R.id.nodata and
        // progressBar is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
