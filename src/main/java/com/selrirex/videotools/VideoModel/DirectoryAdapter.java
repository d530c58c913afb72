/*
 * Shows DirectoryOfVideos rows in a RecyclerView using the video_directory layout with data
 * binding. Each holder binds its item as rowModel and reports taps to a RecyclerClick by adapter
 * position only, so the receiver looks the item up itself. The list is held by reference, and no
 * method here replaces it, so outside changes to it must be followed by a notify call.
 */
package com.selrirex.videotools.VideoModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Constants.RecyclerClick;
import com.selrirex.videotools.DirectoryOfVideos;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.VideoDirectoryBinding;

import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.MyView> {

    Context context;
    List<DirectoryOfVideos> list;

    RecyclerClick click;

    public DirectoryAdapter(Context context, List<DirectoryOfVideos> list, RecyclerClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_directory, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        holder.binding.setRowModel(list.get(position));
        // Applies the bound model now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings();
        // Hides the divider on the last row only, so no line appears below the final item.
        holder.binding.divider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click listener is attached once, when the holder is created, and reads the position at
     * tap time rather than at bind time.
     */
    class MyView extends RecyclerView.ViewHolder {

        VideoDirectoryBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed,
                    // and that value is passed on unchanged.
                    click.onClickRecycler(getAdapterPosition());
                }
            });

        }
    }
}
