/*
 * Shows a customer's coupon codes in a RecyclerView as a table: a header row with translated
 * column labels at position 0, then one row per coupon. Adapter positions are shifted by one
 * against the list, so position n binds coupons.get(n - 1). A null or empty list still gives a
 * count of 1, so only the header appears. Each coupon row's card is tinted with the company's
 * primary color once, when its holder is created, not on each bind.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.models.Company;
import com.belnono.app.models.local.CustomerCouponCode;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.utils.AppUtils;

import java.util.List;

public class CouponCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CustomerCouponCode> coupons;
    private Company company;
    private Context context;
    private AppPreferences translator;

    public CouponCodeAdapter(Context context, List<CustomerCouponCode> items, Company company) {
        coupons = items;
        this.company = company;
        this.context = context;
        translator = new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list are handled alike: the count stays 1 for the header row.
        // Otherwise the header is added to the list size, so 3 coupons give 4 rows.
        if (coupons == null) {
            return 1;
        } else if (coupons.size() == 0) {
            return 1;
        } else {
            return coupons.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // The header and the null-list case both get -1. Coupon rows use their adapter position as
        // id, so ids follow row order, not coupon data.
        if (coupons == null) {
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  int position) {
        // The language is read again on every bind, so the labels follow the app language in
        // effect when a row is bound.
        String language=translator.getAppLanguage(context);
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder couponViewHolder = ((CouponViewHolder) holder);
            // The header takes position 0, so the coupon index is position - 1. getItemViewType
            // only gives the coupon view type for positions from 1 up, so this index is never -1.
            CustomerCouponCode item = coupons.get(position - 1);
            couponViewHolder.dateText.setText(item.getReedeemed_on().getDateFormated());
            couponViewHolder.orderIdText.setText(String.valueOf(item.getOrderId()));
            couponViewHolder.bookText.setText(item.getBookName());
            couponViewHolder.leafText.setText(item.getLeafletCode());
            // A redeemed flag of 0 shows "Avl" and any other value shows "Rdm". Unlike the header
            // labels, these strings are not passed through translateHistory.
            couponViewHolder.balanceText.setText((item.getIsRedeamed() == 0 ? "Avl" : "Rdm"));

        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).dateLabel.setText(AppUtils.translateHistory("Date",language));
            ((HeaderViewHolder) holder).orderIdLabel.setText(AppUtils.translateHistory("Order #",language));
            ((HeaderViewHolder) holder).bookLabel.setText(AppUtils.translateHistory("Book",language));
            ((HeaderViewHolder) holder).leafLabel.setText(AppUtils.translateHistory("Leaf #",language));
            ((HeaderViewHolder) holder).statusLabel.setText(AppUtils.translateHistory("Status",language));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0 in getItemViewType. Every other type inflates a
        // coupon row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customer_details_cc_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customer_details_cc_layout, parent, false);
            return new CouponViewHolder(view);
        }

    }

    /**
     * Tints only when a company is set and its primary color string is not empty. The string must
     * be in a form Color.parseColor accepts, or parseColor throws IllegalArgumentException.
     */
    private void applyCardColor(CardView layout) {
        if (company != null) {
            if (company.getColorPrimary().length() > 0) {
                layout.setCardBackgroundColor(Color.parseColor(company.getColorPrimary()));
            }
        }
    }

    // Position 0 is the header row, all others are coupon rows
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * It is an inner, non-static class so its constructor can call the adapter's applyCardColor on
     * the new row's card.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView orderIdText;
        public final TextView bookText;
        public final TextView leafText;
        public final TextView balanceText;
        public CardView mainCard;


        public CouponViewHolder(View view) {
            super(view);
            mainCard = view.findViewById(R.id.main_layout);
            dateText = view.findViewById(R.id.date);
            orderIdText = view.findViewById(R.id.orderIdTxt);
            bookText = view.findViewById(R.id.bookTxt);
            leafText = view.findViewById(R.id.leafTxt);
            balanceText = view.findViewById(R.id.balanceTxt);
            applyCardColor(mainCard);
        }


    }

    /**
     * The header row only holds the five label views. They are filled in onBindViewHolder rather
     * than here, so each bind can translate them for the current language.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateLabel, orderIdLabel, bookLabel, leafLabel, statusLabel;

        public HeaderViewHolder(View view) {
            super(view);
            dateLabel = view.findViewById(R.id.date);
            orderIdLabel = view.findViewById(R.id.orderid);
            bookLabel = view.findViewById(R.id.book);
            leafLabel = view.findViewById(R.id.leaf);
            statusLabel = view.findViewById(R.id.type);

        }

        /**
         * Marks the holder as the header in debug output, since it has no row data to show.
         */
        @Override
        public String toString() {
            return super.toString() + " 'Header'";
        }
    }
}
