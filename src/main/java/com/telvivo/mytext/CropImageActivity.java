/*
 * Decodes the image file whose path is in the "uri" extra and scales it to fit the display. It
 * then shows the image in a CropImageView with a free aspect ratio. The done, rotate and cancel
 * buttons each get a ClickDispatcher holding index 0, 1 or 2 and this activity, so the button
 * actions live in that class and read the public fields here.
 */
package com.telvivo.mytext;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;

import app.textedit.ClickDispatcher;

public class CropImageActivity extends Activity {
    public static Bitmap sourceBitmap;
    public Bitmap scaledBitmap;
    public CropImageView cropView;
    public Button cancelButton;
    public Button rotateButton;
    public Button saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492893);

        // decodeFile returns null for an unreadable path, and the screen then closes.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        scaledBitmap = bitmap;
        if (bitmap == null) {
            finish();
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float imageWidth = (float) metrics.widthPixels;
        float imageHeight = (float) metrics.heightPixels;
        float originalWidth = (float) bitmap.getWidth();
        float originalHeight = (float) bitmap.getHeight();

        float aspectRatio = originalWidth / originalHeight;
        // This starts as the height-to-width ratio, and it becomes the target height only in the
        // width-fit branch.
        float newHeight = originalHeight / originalWidth;

        // Fit the bitmap either to the screen width or to the screen height
        float newWidth;
        // Example on a 1080x1920 display: a 2000x1000 bitmap is wider than the screen, so it
        // becomes 1080x540. An 800x1600 bitmap fits, but its ratio of 0.5 is not above 0.75 and 2
        // is above 1.5, so it fits to height at 960x1920. Smaller images are scaled up.
        if (originalWidth > imageWidth || !(originalHeight > imageHeight) && (aspectRatio > 0.75f || !(newHeight > 1.5f))) {
            newHeight = imageWidth * newHeight;
            newWidth = imageWidth;
        } else {
            newWidth = imageHeight * aspectRatio;
            newHeight = imageHeight;
        }

        // The int casts truncate, and a filter value of false gives unfiltered nearest-neighbour
        // scaling.
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);

        cropView = findViewById(R.id.CropImageView);
        cropView.setFixedAspectRatio(false);

        cropView.setImageBitmap(scaledBitmap);
        saveButton = findViewById(R.id.Button_done);
        rotateButton = findViewById(R.id.Button_rotate);
        cancelButton = findViewById(R.id.Button_cancel);

        saveButton.setOnClickListener(new ClickDispatcher(0, CropImageActivity.this));
        rotateButton.setOnClickListener(new ClickDispatcher(1, CropImageActivity.this));
        cancelButton.setOnClickListener(new ClickDispatcher(2, CropImageActivity.this));
    }
}
