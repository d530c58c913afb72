/*
 * Lists the device's audio in three tabs: every track, tracks grouped by folder, and the system
 * document picker. initMethod starts a background MediaStore scan in openDisposal, using getAudios
 * on Android 10 and later and GetAudioFiles before that. The scan fills audioInfoList and
 * audioDirectoryList, and the two recycler adapters are built from those lists back on the main
 * thread. Tapping a folder swaps the "All" list to that folder's tracks and sets backClick, so
 * back returns to the folder list. A chosen track that passes hasAudioTrack opens Convert_audio;
 * from the lists, that screen's result is passed on to this activity's caller.
 */
package com.selrirex.videotools.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.Adapter.DirectoryAdapter;
import com.selrirex.videotools.Adapter.SectionRecyclerViewAdapter;
import com.selrirex.videotools.AudioDirectory;
import com.selrirex.videotools.AudioInfo;
import com.selrirex.videotools.Constants.ChildListener;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.RecyclerClick;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityAudioConverterBinding;
import com.selrirex.videotools.databinding.DialogErrorBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AudioConverter extends BaseActivity implements View.OnClickListener, RecyclerClick, ChildListener, EasyPermissions.PermissionCallbacks {
    ActivityAudioConverterBinding binding;
    /**
     * Tracks of the folder last opened through onClickRecycler; the adapter is given this same
     * object, so it is refilled in place rather than reassigned.
     */
    List<AudioInfo> allAudioList;
    List<AudioDirectory> audioDirectoryList;
    boolean checkClick = false;
    Dialog dialog;
    DialogErrorBinding errorBinding;
    SectionRecyclerViewAdapter adapter;
    /**
     * EasyPermissions.hasPermissions reports true only when every permission in this array is
     * granted.
     */
    String[] PERMISSIONS =new String[] {Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code checked in onRequestPermissionsResult; results under any other code are not
     * passed to EasyPermissions.
     */
    public static final int READ_WRITE_CODE = 1009;
    /**
     * Shared with the "All" recycler in setAdapter, so row views can be reused from one pool.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * Scratch index of the matching folder, rewritten on each scanned row that joins an existing
     * folder.
     */
    int albumIndex = -1;
    /**
     * True while the "All" panel shows one folder's tracks, so the back handler knows to return to
     * the folder list.
     */
    boolean backClick = false;
    DirectoryAdapter directoryAdapter;
    AudioDirectory audioDirectory;
    List<AudioInfo> audioInfoList;
    /**
     * Folder names seen by GetAudioFiles, kept in the same order as audioDirectoryList.
     */
    ArrayList<String> folderNames = new ArrayList<>();


    @Override
    public void setBinding() {
        // Every view access in this class goes through binding, so this has to run before
        // initMethod and the click handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_converter);

        binding.toolBar.title.setText("Audio");
        Ad_Global.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);


    }

    @Override
    public void setToolBar() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Inside a folder's track list, back hides that list and shows the folder list
                // instead of closing the screen; cardAll clears the flag, so back from the full
                // list finishes.
                if (backClick) {
                    binding.rlAll.setVisibility(View.GONE);
                    binding.rlAlbum.setVisibility(View.VISIBLE);
                    backClick = false;
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initMethod() {
        dialog = new Dialog(this);
        // The scan disables the whole container and shows the progress bar until it finishes, and
        // only then are the adapters created.
        openDisposal();

        // Starts with the "All" tab highlighted.
        setTextColor(binding.cardAll, binding.alltxt);
        clicks();
    }

    private void clicks() {
        binding.btn.setOnClickListener(this);
        binding.toolBar.backBtn.setOnClickListener(this);
        binding.cardAll.setOnClickListener(this);
        binding.cardAlbum.setOnClickListener(this);
        binding.cardBrowse.setOnClickListener(this);
    }

    /**
     * Each call inflates a fresh layout into the one shared Dialog, replacing any earlier content,
     * and shows it full width with a transparent window background.
     */
    private void openErrorDialog() {
        errorBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_error, null, false);
        dialog.setContentView(errorBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        errorBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void PickAudio() {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Uri uri = data.getData();
                    // The persistable grant is requested for read only, which every picked document
                    // gives. It is taken before the path is resolved.
                    getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String path = FileUtils.getPath(AudioConverter.this, uri);
                    // FileUtils.getPath returns null for a document with no file behind it, which
                    // gets the error dialog. Size and date come from this path, while duration and
                    // playback use the URI.
                    if (path == null) {
                        openErrorDialog();
                        return;
                    }
                    File file = new File(path);
                    long duration = Utils.getDurationFile(AudioConverter.this, uri.toString());
                    AudioInfo audioInfo = new AudioInfo(uri.toString(), file.getName(), file.length(), duration, file.lastModified());

                    if (hasAudioTrack(audioInfo.getPath())) {
                        Intent convertIntent = new Intent(AudioConverter.this, Convert_audio.class);
                        // Unlike sendModel, this launch does not wait for a result, so this screen
                        // stays open behind Convert_audio.
                        convertIntent.putExtra("isFromBrowse", true);
                        convertIntent.putExtra("model", audioInfo);
                        startActivity(convertIntent);
                    } else {
                        openErrorDialog();
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Routes the toolbar back button through the same dispatcher, so it follows the
                // backClick rule in setToolBar.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.btn:
                PickAudio();
                break;
            case R.id.cardAll:
                setTextColor(binding.cardAll, binding.alltxt);
                setVisibility(binding.rlAll, binding.rlAlbum, binding.rlBrowse);
                // Switching back to "All" restores the full scan list after an album view replaced
                // the adapter data in onClickRecycler.
                adapter.setData(audioInfoList);
                checkClick = false;
                backClick = false;
                break;
            case R.id.cardAlbum:
                // Showing the folder panel leaves the "All" adapter's data as it is; switching to
                // "All" later restores the full list.
                setTextColor(binding.cardAlbum, binding.foltxt);
                setVisibility(binding.rlAlbum, binding.rlBrowse, binding.rlAll);
                break;
            case R.id.cardBrowse:
                setTextColor(binding.cardBrowse, binding.browsertxt);
                setVisibility(binding.rlBrowse, binding.rlAll, binding.rlAlbum);
                break;
        }
    }

    private void readAudioPermission() {
        if (!isHasPermissions(this, PERMISSIONS)) {
            requestPermissions(this, getString(R.string.rational_camera), READ_WRITE_CODE, Manifest.permission.CAMERA);
        }
    }


    private boolean isHasPermissions(Context context, @NonNull String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String rationalTxt, int requestCode, @NonNull String... perms) {
        EasyPermissions.requestPermissions((Activity) context, rationalTxt, requestCode, perms);
    }


    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When any denied permission is set to "don't ask again", the system prompt will not
        // appear again, so the user is sent to the app's settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_WRITE_CODE) {
            // EasyPermissions reports the outcome back through onPermissionsGranted or
            // onPermissionsDenied on this activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }


    /**
     * Clears the selection and the highlight color on all three tabs before marking the given one,
     * so exactly one tab looks active whichever was active before.
     */
    private void setTextColor(RelativeLayout relativeLayout, TextView textView) {
        binding.cardAll.setSelected(false);
        binding.cardAlbum.setSelected(false);
        binding.cardBrowse.setSelected(false);
        relativeLayout.setSelected(true);
        binding.alltxt.setTextColor(ContextCompat.getColor(this, R.color.lightTxt));
        binding.foltxt.setTextColor(ContextCompat.getColor(this, R.color.lightTxt));
        binding.browsertxt.setTextColor(ContextCompat.getColor(this, R.color.lightTxt));
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Argument order matters: the first panel is shown and the other two are hidden.
     */
    private void setVisibility(RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3) {
        rl1.setVisibility(View.VISIBLE);
        rl2.setVisibility(View.GONE);
        rl3.setVisibility(View.GONE);
    }

    private void openDisposal() {
        showProgressBar();
        disposable.add(Observable.fromCallable(() -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getAudios();
                    } else {
                        GetAudioFiles();
                    }
                    // The return value is ignored. Both scans fill the fields in place on the io
                    // thread, and the adapters are built only after the scan completes on the main
                    // thread; a scan that throws ends the same way, with what it had found.
                    return false;
                }).onErrorReturnItem(false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressBar();
                    setAdapter();
                    setDirectoryAdapter();
                }));
    }

    /**
     * Reads MediaStore rows newest first, so each folder's list and audioInfoList keep that order.
     * Each track goes into its folder unconditionally; it goes into audioInfoList only with a
     * positive duration and when Utils.hasAudioTrack accepts it, so a track can appear in its
     * folder but not under "All".
     */
    private void getAudios() {
        // Fresh lists on each scan, so running the scan again does not duplicate entries.
        audioDirectoryList = new ArrayList<>();
        allAudioList = new ArrayList<>();
        audioInfoList = new ArrayList<>();
        Uri mediaAudioContent = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        final String[] fields = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION
        };

        // No selection, so every audio row in the external collection is read.
        Cursor cursor = getContentResolver().query(mediaAudioContent, fields, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Builds the content URI by appending the row id to the collection URI, for
                // example id 42 becomes the collection URI followed by /42; the URI stands in for
                // a file path from Android 10 on.
                String contentUri = String.valueOf(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))));
                long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                audioDirectory = new AudioDirectory(folderName);

                // Albums are matched through AudioDirectory equality on the bucket name. Rows with
                // a null bucket name (files at the storage root) form one album of their own.
                if (audioDirectoryList.contains(audioDirectory)) {
                    albumIndex = audioDirectoryList.indexOf(audioDirectory);
                    audioDirectoryList.get(albumIndex).incrementCount();
                    // dirPath is overwritten by each later row, and rows arrive newest first, so a
                    // folder ends up holding its oldest track's URI.
                    audioDirectoryList.get(albumIndex).setDirPath(contentUri);
                    audioDirectoryList.get(albumIndex).addAudioInfo(new AudioInfo(contentUri, fileName,
                            fileSize, duration, dateModified * 1000));

                } else {
                    audioDirectory.getList().add(new AudioInfo(contentUri, fileName,
                            fileSize, duration, dateModified * 1000));
                    audioDirectory.setDirPath(contentUri);
                    audioDirectoryList.add(audioDirectory);
                }

                if (duration > 0) {
                    if (Utils.hasAudioTrack(contentUri)) {
                        audioInfoList.add(new AudioInfo(contentUri, fileName,
                                fileSize, duration, dateModified * 1000));
                    }
                }


            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Used before Android 10, where the DATA column still gives a file path; the AudioInfo path
     * here is that file path, not a content URI. The grouping and the "All" filtering follow the
     * same rules as getAudios, except that folders are keyed by folder name through folderNames.
     */
    private void GetAudioFiles() {
        audioDirectoryList = new ArrayList<>();
        allAudioList = new ArrayList<>();
        audioInfoList = new ArrayList<>();
        String[] proj = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.AudioColumns.SIZE, MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DATE_ADDED};
        Cursor c = getContentResolver().
                query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, null, null,
                        MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
        // moveToFirst returns false on an empty result, so an empty collection leaves all three
        // lists empty.
        if ((c != null) && (c.moveToFirst())) {
            do {
                long smallSize = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.SIZE));
                String smallDATA = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                String smallNAME = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                // DATE_ADDED is in seconds, like DATE_MODIFIED, and is scaled to milliseconds
                // below.
                long dateAdded = c.getLong(c.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_ADDED));
                long duration = c.getLong(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String displayName = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                // Keeps only the last segment of the parent directory: a path ending in
                // /Music/song.mp3 gives "Music". Two folders with the same name under different
                // parents therefore merge into one entry.
                String folderPath = new File(smallDATA).getParent().substring(new File(smallDATA).getParent().lastIndexOf("/") + 1);

                if (displayName != null) {
                    audioDirectory = new AudioDirectory(folderPath);

                }
                Log.d("AUDIO_TAG", "getAudios:1 " + folderPath);
                // Before Android 10, albums are keyed by folder name through the parallel list
                // folderNames. Index i in folderNames always matches index i in audioDirectoryList,
                // because both are appended together in the else branch below. folderNames is a
                // field that is never cleared, so a second scan would break this pairing.
                if (folderNames.contains(folderPath)) {
                    albumIndex = folderNames.indexOf(folderPath);
                    audioDirectoryList.get(albumIndex).incrementCount();
                    audioDirectoryList.get(albumIndex).setDirPath(folderPath);
                    audioDirectoryList.get(albumIndex).addAudioInfo(new AudioInfo(smallDATA, smallNAME, smallSize, duration, dateAdded * 1000));
                } else {
                    folderNames.add(folderPath);
                    audioDirectory.getList().add(new AudioInfo(smallDATA, smallNAME, smallSize, duration, dateAdded * 1000));
                    audioDirectory.setDirPath(folderPath);
                    audioDirectoryList.add(audioDirectory);

                }

                if (duration > 0) {
                    if (Utils.hasAudioTrack(smallDATA)) {
                        audioInfoList.add(new AudioInfo(smallDATA, smallNAME, smallSize, duration, dateAdded * 1000));
                    }
                }


            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * The activity is passed as the click listener, so a tap on a folder arrives at
     * onClickRecycler with that folder's index in audioDirectoryList.
     */
    private void setDirectoryAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerAlbum.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that content changes do not resize the view itself, so
        // it can skip a relayout.
        binding.recyclerAlbum.setHasFixedSize(true);

        directoryAdapter = new DirectoryAdapter(this, audioDirectoryList, this);
        binding.recyclerAlbum.setAdapter(directoryAdapter);

    }


    /**
     * The adapter starts on audioInfoList; later tab and folder changes swap its data through
     * setData instead of building a new adapter.
     */
    private void setAdapter() {
        binding.recyclerAll.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SectionRecyclerViewAdapter(this, audioInfoList, this);
        binding.recyclerAll.setAdapter(adapter);
        binding.recyclerAll.setRecycledViewPool(viewPool);


    }

    /**
     * Walks the whole view tree, because setEnabled on a parent does not change its children;
     * disabling only the container would leave the cards and buttons inside still clickable.
     */
    private void setViewInteract(View view, boolean isInteract) {
        view.setEnabled(isInteract);
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                setViewInteract(child, isInteract);
            }
        }
    }

    private void showProgressBar() {
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClickRecycler(int position) {
        binding.rlAll.setVisibility(View.VISIBLE);
        binding.rlAlbum.setVisibility(View.GONE);
        // allAudioList is cleared and refilled rather than replaced, because the same list object
        // is handed to the adapter.
        allAudioList.clear();
        allAudioList.addAll(audioDirectoryList.get(position).getList());
        checkClick = true;
        backClick = true;

        adapter.setData(allAudioList);
    }

    @Override
    public void sendModel(AudioInfo audioInfo) {
        // Items from either scan are checked again here before opening Convert_audio, and a
        // failure shows the error dialog.
        if (hasAudioTrack(audioInfo.getPath())) {
            Intent intent = new Intent(AudioConverter.this, Convert_audio.class);
            intent.putExtra("isFromConverter", false);
            intent.putExtra("model", audioInfo);
            activityLauncher.launch(intent, result -> {
                // The result code is not checked; any returned data with an isConverted extra,
                // which defaults to false, is copied into this activity's launch intent and
                // returned to the caller with RESULT_OK.
                Intent data = result.getData();
                if (data != null) {
                    boolean isConverted = data.getBooleanExtra("isConverted", false);
                    Intent intent1 = getIntent();
                    intent1.putExtra("isConverted", isConverted);
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            });
        } else {
            openErrorDialog();
        }
    }

    // True when the source can be opened and reports an audio track.
    private boolean hasAudioTrack(String audioPath) {
        // Any failure to open the source, such as a bad URI or unreadable stream, counts as false.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(AudioConverter.this, Uri.parse(audioPath));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.release(retriever);
            return false;
        }

        // METADATA_KEY_HAS_AUDIO gives "yes" when an audio track exists and null otherwise, and
        // the retriever is released before the value is checked.
        String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        Utils.release(retriever);

        if ("yes".equals(hasAudio)) {
            return true;
        } else {
            return false;
        }

    }

}
