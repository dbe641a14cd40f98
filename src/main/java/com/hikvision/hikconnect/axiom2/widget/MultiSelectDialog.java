/*
 * Builds its rows in show() from the item list it was given, one check box per row at the same
 * index, and writes each tick straight into the items' checked fields, keeping the select-all row
 * and the other rows in step. Confirm closes the dialog and hands a copy of the item list to every
 * listener field that is set. The title counts ticked rows other than the select-all row, both
 * when shown and after each tick.
 */
package com.hikvision.hikconnect.axiom2.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lets the user tick several items (e.g. the areas a peripheral belongs to). An
 * item marked isSelectAll ticks or clears all others. Confirm hands the items, with their new
 * checked state, to the listener (whichever of the listener kinds it is).
 */
public class MultiSelectDialog<T extends MultiSelectDialog.ItemInfo> extends Dialog {

    /** One row: its text, whether it is ticked, whether it can be changed, and its id. */
    public static class ItemInfo {
        public String name;
        public boolean checked;
        public boolean enable;
        public boolean isSelectAll;
        public int id;
        /** The value the row stands for, where it is a text (e.g. an event type) rather than an id. */
        public String type;

        public ItemInfo(String name, boolean checked, boolean enable, boolean isSelectAll, int id) {
            this.name = name;
            this.checked = checked;
            this.enable = enable;
            this.isSelectAll = isSelectAll;
            this.id = id;
        }

        public ItemInfo(String name, boolean checked, boolean enable, boolean isSelectAll, String type) {
            this(name, checked, enable, isSelectAll, 0);
            this.type = type;
        }
    }

    public interface OnSelectListener<T> {
        default void onSelect(List<T> data) {
        }

        /** The items, and the index of the first ticked one (-1 for none). */
        default void onSelected(ArrayList<? extends T> infos, int selectedIndex) {
        }
    }

    public interface OnConfirmListener {
        void onConfirm(List<ItemInfo> data);
    }

    public interface SelectListener {
        void onSelected(List<ItemInfo> items);
    }

    public interface ItemClickListener {
        void onItemClick(List<ItemInfo> list);
    }

    public String title;
    public String hSubTitle;
    /** An OnSelectListener, OnConfirmListener, SelectListener or ItemClickListener. */
    public Object listener;
    /**
     * Called on confirm in addition to whatever listener holds; the same object set in both places
     * gets each call twice.
     */
    public OnSelectListener<ItemInfo> onSelectListener;
    public ItemClickListener itemClickListener;
    /** Whether the title counts the ticked items. */
    public boolean showNumber = true;
    /** Whether the select-all row (an item marked isSelectAll) is shown. */
    public boolean showSelectAll = true;

    /**
     * Held as given, not copied: ticks change these same objects, so the caller sees them even
     * when the dialog is cancelled.
     */
    private final List<T> items;
    /**
     * One box per item at the same index, hidden ones included, which the refresh loop in onTicked
     * relies on.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private TextView titleView;

    public MultiSelectDialog(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getContext());
        titleView.setText(title != null ? title : hSubTitle);
        // With items [All, A ticked, B] the title reads "title (1)", since the select-all row is
        // never counted.
        if (showNumber) {
            int ticked = 0;
            for (ItemInfo item : items) {
                if (item.checked && !item.isSelectAll) {
                    ticked++;
                }
            }
            titleView.append(" (" + ticked + ")");
        }
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Cleared so that showing the dialog again rebuilds the boxes instead of adding a second
        // set.
        boxes.clear();
        for (ItemInfo item : items) {
            CheckBox box = new CheckBox(getContext());
            // A hidden select-all row still has its box and item, so indexes stay aligned and its
            // checked state is still kept up to date.
            if (item.isSelectAll && !showSelectAll) {
                box.setVisibility(android.view.View.GONE);
            }
            box.setText(item.name);
            box.setChecked(item.checked);
            box.setEnabled(item.enable);
            // The box has already toggled itself when the click arrives, so isChecked() is the new
            // state.
            box.setOnClickListener(v -> onTicked(item, box.isChecked()));
            boxes.add(box);
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        // The dialog is closed before any listener runs.
        confirm.setOnClickListener(v -> {
            dismiss();
            confirm();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        setContentView(root);
        super.show();
    }

    private void onTicked(ItemInfo item, boolean checked) {
        item.checked = checked;
        // Select-all sets every enabled row to its own new state; disabled rows keep theirs.
        if (item.isSelectAll) {
            for (ItemInfo other : items) {
                if (other.enable) {
                    other.checked = checked;
                }
            }
        } else {
            // For any other row, the select-all row ends ticked only when every non-select-all row
            // is ticked, disabled ones included. Example: with All, A and B all ticked, unticking
            // A leaves all false and clears All.
            boolean all = true;
            for (ItemInfo other : items) {
                if (!other.isSelectAll && !other.checked) {
                    all = false;
                }
            }
            for (ItemInfo other : items) {
                if (other.isSelectAll) {
                    other.checked = all;
                }
            }
        }
        // Copies the updated states back to every box, since one tap can change several rows.
        for (int i = 0; i < boxes.size(); i++) {
            boxes.get(i).setChecked(items.get(i).checked);
        }
        if (showNumber) {
            int ticked = 0;
            for (ItemInfo other : items) {
                if (other.checked && !other.isSelectAll) {
                    ticked++;
                }
            }
            titleView.setText((title != null ? title : hSubTitle) + " (" + ticked + ")");
        }
    }

    /** Hands the items to the listener, as the confirm button does. */
    @SuppressWarnings("unchecked")
    public void confirm() {
        // Index in the full item list, select-all row included: with [All, A, B] and only B
        // ticked, first is 2.
        int first = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).checked && !items.get(i).isSelectAll) {
                first = i;
                break;
            }
        }
        // A new list of the same item objects, so listeners may change the list without touching
        // the dialog's own.
        ArrayList<ItemInfo> result = new ArrayList<>(items);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(result);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(result);
            onSelectListener.onSelected(result, first);
        }
        // Only the first matching interface kind of listener is called, checked in this order.
        if (listener instanceof OnSelectListener) {
            ((OnSelectListener<ItemInfo>) listener).onSelect(result);
            ((OnSelectListener<ItemInfo>) listener).onSelected(result, first);
        } else if (listener instanceof OnConfirmListener) {
            ((OnConfirmListener) listener).onConfirm(result);
        } else if (listener instanceof SelectListener) {
            ((SelectListener) listener).onSelected(result);
        } else if (listener instanceof ItemClickListener) {
            ((ItemClickListener) listener).onItemClick(result);
        }
    }
}
