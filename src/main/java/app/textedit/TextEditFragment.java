/*
 * Builds the screen for editing a text sticker and keeps an input field and a working TextSticker
 * in step. onCreateView copies any sticker passed in the arguments, shows its text, typeface,
 * alignment, colours and alphas, then wires the buttons, seek bars, font list, colour grids and
 * the in-app keyboard to listener objects. Each of those listeners is handed this fragment.
 * showPanel switches between the three option panels and hides the keyboard when one opens.
 * setAlignment changes the field's gravity and the sticker paint's alignment together.
 */
package app.textedit;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvivo.mytext.MyEditText;

import java.util.ArrayList;

import app.ui.CustomKeyboardState;
import app.ui.KeyboardActionHandler;
import keyboard.InputHelper;
import session.TextEditSession;

/**
 * The text editor: a text field with buttons for the font list, the text and background colour
 * grids, the alignment, the app's own keyboard and OK (ClickDispatcher handles them).
 */
public class TextEditFragment extends Fragment {
    /**
     * The working copy that the editor changes: a fresh sticker, or a copy of the one passed under
     * "text_sticker".
     */
    public TextSticker textSticker;
    /**
     * Set in onAttach, which runs before onCreateView, so the adapters and keyboards built there
     * get a non-null activity.
     */
    public FragmentActivity activity;
    public Context context;
    public MyEditText editText;
    public MyEditText previewText;
    public GridView backgroundColorGrid;
    public GridView textColorGrid;
    public ListView fontList;
    public View textColorPanel;
    public View backgroundPanel;
    /**
     * Mode codes for showPanel: 1 shows the font list, 2 the text colour panel and 3 the
     * background panel. Any other value, 0 included, matches none of them and hides all three.
     */
    public int fontPanel = 1;
    public int colorPanel = 2;
    public int stylePanel = 3;
    /**
     * An index of 0, 1 or 2, as taken by setAlignment; read from the sticker's paint when a
     * sticker is passed in.
     */
    public int alignmentIndex;
    public CustomKeyboardState keyboardHelper;
    public TextEditSession textHelper;

    public TextEditFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_text_edit, container, false);
        editText = (MyEditText) root.findViewById(R.id.text_edit_input);
        // Both fields refer to the same view, not to a separate preview widget.
        previewText = editText;
        textSticker = new TextSticker();
        // getArguments() is null when the fragment was made without a bundle; the new sticker then
        // keeps its defaults.
        TextSticker given = getArguments() == null ? null : (TextSticker) getArguments().getParcelable("text_sticker");
        if (given != null) {
            // The copy keeps the uuid, so OK updates the sticker view that was tapped.
            textSticker.copyFrom(given);
            // A sticker whose text is still the placeholder "Preview Text" leaves the field empty
            // instead of filling it with that word.
            if (!"Preview Text".equals(textSticker.text)) {
                editText.setText(textSticker.text);
            }
            Typeface typeface = TypefaceCache.loadTypeface(activity, textSticker.fontName);
            // When the typeface cannot be loaded, the field keeps its current typeface.
            if (typeface != null) {
                editText.setTypeface(typeface);
            }
            alignmentIndex = ParcelablePaint.getTextAlignCode(textSticker.paint);
            setAlignment(alignmentIndex);
        }
        // These two lines run whether or not a sticker was passed, so a new sticker's default
        // colours also show. The background uses getArgb, which TextStickerView also uses to paint
        // the sticker's background.
        editText.setTextColor(textSticker.paint.getColor());
        editText.setBackgroundColor(textSticker.getArgb());

        int[] buttons = {R.id.text_align_button, R.id.text_color_button, R.id.text_font_button,
                R.id.text_bg_button, R.id.text_keyboard_button, R.id.text_ok_button};
        // Each of the six buttons gets its own ClickDispatcher, and all of them use the same mode,
        // 3.
        for (int id : buttons) {
            root.findViewById(id).setOnClickListener(new ClickDispatcher(3, this));
        }
        SeekBar textAlpha = (SeekBar) root.findViewById(R.id.alphaTextSeekBar);
        // Starts at the paint's alpha, 0 to 255.
        textAlpha.setProgress(textSticker.paint.getAlpha());
        textAlpha.setOnSeekBarChangeListener(new SeekBarListener(0, this));
        SeekBar backgroundAlpha = (SeekBar) root.findViewById(R.id.alphaBGTextSeekBar);
        // The background seek bar starts at the sticker's own alpha field, not at the paint's
        // alpha.
        backgroundAlpha.setProgress(textSticker.alpha);
        backgroundAlpha.setOnSeekBarChangeListener(new SeekBarListener(0, this));

        fontList = (ListView) root.findViewById(R.id.text_font_list);
        TypefaceAdapter typefaceAdapter = new TypefaceAdapter(activity, R.layout.text_type_face_item);
        typefaceAdapter.typefaces = new ArrayList();
        // Typefaces are added in the order of StickerResources.fontPaths, so list position i
        // matches fontPaths[i]. A null load result is still added, which keeps the positions
        // aligned.
        for (String path : StickerResources.fontPaths) {
            typefaceAdapter.typefaces.add(TypefaceCache.loadTypeface(activity, path));
        }
        fontList.setAdapter(typefaceAdapter);
        // The three StyleItemClickListeners are told apart by code: 0 is the font list, 1 the
        // background grid and 2 the text colour grid.
        fontList.setOnItemClickListener(new StyleItemClickListener(this, 0));

        backgroundColorGrid = (GridView) root.findViewById(R.id.text_bg_grid);
        // The background palette is built with TextSticker.UNSET_COLOR, the value that
        // TextStickerView.onDraw reads as "no background". The text palette below is built with -1
        // instead.
        backgroundColorGrid.setAdapter(new ColorPaletteAdapter(activity, TextSticker.UNSET_COLOR));
        backgroundColorGrid.setOnItemClickListener(new StyleItemClickListener(this, 1));
        textColorGrid = (GridView) root.findViewById(R.id.text_color_grid);
        textColorGrid.setAdapter(new ColorPaletteAdapter(activity, -1));
        textColorGrid.setOnItemClickListener(new StyleItemClickListener(this, 2));
        textColorPanel = root.findViewById(R.id.text_color_panel);
        backgroundPanel = root.findViewById(R.id.text_bg_panel);

        editText.addTextChangedListener(new PreviewTextWatcher(this));
        // The app's keyboard types into the window's focused view.
        editText.requestFocus();
        RelativeLayout panel = (RelativeLayout) root.findViewById(R.id.text_edit_panel);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardResizeListener(root, panel));

        // The state is fully assembled before it is stored in keyboardHelper. The action handler
        // gets the same object, so it sees the keyboards and input helper set on the lines after
        // it.
        CustomKeyboardState state = new CustomKeyboardState();
        state.activity = activity;
        state.keyboardView = (KeyboardView) root.findViewById(R.id.text_keyboard);
        state.alphaKeyboard = new Keyboard(activity, R.xml.keyboard_letters);
        state.symbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbols);
        state.keyListener = new KeyboardActionHandler(state);
        state.inputHelper = new InputHelper();
        // The keyboard starts on the letters layout, with key previews turned off.
        state.keyboardView.setKeyboard(state.alphaKeyboard);
        state.keyboardView.setPreviewEnabled(false);
        state.keyboardView.setOnKeyboardActionListener(state.keyListener);
        keyboardHelper = state;
        return root;
    }

    /** 0 leaves room for the keyboard; 1, 2 and 3 show only the font list, text colours or background colours. */
    public void showPanel(int mode) {
        fontList.setVisibility(mode == fontPanel ? View.VISIBLE : View.GONE);
        textColorPanel.setVisibility(mode == colorPanel ? View.VISIBLE : View.GONE);
        backgroundPanel.setVisibility(mode == stylePanel ? View.VISIBLE : View.GONE);
        // Mode 0 leaves the keyboard view as it is. Any other mode hides and disables the
        // keyboard, including values outside 1 to 3 that show no panel.
        if (mode != 0) {
            keyboardHelper.keyboardView.setVisibility(View.GONE);
            keyboardHelper.keyboardView.setEnabled(false);
        }
    }

    /** 0, 1 and 2 align the text left, centre and right. */
    public void setAlignment(int alignment) {
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        Paint.Align[] aligns = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
        // The horizontal gravity comes from the index and the vertical gravity is always centred.
        // For example, 2 gives RIGHT|CENTER_VERTICAL and Paint.Align.RIGHT. An index outside 0 to
        // 2 throws ArrayIndexOutOfBoundsException.
        editText.setGravity(gravities[alignment] | Gravity.CENTER_VERTICAL);
        textSticker.paint.setTextAlign(aligns[alignment]);
    }

    public void onPreviewTouched() {
        // Hides all three option panels and leaves the keyboard untouched.
        showPanel(0);
    }
}
