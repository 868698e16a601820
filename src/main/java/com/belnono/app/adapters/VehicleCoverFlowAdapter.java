/*
 * Supplies cover-flow items for vehicle types. Each item shows an image, the name with its volume,
 * and a border that is highlighted when its position equals the static selectedPosition. Views are
 * reused through a CoverFlowHolder stored in each view's tag. The company's primary color tints
 * the selected border and every item's bottom bar.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.VehicleType;
import com.belnono.app.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class VehicleCoverFlowAdapter extends BaseAdapter  {

    /**
     * Caches the child views of an inflated item so recycled views skip repeated findViewById
     * calls. It is static, so it holds no reference to the adapter.
     */
    static class CoverFlowHolder {
        public RelativeLayout bottomBar;
        public CardView borderCard;
        public TextView nameView;
        public ImageView imageView;
    }

    /**
     * This empty list is replaced by the constructor's argument. Passing null makes getCount
     * throw.
     */
    private List<VehicleType> vehicleTypes = new ArrayList<VehicleType>(0);
    private Context context;
    private Company company;
    /**
     * Static, so its value is shared by every instance of this adapter. -1 highlights nothing.
     * getView only reads it, so a change shows once items are drawn again.
     */
    public static int selectedPosition = -1;

    public VehicleCoverFlowAdapter(Context context, List<VehicleType> data, Company company) {
        this.context = context;
        vehicleTypes = data;
        this.company = company;
    }

    private void applyCardColor(CardView layout) {
        if (company != null) {
            if (company.getColorPrimary().length() > 0) {
                layout.setCardBackgroundColor(Color.parseColor(company.getColorPrimary()));
            }
        }
    }

    @Override
    public int getCount() {
        return vehicleTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicleTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoverFlowHolder holder;
        // Inflates only when no recycled view is given. With a null root, the layout parameters of
        // the item's root are not resolved against the parent.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cover_flow_item_row, null);

            holder = new CoverFlowHolder();
            holder.bottomBar = convertView.findViewById(R.id.bottom_bar);
            CardView mainCard = convertView.findViewById(R.id.cvMain);
            holder.borderCard = convertView.findViewById(R.id.cvBorder);
            holder.nameView = convertView.findViewById(R.id.item_name);

            holder.imageView = convertView.findViewById(R.id.item_image);


            convertView.setTag(holder);
        } else {
            holder = (CoverFlowHolder) convertView.getTag();
        }
        // Loads a remote image only when the item and its image string are non-null and the string
        // contains "http". Otherwise only the loading placeholder is shown.
        if (vehicleTypes.get(position) != null && vehicleTypes.get(position).getImage() != null && vehicleTypes.get(position).getImage().contains("http")) {
            ImageLoader2.loadImage(vehicleTypes.get(position).getImage(), R.drawable.default_image_loading, holder.imageView);
        } else {
            ImageLoader2.loadImage(R.drawable.default_image_loading, holder.imageView);
        }
        // Highlight the border of the selected item
        if (selectedPosition == position) {
            applyCardColor(holder.borderCard);
        } else {
            holder.borderCard.setCardBackgroundColor(context.getResources().getColor(R.color.bg_grey));
        }
        // Builds two lines of text, for example "Truck" and "Vol : 20" for a vehicle with that
        // name and volume.
        holder.nameView.setText(vehicleTypes.get(position).getName() + "\nVol : " + vehicleTypes.get(position).getVolume());

        // The bottom bar is recolored on every getView, in the same way for selected and
        // unselected items.
        applyLayoutColor(holder.bottomBar);
        return convertView;
    }

    /**
     * Like applyCardColor, but for a plain layout's background. It does nothing when there is no
     * company or the color string is empty.
     */
    private void applyLayoutColor(RelativeLayout layout) {
        if (company != null) {
            if (company.getColorPrimary().length() > 0) {
                layout.setBackgroundColor(Color.parseColor(company.getColorPrimary()));
            }
        }
    }
}
