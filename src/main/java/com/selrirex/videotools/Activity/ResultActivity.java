/*
 * Shows the outcome of a compression or trim job and lets the user save, play, share or rate the
 * video. defaultSets reads paths, dimensions and flags from the launching Intent, fills the size
 * and resolution cards, and loads a thumbnail. For compressed output it also saves a copy to
 * shared storage right away through openDisposal. openDisposal runs saveVideoToGallery on an io
 * thread: on Android 10+ it writes into a MediaStore entry, and on older versions it copies into a
 * folder and rescans. The toolbar back button, the Back card, the system back callback and the
 * not-save dialog's OK button each finish with RESULT_OK and a true "flag" extra.
 */
package com.selrirex.videotools.Activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.selrirex.videotools.Constants.AppPref;
import com.selrirex.videotools.Constants.Utils;
import com.selrirex.videotools.R;
import com.selrirex.videotools.databinding.ActivityResultBinding;
import com.selrirex.videotools.databinding.DialogNotSaveBinding;
import com.selrirex.videotools.databinding.DialogRenameBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ResultActivity extends BaseActivity implements View.OnClickListener {
    ActivityResultBinding binding;
    Dialog renameDialog;
    Dialog dialog;
    DialogRenameBinding renameBinding;
    DialogNotSaveBinding saveBinding;
    boolean isFromCamera = false;
    /**
     * Starts as "Great" and becomes "bad" after either rating card is tapped. While it is "bad",
     * showRateDialog only shows the thank-you toast.
     */
    String flag = "Great";
    /**
     * Set by onUserInteraction, so editListener can tell typed text apart from text set by code
     * before any touch.
     */
    boolean isUserInterAct = false;
    boolean isChange = false;
    /**
     * Holds the boolean emitted by the most recent openDisposal run, i.e. whether
     * saveVideoToGallery reported the copy as made.
     */
    boolean isSaved = false;
    String videoName = "";
    boolean isFromTrim = false;
    /**
     * File written by the compressor, read from the "outputPath" extra. It is the video shown,
     * played, shared and saved unless isFromTrim is set.
     */
    String outputPath;
    /**
     * Starts as the "VideoPath" extra (a file path from the camera, otherwise a content Uri
     * string). For trims it is replaced by the "path" extra and becomes the video used everywhere.
     */
    String videoPath;
    /**
     * Byte size of the source before compression, used as the divisor of the reduction percentage.
     */
    long fileSizeOriginal;
    /**
     * widthResize and heightResize stay 0 unless uniqueId is 100, in which case they are read back
     * from the output file.
     */
    int width, height, uniqueId, widthResize, heightResize;

    // Method to copy a file into a MediaStore entry using the content resolver (for Android 10 and above)
    private void copyFileToInternalStorage(Context context, Uri destinationUri, String sourcePath) {

        // Called from saveVideoToGallery on the io thread, with destinationUri being the entry
        // that Utils.saveVideo returned.
        ContentResolver contentResolver = context.getContentResolver();


        // Query the target entry's name and size
        Cursor cursor = contentResolver.query(destinationUri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null, null);
        // The query and cursor reads sit outside the try. A null cursor or an empty result
        // therefore throws straight to saveVideoToGallery, which catches it and returns false.
        int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);

        cursor.moveToFirst();
        String fileName = cursor.getString(nameIndex);
        String fileSize = Long.toString(cursor.getLong(sizeIndex));
        cursor.close();

        // Open input stream to read the original file
        try{
        // Data flows from the file at sourcePath into the MediaStore entry at destinationUri; the
        // queried name and size are read but not used in the copy.
        InputStream inputStream = new FileInputStream(sourcePath);

        // Open output stream to write to the new file
        OutputStream outputStream = contentResolver.openOutputStream(destinationUri);

        // Copy the content from InputStream to OutputStream
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. Writing only `length` bytes keeps a short final chunk
        // (e.g. 300 of 1024 bytes) from padding the file.
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }

        // Close streams
        inputStream.close();
        outputStream.close();
    } catch (Exception e) {
            // A failure while copying is handed on, so the caller does not report success.
            Log.e("Exception",e.getMessage());
            throw new IllegalStateException(e);
    }

    }

    // Method to copy file directly to the output folder (below Android 10)
    private void copyFileToInternalStorageBelow29(Context context, String sourceUriPath, String displayName) {
        // Every failure here is logged and swallowed, so this method never throws to
        // saveVideoToGallery.
        try {
            // Open input stream to read the temporary file
            InputStream inputStream = new FileInputStream(sourceUriPath);

            // Create the destination file in the output folder
            File outputFile = new File(Utils.makeFolder(), displayName);
            // FileOutputStream creates the file, or truncates an existing file of the same name,
            // in the folder returned by Utils.makeFolder.
            OutputStream outputStream = new FileOutputStream(outputFile);

            // Copy the content from InputStream to OutputStream
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            // Close the streams
            inputStream.close();
            outputStream.close();

            // Refresh the media store so the file appears in the gallery app
            Utils.refreshFiles(context, outputFile);


        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public void setBinding() {
        // The binding must exist before initMethod, because defaultSets and clicks write to its
        // views. The "fileName" extra stored here is replaced in both branches of defaultSets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        videoName = getIntent().getStringExtra("fileName");
        binding.toolBar.title.setVisibility(View.GONE);
    }

    @Override
    public void setToolBar() {
        // Enabled from the start, so system back and the toolbar button (routed through the
        // dispatcher in onClick) both end here with RESULT_OK.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("flag", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    public void initMethod() {
        // Both dialogs are created once per activity and reused; openDialog replaces the content
        // of `dialog` each time it runs.
        renameDialog = new Dialog(this);
        dialog = new Dialog(this);
        defaultSets();
        clicks();
    }

    private void clicks() {
        binding.toolBar.backBtn.setOnClickListener(this);
        binding.cardBack.setOnClickListener(this);
        binding.cardSave.setOnClickListener(this);
        binding.cardShare.setOnClickListener(this);
        binding.cardNo.setOnClickListener(this);
        binding.cardGood.setOnClickListener(this);
        binding.imgPlay.setOnClickListener(this);
        binding.whatsapp.setOnClickListener(this);
        binding.instagram.setOnClickListener(this);
        binding.facebook.setOnClickListener(this);
        binding.snapchat.setOnClickListener(this);
    }

    /**
     * Needs `binding` from setBinding. It decides whether the auto-save runs: only the non-trim
     * branch calls openDisposal.
     */
    private void defaultSets() {
        videoPath = getIntent().getStringExtra("VideoPath");
        outputPath = getIntent().getStringExtra("outputPath");
        isFromCamera = getIntent().getBooleanExtra("isFromCamera", false);
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        uniqueId = getIntent().getIntExtra("uniqueId", 0);
        isFromTrim = getIntent().getBooleanExtra("isFromTrim", false);

        Log.i("TAG", "Received parameters - VideoPath: " + videoPath +
                ", OutputPath: " + outputPath +
                ", isFromCamera: " + isFromCamera +
                ", Width: " + width +
                ", Height: " + height +
                ", UniqueId: " + uniqueId);

        // Case when the video is from trim
        if (isFromTrim) {
            // Trimmed videos have no before/after comparison, so the size card is hidden and the
            // path comes from the "path" extra.
            binding.cardSize.setVisibility(View.GONE);
            videoPath = getIntent().getStringExtra("path");
            // Takes the text after the last slash, e.g. "/storage/Movies/cut.mp4" gives "cut.mp4".
            // A string with no slash gives index -1 + 1 = 0, which keeps the whole string.
            videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
            binding.txtPath.setText("Saved to " + Utils.getVideoRelativePath() + "/" + videoName);
        } else {
            // Case when the video is not from trimming
            if (isFromCamera) {
                // Camera recordings arrive as plain file paths, so File.length gives their size.
                // Other sources are content Uris, measured through Utils.getFileSize.
                fileSizeOriginal = new File(videoPath).length(); // Use .length() directly for File
                Log.i("TAG", "Original file size (from camera): " + fileSizeOriginal);
            } else {
                fileSizeOriginal = Utils.getFileSize(this, Uri.parse(videoPath));
                Log.i("TAG", "Original file size (not from camera): " + fileSizeOriginal);
            }

            // Format the original file size using the Utils.formatSize() method
            String formattedOriginalSize = Utils.formatSize(fileSizeOriginal);
            binding.txtSizeOriginal.setText(formattedOriginalSize);
            Log.i("TAG", "Formatted original size: " + formattedOriginalSize);

            // Get compressed file size in bytes and format it using Utils.formatSize()


            long compressedFileSize = new File(outputPath).length();
            String formattedCompressedSize = Utils.formatSize(compressedFileSize);
            binding.txtSizeCompressed.setText(formattedCompressedSize);
            Log.i("TAG", "Compressed file size: " + compressedFileSize + ", Formatted: " + formattedCompressedSize);

            // Calculate the percentage of size reduced
            double sizeReduction = ((double) (fileSizeOriginal - compressedFileSize) / fileSizeOriginal) * 100;
            binding.sizeReduced.setText(String.format("%.2f %%", sizeReduction));

            // Show the original resolution
            binding.txtResolutionOriginal.setText(width + "x" + height);

            // Format the space saved between original and compressed file sizes
            long spaceSaved = fileSizeOriginal - compressedFileSize;
            Log.i("TAG", "Space saved: " + Utils.formatSize(spaceSaved));

            // Read the resized dimensions only when uniqueId is 100
            if (uniqueId == 100) {
                widthResize = Utils.getVideoWidth(this, outputPath, false);
                heightResize = Utils.getVideoHeight(this, outputPath, false);
            } else {
                // No custom resizing, default values
                widthResize = 0;
                heightResize = 0;
                binding.cardSize.setVisibility(View.GONE);
                Log.i("TAG", "No resizing applied.");
            }

            binding.txtResolutionCompressed.setText(widthResize + "x" + heightResize);

            // Video save path logic
            videoName = outputPath.substring(outputPath.lastIndexOf("/") + 1);
            binding.txtPath.setText("Saved to " + Utils.getVideoRelativePath() + "/" + videoName);
            // Compressed output is copied to shared storage as soon as the screen opens, without
            // waiting for the Save card.
            openDisposal();
        }

        // Load the video thumbnail into an image view using Glide
        RequestOptions requestOptions = new RequestOptions();
        // Glide draws a frame of the same file that play and share use. Both caches are skipped,
        // so each load decodes from the file on disk.
        Glide.with(ResultActivity.this).load(isFromTrim ? videoPath : outputPath).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.imgs);
    }


    @Override
    public void onClick(View v) {
        // Every branch picks the trimmed file (videoPath) when isFromTrim is set and the
        // compressed file (outputPath) otherwise.
        switch (v.getId()) {
            case R.id.imgPlay:
                Intent intent = new Intent(this, VideoPlayActivity.class);
                if(isFromTrim){
                    intent.putExtra("url",videoPath);
                }else {
                    intent.putExtra("url",outputPath);
                }

                intent.putExtra("isPath",true);
                startActivity(intent);
                break;
            case R.id.back_btn:
                // Goes through the dispatcher so the callback registered in setToolBar handles it.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.cardBack:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("flag", true);
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            case R.id.cardGood:
                // flag is forced to "Great" before the call, so this card shows the dialog unless
                // AppPref reports a rating was already done. It then sets flag to "bad" for
                // cardNo.
                flag = "Great";
                showRateDialog(false);
                flag = "bad";
                break;
            case R.id.cardNo:
                // flag is still "Great" only if neither rating card was tapped before. Any earlier
                // tap makes this show the thank-you toast.
                showRateDialog(true);
                flag = "bad";
                break;
            case R.id.cardSave:
                // Recomputes the name from the current file. checkSameName's pre-Android-10 branch
                // reads the videoName field, which this assignment has just set.
                String savePath = isFromTrim ? videoPath : outputPath;
                videoName = savePath.substring(savePath.lastIndexOf("/") + 1);
                // True means no file of that name was found, and a new background save starts.
                if (checkSameName(videoName)) {
                    openDisposal();
                } else {
                    Toast.makeText(this, "File name already Exist!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cardShare:
                if (isFromTrim) {
                    shareVideo(videoPath, "");
                } else {
                    shareVideo(outputPath, "");
                }
                break;
            case R.id.facebook:
                try {
                    if (isFromTrim) {
                        // A non-empty package limits the share Intent to that one app. Any
                        // exception thrown while building or starting it shows the toast.
                        shareVideo(videoPath, "com.facebook.katana");
                    } else {
                        shareVideo(outputPath, "com.facebook.katana");
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Install App", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.snapchat:
                try {
                    if (isFromTrim) {
                        shareVideo(videoPath, "com.twitter.android");
                    } else {
                        shareVideo(outputPath, "com.twitter.android");
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Install App", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.whatsapp:
                try {
                    if (isFromTrim) {
                        shareVideo(videoPath, "com.whatsapp");
                    } else {
                        shareVideo(outputPath, "com.whatsapp");
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Install App", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.instagram:
                try {
                    if (isFromTrim) {
                        shareVideo(videoPath, "com.instagram.android");
                    } else {
                        shareVideo(outputPath, "com.instagram.android");
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "Install App", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


    public void showRateDialog(boolean isShowingCancel) {
        // Either condition suppresses the dialog: a rating tap earlier on this screen ("bad"), or
        // the stored rate-us action from AppPref.
        if (flag.equalsIgnoreCase("bad") || AppPref.IsRateUsAction(getApplicationContext())) {
            Toast.makeText(ResultActivity.this, "Thank You, You have already submitted", Toast.LENGTH_SHORT).show();
        } else {
            Utils.showDialog(this);

        }

    }

    private void shareVideo(String path, String app) {
        // The authority is the app's package name plus ".provider". getUriForFile turns the path
        // into a content Uri that other apps can be given access to.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(app)) {
            share.setPackage(app);
        }
        share.setType("video/*");

        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Video"));
    }

    @Override
    public void onUserInteraction() {
        // Runs on any touch or key, before the activity dispatches the event.
        isUserInterAct = true;
        super.onUserInteraction();
    }

    private void editListener() {
        renameBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Edits made before any user interaction, such as a name filled in by code, do not
                // set isChange.
                if (isUserInterAct) {
                    isChange = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void openDialog() {
        // Inflates a fresh layout each time and installs it into the reused `dialog`, so listeners
        // are attached to the new views.
        saveBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_not_save, null, false);
        dialog.setContentView(saveBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        saveBinding.cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Leaves the screen with the same result as the back paths.
        saveBinding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("flag", true);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

    }

    private void openDisposal() {
        // Disables the whole container until the save finishes, so Save or share cannot be tapped
        // during the copy.
        showProgressBar();
        // The copy runs on the io scheduler and its result, whether the copy was made, is
        // handled on the main thread.
        disposable.add(Observable.fromCallable(() -> {
                    // saveVideoToGallery catches its own exceptions and returns a boolean, which
                    // the subscriber receives on the main thread.
                    return saveVideoToGallery();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideProgressBar();
                    // Each completed save overwrites isSaved; the toast text follows the same
                    // boolean.
                    isSaved = result;
                    Toast.makeText(this, result ? "Video Saved Successfully" : "Video not saved", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Walks the view tree depth-first, so every nested child gets the same enabled state as the
     * container.
     */
    private void setViewInteract(View view, boolean interact) {
        view.setEnabled(interact);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childView = ((ViewGroup) view).getChildAt(i);
                setViewInteract(childView, interact);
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

    private boolean checkSameName(String fileName) {

        // Android 10+ checks MediaStore by display name. Older versions test for a file of that
        // name under Utils.getPublicRootPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isFileExists(fileName)) {
                Toast.makeText(this, "File name already exists", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            File f = new File(Utils.getPublicRootPath(), videoName);
            if (f.exists()) {
                Toast.makeText(this, "File name already exists", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private boolean saveVideoToGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Utils.saveVideo is given the name, relative folder and source byte length, and
                // returns the Uri that copyFileToInternalStorage then fills.
                Uri uri = Utils.saveVideo(this, videoName, Utils.getVideoRelativePath(), new File(isFromTrim ? videoPath : outputPath).length());
                copyFileToInternalStorage(this,uri,isFromTrim ? videoPath : outputPath);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                // copyFileToInternalStorageBelow29 does not throw, so this branch always reaches
                // `return true`.
                copyFileToInternalStorageBelow29(this, isFromTrim ? videoPath : outputPath, videoName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private boolean isFileExists(String fileName) {
        Uri uri = MediaStore.Files.getContentUri("external");
        // Matches rows whose relative path contains the pattern and whose display name equals
        // fileName exactly. A count above 0 makes checkSameName refuse the save.
        String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? and " + MediaStore.MediaColumns.DISPLAY_NAME + " = ?";
        // The pattern is "%" + Downloads directory + Utils.BACKGROUNDRECORDER_Video + "/%", so the
        // folder may sit at any depth. The name is passed as an argument, not spliced into the
        // SQL.
        String[] selectionArgs = new String[]{"%" + Environment.DIRECTORY_DOWNLOADS + Utils.BACKGROUNDRECORDER_Video + "/%", fileName};
        String[] projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        ContentResolver contentResolver = getContentResolver();
        try (Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)) {
            // A null cursor counts as "not found".
            return cursor != null && cursor.getCount() > 0;
        }
    }
}
