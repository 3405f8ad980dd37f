/*
 * Shows a sticker grid and a drawer of sticker categories, and lets the user toggle stickers on
 * and off up to 12 in total, counting baseCount stickers already placed. onAttach keeps the host
 * activity. onCreateView builds the counter, preview, category list and drawer, and
 * onActivityCreated then fills the grid from the third group of itemGrid. Each tap updates the
 * item's state, the selected list, the badge and the counter text together. closeOrOpenDrawer
 * either opens the drawer or resets all of that and removes the picker fragment named by host.
 */
package app.sticker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvivo.sticker.Utility;

import java.util.ArrayList;

import category.StickerCategory;

public class StickerPickerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * One array per group of Utility.resourceIdGroups, in the same order; built lazily by
     * buildItemGrid.
     */
    public StickerItem[][] itemGrid;
    public StickerGridAdapter adapter;
    public FragmentActivity activity;
    public DrawerLayout drawerLayout;
    public StickerCategory[] stickers;
    public int spanCount = 2;
    public int pageIndex = 0;
    public GridView gridView;
    public ListView listView;
    public ImageView previewView;
    public Animation showAnimation, hideAnimation;
    public final int tabIndex;
    public View hintView;
    public TextView counterText;
    /**
     * Stickers counted against the 12 limit in addition to those in selected.
     */
    public int baseCount = 0;
    /**
     * Items whose state is 1, in the order they were picked; matched by identity when removed.
     */
    public final ArrayList selected = new ArrayList();
    public final StickerPickerFragment owner;
    public final ActionClickListener actionListener;
    public androidx.activity.result.HostAction host;

    /**
     * owner is just this fragment, handed to the listeners so they can reach its fields.
     */
    public StickerPickerFragment() {
        owner = StickerPickerFragment.this;
        actionListener = new ActionClickListener(owner);
        tabIndex = 0;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);
        // getView is the root returned by onCreateView, which runs before this callback.
        gridView = (GridView) getView().findViewById(2131296554);
        if (itemGrid == null) {
            buildItemGrid();
        }
        // The grid shows group index 2, so resourceIdGroups needs at least three groups or this
        // throws ArrayIndexOutOfBoundsException.
        StickerItem[] gridItem = itemGrid[2];
        Context context = activity;
        StickerGridAdapter gridAdapter = new StickerGridAdapter();
        gridAdapter.inflater = (LayoutInflater) context.getSystemService( "layout_inflater");
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(context.getResources(), 2131165849);
        options.inSampleSize = 2;
        gridAdapter.items = gridItem;
        adapter = gridAdapter;
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        DrawerLayout drawer = this.drawerLayout;
        // drawerLayout is set in onCreateView; the deferred task is posted 600 ms later only when
        // it exists.
        if (drawer != null) {
            drawer.postDelayed(new DeferredTask(1, this), 600L);
        }

    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        FragmentActivity hostActivity = getActivity();
        activity = hostActivity;
        // The back-press callback is tied to this fragment's lifecycle, so it stops receiving
        // presses once the fragment is destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.BackPressHandler(this, true, 5));
    }

    // Clears the selection and removes the picker when the drawer is open; otherwise opens the drawer.
    public final void closeOrOpenDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            for (int i = 0; i < itemGrid.length; i++) {
                StickerItem[] group = itemGrid[i];
                for (int x = 0; x < group.length; x++) {
                    group[x].state = 0;
                }
            }
            // Every item in every group is reset and selected is emptied before removal, so no
            // item keeps a stale state. host.owner must be a FragmentActivity and host.value a
            // PickerState, or the casts throw. commitAllowingStateLoss lets the removal go through
            // even after the activity has saved its state.
            selected.clear();
            ((FragmentActivity) this.host.owner).getSupportFragmentManager().beginTransaction().remove(((PickerState) this.host.value).fragment).commitAllowingStateLoss();
            return;
        }
        drawerLayout.openDrawer(listView);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only picks of unselected items are refused at the limit; e.g. baseCount 4 with 8
        // selected gives 12, so a new pick shows the dialog while tapping a selected item still
        // deselects it.
        if (baseCount + selected.size() >= 12
                && adapter.items[position].state == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity);
            Integer maxCount = 12;
            String message = null;

            // The limit is formatted into a string resource to build the dialog text.
            message = String.format(getString(2131820767), maxCount);
            builder.setMessage(message);
            builder.setPositiveButton(getString(android.R.string.ok),
                    new OkClickListener());

            builder.create().show();
            return;
        }
        StickerItem item = adapter.items[position];

        if (item.state == 0)
            adapter.items[position].state = (adapter.items[position].state + 1);
        else {
            adapter.items[position].state = 0;
        }

        // The badge is flipped only when its visibility disagrees with the new state, matching
        // what the adapter draws on its next refresh.
        ImageView badge = (ImageView) view.findViewById(2131296592);
        if (badge.getVisibility() == View.INVISIBLE
                && adapter.items[position].state == 1) {
            badge.setVisibility(View.VISIBLE);
        }
        if (badge.getVisibility() == View.VISIBLE
                && adapter.items[position].state == 0) {
            badge.setVisibility(View.INVISIBLE);
        }

        StickerItem selItem = adapter.items[position];
        // state is 1 only right after a pick, so a pick appends the item and an unpick removes the
        // first entry that is the same object.
        if (selItem.state != 1) {
            for (int i = 0; i < selected.size(); ++i) {
                if (selected.get(i) == selItem) {
                    selected.remove(i);
                    break;
                }
            }
        } else {
            selected.add(selItem);
        }

        TextView counterView = this.counterText;
        int base = this.baseCount;
        ArrayList selectedItems = this.selected;
        StringBuilder text = new StringBuilder();
        // The counter reads as the selected count plus baseCount, followed by the formatted limit
        // text.
        text.append(selectedItems.size() + base);
        text.append(String.format(getString(2131820768), 12));
        counterView.setText(text.toString());
    }

    /**
     * Builds a jagged array matching the shape of resourceIdGroups, with one fresh StickerItem per
     * resource ID and state 0.
     */
    public void buildItemGrid() {

        int arrLength = Utility.resourceIdGroups.length;

        itemGrid = new StickerItem[arrLength][];

        for (int i = 0; i < arrLength; i++) {

            int gItemLength = Utility.resourceIdGroups[i].length;

            itemGrid[i] = new StickerItem[gItemLength];
            for (int x = 0; x < gItemLength; x++) {
                StickerItem stickerItem = new StickerItem();
                stickerItem.resourceId = Utility.resourceIdGroups[i][x];
                stickerItem.state = 0;
                itemGrid[i][x] = stickerItem;
            }
        }
        for (int i = arrLength; i < arrLength; i++)
            itemGrid[i] = new StickerItem[arrLength];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout; the hint view is optional and only hidden when present.
        View root = inflater.inflate(2131493014, container, false);
        hintView = root.findViewById(2131296782);
        if (hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
        }

        counterText = (TextView) root.findViewById(2131296910);
        TextView counterView = counterText;
        int maxCount = 12;
        // Starts the counter with the stickers already on the canvas (baseCount) against the
        // maximum of 12, as the update after each pick does.
        counterView.setText(selected.size() + baseCount + String.format(getString(2131820768), maxCount));
        // The counter text and the ImageButton share one click listener.
        counterText.setOnClickListener(this.actionListener);
        ((ImageButton) root.findViewById(2131296880)).setOnClickListener(this.actionListener);
        this.previewView = (ImageView) root.findViewById(2131296939);
        this.showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.picker_show);
        this.hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.picker_hide);
        // setFillAfter keeps each animation's final frame on screen after it ends.
        showAnimation.setFillAfter(true);
        hideAnimation.setFillAfter(true);
        this.previewView.setOnTouchListener(new PreviewTouchListener(owner));
        // Posting runs the task later on the UI thread, after this method returns.
        this.previewView.post(new DeferredTask(0, this));

        // Categories are built only once per fragment instance, so a recreated view keeps the
        // existing array and its flags.
        if (this.stickers == null) {

                stickers = new StickerCategory[]{
            new StickerCategory(2131166102, 101, "Emoji"),
            new StickerCategory(2131166104, 102, "Smiley"),
            new StickerCategory(2131166114, 103, "Snap"),
            new StickerCategory(2131166106, 104, "Flower Crown"),
            new StickerCategory(2131166115, 105, "Snap 2"),
            new StickerCategory(2131166100, 106, "Cat"),
            new StickerCategory(2131166113, 107, "Rainbow"),

            new StickerCategory(2131166109, 106, "Love"),
            new StickerCategory(2131166112, 107, "New"),
            new StickerCategory(2131166099, 108, "Candy"),
            new StickerCategory(2131166110, 109, "Love Birds"),
            new StickerCategory(2131166111, 112, "Monsters"),
            new StickerCategory(2131166101, 113, "Comic"),
            new StickerCategory(2131166105, 114, "Flags"),
            new StickerCategory(2131166107, 115, "Glasses"),
            new StickerCategory(2131166098, 116, "Beard"),
            new StickerCategory(2131166108, 117, "Hat"),
            new StickerCategory(2131166116, 118, "Wig"),
            new StickerCategory(2131166096, 119, "Accesories")
            };

                // Indices 0, 2, 10 and 11 are marked featured; index 18, the last of the 19
                // entries, is the only one given a label.
                stickers[0].featured = true;
                stickers[2].featured = true;
                stickers[10].featured = true;
                stickers[11].featured = true;

                stickers[18].labeled = true;
                stickers[18].label = "Collage";

        }



        FragmentActivity hostActivity = getActivity();
        StickerCategoryAdapter categoryAdapter = new StickerCategoryAdapter();
        categoryAdapter.activity = hostActivity;
        categoryAdapter.categories = stickers;

        this.drawerLayout = (DrawerLayout) root.findViewById(2131296618);
        this.listView = (ListView) root.findViewById(2131296881);
        // The header is added as non-selectable, and ListView positions count it, so position 3
        // checked below is the third category row.
        this.listView.addHeaderView(inflater.inflate(2131493016, null, false), null, false);
        listView.setAdapter(categoryAdapter);
        this.listView.setItemChecked(3, true);

        // Category taps and drawer open and close events are handled by listeners that reach the
        // fragment through owner.
        this.listView.setOnItemClickListener(new HeaderClickListener(owner));
        this.drawerLayout.setDrawerListener(new DrawerStateListener(owner));
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the grid is redrawn so badges follow item states
        // changed while hidden, for example by closeOrOpenDrawer; gridView is null until
        // onActivityCreated.
        if (this.gridView != null && !hidden) {
            this.adapter.notifyDataSetChanged();
            this.gridView.invalidateViews();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
