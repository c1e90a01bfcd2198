/*
 * Shows the device's images and/or videos in a four-column grid grouped by parent folder, lets the
 * user toggle selections up to the configured maximum, and returns the chosen paths as the
 * activity result. onCreate restores the pending camera path and the selection from saved state,
 * wires the action bar, then loads media on a background thread and hands the folder list to
 * showFolders on the UI thread. The grid adapter is given the same shownFiles and selectedPaths
 * lists the activity edits, so each change to them is followed by notifyDataSetChanged. A camera
 * capture writes to a file whose path survives recreation and is added to the selection before
 * committing at once.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.R;
import com.lcw.library.imagepicker.adapter.FolderAdapter;
import com.lcw.library.imagepicker.adapter.ImagePickerAdapter;
import com.lcw.library.imagepicker.data.ImageFolder;
import com.lcw.library.imagepicker.data.MediaFile;
import com.lcw.library.imagepicker.view.FolderPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picture picker: the phone's pictures (and videos, when asked for) newest first, by folder,
 * to tick up to the allowed number, or a new photo from the camera. Confirming hands the picked
 * paths back under {@link ImagePicker#EXTRA_SELECT_IMAGES}.
 */
public class ImagePickerActivity extends Activity implements ImagePickerAdapter.OnItemClickListener {

    /**
     * Request code that onActivityResult matches to recognise the camera's reply.
     */
    private static final int REQUEST_CAMERA = 0x10;

    /**
     * Picker settings (title, maximum count, media kinds, single-type rule) read from the shared
     * ImagePicker instance.
     */
    private final ImagePicker config = ImagePicker.getInstance();
    /**
     * Folders in display order; index 0 is the combined folder that loadFolders puts first, which
     * pickedOtherType relies on.
     */
    private final List<ImageFolder> folders = new ArrayList<>();
    /**
     * The list the adapter draws; showFolder refills it in place so the adapter keeps the same
     * list object.
     */
    private final List<MediaFile> shownFiles = new ArrayList<>();
    /**
     * Selected paths in tap order; shared with the adapter for ticks and returned as the result
     * list.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private ImagePickerAdapter adapter;
    private TextView commitView;
    private TextView folderView;
    private FolderPopupWindow folderWindow;
    /**
     * Absolute path of the file the camera was told to write; saved in onSaveInstanceState because
     * the activity may be recreated while the camera app is in front.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the pending camera path and the selection before the adapter is built from them.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            ArrayList<String> saved = savedInstanceState.getStringArrayList("selectedPaths");
            if (saved != null) {
                selectedPaths.addAll(saved);
            }
        }
        setContentView(R.layout.activity_imagepicker);
        ((TextView) findViewById(R.id.tv_actionBar_title)).setText(config.getTitle());
        commitView = (TextView) findViewById(R.id.tv_actionBar_commit);
        folderView = (TextView) findViewById(R.id.tv_main_imageFolders);
        findViewById(R.id.iv_actionBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        folderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderWindow != null) {
                    // folderWindow stays null until the background load has finished, so taps
                    // before then do nothing.
                    folderWindow.showAtLocation(v, Gravity.BOTTOM, 0, v.getHeight());
                }
            }
        });
        RecyclerView grid = (RecyclerView) findViewById(R.id.rv_main_images);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter holds the activity's own lists and reports taps back through onMediaClick
        // and onCameraClick.
        adapter = new ImagePickerAdapter(this, shownFiles, selectedPaths, this);
        grid.setAdapter(adapter);
        // Shows the count before any media has loaded, using the restored selection if there is
        // one.
        showCount();
        // MediaStore queries run off the main thread; the result is posted back with runOnUiThread
        // because the views and the shared lists are touched only there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolder> loaded = loadFolders();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFolders(loaded);
                    }
                });
            }
        }).start();
    }

    /**
     * Queries images then videos, each newest first, then groups them by parent directory name in
     * first-seen order via LinkedHashMap. Only the last path segment is the key, so
     * /DCIM/Camera/a.jpg and /Pictures/Camera/b.jpg end up in one folder named Camera.
     */
    private List<ImageFolder> loadFolders() {
        List<MediaFile> all = new ArrayList<>();
        if (config.isShowImage()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, all);
        }
        if (config.isShowVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, all);
        }
        Map<String, List<MediaFile>> byFolder = new LinkedHashMap<>();
        for (MediaFile file : all) {
            File parent = new File(file.getPath()).getParentFile();
            // A path with no parent directory is grouped under "/".
            String name = parent == null ? "/" : parent.getName();
            if (!byFolder.containsKey(name)) {
                byFolder.put(name, new ArrayList<MediaFile>());
            }
            byFolder.get(name).add(file);
        }
        List<ImageFolder> result = new ArrayList<>();
        // The combined folder holds every loaded file, images before videos.
        result.add(new ImageFolder(getString(R.string.image_picker_all_folder), all));
        for (Map.Entry<String, List<MediaFile>> folder : byFolder.entrySet()) {
            result.add(new ImageFolder(folder.getKey(), folder.getValue()));
        }
        return result;
    }

    /**
     * Appends one MediaFile per row; column 0 is the path, and column 1 (queried for videos only)
     * the duration, otherwise 0.
     */
    private void query(Uri uri, boolean video, List<MediaFile> into) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor adds nothing; try-with-resources closes a non-null cursor even if
            // reading fails.
            while (cursor != null && cursor.moveToNext()) {
                into.add(new MediaFile(cursor.getString(0), video, video ? cursor.getLong(1) : 0));
            }
        }
    }

    /**
     * Runs on the UI thread after loading: replaces the folders, builds the popup whose adapter
     * reports a pick by position, and starts on the combined folder.
     */
    private void showFolders(List<ImageFolder> loaded) {
        folders.clear();
        folders.addAll(loaded);
        folderWindow = new FolderPopupWindow(this, folders);
        folderWindow.getAdapter().setOnImageFolderChangeListener(new FolderAdapter.OnImageFolderChangeListener() {
            @Override
            public void onImageFolderChange(View view, int position) {
                showFolder(position);
                folderWindow.dismiss();
            }
        });
        showFolder(0);
    }

    private void showFolder(int index) {
        ImageFolder folder = folders.get(index);
        folderView.setText(folder.getFolderName());
        shownFiles.clear();
        shownFiles.addAll(folder.getMediaFiles());
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        commitView.setText(getString(R.string.image_picker_commit, selectedPaths.size(), config.getMaxCount()));
    }

    @Override
    public void onMediaClick(MediaFile mediaFile) {
        String path = mediaFile.getPath();
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= config.getMaxCount()) {
            Toast.makeText(this, getString(R.string.image_picker_max, config.getMaxCount()), Toast.LENGTH_SHORT).show();
            return;
        } else if (config.isSingleType() && pickedOtherType(mediaFile)) {
            Toast.makeText(this, R.string.image_picker_single_type, Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedPaths.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    /**
     * Scans the combined folder rather than the shown one, so selections made in other folders
     * count too.
     */
    private boolean pickedOtherType(MediaFile mediaFile) {
        for (MediaFile file : folders.get(0).getMediaFiles()) {
            if (selectedPaths.contains(file.getPath()) && file.isVideo() != mediaFile.isVideo()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCameraClick() {
        // The camera counts against the maximum because its photo is added to the selection.
        if (selectedPaths.size() >= config.getMaxCount()) {
            Toast.makeText(this, getString(R.string.image_picker_max, config.getMaxCount()), Toast.LENGTH_SHORT).show();
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used then.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Stored before launching so onActivityResult knows which file to add.
        cameraPath = photo.getAbsolutePath();
        // Android 7 on refuses file:// uris handed to another app: the camera gets the app's FileProvider uri
        Uri output = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName() + ".provider", photo) : Uri.fromFile(photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
        outState.putStringArrayList("selectedPaths", selectedPaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null cameraPath means no capture is pending, so nothing is added; on success the photo
        // ends the picker at once.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraPath != null) {
            selectedPaths.add(cameraPath);
            commit();
        }
    }

    private void commit() {
        // The result carries every selected path, possibly an empty list when committing with
        // nothing ticked.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selectedPaths));
        finish();
    }
}
