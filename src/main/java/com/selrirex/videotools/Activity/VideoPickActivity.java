/*
 * Lets the user pick a video from a grid of all device videos, from per-folder albums, or through
 * the system document picker, then opens an editor screen chosen by the "type" extra. initMethod
 * calls openDisposal, which runs getData on an io thread to fill videoInfoList and
 * videoDirectoryList from MediaStore, and then builds the grid and album adapters on the main
 * thread. Tapping an album copies its videos into allVideoList and shows them in the same grid
 * adapter; while backClick is set, back returns to the album list. Each route to an editor checks
 * the source with hasVideoTrack first and shows the error dialog otherwise.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.ContentUris;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrirex.videotools.Ad_Global;
import com.selrirex.videotools.Constants.FileUtils;
import com.selrirex.videotools.Constants.RecyclerClick;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.DirectoryOfVideos;
import com.selrirex.videotools.R;
import com.selrirex.videotools.VideoInformation;
import com.selrirex.videotools.VideoModel.ChildListener;
import com.selrirex.videotools.VideoModel.DirectoryAdapter;
import com.selrirex.videotools.VideoModel.SectionRecyclerViewAdapter;
import com.selrirex.videotools.databinding.ActivityVideoPickBinding;
import com.selrirex.videotools.databinding.DialogErrorBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoPickActivity extends BaseActivity implements View.OnClickListener, RecyclerClick, ChildListener, EasyPermissions.PermissionCallbacks {
    boolean checkClick=false;
    /**
     * Pool of item views handed to recyclerAll in setAdapter, so the grid reuses its cells when
     * its data is swapped between all videos and one album.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    SectionRecyclerViewAdapter adapter;
    DirectoryAdapter directoryAdapter;
    /**
     * One DirectoryOfVideos per folder that has at least one video with a positive duration, built
     * by whichever scan getData runs.
     */
    List<DirectoryOfVideos> videoDirectoryList;
    DirectoryOfVideos videoDirectory;
    /**
     * Position of the matched album inside videoDirectoryList during a scan; it stays -1 until a
     * row lands in an existing album.
     */
    int albumIndex=-1;
    /**
     * Every scanned video with a positive duration, newest modification first because both queries
     * sort by DATE_MODIFIED DESC.
     */
    List<VideoInformation> videoInfoList;
    /**
     * Holds the videos of the album last tapped; onClickRecycler clears and refills it before
     * handing it to the grid adapter.
     */
    List<VideoInformation> allVideoList;
    /**
     * True while the grid shows one album's videos; the back callback then hides the grid and
     * shows the albums instead of finishing.
     */
    boolean backClick=false;
    /**
     * Chooses the destination screen: 0 compress, 1 trim, 2 converter, and any other value extract
     * MP3.
     */
    int type=0;
    ActivityVideoPickBinding binding;
    int reqCode;
    Dialog dialog;
    DialogErrorBinding errorBinding;
    /**
     * Parallel name list used only by getVideoBelow29 to find an existing album by folder name.
     */
    ArrayList<String> folderNames=new ArrayList<>();
    @Override
    public void setBinding() {
        // The binding is used by every other method here, so the content view must be set before
        // them.
        binding= DataBindingUtil.setContentView(VideoPickActivity.this, R.layout.activity_video_pick);
        Ad_Global.loadBanner(this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);
    }

    @Override
    public void initMethod() {
        // Both extras fall back to defaults when absent: -1 for the request code and 0, the
        // compress screen, for the type.
        reqCode=getIntent().getIntExtra(Utils.REQ_CODE,-1);
        type=getIntent().getIntExtra("type", 0);
        // A single Dialog is reused; openErrorDialog replaces its content each time it is shown.
        dialog=new Dialog(VideoPickActivity.this);
        // The All tab starts highlighted, matching the grid that setAdapter fills once loading
        // ends.
        setTextColor(binding.cardAll,binding.alltxt);
        openDisposal();
        clicks();
    }

    @Override
    public void setToolBar() {
        binding.toolBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();

            }
        });
        // The callback is created enabled, so both the toolbar back button and the system back
        // gesture reach handleOnBackPressed.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Inside an album view, back hides the grid and shows the album list without
                // resetting the grid data; cardAll restores the full list.
                if(backClick){
                    binding.rlAll.setVisibility(View.GONE);
                    binding.rlAlbum.setVisibility(View.VISIBLE);
                    backClick=false;
                }else{
                    finish();
                }
            }
        });
    }

    private void clicks() {
        binding.btn.setOnClickListener(this);
        binding.cardAll.setOnClickListener(this);
        binding.cardAlbum.setOnClickListener(this);
        binding.cardBrowse.setOnClickListener(this);
    }

    private void openErrorDialog() {
        // A fresh binding is inflated on every call, so the dismiss listener is attached to the
        // view now shown in the dialog.
        errorBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_error, null, false);
        dialog.setContentView(errorBinding.getRoot());
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show, and the width is
        // stretched to the screen while the height wraps the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        errorBinding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void PickVideo() {
        {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            // A cancelled pick returns without any further action; only RESULT_OK with non-null
            // data goes on.
            activityLauncher.launch(intent, (result) -> {
                Intent intent2;
                if (result.getResultCode() != RESULT_OK)
                    return;
                Intent data = result.getData();
                if (data != null) {
                    Uri videoUri = data.getData();
                    // The File built from the resolved path supplies the name, length and
                    // last-modified time, while the record keeps the content Uri string as its
                    // path for hasVideoTrack and the editors.
                    String vidFile = FileUtils.getPath(VideoPickActivity.this, videoUri);
                    File f = new File(vidFile);
                    // Persisting the grant keeps access to a document opened through
                    // ACTION_OPEN_DOCUMENT after this activity ends. It is taken for read only,
                    // which every picked document gives (a read-only one has no write grant).
                    getContentResolver().takePersistableUriPermission(videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    long duration = Utils.getDurationFile(VideoPickActivity.this, videoUri.toString());
                    VideoInformation info = new VideoInformation(videoUri.toString(), f.getName(), f.length(), duration, f.lastModified());
                    // The isFromBrowse extra is added for the compress, trim and converter
                    // screens, but not for the extract screen.
                    if(hasVideoTrack(info.getPath())){
                        if(type==0){
                            intent2 = new Intent(this, CompressActivity.class);
                            intent2.putExtra("isFromBrowse",true);
                        }else if(type==1){
                            intent2 = new Intent(this, TrimActivity.class);
                            intent2.putExtra("isFromBrowse",true);
                        }else if(type==2){
                            intent2 = new Intent(this, Activity_ConverterVideo.class);
                            intent2.putExtra("isFromBrowse",true);
                        }
                        else{
                            intent2 = new Intent(this, ExtractMP3Activity.class);
                        }
                        intent2.putExtra("model", info);
                        startActivity(intent2);
                    }
                    else{
                        openErrorDialog();
                    }


                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        // Only the four views registered in clicks reach this switch.
        switch (view.getId()){
            case R.id.btn:
                PickVideo();
                break;
            case R.id.cardAll:
                setTextColor(binding.cardAll,binding.alltxt);
                // The first layout passed to setVisibility is shown and the other two are hidden.
                setVisibility(binding.rlAll,binding.rlAlbum,binding.rlBrowse);
                // Resets the grid to every video after an album may have replaced its data, and
                // clears backClick so back finishes again.
                adapter.setData(videoInfoList);
                backClick=false;
                break;
            case R.id.cardAlbum:
                setTextColor(binding.cardAlbum,binding.foltxt);
                setVisibility(binding.rlAlbum,binding.rlBrowse,binding.rlAll);
                break;

            case R.id.cardBrowse:
                setTextColor(binding.cardBrowse,binding.browsertxt);
                setVisibility(binding.rlBrowse,binding.rlAll,binding.rlAlbum);
                break;
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Nothing happens on a plain denial; only a permanently denied permission opens the system
        // settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code READ_WRITE_CODE is forwarded to EasyPermissions, so other codes never
        // reach the denied or granted callbacks.
        if(requestCode==MainActivity.READ_WRITE_CODE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Every card and label is reset first and then only the chosen one is marked, so exactly one
     * tab looks selected.
     */
    private void setTextColor(RelativeLayout selectedCard, TextView selectedText) {


        binding.cardAll.setSelected(false);
        binding.cardAlbum.setSelected(false);
        binding.cardBrowse.setSelected(false);
        selectedCard.setSelected(true);
        binding.alltxt.setTextColor(ContextCompat.getColor(VideoPickActivity.this,R.color.lightTxt));
        binding.foltxt.setTextColor(ContextCompat.getColor(VideoPickActivity.this,R.color.lightTxt));
        binding.browsertxt.setTextColor(ContextCompat.getColor(VideoPickActivity.this,R.color.lightTxt));
        selectedText.setTextColor(ContextCompat.getColor(VideoPickActivity.this,R.color.white));

    }

    private void setVisibility(RelativeLayout shownLayout,RelativeLayout hiddenLayout,RelativeLayout otherHiddenLayout) {
        shownLayout.setVisibility(View.VISIBLE);
        otherHiddenLayout.setVisibility(View.GONE);
        hiddenLayout.setVisibility(View.GONE);

    }
    private void openDisposal() {
        showProgressBar();
        // The callable exists to run getData off the main thread; its false result is ignored by
        // the subscriber.
        disposable.add(Observable.fromCallable(() -> {
            getData();
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isDataLoadSuccess -> {
                    hideProgressBar();
                    setAdapter();
                    setDirectoryAdapter();
                }));
    }
    private void getData() {
        // From Android 10 (API 29) the scan builds content Uris from _ID and groups by bucket
        // name; earlier versions read DATA file paths and group by parent folder name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            getVideoAbove29();
        }else {
            getVideoBelow29();
        }
    }
    private void setDirectoryAdapter() {
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        binding.recyclerAlbum.setLayoutManager(layoutManager);
        binding.recyclerAlbum.setHasFixedSize(true);
        directoryAdapter=new DirectoryAdapter(this, videoDirectoryList,this);
        binding.recyclerAlbum.setAdapter(directoryAdapter);
    }

    private void setAdapter() {
        // Three columns for the video grid.
        binding.recyclerAll.setLayoutManager(new GridLayoutManager(this, 3));
        adapter=new SectionRecyclerViewAdapter(this, videoInfoList,this);
        binding.recyclerAll.setAdapter(adapter);
        binding.recyclerAll.setRecycledViewPool(viewPool);
    }

    private void getVideoAbove29() {
        // The lists are replaced on each scan so a rescan starts empty.
        videoInfoList =new ArrayList<>();
        allVideoList =new ArrayList<>();
        videoDirectoryList =new ArrayList<>();
        Cursor cursor = null;
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.MediaColumns.DURATION
        };

        // No selection is given, so every external video row is returned, newest modification
        // first.
        cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");


        // The cursor starts before the first row, so moveToNext alone walks every row.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String videoUri = String.valueOf(ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))));
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String name=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));

                // Rows with zero duration are left out of both the album list and the full list.
                if(duration>0) {
                    videoDirectory=new DirectoryOfVideos(bucketName);

                    Log.d("DEV_TAG", "getVideoBelow29:1 duration: " + videoUri);

                    // Matching relies on DirectoryOfVideos equality, so rows without a bucket name
                    // (files at the storage root) share one album of their own.
                    if (videoDirectoryList.contains(videoDirectory)) {
                        // Because rows arrive newest first, repeated setDirPath calls leave each
                        // album pointing at its oldest video; with videos modified at 300, 200 and
                        // 100, dirPath ends at the one from 100.
                        albumIndex = videoDirectoryList.indexOf(videoDirectory);
                        videoDirectoryList.get(albumIndex).incrementCount();
                        videoDirectoryList.get(albumIndex).setDirPath(videoUri);
                        // DATE_MODIFIED is in seconds and is scaled to milliseconds, so 1700000000
                        // becomes 1700000000000; size is passed as 0 because SIZE is not projected
                        // here.
                        videoDirectoryList.get(albumIndex).addVideoInfo(new VideoInformation(videoUri,name,0, duration,dateModified* 1000L));

                    } else {
                        videoDirectory.getList().add(new VideoInformation(videoUri,name,0, duration,dateModified* 1000L));
                        videoDirectory.setDirPath(videoUri);
                        videoDirectoryList.add(videoDirectory);
                    }
                    videoInfoList.add(new VideoInformation(videoUri,name,0, duration,dateModified* 1000L));
                }
            }
        }
        // The cursor is closed after the loop whether or not it held any rows.
        if (cursor != null) {
            cursor.close();
        }
    }


    private void getVideoBelow29() {
        videoInfoList =new ArrayList<>();
        allVideoList =new ArrayList<>();
        videoDirectoryList =new ArrayList<>();
        Cursor cursor = null;
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };

        cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // moveToFirst is false for an empty result, which skips the do-while body entirely.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // On these versions DATA holds the absolute file path, which becomes the record's
                // path.
                String videoUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String name=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String name2=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                File file=new File(videoUri);
                // The album name is the last segment of the parent path:
                // /storage/emulated/0/DCIM/Camera/a.mp4 gives "Camera". Folders with the same last
                // segment in different places merge into one album.
                String folderName = file.getParent().substring(file.getParent().lastIndexOf("/") + 1);

                // An album object is built for every row, but it is added only when its folder
                // name is new and the duration is positive.
                videoDirectory=new DirectoryOfVideos(folderName);
                Log.d("DEV_TAG", "getVideoBelow29: condition: "+folderNames.contains(folderName));
                if(duration>0) {
                    // folderNames holds folder names in the same order as videoDirectoryList, so an
                    // index into folderNames is also the index of that folder's entry in videoDirectoryList.
                    // Both lists must be appended together or the lookup lands on the wrong album.
                    if (folderNames.contains(folderName)) {
                        albumIndex = folderNames.indexOf(folderName);
                        videoDirectoryList.get(albumIndex).incrementCount();
                        videoDirectoryList.get(albumIndex).setDirPath(folderName);
                        videoDirectoryList.get(albumIndex).addVideoInfo(new VideoInformation(videoUri,name2,0, duration,dateModified* 1000L));

                    } else {
                        folderNames.add(folderName);
                        // A new album gets its first video and dirPath directly, before it is
                        // appended in step with folderNames.
                        videoDirectory.getList().add(new VideoInformation(videoUri,name2,0, duration,dateModified* 1000L));
                        videoDirectory.setDirPath(videoUri);
                        videoDirectoryList.add(videoDirectory);
                    }
                    // Size is 0 here too; SIZE is projected but never read.
                    videoInfoList.add(new VideoInformation(videoUri,name2,0, duration,dateModified* 1000L));
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Walks the view tree depth-first so the view and each descendant get the same enabled state.
     */
    private void setViewInteract(View view, boolean value){
        view.setEnabled(value);
        if(view instanceof ViewGroup){
            for(int index=0;index<((ViewGroup)view).getChildCount();index++){
                setViewInteract(((ViewGroup)view).getChildAt(index), value);
            }
        }
    }


    private void showProgressBar() {
        // Input is disabled for the whole container while the scan runs; hideProgressBar enables
        // it again.
        setViewInteract(binding.rlContainer,false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer,true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Called by DirectoryAdapter with the tapped album's index into videoDirectoryList; the
     * album's videos are shown in the shared grid instead of a separate list.
     */
    @Override
    public void onClickRecycler(int pos) {
        binding.rlAll.setVisibility(View.VISIBLE);
        binding.rlAlbum.setVisibility(View.GONE);
        // The same list is reused across taps and cleared first, so only the tapped album's videos
        // remain.
        allVideoList.clear();
        allVideoList.addAll(videoDirectoryList.get(pos).getList());
        checkClick=true;
        backClick=true;
        adapter.setData(allVideoList);
    }

    @Override
    public void sendModel(VideoInformation model) {
        // Reached from a grid tap; it dispatches on type like PickVideo but adds no isFromBrowse
        // extra.
        if(hasVideoTrack(model.getPath())){
            Intent intent;
            if(type==0){
                 intent = new Intent(this, CompressActivity.class);
            }else if(type==1){
                intent = new Intent(this, TrimActivity.class);
            }else if(type==2){
                intent = new Intent(this, Activity_ConverterVideo.class);
            }
            else{
                intent = new Intent(this, ExtractMP3Activity.class);
            }
            intent.putExtra("model", model);
            startActivity(intent);

        }else{
            openErrorDialog();
        }
    }

    // Returns true when the file can be opened and contains a video track.
    private boolean hasVideoTrack(@NonNull String videoFile) {
        boolean isValid = false;
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            // A source that cannot be opened releases the retriever and counts as no video track.
            metaRetriever.setDataSource(this, Uri.parse(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.release(metaRetriever);
            return false;
        }

        // METADATA_KEY_HAS_VIDEO yields "yes" only when a video track exists; comparing from the
        // literal also covers a null result.
        String hasVideo = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
        isValid = "yes".equals(hasVideo);
        Utils.release(metaRetriever);
        return isValid;

    }
}
