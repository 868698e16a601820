/*
 * Lists customer assets, one row per asset, with no separate header item. Instead, each row layout
 * carries its own header block, and only the row at position 0 shows it. The count is the list
 * size with no null check, so an empty list shows nothing, not even the header. Header labels are
 * translated on every bind, and each card is tinted with the company's primary color when its
 * holder is created.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.local.CustomerAsset;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.utils.AppUtils;

import java.util.List;

public class CustomerAssetAdapter extends RecyclerView.Adapter<CustomerAssetAdapter.AssetViewHolder> {

    private final List<CustomerAsset> assets;
    private Company company;
    private Context context;
    private AppPreferences translator;

    public CustomerAssetAdapter(Context context, List<CustomerAsset> items, Company company) {
        assets = items;
        this.company = company;
        this.context = context;
        translator = new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, unlike the header-row adapters. A null list throws, and an
        // empty list gives zero rows.
        return assets.size();
    }

    @Override
    public void onBindViewHolder(final AssetViewHolder holder, int position) {
        // The language is fetched on each bind, so the label text follows the current app
        // language.
        String language=translator.getAppLanguage(context);
        CustomerAsset item = assets.get(position);

        // The delivery date is formatted day-month-year. The same formatted string is also logged
        // under the tag "Date:".
        holder.createDateText.setText(AppUtils.formatDmyDateTime(item.getDeliverOn().getDate()));
        Log.d("Date:", AppUtils.formatDmyDateTime(item.getDeliverOn().getDate()));
        // Calls toString on the name, so each asset must have a non-null name.
        holder.descriptionText.setText(item.getName().toString());
        // The quantity goes into the amount column, the deposit after tax into the balance column,
        // and the deposit tax into the tax column.
        holder.amountText.setText(String.valueOf(item.getQuantity()));
        holder.balanceText.setText(String.valueOf(item.getDepositAmountAfterTax()));
        holder.taxText.setText(String.valueOf(item.getDepositAmountTax()));

        // Only the first row shows the column header
        if(position==0)
        {
            // Both branches set the visibility because views are recycled. If a row that once sat
            // at position 0 were reused further down, it would otherwise keep its header visible.
            holder.headerLayout.setVisibility(View.VISIBLE);
        }else {
            holder.headerLayout.setVisibility(View.GONE);
        }

        // The labels are set on every row, even when the header block is hidden. This way a row
        // that moves to position 0 already has translated text.
        holder.dateLabel.setText(AppUtils.translateHistory("Date",language));
        holder.descriptionLabel.setText(AppUtils.translateHistory("Desc",language));
        holder.quantityLabel.setText(AppUtils.translateHistory("Qty",language));
        holder.taxLabel.setText(AppUtils.translateHistory("VAT",language));
        holder.totalLabel.setText(AppUtils.translateHistory("w VAT",language));
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_details_asset_layout, parent, false);
        return new AssetViewHolder(view);
    }

    private void applyCardColor(CardView layout) {
        if (company != null) {
            if (company.getColorPrimary().length() > 0) {
                layout.setCardBackgroundColor(Color.parseColor(company.getColorPrimary()));
            }
        }
    }

    /**
     * Looks up both the header label views and the data views of the combined row layout, then
     * tints the card once.
     */
    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout headerLayout;
        public final TextView createDateText;
        public final TextView descriptionText;
        public final TextView amountText;
        public final TextView balanceText;
        public TextView taxText;
        public TextView dateLabel, descriptionLabel, quantityLabel, taxLabel, totalLabel;
        public CardView mainCard;


        public AssetViewHolder(View view) {
            super(view);
            headerLayout = view.findViewById(R.id.header);
            dateLabel = view.findViewById(R.id.createdate);
            descriptionLabel = view.findViewById(R.id.description);
            quantityLabel = view.findViewById(R.id.amount);
            taxLabel = view.findViewById(R.id.tax);
            // The view with id cdh_total_price gets the "w VAT" label in onBindViewHolder.
            totalLabel = view.findViewById(R.id.cdh_total_price);
            mainCard = view.findViewById(R.id.main_layout);
            createDateText = view.findViewById(R.id.createDateTxt);
            descriptionText = view.findViewById(R.id.descTxt);
            amountText = view.findViewById(R.id.amountTxt);
            balanceText = view.findViewById(R.id.balanceTxt);
            taxText = view.findViewById(R.id.taxTxt);
            applyCardColor(mainCard);
        }

        @Override
        public String toString() {
            // Adds the row's date text to the default description, to tell rows apart in debug
            // output.
            return super.toString() + " '" + createDateText.getText() + "'";
        }
    }
}
