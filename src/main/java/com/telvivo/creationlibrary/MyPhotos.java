/*
 * A full-screen grid of the files in a folder under the public Pictures directory, where the
 * folder name comes from a string resource. loadPhotos makes a new PhotoGridAdapter, attaches it
 * to the grid, creates the folder if it is missing, and adds each file's absolute path to
 * photoPaths. It runs in onCreate and again in every onResume, so it runs twice on first launch.
 */
package com.telvivo.creationlibrary;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.fragment.app.BackPressHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import gallery.PhotoGridAdapter;

public class MyPhotos extends AppCompatActivity {
    public GridView gridView;
    public PhotoGridAdapter adapter;

    public final void loadPhotos() {
        // Each call replaces the adapter, so running again does not duplicate paths in the list.
        adapter = new PhotoGridAdapter(this, this);
        gridView.setAdapter(adapter);
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(2131820610));
        String message;
        if (!mediaStorageDir.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean created = mediaStorageDir.mkdirs();
            if (created) {
                message = "Folder creation success";
            } else {
                message = "Folder creation failed";
            }
        } else {
            message = "Folder already exists.";
        }
        Log.d("TAG", message);
        try {
            // listFiles returns null when the path is not a readable directory, for example when
            // mkdirs failed. requireNonNull then throws, the exception is caught and logged, and
            // the grid stays empty. Every entry is added, subfolders included, in whatever order
            // listFiles returns.
            for (File f : Objects.requireNonNull(mediaStorageDir.listFiles())) {
                adapter.photoPaths.add(f.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        gridView = findViewById(R.id.gridView);
        loadPhotos();
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, true, 2));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadPhotos();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
