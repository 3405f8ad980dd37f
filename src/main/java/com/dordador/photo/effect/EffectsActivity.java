/*
 * Photo effects screen. onCreate takes the bitmap held in Utility.cachedBitmap and shows it in a
 * GPUImageView. It then builds twenty-five effect buttons whose backgrounds are previews: one
 * 100-pixel thumbnail is run through FilterProcessor at a different index for each button and
 * framed by addWhiteBorder. The intensity seek bar, the download button and the press button are
 * handled by listener objects that receive this activity and can reach its public fields.
 * applyFilter is the static entry point that swaps the GPU filter, builds a FilterAdjuster for it
 * and resets the intensity.
 */
package com.dordador.photo.effect;

import styling.ButtonStyler;

import effects.EffectClickListener;
import effects.FilterAdjuster;

import filters.EffectFilter;
import filters.FilterProcessor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvivo.sticker.Utility;
import com.google.android.gms.internal.ads.eD;

import base.IntensityControl;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import widgets.ImageTouchListener;

public class EffectsActivity extends Activity {
    private static final int SIZE = 100; // Thumbnail size
    private static final int PADDING_SIZE = 3; // Padding width
    /**
     * These are public so that the listener objects, which receive this activity, can reach them.
     */
    public ImageButton clickImageButton, touchImageButton;
    public Button effectButtonU, effectButtonF, effectButtonM, effectButtonN, effectButtonO, effectButtonP,
            effectButtonQ, effectButtonR, effectButtonS, effectButtonV, effectButtonW, effectButtonX
            , effectButtonY, effectButtonZ, effectButtonA, effectButtonB, effectButtonC, effectButtonD
            , effectButtonE, effectButtonG, effectButtonH, effectButtonI, effectButtonJ, effectButtonK, effectButtonL;
    /**
     * This field is reused for every preview, so after onCreate it holds only the last one built,
     * the one for effectButtonL.
     */
    public Bitmap filterBitmap;
    public Animation slideAnimation;
    public ImageView previewImage;
    public SeekBar intensitySeekBar;
    public Bitmap sourceBitmap;
    /**
     * Stays null until applyFilter first runs; applyFilter compares its class with the incoming
     * filter to decide whether to swap.
     */
    public EffectFilter currentFilter;
    /**
     * Rebuilt on every filter swap. Its control is null when the filter has nothing to adjust, and
     * then the seek bar is hidden.
     */
    public FilterAdjuster filterAdjuster;
    public GPUImageView gpuImageView;
    public RelativeLayout containerLayout;
    public FilterProcessor filterProcessor;

    @Override
    public final void onCreate(Bundle bundle) {
        Window window;
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.my_filters_activity_effects);

        // The layout stays hidden while the views are looked up and is made visible just before
        // the slide animation starts.
        containerLayout = findViewById(R.id.effectLayout);
        containerLayout.setVisibility(View.INVISIBLE);
        gpuImageView = findViewById(R.id.gpuimageview);
        clickImageButton = findViewById(R.id.download);
        intensitySeekBar = findViewById(R.id.seek);
        // Starts at 50, the same value applyFilter resets to on every swap.
        intensitySeekBar.setProgress(50);

        TextView filterNameTextView = findViewById(R.id.textview);
        touchImageButton = findViewById(R.id.btnPress);
        previewImage = findViewById(R.id.preview);
        effectButtonU = findViewById(R.id.effect_u);
        effectButtonF = findViewById(R.id.effect_f);
        effectButtonM = findViewById(R.id.effect_m);
        effectButtonN = findViewById(R.id.effect_n);
        effectButtonO = findViewById(R.id.effect_o);
        effectButtonP = findViewById(R.id.effect_p);
        effectButtonQ = findViewById(R.id.effect_q);
        effectButtonR = findViewById(R.id.effect_r);
        effectButtonS = findViewById(R.id.effect_s);
        effectButtonV = findViewById(R.id.effect_v);
        effectButtonW = findViewById(R.id.effect_w);
        effectButtonX = findViewById(R.id.effect_x);
        effectButtonY = findViewById(R.id.effect_y);
        effectButtonZ = findViewById(R.id.effect_z);
        effectButtonA = findViewById(R.id.effect_a);
        effectButtonB = findViewById(R.id.effect_b);
        effectButtonC = findViewById(R.id.effect_c);
        effectButtonD = findViewById(R.id.effect_d);
        effectButtonE = findViewById(R.id.effect_e);
        effectButtonG = findViewById(R.id.effect_g);
        effectButtonH = findViewById(R.id.effect_h);
        effectButtonI = findViewById(R.id.effect_i);
        effectButtonJ = findViewById(R.id.effect_j);
        effectButtonK = findViewById(R.id.effect_k);
        effectButtonL = findViewById(R.id.effect_l);
        slideAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.img_slide
        );
        containerLayout.setVisibility(View.VISIBLE);
        containerLayout.startAnimation(slideAnimation);

        // The static bitmap must be set before this activity starts, or getWidth throws. The float
        // cast keeps the ratio fractional: 1200 × 800 gives 1.5, where integer division would give
        // 1, and 800 × 1200 would give 0 instead of about 0.67.
        sourceBitmap = Utility.cachedBitmap;
        gpuImageView.setRatio(((float) sourceBitmap.getWidth()) / sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        previewImage.setImageBitmap(sourceBitmap);
        // The preview holds the unfiltered source but starts hidden.
        previewImage.setVisibility(View.INVISIBLE);

        // Extract thumbnail
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(
                sourceBitmap,
                SIZE, SIZE
        );

        // Each of the twenty-five blocks below runs in the same order: set the index on the one
        // shared processor, process the thumbnail, add the border, then use the result as the
        // button background. Since the processor is shared, each processBitmap call must follow
        // its own setFilterIndex call. ThumbnailUtils center-crops the source to 100 × 100, so
        // every framed preview is 106 × 106.
        filterProcessor = new FilterProcessor(getApplicationContext());
        filterProcessor.setFilterIndex(eD.d(this, 4)); //1
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        // Passing the resources lets the drawable take the screen density when the preview is
        // scaled to the button.
        effectButtonU.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 13)); //2
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonF.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 14)); //3
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonM.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 2)); //4
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonN.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 10)); //5
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonO.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 9)); //6
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonP.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 8)); //7
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonQ.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 17)); //8
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonR.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 20)); //9
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonS.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 18)); //10
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonV.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 21)); //11
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonW.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 22)); //12
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonX.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 23)); //13
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonY.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        // The values passed to eD.d are not in button order; only the trailing number comments
        // follow the visual order.
        filterProcessor.setFilterIndex(eD.d(this, 48)); //14
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonZ.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 49)); //15
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonA.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 53)); //16
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonB.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 54)); //17
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonC.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 55)); //18
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonD.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 57)); //19
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonE.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 59)); //20
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonG.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 16)); //21
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonH.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 65)); //22
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonI.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 67)); //23
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonJ.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 68)); //24
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonK.setBackground(new BitmapDrawable(getResources(), filterBitmap));

        filterProcessor.setFilterIndex(eD.d(this, 69)); //25
        filterBitmap = filterProcessor.processBitmap(thumbnail);
        filterBitmap = addWhiteBorder(filterBitmap);
        effectButtonL.setBackground(new BitmapDrawable(getResources(), filterBitmap));





        // The number argument differs for every button and does not follow the effect order.
        // Across the twenty-five calls the values cover 0 to 25, except 7.
        ButtonStyler.styleButton(this, 17, effectButtonU); // effect1
        ButtonStyler.styleButton(this, 18, effectButtonF); // effect2
        ButtonStyler.styleButton(this, 19, effectButtonM); // effect3
        ButtonStyler.styleButton(this, 20, effectButtonN); // effect4
        ButtonStyler.styleButton(this, 21, effectButtonO); // effect5
        ButtonStyler.styleButton(this, 22, effectButtonP); // effect6
        ButtonStyler.styleButton(this, 23, effectButtonQ); // effect7
        ButtonStyler.styleButton(this, 24, effectButtonR); // effect8
        ButtonStyler.styleButton(this, 25, effectButtonS); // effect9
        ButtonStyler.styleButton(this, 8, effectButtonV); // effect10
        ButtonStyler.styleButton(this, 9, effectButtonW); // effect11
        ButtonStyler.styleButton(this, 10, effectButtonX); // effect12
        ButtonStyler.styleButton(this, 11, effectButtonY); // effect13
        ButtonStyler.styleButton(this, 12, effectButtonZ); // effect14
        ButtonStyler.styleButton(this, 13, effectButtonA); // effect15
        ButtonStyler.styleButton(this, 14, effectButtonB); // effect16
        ButtonStyler.styleButton(this, 15, effectButtonC); // effect17
        ButtonStyler.styleButton(this, 16, effectButtonD); // effect18
        ButtonStyler.styleButton(this, 0, effectButtonE); // effect19
        ButtonStyler.styleButton(this, 1, effectButtonG); // effect20
        ButtonStyler.styleButton(this, 2, effectButtonH); // effect21
        ButtonStyler.styleButton(this, 3, effectButtonI); // effect22
        ButtonStyler.styleButton(this, 4, effectButtonJ); // effect23
        ButtonStyler.styleButton(this, 5, effectButtonK); // effect24
        ButtonStyler.styleButton(this, 6, effectButtonL); // effect25





        // Listeners are attached last, after every field in this activity has been assigned.
        intensitySeekBar.setOnSeekBarChangeListener(new controls.IntensityChangeListener(this));
        clickImageButton.setOnClickListener(new EffectClickListener(this, 7));
        touchImageButton.setOnTouchListener(new ImageTouchListener(2, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Add a white border around the Bitmap
    public static Bitmap addWhiteBorder(Bitmap bmp) {
        // Builds a new bitmap instead of editing the input, with the same config as the source.
        // Width and height each grow by twice PADDING_SIZE, the canvas is filled white, and the
        // source is drawn at offset 3, 3. A 100 × 100 thumbnail therefore becomes 106 × 106 with a
        // 3-pixel white frame on every side.
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + 2 * PADDING_SIZE,
                bmp.getHeight() + 2 * PADDING_SIZE, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, PADDING_SIZE, PADDING_SIZE, null);
        return bmpWithBorder;
    }

    /**
     * Swaps only when no filter is set yet or the new one is of a different class. Another filter
     * of the same class, or null once a filter exists, changes nothing and leaves the slider where
     * it was. On a swap, the slider is shown only if the new adjuster has a control, and it is put
     * back to 50. That value is then passed to control.adjust before gpuImageView.b is called.
     * Example: moving to a filter of another class that has a control resets the slider from 80 to
     * 50 and adjusts the new filter at 50.
     */
    public static void applyFilter(EffectsActivity effectsActivity, EffectFilter newFilter) {
        if (effectsActivity.currentFilter == null || (newFilter != null && !effectsActivity.currentFilter.getClass().equals(newFilter.getClass()))) {
            effectsActivity.currentFilter = newFilter;
            effectsActivity.gpuImageView.setFilter(effectsActivity.currentFilter);
            effectsActivity.filterAdjuster = new FilterAdjuster(effectsActivity.currentFilter);
            effectsActivity.intensitySeekBar.setVisibility(effectsActivity.filterAdjuster.control != null ? View.VISIBLE : View.GONE);
            effectsActivity.intensitySeekBar.setProgress(50);
            // getProgress reads back the value setProgress actually stored, which is lower than 50
            // if the bar's max is below 50.
            int progress = effectsActivity.intensitySeekBar.getProgress();
            IntensityControl control = effectsActivity.filterAdjuster.control;
            if (control != null) {
                control.adjust(progress);
            }
            effectsActivity.gpuImageView.b();
        }
    }
}
