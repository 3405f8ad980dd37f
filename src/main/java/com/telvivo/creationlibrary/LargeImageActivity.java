/*
 * A full-screen viewer that uses Glide to load the image URL from the "iimage" extra. It gives the
 * share, discard and save-to-gallery buttons each a LargeImageClickListener, and the index 0, 1 or
 * 2 tells them apart. Back presses go to a BackPressHandler with mode 1.
 */
package com.telvivo.creationlibrary;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.BackPressHandler;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import gallery.LargeImageClickListener;

public class LargeImageActivity extends AppCompatActivity {
    public String imageUrl;
    public AlertDialog.Builder builder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this and the
        // fullscreen flag come before setContentView.
        requestWindowFeature(1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(2131492908);
        // This throws NullPointerException if the launching intent carries no extras at all.
        imageUrl = getIntent().getExtras().getString("iimage");
        Glide.with(this).load(imageUrl).into((AppCompatImageView) findViewById(R.id.ivAppIcon));

        ((LinearLayout) findViewById(R.id.fabShare)).setOnClickListener(new LargeImageClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.fabDiscard)).setOnClickListener(new LargeImageClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.fabSaveOnGallery)).setOnClickListener(new LargeImageClickListener(this, 2));

        // Because this activity is passed as lifecycle owner, the callback works only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, true, 1));
    }

    @Override


    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
