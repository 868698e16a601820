/*
 * Shows asset serial numbers, each with a check box, under a header row at position 0 that has no
 * bound content. Ticks are recorded in checkedIndexes by list index, position - 1, so a recycled
 * row shows the state of the serial it now holds. Each user toggle is also reported to
 * SerialSelectionListener with the serial, its index and the new state. A null or empty list shows
 * only the header. Asset names come from a fixed switch on asset ids 1 to 4.
 */
package com.belnono.app.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.listeners.SerialSelectionListener;
import com.belnono.app.models.AssetsSerialNo;

import java.util.List;

public class UsedSerialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AssetsSerialNo> serialNumbers;
    /**
     * Called on every toggle without a null check, so it must not be null.
     */
    private final SerialSelectionListener selectionListener;
    // The list indexes whose check box is ticked, so a recycled row shows its own serial's state
    private final SparseBooleanArray checkedIndexes = new SparseBooleanArray();

    /**
     * Keeps the given list by reference. Entries in checkedIndexes are keyed by index, not serial,
     * so if that list changes, the ticks stay with the indexes.
     */
    public UsedSerialAdapter(List<AssetsSerialNo> items, SerialSelectionListener listener) {
        serialNumbers = items;
        selectionListener = listener;

    }

    @Override
    public int getItemCount() {
        // A null or empty list still gives 1 row, the header. Otherwise the count is size + 1.
        if (serialNumbers == null) {
            return 1;
        } else if (serialNumbers.size() == 0) {
            return 1;
        } else {
            return serialNumbers.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // The header and the null-list case use -1. Serial rows use their adapter position.
        if (serialNumbers == null) {
            return -1;
        } else {
            if (position == 0) {
                return -1;
            } else {
                return position;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound serial on the holder, so code holding the view holder can find which
        // serial the row shows.
        if (holder instanceof SerialViewHolder) {
            ((SerialViewHolder) holder).serialNumber = serialNumbers.get(position - 1);
            ((SerialViewHolder) holder).serialNoView.setText(String.valueOf(serialNumbers.get(position - 1).getSerialNo()));
            ((SerialViewHolder) holder).conditionView.setText(String.valueOf(serialNumbers.get(position - 1).getSerialType()));
            // An asset id outside 1 to 4 leaves the name empty, so the asset column is blank.
            String name = "";
            switch (serialNumbers.get(position - 1).getAssetId()) {
                case 1:
                    name = "5 Gln Bottle";
                    break;
                case 2:
                    name = "Cooler Dispenser";
                    break;
                case 3:
                    name = "Cup Holder";
                    break;
                case 4:
                    name = "Plastic Dispenser";
                    break;
            }
            ((SerialViewHolder) holder).assetNameView.setText(name);
            // The old listener is removed first, so restoring the state reports nothing.
            ((SerialViewHolder) holder).selectCheckBox.setOnCheckedChangeListener(null);
            ((SerialViewHolder) holder).selectCheckBox.setChecked(checkedIndexes.get(position - 1));
            ((SerialViewHolder) holder).selectCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                // The position is the one captured at bind time, so the toggle is saved under that
                // row's index.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The state is saved before the listener is told, so any re-bind the listener
                    // triggers already shows the new state.
                    checkedIndexes.put(position - 1, isChecked);
                    selectionListener.onSerialChecked(serialNumbers.get(position - 1), position - 1, isChecked);
                }
            });

        } else if (holder instanceof HeaderViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1, from position 0, inflates the static header layout. All other types get a serial
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.used_serial_item_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.used_serial_item_layout, parent, false);
            return new SerialViewHolder(view);

        }
    }

    // Position 0 is the header row, all others are serial rows
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, so a list of n serials uses positions 1 to n for rows.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * serialNumber is set on each bind. The check box is package-private, and its listener is
     * swapped on every bind.
     */
    public class SerialViewHolder extends RecyclerView.ViewHolder {
        public final TextView serialNoView;
        public final TextView assetNameView;
        public final TextView conditionView;
        public AssetsSerialNo serialNumber;
        CheckBox selectCheckBox;

        public SerialViewHolder(View view) {
            super(view);
            serialNoView = view.findViewById(R.id.tv_serial_no);
            assetNameView = view.findViewById(R.id.tv_assetname);
            conditionView = view.findViewById(R.id.tv_condition);
            selectCheckBox = view.findViewById(R.id.cb_select);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + serialNoView.getText() + "'";
        }
    }

    /**
     * The header layout needs no lookups or binding, so this holder only wraps the view.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);

        }

        @Override
        public String toString() {
            // Tags the holder as the header in debug output.
            return super.toString() + " 'Header'";
        }
    }
}
