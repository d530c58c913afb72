/*
 * Lists VideoInformation items in a RecyclerView using the item_videopicker layout with data
 * binding, and sends the tapped item to a ChildListener. setData swaps the whole list and rebinds
 * every row. Each bind sets the row model and a new click listener for that row.
 */
package com.selrirex.videotools.VideoModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.ItemVideopickerBinding;

import java.util.List;

public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {

    Context context;
    List<VideoInformation> list;
    ChildListener listener;


    public SectionRecyclerViewAdapter(Context context, List<VideoInformation> list, ChildListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the list reference rather than its contents; notifyDataSetChanged rebinds all rows
     * and runs no per-item change animations.
     */
    public void setData(List<VideoInformation> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_videopicker, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.binding.setRowModel(list.get(position));
        // The listener is replaced on every bind and reads the item at the position captured then,
        // so it depends on rows being rebound after any list change, as setData does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sendModel(list.get(position));
            }
        });
        // Applies the model immediately, so a recycled row does not show its old item for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder{

        ItemVideopickerBinding binding;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            // Attaches the item_videopicker binding to the inflated row so onBindViewHolder can
            // set its model.
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
