/*
 * Lists AudioInfo rows with name, formatted duration and size, and hands the tapped item to
 * ChildListener.sendModel. setData swaps in a new list and redraws every row. The row's menu icon
 * is hidden, so the row itself takes the tap.
 */
package com.selrirex.videotools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.AudioInfo;
import com.selrirex.videotools.Constants.ChildListener;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ItemAudioBinding;

import java.util.List;

/**
 * Shows AudioInfo rows; a tap hands the row's model to the ChildListener.
 */
public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {

    Context context;
    List<AudioInfo> list;
    ChildListener listener;


    public SectionRecyclerViewAdapter(Context context, List<AudioInfo> list, ChildListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setData(List<AudioInfo> list) {
        this.list = list;
        // Nothing tells which rows changed, so notifyDataSetChanged redraws all of them; the new
        // list is held by reference, not copied.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_audio, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        AudioInfo audioInfo = list.get(position);
        // item_audio has no binding variable, so the row text is set here.
        holder.binding.audioName.setText(audioInfo.getName());
        holder.binding.audioDuration.setText(Utils.formatTime(audioInfo.getDuration()));
        holder.binding.audioSize.setText(Utils.formatSize(audioInfo.getSize()));
        // The overflow icon is hidden in this list, so a tap goes to the row.
        holder.binding.icMenu.setVisibility(View.GONE);
        // No divider under the last row.
        holder.binding.divider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is reset on every bind and looks up the item by the holder's position at
        // click time. A recycled row therefore reports its current item, not the one it was first
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.sendModel(list.get(holder.getAdapterPosition()));
            }
        });
        // Applies the binding's pending changes now instead of on the next frame, so a recycled
        // row doesn't briefly show old content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder{

        ItemAudioBinding binding;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }


}
