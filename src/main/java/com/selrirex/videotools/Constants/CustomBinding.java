package com.selrirex.videotools.Constants;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters used by the layouts' binding classes.
 */
public class CustomBinding {

    /**
     * Loads a thumbnail from a file path or content Uri string into the view.
     */
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String path) {
        // Glide ties the load to the view's context. A new load into the same view replaces the
        // earlier one.
        Glide.with(view.getContext()).load(path).into(view);
    }
}
