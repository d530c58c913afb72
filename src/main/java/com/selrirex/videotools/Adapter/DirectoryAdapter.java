/*
 * Shows one row per AudioDirectory with its name and the count string from getCountS. A click on a
 * row reports the holder's current adapter position to the RecyclerClick, which the caller maps
 * back to its own list. The adapter keeps the caller's list reference rather than a copy.
 */
package com.selrirex.videotools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.AudioDirectory;
import com.selrirex.videotools.Constants.RecyclerClick;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ItemDirectoryBinding;

import java.util.List;

/**
 * Lists audio albums (folders) with their file count; a tap reports the row position to the
 * RecyclerClick.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.MyView> {

    Context context;
    List<AudioDirectory> list;

    RecyclerClick click;

    public DirectoryAdapter(Context context, List<AudioDirectory> list, RecyclerClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_directory, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        holder.binding.txtAudioName.setText(list.get(position).getDirName());
        // The count goes in as a string, because setText with an int would take the number as a
        // string resource id.
        holder.binding.txtAlbumCount.setText(list.get(position).getCountS());
        holder.binding.executePendingBindings();
        // The divider is hidden on the last row, so rows are separated without a trailing line.
        holder.binding.divider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyView extends RecyclerView.ViewHolder {

        ItemDirectoryBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);

            // The view is already inflated, so bind attaches the generated binding instead of
            // inflating again.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it stays correct after items move; it
                    // can be RecyclerView.NO_POSITION if the row was just removed.
                    click.onClickRecycler(getAdapterPosition());
                }
            });

        }
    }
}
