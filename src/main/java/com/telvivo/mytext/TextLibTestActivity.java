/*
 * Runs a photo-decoration screen made of a scalable photo, a translucent overlay and a canvas
 * container on which text and image stickers are stacked, with tool buttons routed through
 * myClickHandler by view id. Text editing and sticker picking run in fragments found again by tag,
 * while filters, gallery picking and cropping run as separate activities whose results come back
 * through onActivityResult and the static bitmaps kept on Utility and CropImageActivity. Stickers
 * survive recreation because onSaveInstanceState stores their data as parcelable arrays and
 * onCreate rebuilds views from them. The apply-mask action captures the composite layout, trims
 * its transparent margins and hands the result to SaveImageTask.
 */
package com.telvivo.mytext;

import app.callbacks.TextSelectionAdapter;
import app.callbacks.ToolClickListener;
import app.palette.ColorPalette;
import app.textedit.DecorateView;
import app.textedit.SaveImageTask;
import app.textedit.SeekBarListener;
import app.textedit.SingleTapListener;
import app.textedit.StickerResources;
import app.textedit.TextEditFragment;
import app.textedit.TextLibActivityBridge;
import app.textedit.TextSticker;
import app.textedit.TextStickerView;
import app.sticker.PickerState;
import app.sticker.RotationHandler;
import app.sticker.StickerData;
import app.sticker.StickerPickerFragment;
import app.sticker.ZoomableImageView;
import app.ui.ActivityHelper;
import app.ui.ClickHandler;
import app.ui.IdCache;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.result.HostAction;
import androidx.fragment.app.BackPressHandler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.ImageResizer;
import com.telvivo.common_library.ScalableImageView;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.sticker.Utility;
import com.dordador.photo.effect.EffectsActivity;

import java.io.File;

/**
 * Layout buttons reach this activity through the ClickHandler method, and the listener and bridge
 * objects built in onCreate receive the activity itself, so the fields here are shared state
 * between them.
 */
@SuppressLint("NewApi")public class TextLibTestActivity extends FragmentActivity implements  ClickHandler
{

    /**
     * The text branch refuses to run with a zero id, and onCreate brings this view to the front.
     */
    public final int fragmentContainerId = R.id.containerView;  //the id of a view in which text fragment is to be loaded

    /**
     * Both names refer to this same instance, so the null checks on hostActivity below are always
     * true.
     */
    public final TextLibTestActivity hostActivity = this, selfActivity = this;

    /**
     * Fills the overlay bitmap in onWindowFocusChanged; onCreate sets it to opaque black.
     */
    public int backgroundColor;
    /**
     * The tool panel and the options scroll act as alternatives: showing one hides the other, and
     * every other tool button hides both.
     */
    public RelativeLayout toolPanel;
    /**
     * Its range is 0 to 255, set in onCreate.
     */
    public SeekBar opacitySeekBar;
    public ScalableImageView photoView;
    public HorizontalScrollView optionsScroll;

    /**
     * Dispatches on the clicked view's id: text and sticker open fragments over the canvas,
     * filters and image start activities for a result, the two colour buttons toggle panels, and
     * apply-mask captures and saves the composite.
     */
    @Override
    public void myClickHandler(View view) {


        int id = view.getId();

        if(id==R.id.buttonText){

            toolPanel.setVisibility(View.GONE);
            optionsScroll.setVisibility(View.GONE);
            StickerResources textRes = this.textController;
            // Calling getClass on the controller throws NullPointerException if it was never
            // created, before any fragment work starts.
            textRes.getClass();
            ViewGroup viewGroup = canvasContainer;
            if(hostActivity!=null && viewGroup!=null)
            {
                // add text fragment
                Bundle args = new Bundle();

                // A new fragment is built on every tap; replace drops whatever fragment currently
                // sits in the container.
                textRes.textLibFragment = new TextEditFragment();

                textRes.textLibFragment.setArguments(args);

                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                if (this.fragmentContainerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                // The tag lets onCreate find this fragment again after recreation.
                fragmentTransaction.replace( this.fragmentContainerId, textRes.textLibFragment, "myTextLibFragmentTag");
                // commitAllowingStateLoss lets the transaction run even if the activity state was
                // already saved, at the cost of the change not being kept in that saved state.
                fragmentTransaction.commitAllowingStateLoss();

                //important: make sure to give the fragment reference to the library

                textRes.textLibFragment.textHelper = textRes.createTextHelper(hostActivity,viewGroup,this.fragmentContainerId);
            }
        }else if(id==R.id.sticker) {
            toolPanel.setVisibility(View.GONE);
            optionsScroll.setVisibility(View.GONE);
            PickerState state = this.stickerController;
            state.getClass();

            if(hostActivity!=null && canvasContainer!=null) {
                // add Stickerfragment
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();

                // An existing picker found by tag is reused and shown instead of being added a
                // second time.
                state.fragment = (StickerPickerFragment) fragmentManager.findFragmentByTag("myStickerFragmentTag");
                int count = 0;

                if (state.fragment == null) {
                     state.fragment = new StickerPickerFragment();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // The picker goes into the stub view, which onCreate brought to the front, not
                    // into the text fragment container.
                    fragmentTransaction.add(R.id.stub,  state.fragment, "myStickerFragmentTag");
                    fragmentTransaction.commitAllowingStateLoss();
                    StickerPickerFragment stickerPickerFragment = state.fragment;

                    // The launcher is created once per PickerState and reused when a fresh
                    // fragment is added later.
                    if( state.launcher == null) {
                        state.launcher = new HostAction( state, hostActivity, canvasContainer, 20);
                    }

                    stickerPickerFragment.host =  state.launcher;
                }else {
                    FragmentManager fragMent = getSupportFragmentManager();
                    FragmentTransaction transAction = fragMent.beginTransaction();
                    Fragment sticker = state.fragment;

                    // Showing is only allowed when the fragment is unattached or attached to this
                    // activity's manager.
                    if (sticker.getFragmentManager() == null || sticker.getFragmentManager() == fragMent) {
                        transAction.show(sticker);
                        transAction.commitAllowingStateLoss();
                    } else {
                        throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + sticker.toString() + " is already attached to a FragmentManager.");
                    }
                }



                // Counts the image stickers already on the canvas so the picker's counter includes
                // them, not just the ones selected in the picker.
                StickerPickerFragment fragmentObj = state.fragment;
                if(canvasContainer.getChildCount() > 0) {
                    for (int i = 0; i < canvasContainer.getChildCount(); ++i) {
                        if (canvasContainer.getChildAt(i) instanceof ZoomableImageView) {
                            ++count;
                        }
                    }
                }
                fragmentObj.baseCount = count;
                if (fragmentObj.counterText != null) {
                    // The int sum is taken before string concatenation: with 2 selected and 3 on
                    // the canvas the text starts with "5", followed by the formatted resource
                    // string.
                    fragmentObj.counterText.setText(fragmentObj.selected.size() + fragmentObj.baseCount + String.format(fragmentObj.getString(R.string.sticker_selected_format), 12));
                }
            }

        }else{

            // Only the image branch assigns this.
            Intent openChooser = null;



            if(id==R.id.filtersBtn){

                toolPanel.setVisibility(View.GONE);
                optionsScroll.setVisibility(View.GONE);

                // Request code 666 makes onActivityResult reload the photo from
                // Utility.cachedBitmap when this activity returns.
                Intent filterActivity = new Intent(this, EffectsActivity.class);
                this.startActivityForResult(filterActivity, 666);

            }else if(id==R.id.imageBtn){

                toolPanel.setVisibility(View.GONE);
                optionsScroll.setVisibility(View.GONE);

                String storageState = Environment.getExternalStorageState();
                // Without mounted storage, the picker is not opened at all.
                if(!storageState.equals(Environment.MEDIA_MOUNTED)) {
                    return; // external storage not available
                }

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // The chooser uses request code 555, whose result is passed to handlePickedImage
                // when it carries data.
                openChooser = Intent.createChooser(intent, "Select Image From");
                this.startActivityForResult(openChooser, 555);

            }else{
                // Pressing this button again hides the options scroll; opening it hides the tool
                // panel.
                if(id==R.id.colorPickerBtn){

                    if(optionsScroll.getVisibility() == View.VISIBLE) {
                        optionsScroll.setVisibility(View.GONE);
                    }else{
                        optionsScroll.setVisibility(View.VISIBLE);
                        toolPanel.setVisibility(View.GONE);
                    }

                }else if(id==R.id.colorPickerOnBtn) {

                    // The overlay is made visible on every press, while the tool panel toggles.
                    overlayImage.setVisibility(View.VISIBLE);
                    if(toolPanel.getVisibility() != View.VISIBLE) {
                        toolPanel.setVisibility(View.VISIBLE);
                        optionsScroll.setVisibility(View.GONE);
                    }else{
                        toolPanel.setVisibility(View.GONE);
                    }
                }else if(id==R.id.applyMask){


                    toolPanel.setVisibility(View.GONE);
                    optionsScroll.setVisibility(View.GONE);

                    // reseting seletion flags for uniform experience
                    ViewGroup viewGroup5 = canvasContainer;
                    if(viewGroup5 !=null){
                           for(int i = 0; i< viewGroup5.getChildCount(); ++i) {
                               DecorateView view0 = (DecorateView)viewGroup5.getChildAt(i);
                               if(view0.isInteractive()){
                                   view0.setDecorateViewSelected(false);
                                   view0.invalidate();
                               }
                           }
                    }

                    /**
                     * Crop the empty margins around the content
                     *
                     */

                    viewGroup5 = (FrameLayout)this.findViewById(R.id.composite);
                    // The cache is turned off again once the cropped copy exists.
                    viewGroup5.setDrawingCacheEnabled(true);
                    Bitmap frameBitmap = viewGroup5.getDrawingCache();

                    int[][] iconIds = Utility.resourceIdGroups;

                    int leftScreen = 0;
                    int rightScreen = 0;
                    int topScreen = 0;
                    int bottomScreen = 0;

                    // Pixels are held row by row, so index i lies in row i / width and column i %
                    // width.
                    int[] pixelsTemp = new int[frameBitmap.getHeight() * frameBitmap.getWidth()];

                    // get pixels
                    frameBitmap.getPixels(pixelsTemp,0,frameBitmap.getWidth(),0,0,frameBitmap.getWidth(),frameBitmap.getHeight());

                    // searching first pixel from top
                    for(int i = 0; i < pixelsTemp.length; i++) {
                        if(pixelsTemp[i] != Color.TRANSPARENT) {
                            topScreen = i / frameBitmap.getWidth();
                            break;
                        }
                    }

                    // searching first pixel from left
                    for(int i = 0 ; i < frameBitmap.getWidth(); i++) {
                        boolean found = false;
                        for(int j = i; j < pixelsTemp.length; j = j+ frameBitmap.getWidth())
                        {
                            if(pixelsTemp[j] != Color.TRANSPARENT){
                                leftScreen = j % frameBitmap.getWidth();
                                found = true;
                                break;
                            }
                        }
                        if(found){
                            break;
                        }
                    }

                    // searching first pixel from bottom
                    for(int i = pixelsTemp.length - 1 ; i >= 0; i--) {
                        if(pixelsTemp[i] != Color.TRANSPARENT){
                            bottomScreen = (pixelsTemp.length - 1 - i) / frameBitmap.getWidth();
                            break;
                        }
                    }

                    // searching first pixel from right
                    for(int i = pixelsTemp.length - 1 ; i >= 0; i --){
                        boolean found = false;
                        for(int j = i ; j >= 0; j = j - frameBitmap.getWidth()){
                            if(pixelsTemp[j] != Color.TRANSPARENT) {
                                rightScreen = frameBitmap.getWidth() - 1 - (j % frameBitmap.getWidth());
                                found=true;
                                break;
                            }
                        }
                        if(found)
                            break;
                    }


                    // For a 4 by 3 bitmap whose only visible pixel is row 1, column 2 (index 6):
                    // top is 1, left is 2, bottom is (11 - 6) / 4 = 1, right is 4 - 1 - 2 = 1,
                    // giving a 1 by 1 crop. A fully transparent bitmap leaves all margins at 0 and
                    // keeps the full size.
                    Bitmap cropedBitmap = Bitmap.createBitmap(frameBitmap,leftScreen, topScreen,
                            frameBitmap.getWidth() - leftScreen - rightScreen,
                            frameBitmap.getHeight() - topScreen - bottomScreen);

                    // The cropped bitmap is left on Utility for SaveImageTask, which receives only
                    // the activity.
                    Utility.fallbackBitmap=cropedBitmap;
                    viewGroup5.setDrawingCacheEnabled(false);

                    new SaveImageTask(this).execute();
                }


            }

        }
    }

    /**
     * Turns a picked gallery URI into a file path, writes a copy scaled to the screen width into a
     * cache folder under the public Pictures directory, then starts CropImageActivity on that copy
     * with request code 5.
     */
    public final void handlePickedImage(Intent intent) {
        String imageUriString;
        Uri tempUri = intent.getData();
        Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
        // Without a cursor the URI's own path is used as the file path.
        if(cursor == null) {
            imageUriString = tempUri.getPath();
        }else{
            // Reads the DATA column of the first row, and the cursor is closed before the path is
            // used. With no row or no such column, the URI's own path is used.
            int index_data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            imageUriString = cursor.moveToFirst() && index_data >= 0 ? cursor.getString(index_data) : tempUri.getPath();
            cursor.close();
        }

        // The folder is named after the app and ends with a slash, and is created with its parents
        // if it is missing.
        String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/"+this.getResources().getString(R.string.app_name) +"/cache/";
        File dirPath = new File(storagePath);
        if(!dirPath.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean result = dirPath.mkdirs();
            Log.d("TAG", "Folder creation " + (result ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }


        int[][] iconIds = Utility.resourceIdGroups;
        // Every pick writes to this same file name, replacing the previous copy.
        String m_path2 = storagePath+"/"+"temps.png";

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;

            // The screen width in pixels is passed along with the source and target paths. An
            // exception here is printed, and the crop activity is not started.
            ImageResizer.writeScaled(width, imageUriString, m_path2);

        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }

        // start crop image activity
        Intent crop = new Intent(this, CropImageActivity.class);
        // The crop activity receives the scaled file path under the "uri" extra, and
        // onActivityResult reads its output from CropImageActivity.sourceBitmap.
        crop.putExtra("uri", m_path2);
        this.startActivityForResult(crop, 5);
    }


    /**
     * Both controllers are created in onCreate before any restore work uses them.
     */
    public StickerResources textController;
    public PickerState stickerController;
    public FrameLayout canvasContainer;
    /**
     * Shown in front of the photo with alpha 100 of 255 and refilled in onWindowFocusChanged.
     */
    public ImageView overlayImage;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);

        this.backgroundColor = Color.parseColor("#000000");

        this.photoView = (ScalableImageView) findViewById(R.id.imageView);

        this.overlayImage = (ImageView)findViewById(R.id.overlay);
        // The decoded drawable is the starting photo and also the bitmap onActivityResult shows
        // after filters when nothing replaces it.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(this.selfActivity.getResources(), R.drawable.images);

        // caching out bitmap for future use
        Utility.cachedBitmap = defaultBitmap;

        this.photoView.setImageBitmap(defaultBitmap);

        this.canvasContainer = (FrameLayout)this.findViewById(R.id.canvasContainer);
        // Later bringToFront calls end on top, so the stub ends above the text fragment container,
        // which ends above the canvas.
        this.canvasContainer.bringToFront();

        findViewById(this.fragmentContainerId).bringToFront();

        this.textController = new StickerResources();

        this.findViewById(R.id.stub).bringToFront();

        this.stickerController = new PickerState();

        // On recreation, fragments the FragmentManager restored by tag are removed and their
        // helpers or launchers rebuilt, and sticker views are rebuilt from the arrays written in
        // onSaveInstanceState.
        if(savedInstanceState != null)
        {


            StickerResources textRes = this.textController;
            textRes.getClass();

            FragmentManager callBack = getSupportFragmentManager();
            FrameLayout container = this.canvasContainer;
            if(container!=null) {
                FragmentManager fragmentManager = callBack;

                textRes.textLibFragment = (TextEditFragment) fragmentManager.findFragmentByTag("myTextLibFragmentTag");
                if (textRes.textLibFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.remove(textRes.textLibFragment);
                    fragmentTransaction.commitAllowingStateLoss();

                    // The removed fragment still receives a fresh helper bound to the new activity
                    // and canvas.
                    textRes.textLibFragment.textHelper = textRes.createTextHelper(this, container, this.fragmentContainerId);
                }
            }


            this.textController.getClass();

            if(canvasContainer != null){

                Parcelable[] parcelables = savedInstanceState.getParcelableArray("text_data_array");
                TextSticker[] stickers = null;
                if (parcelables != null) {
                    stickers = new TextSticker[parcelables.length];
                    // getParcelableArray returns Parcelable[], so the elements are copied into a
                    // typed array before use.
                    System.arraycopy(parcelables, 0, stickers, 0, parcelables.length);

                }


                if(stickers != null){

                    // The control icons are decoded once and shared by every restored text sticker
                    // view.
                    Bitmap deleteIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.delete);
                    Bitmap flipIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.flip);
                    Bitmap flipHorizontalIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.flip_horizontal);
                    Bitmap flipVerticalIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.flip_vertical);

                    Bitmap resizeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.resize);


                    for(int index = 0; index < stickers.length; ++index) {

                        TextSticker sticker = stickers[index];

                        TextStickerView stickerView = new TextStickerView(this, sticker, flipHorizontalIcon, flipVerticalIcon, flipIcon, resizeIcon, deleteIcon);

                        // Each restored view gets its own selection and tap listeners tied to the
                        // text controller and canvas.
                        TextSelectionAdapter selectionListener = new TextSelectionAdapter(textController, canvasContainer, 29);
                        stickerView.setTextAndStickerViewSelectedListener(selectionListener);

                        SingleTapListener tapListener = new SingleTapListener(textController, this, this.fragmentContainerId, canvasContainer);
                        stickerView.setSingleTapListener(tapListener);


                        // Views are added in saved order, which was canvas child order, so their
                        // stacking is kept.
                        canvasContainer.addView(stickerView);

                    }
                }
            }


            PickerState stickerState = this.stickerController;
            ViewGroup backup = this.canvasContainer;
            stickerState.getClass();

            if(backup != null) {
                FragmentManager fragmentManager = callBack;
                stickerState.fragment = (StickerPickerFragment) fragmentManager.findFragmentByTag("myStickerFragmentTag");
                if(stickerState.fragment!=null) {

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.remove(stickerState.fragment);
                    fragmentTransaction.commitAllowingStateLoss();

                    StickerPickerFragment stickerFragment = stickerState.fragment;
                    if (stickerState.launcher == null) {
                        // A launcher is created only when the PickerState has none, matching the
                        // sticker branch of myClickHandler.
                        stickerState.launcher = new HostAction(stickerState, this, backup, 20);
                    }
                    stickerFragment.host = stickerState.launcher;

                }
            }

            PickerState stickerController = this.stickerController;
            ViewGroup oldBackup = this.canvasContainer;
            stickerController.getClass();

            if(oldBackup != null) {
                Parcelable[] stickerParcelables = savedInstanceState.getParcelableArray("sticker_data_array");
                StickerData[] stickerDataArray = null;
                if(stickerParcelables != null) {
                    stickerDataArray = new StickerData[stickerParcelables.length];
                    System.arraycopy(stickerParcelables, 0, stickerDataArray, 0, stickerParcelables.length);
                }

                if(stickerDataArray != null) {
                    Bitmap deleteBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.delete);
                    Bitmap flipBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.flip);

                    for(int index = 0; index < stickerDataArray.length; ++index) {
                        StickerData data = stickerDataArray[index];
                        // Each sticker's bitmap is decoded again from its saved resource id; the
                        // delete and flip bitmaps are shared.
                        ZoomableImageView stickerView = new ZoomableImageView(this, BitmapFactory.decodeResource(this.getResources(), data.resourceId), data, deleteBitmap, flipBitmap, data.resourceId, data.stickerId);
                        RotationHandler imageListener = new RotationHandler(oldBackup);
                        stickerView.setTextAndStickerSelectedListner(imageListener);
                        oldBackup.addView(stickerView);
                    }
                }
            }
        }


        // The picker starts on white and reports changes to a TextLibActivityBridge bound to this
        // activity.
        LineColorPicker colorPicker = (LineColorPicker)this.findViewById(R.id.colorPicker);
        colorPicker.setColors(ColorPalette.colors);
        colorPicker.setSelectedColor(Color.WHITE);

        TextLibActivityBridge listener = new TextLibActivityBridge(this);
        colorPicker.setOnColorChangedListener(listener);

        this.opacitySeekBar = (SeekBar)this.findViewById(R.id.opacity);
        // The 0 to 255 range matches image alpha, and the starting value 100 matches the overlay
        // alpha set below.
        this.opacitySeekBar.setMax(255);
        this.opacitySeekBar.setProgress(100);

        SeekBarListener seekBarListener = new SeekBarListener(1, this);
        this.opacitySeekBar.setOnSeekBarChangeListener(seekBarListener);

        ViewGroup buttonsHolder = (LinearLayout)this.findViewById(R.id.buttonsHolder);
        int[] previousIds = IdCache.swatchIds;
        int swatchSize = (int)getResources().getDimension(R.dimen.swatch_size);

            if (buttonsHolder != null) {
                buttonsHolder.removeAllViewsInLayout();

            }



            // The swatch id and icon arrays are copied from ActivityHelper into IdCache before the
            // buttons are built from them.
            IdCache.swatchIds = ActivityHelper.swatchIds;
            IdCache.swatchIcons = ActivityHelper.swatchIcons;


            // Each swatch is a square of the swatch_size dimension with 5 px margins, and its view
            // id is its array index, from 0 up.
            for (int index = 0; index < IdCache.swatchIds.length; ++index) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
                layoutParams.setMargins(5, 5, 5, 5);
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(layoutParams);
                iv.setImageResource(IdCache.swatchIcons[index]);
                iv.setId(index);

                // Each swatch click goes to a ToolClickListener holding this activity and the
                // swatch view.
                ToolClickListener tcl = new ToolClickListener(this, iv, 3);
                iv.setOnClickListener(tcl);

                buttonsHolder.addView(iv);

            }


        this.optionsScroll = (HorizontalScrollView)this.findViewById(R.id.optionsHolderScrollView);
        this.toolPanel = (RelativeLayout)this.findViewById(R.id.toolPanel);

        if(this.overlayImage != null) {
            // setImageAlpha takes 0 to 255, so 100 is about 39 percent opacity.
            this.overlayImage.setImageAlpha(100); // opacity of effects applied
        }

        TextLibActivityBridge sizeListener = new TextLibActivityBridge(this);
        this.photoView.setOnImageViewSizeChanged(sizeListener);

        // The callback is bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, true, 3));


    }


    /**
     * Writes text sticker data under "text_data_array" and image sticker data under
     * "sticker_data_array", each in canvas child order; a key is only written when at least one
     * view of that kind exists, and onCreate then skips that kind.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

        StickerResources state = this.textController;
        state.getClass();

        ViewGroup canvas = this.canvasContainer;
        if(canvas != null && outState != null) {
            int counter = 0;
            // The first pass sizes the array exactly; the second fills it in the same child order.
            if(canvas.getChildCount() - 1 >= 0) {
                for(int i1 = 0; i1 < canvas.getChildCount(); ++i1) {
                    if(canvas.getChildAt(i1) instanceof TextStickerView) {
                        ++counter;
                    }
                }
            }


            if(counter > 0) {
                TextSticker[] data = new TextSticker[counter];
                int index = 0;

                for(int i = 0; i < canvas.getChildCount(); ++i) {
                    View child = canvas.getChildAt(i);
                    if(child instanceof TextStickerView) {
                        data[index] = ((TextStickerView)child).textSticker;
                        ++index;
                    }
                }


                outState.putParcelableArray("text_data_array", data);
            }
        }

        PickerState stickerState = this.stickerController;
        ViewGroup roots = this.canvasContainer;
        stickerState.getClass();

        if (outState != null && roots != null) {
            int numStickerViews = 0;
            if(roots.getChildCount() - 1 >= 0){
                for (int i = 0; i < roots.getChildCount(); ++i) {
                    if (roots.getChildAt(i) instanceof ZoomableImageView) {
                        ++numStickerViews;
                    }
                }
            }


            if (numStickerViews > 0) {
                StickerData[] stickerData = new StickerData[numStickerViews];
                int index = 0;

                for (int i = 0; i < roots.getChildCount(); ++i) {
                    View child = roots.getChildAt(i);
                    if (child instanceof ZoomableImageView) {
                        // Each image sticker supplies its own StickerData, which onCreate later
                        // reads for resourceId and stickerId.
                        StickerData childData = ((ZoomableImageView) child).getStickerData();
                        stickerData[index] = childData;
                        ++index;
                    }

                }

                outState.putParcelableArray("sticker_data_array", stickerData);
            }

        }

        // The base class saves fragment and view state after the sticker arrays are added.
        super.onSaveInstanceState(outState);

    }

    /**
     * Results are chosen by request code alone; the result code is not checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(666 == requestCode) {
            // After the effects activity returns, the photo shows whatever bitmap is stored in
            // Utility.cachedBitmap.
            this.photoView.setImageBitmap(Utility.cachedBitmap);
        }else if(555 == requestCode){
            if( null != data ){
                handlePickedImage(data);
            }
        } else if(5 == requestCode){

            // A crop result replaces the cached bitmap only when CropImageActivity left one;
            // otherwise the previous cached bitmap is shown again.
            Bitmap bmp = CropImageActivity.sourceBitmap;
            if( null != bmp){
                Utility.cachedBitmap = bmp;
            }
            if(Utility.cachedBitmap != null)
                photoView.setImageBitmap(Utility.cachedBitmap);
        }


    }


    /**
     * Sticker and fragment restoration already happens in onCreate, so only the base behaviour
     * runs here.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Runs on every focus gain or loss, sizing the canvas and overlay to the photo view and giving
     * the overlay a new bitmap each time.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Resize the canvas and the overlay to match the image view and fill the
        // overlay with a bitmap in the background color
        if(this.canvasContainer != null) {
            if(this.overlayImage != null){
                this.canvasContainer.getLayoutParams().height = this.photoView.getHeight();
                this.canvasContainer.getLayoutParams().width = this.photoView.getWidth();
                this.overlayImage.getLayoutParams().height = this.photoView.getHeight();
                this.overlayImage.getLayoutParams().width = this.photoView.getWidth();

                // ARGB_8888 keeps an alpha channel, and the fill uses backgroundColor, which is
                // opaque black.
                Bitmap drawer = Bitmap.createBitmap(this.photoView.getWidth(), this.photoView.getHeight(), Bitmap.Config.ARGB_8888);
                drawer.eraseColor(this.backgroundColor);

                this.overlayImage.setImageBitmap(drawer);
            }
        }


    }





}
