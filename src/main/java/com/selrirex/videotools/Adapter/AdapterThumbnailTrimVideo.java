/*
 * Binds each time in the list to a thumbnail that Glide extracts from the video at that moment.
 * Every item gets an equal share of the RecyclerView's current width, so the whole list fills the
 * strip without scrolling.
 */
package com.selrirex.videotools.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selrirex.videotools.R;

import java.util.ArrayList;

/**
 * The trim screen's thumbnail strip: one video frame per time (in microseconds), the items
 * sharing the strip's width so the strip lines up with the range slider above it.
 */
public class AdapterThumbnailTrimVideo extends RecyclerView.Adapter<AdapterThumbnailTrimVideo.MyView> {

    ArrayList<Long> list;
    Context context;
    Uri videoUri;

    public AdapterThumbnailTrimVideo(ArrayList<Long> list, Context context, Uri videoUri) {
        this.list = list;
        this.context = context;
        this.videoUri = videoUri;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_thumbnail_trim, parent, false);
        // The width is split evenly: a 1080 px strip with 10 times gives 108 px per frame.
        // getItemCount is at least 1 here because no holder is created for an empty list, and the
        // parent must already be laid out, or its width is 0.
        view.getLayoutParams().width = parent.getWidth() / getItemCount();
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // RequestOptions.frame takes the position in microseconds, so list values must be
        // microseconds, e.g. 2000000 for the 2 s mark.
        Glide.with(context).load(videoUri).apply(new RequestOptions().frame(list.get(position))).into(holder.ivThumbnailTrim);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyView extends RecyclerView.ViewHolder {

        ImageView ivThumbnailTrim;

        public MyView(@NonNull View itemView) {
            super(itemView);
            ivThumbnailTrim = itemView.findViewById(R.id.ivThumbnailTrim);
        }
    }
}
