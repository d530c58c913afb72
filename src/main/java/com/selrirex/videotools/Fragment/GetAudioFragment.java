/*
 * Lists the app's saved audio files off the main thread and offers actions on each one.
 * onCreateView sets up a RecyclerView whose AudioAdapter reads the audioList field. loadAudio then
 * runs getAudio on an io thread and swaps the result into audioList on the main thread before
 * notifying the adapter. getAudio queries the MediaStore from Android Q on and lists folder files
 * below it, so an Audio's audioUri is a content Uri string or a file path depending on the OS
 * level. Rename, share, details and delete reuse GetvideoFragment's static helpers, which branch
 * on the same SDK check and so read that string the same way.
 */
package com.selrirex.videotools.Fragment;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Activity.AudioPlayerActivity;
import com.selrirex.videotools.Activity.Convert_audio;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Model.Audio;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.DialogAudioBinding;
import com.selrirex.videotools.databinding.DialogDeleteBinding;
import com.selrirex.videotools.databinding.FragmentAudioBinding;
import com.selrirex.videotools.databinding.ItemAudioBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My files, Audio tab: the audio the app saved, converted audio in Download/BACKGROUNDRECORDER_Audio
 * and extracted MP3s in the audio folder (Utils.getPathAudio()). A row plays the file; its menu
 * renames, converts, shares, shows details or deletes it.
 */
public class GetAudioFragment extends Fragment {
    FragmentAudioBinding binding;
    /**
     * Replaced as a whole by each load rather than changed in place; the adapter reads this field
     * on every bind and count, so it may only change on the main thread and must be followed by a
     * notify.
     */
    List<Audio> audioList = new ArrayList<>();
    AudioAdapter adapter;
    /**
     * Holds the pending load so that onDestroyView can drop it.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAudioBinding.inflate(inflater, container, false);
        binding.AudioList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AudioAdapter();
        binding.AudioList.setAdapter(adapter);
        loadAudio();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing before the view goes away stops a late result from touching the old binding's
        // progress bar and list.
        disposable.clear();
        super.onDestroyView();
    }

    private void loadAudio() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // fromCallable defers getAudio until subscription; subscribeOn moves the query or folder
        // scan to an io thread, and observeOn brings the list back to the main thread for the
        // views.
        disposable.add(Observable.fromCallable(this::getAudio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    binding.progressBar.setVisibility(View.GONE);
                    audioList = list;
                    adapter.notifyDataSetChanged();
                    // An empty result shows the nodata view instead of a blank list.
                    binding.nodata.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }

    /**
     * From Android Q MediaStore rows (audioUri = content Uri string, as Convert_audio reads it);
     * below Q the files of both folders (audioUri = file path).
     */
    private List<Audio> getAudio() {
        List<Audio> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
            // The two LIKE clauses take the two selectionArgs in order, so a row matches if its
            // relative path contains either folder followed by a slash.
            String selection = MediaStore.Audio.Media.RELATIVE_PATH + " like ? or " + MediaStore.Audio.Media.RELATIVE_PATH + " like ?";
            // The leading % lets any volume prefix come before the folder name, and the trailing
            // /% lets any file or subfolder follow it.
            String[] selectionArgs = {"%" + Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Audio + "/%", "%" + Utils.getPathAudio() + "/%"};
            try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                    selection, selectionArgs, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // Column indexes follow the projection: 0 id, 1 name, 2 size, 3 duration, 4
                    // date added. The id is appended to the collection Uri to give the per-file
                    // content Uri.
                    String uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                    // DATE_ADDED is in seconds, so it is scaled to ms to match the file branch;
                    // for example, 90 becomes 90000.
                    list.add(new Audio(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), uri, cursor.getLong(4) * 1000L));
                }
            }
        } else {
            // The same two folders as the selection above, the first one under the public
            // Downloads directory.
            File[] folders = {new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Utils.BACKGROUNDRECORDER_Audio),
                    new File(Utils.getPathAudio())};
            for (File folder : folders) {
                File[] files = folder.listFiles();
                // listFiles returns null when the folder doesn't exist or can't be read; that
                // folder is then skipped, and the list may end up empty.
                if (files != null) {
                    for (File file : files) {
                        // Duration is read for each file through Utils.getDurationFile, and
                        // lastModified is already in ms; no sort is applied, so rows follow the
                        // order listFiles returns.
                        list.add(new Audio(file.getName(), file.length(), Utils.getDurationFile(requireContext(), file.getAbsolutePath()),
                                file.getAbsolutePath(), file.lastModified()));
                    }
                }
            }
        }
        return list;
    }

    private void openAudioDialog(Audio audio) {
        DialogAudioBinding audioBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_audio, null, false);
        // newDialog has already shown the dialog, so only the listeners are wired here; each one
        // dismisses the dialog before it acts.
        Dialog dialog = GetvideoFragment.newDialog(requireContext(), audioBinding.getRoot());
        audioBinding.renameOption.setOnClickListener(v -> {
            dialog.dismiss();
            // On success the host activity's onVideoChanged reloads the lists; on failure only a
            // toast is shown.
            GetvideoFragment.openRenameDialog(this, audio.getName(), audio.getAudioUri());
        });
        audioBinding.convertAudio.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), Convert_audio.class);
            intent.putExtra("isFromConverter", true);
            // The whole Audio goes along as a Parcelable extra with isFromConverter true; the
            // Videos tab sends false and an AudioInfo under "model" instead.
            intent.putExtra("Audio", audio);
            startActivity(intent);
        });
        audioBinding.shareOption.setOnClickListener(v -> {
            dialog.dismiss();
            GetvideoFragment.shareFile(this, audio.getAudioUri(), "audio/*");
        });
        audioBinding.detailsOption.setOnClickListener(v -> {
            dialog.dismiss();
            // The details dialog turns audioUri into a readable file path through getFilePath
            // before showing it.
            GetvideoFragment.openDetailsDialog(this, audio.getName(), audio.getAudioUri(), audio.getDuration(), audio.getSize(), audio.getDateAdded());
        });
        audioBinding.deleteOption.setOnClickListener(v -> {
            dialog.dismiss();
            openDeleteDialog(audio);
        });
    }

    private void openDeleteDialog(Audio audio) {
        DialogDeleteBinding deleteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_delete, null, false);
        Dialog dialog = GetvideoFragment.newDialog(requireContext(), deleteBinding.getRoot());
        deleteBinding.linCancel.setOnClickListener(v -> dialog.dismiss());
        deleteBinding.linOk.setOnClickListener(v -> {
            dialog.dismiss();
            // deleteFile calls the host's onVideoChanged whether or not anything was removed, so
            // the list reloads either way.
            GetvideoFragment.deleteFile(this, audio.getAudioUri());
        });
    }

    class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The field is read at bind time, so a row reflects the list that loadAudio delivered
            // last.
            Audio audio = audioList.get(position);
            holder.itemBinding.audioName.setText(audio.getName());
            holder.itemBinding.audioDuration.setText(Utils.formatTime(audio.getDuration()));
            holder.itemBinding.audioSize.setText(Utils.formatSize(audio.getSize()));
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this row's Audio.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AudioPlayerActivity.class);
                // The player receives the Audio under the key "modal".
                intent.putExtra("modal", audio);
                startActivity(intent);
            });
            holder.itemBinding.icMenu.setOnClickListener(v -> openAudioDialog(audio));
        }

        @Override
        public int getItemCount() {
            return audioList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemAudioBinding itemBinding;

            ViewHolder(ItemAudioBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
