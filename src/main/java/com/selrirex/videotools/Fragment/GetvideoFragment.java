/*
 * Lists the app's saved videos and holds static helpers that both My files tabs share for dialogs,
 * sharing, details, renaming and deleting. A stored path string is a content Uri from Android Q on
 * and a file path below it. getUri, getFilePath, renameFile, deleteFile and playVideo all branch
 * on that same SDK check, so the string must come from one of the two loaders on the same device.
 * Loading works as in the Audio tab: getVideos runs on an io thread, and the list is swapped in on
 * the main thread. After a rename or delete, the host activity, cast to VideoChangeListener, is
 * told to reload.
 */
package com.selrirex.videotools.Fragment;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Activity.Activity_ConverterVideo;
import com.selrirex.videotools.Activity.CompressActivity;
import com.selrirex.videotools.Activity.Convert_audio;
import com.selrirex.videotools.Activity.ExtractMP3Activity;
import com.selrirex.videotools.Activity.TrimActivity;
import com.selrirex.videotools.Activity.VideoPlayActivity;
import com.selrirex.videotools.AudioInfo;
import com.selrirex.videotools.Constants.CustomBinding;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.Constants.VideoChangeListener;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.databinding.DeleteDialogBinding;
import com.selrirex.videotools.databinding.DialogRenameVideoBinding;
import com.selrirex.videotools.databinding.DialogVideoDetailsBinding;
import com.selrirex.videotools.databinding.DialogVideoOptionsBinding;
import com.selrirex.videotools.databinding.FragmentVideoBinding;
import com.selrirex.videotools.databinding.VideoItemBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My files, Videos tab: the videos the app saved in Download/BACKGROUNDRECORDER_Video. A row plays
 * the video; its menu opens the tools, open with, share, details, rename and delete.
 */
public class GetvideoFragment extends Fragment {
    FragmentVideoBinding binding;
    /**
     * Replaced as a whole by each load; the adapter reads it on every bind and count, so it
     * changes only on the main thread and is followed by a notify.
     */
    List<VideoInformation> videoList = new ArrayList<>();
    VideoAdapter adapter;
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        binding.videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoAdapter();
        binding.videoList.setAdapter(adapter);
        loadVideos();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending load so its result can't reach the binding of a destroyed view.
        disposable.clear();
        super.onDestroyView();
    }

    private void loadVideos() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // getVideos runs on an io thread, and the result is delivered on the main thread, where
        // the views are updated.
        disposable.add(Observable.fromCallable(this::getVideos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    binding.progressBar.setVisibility(View.GONE);
                    videoList = list;
                    adapter.notifyDataSetChanged();
                    binding.nodata.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
                }));
    }

    /**
     * From Android Q the saved videos are MediaStore rows (path = content Uri string, as the picker
     * hands them on); below Q the files of the folder (path = file path).
     */
    private List<VideoInformation> getVideos() {
        List<VideoInformation> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED};
            try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Video.Media.RELATIVE_PATH + " like ?", new String[]{"%" + Utils.getVideoRelativePath() + "/%"},
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                    // DATE_MODIFIED is in seconds, so it is scaled to ms to match lastModified
                    // below; 90 becomes 90000. Note that VideoInformation takes the path first,
                    // unlike Audio.
                    list.add(new VideoInformation(uri, cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4) * 1000L));
                }
            }
        } else {
            // Every entry of the folder is added, in the order listFiles returns them; a null
            // listing from a missing or unreadable folder leaves the list empty.
            File[] files = Utils.getPublicRootPath().listFiles();
            if (files != null) {
                for (File file : files) {
                    list.add(new VideoInformation(file.getAbsolutePath(), file.getName(), file.length(),
                            Utils.getDurationFile(requireContext(), file.getAbsolutePath()), file.lastModified()));
                }
            }
        }
        return list;
    }

    /**
     * A content Uri string from Android Q on, else a file path (through the FileProvider).
     */
    static Uri getUri(Context context, String path) {
        // From Q the stored string already is a content Uri, so it is only parsed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Uri.parse(path);
        }
        // Below Q the file path is wrapped in a content Uri under the authority packageName +
        // ".provider"; FileProvider.getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    static String getFilePath(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only used for display in the details dialog; below Q the stored string is already a
            // file path and is returned unchanged.
            return FileUtils.getPath(context, Uri.parse(path));
        }
        return path;
    }

    private void playVideo(VideoInformation model) {
        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
        intent.putExtra("url", model.getPath());
        // Tells the player whether "url" holds a file path (below Q) or a content Uri string.
        intent.putExtra("isPath", Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
        startActivity(intent);
    }

    static Dialog newDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        // Full screen width with wrapped height, and a transparent window background so that only
        // the layout's own shape is drawn.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown here, so callers only have to wire listeners onto the returned
        // instance.
        dialog.show();
        return dialog;
    }

    private void openOptionsDialog(VideoInformation model) {
        DialogVideoOptionsBinding optionsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_video_options, null, false);
        Dialog dialog = newDialog(requireContext(), optionsBinding.getRoot());
        // The trim, compress, extract MP3 and converter tools all receive the video the same way
        // through openTool.
        optionsBinding.optionTrim.setOnClickListener(v -> openTool(dialog, new Intent(getContext(), TrimActivity.class), model));
        optionsBinding.optionCompress.setOnClickListener(v -> openTool(dialog, new Intent(getContext(), CompressActivity.class), model));
        optionsBinding.optionExtrtmp3.setOnClickListener(v -> openTool(dialog, new Intent(getContext(), ExtractMP3Activity.class), model));
        optionsBinding.optionExtractror.setOnClickListener(v -> openTool(dialog, new Intent(getContext(), Activity_ConverterVideo.class), model));
        optionsBinding.optionAudioconverter.setOnClickListener(v -> {
            // Convert_audio drops the video stream (-vn), so it converts the video's sound track.
            dialog.dismiss();
            Intent intent = new Intent(getContext(), Convert_audio.class);
            intent.putExtra("isFromConverter", false);
            // The video's own fields are repacked as an AudioInfo; the path is passed unchanged,
            // so it keeps the content Uri or file path form of this OS level.
            intent.putExtra("model", new AudioInfo(model.getPath(), model.getVideoName(), model.getSize(), model.getDuration(), model.getDate()));
            startActivity(intent);
        });
        optionsBinding.optionOpenWith.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUri(requireContext(), model.getPath()), "video/*");
            // Lets the chosen app read the content Uri, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Open with"));
        });
        optionsBinding.optionShare.setOnClickListener(v -> {
            dialog.dismiss();
            shareFile(this, model.getPath(), "video/*");
        });
        optionsBinding.optionDetails.setOnClickListener(v -> {
            dialog.dismiss();
            openDetailsDialog(this, model.getVideoName(), model.getPath(), model.getDuration(), model.getSize(), model.getDate());
        });
        optionsBinding.optionRename.setOnClickListener(v -> {
            dialog.dismiss();
            openRenameDialog(this, model.getVideoName(), model.getPath());
        });
        optionsBinding.optionDelete.setOnClickListener(v -> {
            dialog.dismiss();
            openDeleteDialog(model);
        });
    }

    /**
     * Hands the video on as VideoPickActivity does: the VideoInformation under "model".
     */
    private void openTool(Dialog dialog, Intent intent, VideoInformation model) {
        dialog.dismiss();
        // The tool screens read the video from the "model" extra.
        intent.putExtra("model", model);
        startActivity(intent);
    }

    static void shareFile(Fragment fragment, String path, String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        // EXTRA_STREAM needs a content Uri, which getUri gives on both OS branches.
        share.putExtra(Intent.EXTRA_STREAM, getUri(fragment.requireContext(), path));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Details of a saved file (also used by the Audio tab): name, file path, duration, size, date.
     */
    static void openDetailsDialog(Fragment fragment, String name, String path, long duration, long size, long date) {
        DialogVideoDetailsBinding detailsBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_video_details, null, false);
        Dialog dialog = newDialog(fragment.requireContext(), detailsBinding.getRoot());
        detailsBinding.videoName.setText(name);
        // The stored path is resolved to a file path for display, so the user sees a location
        // rather than a content Uri.
        detailsBinding.videoPath.setText(getFilePath(fragment.requireContext(), path));
        detailsBinding.videoDuration.setText(Utils.formatTime(duration));
        detailsBinding.videoSize.setText(Utils.formatSize(size));
        detailsBinding.videoDate.setText(formatDate(date));
        detailsBinding.btnOkay.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks for a new name (the extension stays) and renames the file; My_file then reloads the list.
     */
    static void openRenameDialog(Fragment fragment, String name, String path) {
        DialogRenameVideoBinding renameBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.dialog_rename_video, null, false);
        Dialog dialog = newDialog(fragment.requireContext(), renameBinding.getRoot());
        // The extension is cut at the last dot: for "clip.final.mp4" the dot is at index 10, so
        // ".mp4" is kept and "clip.final" is put in the edit box. A name without a dot keeps no
        // extension, and ".hidden" leaves the box empty.
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        renameBinding.editVideoName.setText(dot >= 0 ? name.substring(0, dot) : name);
        renameBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        renameBinding.btnRename.setOnClickListener(v -> {
            String newName = renameBinding.editVideoName.getText().toString().trim();
            // A blank name only shows a toast and leaves the dialog open, so the user can type
            // again.
            if (TextUtils.isEmpty(newName)) {
                Toast.makeText(fragment.getContext(), "Enter file name", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // The kept extension is added back to the typed name. The host activity must implement
            // VideoChangeListener, or the cast on success throws ClassCastException.
            if (renameFile(fragment.requireContext(), path, newName + extension)) {
                ((VideoChangeListener) fragment.requireActivity()).onVideoChanged();
            } else {
                Toast.makeText(fragment.getContext(), "Can't rename the file", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static boolean renameFile(Context context, String path, String newName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName);
            try {
                // From Q, renaming means updating DISPLAY_NAME on the item's Uri; success is taken
                // as at least one row updated.
                return context.getContentResolver().update(Uri.parse(path), values, null, null) > 0;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        File file = new File(path);
        File newFile = new File(file.getParentFile(), newName);
        // Refuses to rename when a file with the new name already exists, and also when renameTo
        // itself fails.
        if (newFile.exists() || !file.renameTo(newFile)) {
            return false;
        }
        // Both the old and the new path are passed to Utils.scanFile after a successful rename.
        Utils.scanFile(context, file.getAbsolutePath());
        Utils.scanFile(context, newFile.getAbsolutePath());
        return true;
    }

    /**
     * From Q the MediaStore row is deleted through the resolver, and its count is not checked;
     * below Q the file is deleted, and Utils.scanFile runs only if that delete succeeded. In both
     * cases the host's onVideoChanged is called afterwards.
     */
    static void deleteFile(Fragment fragment, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragment.requireContext().getContentResolver().delete(Uri.parse(path), null, null);
        } else if (new File(path).delete()) {
            Utils.scanFile(fragment.requireContext(), path);
        }
        ((VideoChangeListener) fragment.requireActivity()).onVideoChanged();
    }

    private void openDeleteDialog(VideoInformation model) {
        DeleteDialogBinding deleteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.delete_dialog, null, false);
        Dialog dialog = newDialog(requireContext(), deleteBinding.getRoot());
        deleteBinding.cardCancel.setOnClickListener(v -> dialog.dismiss());
        deleteBinding.cardDelete.setOnClickListener(v -> {
            dialog.dismiss();
            deleteFile(this, model.getPath());
        });
    }

    static String formatDate(long date) {
        // A new SimpleDateFormat is made on each call, since instances are not thread-safe and
        // this one is never shared; the pattern follows the default locale's month names.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(date));
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(VideoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            VideoInformation model = videoList.get(position);
            // The thumbnail is loaded straight from the stored path through
            // CustomBinding.loadImage.
            CustomBinding.loadImage(holder.itemBinding.videoThumbnail, model.getPath());
            holder.itemBinding.videoName.setText(model.getVideoName());
            holder.itemBinding.videoSize.setText(model.sizeSet());
            holder.itemBinding.videoLength.setText(model.timeSet());
            holder.itemBinding.videoDate.setText(formatDate(model.getDate()));
            // The stored path is parsed as a Uri on both OS branches before it is handed to
            // Utils.getVideoResolution.
            int[] resolution = Utils.getVideoResolution(holder.itemView.getContext(), Uri.parse(model.getPath()));
            // A resolution whose first element is 0 or less shows an empty label; otherwise, for
            // example 1920 and 1080 show "1920x1080".
            holder.itemBinding.videoResolutions.setText(resolution[0] > 0 ? resolution[0] + "x" + resolution[1] : "");
            // Listeners are set again on each bind because holders are recycled; each lambda
            // captures this row's model.
            holder.itemView.setOnClickListener(v -> playVideo(model));
            holder.itemBinding.icMenu.setOnClickListener(v -> openOptionsDialog(model));
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            VideoItemBinding itemBinding;

            ViewHolder(VideoItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
