/*
 * Shows a customer's mixed history, made up of invoice transactions, assets and coupon codes, as
 * one table under a header row at position 0. The list holds OrderItemDetail items, and
 * onBindViewHolder picks a branch by each item's runtime subclass, filling the same six columns
 * differently for each. An item of any other subclass matches no branch, so its row keeps whatever
 * text it last held. Delivery invoices show an invoice link whose click passes the invoice id to
 * the InvoiceClickListener. A null or empty list shows only the header.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.gofer.R;
import com.belnono.app.listeners.InvoiceClickListener;
import com.belnono.app.models.Company;
import com.belnono.app.models.local.CustomerAsset;
import com.belnono.app.models.local.CustomerCouponCode;
import com.belnono.app.models.local.InvoicesTransaction;
import com.belnono.app.models.local.OrderItemDetail;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.utils.AppUtils;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<OrderItemDetail> orderItems;
    private Company company;
    /**
     * Can be null. A click on the invoice link then does nothing.
     */
    private InvoiceClickListener callback;
    private Context context;
    private AppPreferences translator;

    public OrderDetailAdapter(Context context, List<OrderItemDetail> items, Company company, InvoiceClickListener callback) {
        orderItems = items;
        this.company = company;
        this.callback = callback;
        this.context = context;
        translator = new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 1, the header alone. Otherwise the header is added to the
        // list size, so 5 items give 6 rows.
        if (orderItems == null) {
            return 1;
        } else if (orderItems.size() == 0) {
            return 1;
        } else {
            return orderItems.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // The header and the null-list case return -1. Detail rows use their adapter position as
        // id.
        if (orderItems == null) {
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
        // The language is re-read on each bind and used for the translated labels and the
        // localized tracking numbers.
        String language=translator.getAppLanguage(context);
        if (holder instanceof DetailViewHolder) {
            // The header sits at position 0, so the list index is position - 1. Each branch writes
            // every column it shows, because a recycled holder may last have shown an item of
            // another type.
            if (orderItems.get(position - 1) instanceof InvoicesTransaction) {
                // Within this branch, transaction type 1 is labeled "Delivered" and any other type
                // "Payment".
                InvoicesTransaction invoice = ((InvoicesTransaction) orderItems.get(position - 1));
                ((DetailViewHolder) holder).createDateText.setText(AppUtils.formatYmdDateTime(invoice.getCreatedDate()));
                ((DetailViewHolder) holder).invoiceIdText.setText(AppUtils.localizeNumbers(invoice.getTracking_number(),language));
                ((DetailViewHolder) holder).descriptionText.setText(AppUtils.translateHistory(invoice.getTransactiontype() == 1 ? "Delivered" : "Payment",language));
                // The amount column shows the after-tax amount unless it is exactly 0. In that
                // case it falls back to the plain amount, so an amount of 50 with an after-tax
                // amount of 0 shows "50".
                if (invoice.getAmountAfterTax() == 0) {
                    ((DetailViewHolder) holder).amountText.setText(String.valueOf(invoice.getAmount()));
                } else {
                    ((DetailViewHolder) holder).amountText.setText(String.valueOf(invoice.getAmountAfterTax()));
                }
                // The invoice link is only shown for deliveries
                if (invoice.getTransactiontype() == 1) {
                    ((DetailViewHolder) holder).invoiceLayout.setVisibility(View.VISIBLE);
                } else {
                    ((DetailViewHolder) holder).invoiceLayout.setVisibility(View.INVISIBLE);
                }
                ((DetailViewHolder) holder).invoiceLayout.setOnClickListener(new View.OnClickListener() {
                    // The invoice is captured from this bind, so each bind installs a fresh
                    // listener for the row's current invoice.
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            // Only the invoice id is passed on. Opening or loading the invoice is
                            // up to the listener.
                            callback.onInvoiceSelected(invoice.getInvoice_id());
                        }
                    }
                });
                ((DetailViewHolder) holder).taxText.setText(String.valueOf(invoice.getAmountTax()));
                ((DetailViewHolder) holder).balanceText.setText(String.valueOf(invoice.getBalance()));
            } else if (orderItems.get(position - 1) instanceof CustomerAsset) {
                // Asset rows clear the tracking number and the tax, hide the invoice link, show the
                // quantity in the amount column and show the deposit after tax in the balance
                // column.
                CustomerAsset item = (CustomerAsset) orderItems.get(position - 1);
                ((DetailViewHolder) holder).createDateText.setText(AppUtils.formatDmyDateTime(item.getDeliverOn().getDate()));
                ((DetailViewHolder) holder).invoiceIdText.setText("");
                ((DetailViewHolder) holder).descriptionText.setText(item.getName().toString());
                ((DetailViewHolder) holder).amountText.setText(String.valueOf(item.getQuantity()));
                ((DetailViewHolder) holder).taxText.setText("");
                ((DetailViewHolder) holder).balanceText.setText(String.valueOf(item.getDepositAmountAfterTax()));
                ((DetailViewHolder) holder).invoiceLayout.setVisibility(View.INVISIBLE);

            } else if (orderItems.get(position - 1) instanceof CustomerCouponCode) {
                // Coupon rows clear the date, the tracking number, the tax and the balance, hide the
                // invoice link, put the book and leaf code into the description, and show "Avl"
                // (redeemed flag 0) or "Rdm" in the amount column.
                CustomerCouponCode item = (CustomerCouponCode) orderItems.get(position - 1);
                ((DetailViewHolder) holder).createDateText.setText("");
                ((DetailViewHolder) holder).invoiceIdText.setText("");
                ((DetailViewHolder) holder).descriptionText.setText(AppUtils.translateHistory("Book",language)+" : " + item.getBookName() + " "+AppUtils.translateHistory("Leaf#",language)+" " + item.getLeafletCode());
                ((DetailViewHolder) holder).amountText.setText(item.getIsRedeamed() == 0 ? "Avl" : "Rdm");
                ((DetailViewHolder) holder).taxText.setText("");
                ((DetailViewHolder) holder).balanceText.setText("");
                ((DetailViewHolder) holder).invoiceLayout.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).dateLabel.setText(AppUtils.translateHistory("Date",language));
            ((HeaderViewHolder) holder).descriptionLabel.setText(AppUtils.translateHistory("Desc",language));
            ((HeaderViewHolder) holder).amountLabel.setText(AppUtils.translateHistory("w VAT",language));
            ((HeaderViewHolder) holder).totalLabel.setText(AppUtils.translateHistory("Tax",language));
            ((HeaderViewHolder) holder).invoiceIdLabel.setText(AppUtils.translateHistory("Track #",language));
            ((HeaderViewHolder) holder).invoiceLabel.setText(AppUtils.translateHistory("Invoice",language));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View type 1 is returned only for position 0, so it gets the header layout. Every other
        // position gets a detail row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customer_detail_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customer_detail_layout, parent, false);
            return new DetailViewHolder(view);
        }

    }

    /**
     * Tints only when a company is set and its primary color is non-empty. That string must be
     * parseable by Color.parseColor, which throws otherwise.
     */
    private void applyCardColor(CardView layout) {
        if (company != null) {
            if (company.getColorPrimary().length() > 0) {
                layout.setCardBackgroundColor(Color.parseColor(company.getColorPrimary()));
            }
        }
    }

    // Position 0 is the header row, all others are detail rows
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the six column views plus the invoice link. Rows are tinted once, when the holder is
     * created.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView createDateText;
        public final TextView invoiceIdText;
        public final TextView descriptionText;
        public final TextView amountText;
        public final TextView balanceText;
        public TextView taxText;
        public CardView mainCard;
        /**
         * Shown only for delivery invoices. It is set INVISIBLE rather than GONE, so it keeps its
         * space and columns stay aligned across rows.
         */
        public LinearLayout invoiceLayout;


        public DetailViewHolder(View view) {
            super(view);
            createDateText = view.findViewById(R.id.createDateTxt);
            invoiceIdText = view.findViewById(R.id.invoice_idtext);
            descriptionText = view.findViewById(R.id.descTxt);
            amountText = view.findViewById(R.id.amountTxt);
            balanceText = view.findViewById(R.id.balanceTxt);
            taxText = view.findViewById(R.id.taxTxt);
            invoiceLayout = view.findViewById(R.id.cvInvoice);
            mainCard = view.findViewById(R.id.main_layout);
            applyCardColor(mainCard);
        }


        @Override
        public String toString() {
            return super.toString() + " '" + createDateText.getText() + "'";
        }
    }

    /**
     * In onBindViewHolder, amountLabel gets "w VAT" and totalLabel, found by id cdh_total_price,
     * gets "Tax".
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateLabel, descriptionLabel, amountLabel, totalLabel, invoiceLabel, invoiceIdLabel;

        public HeaderViewHolder(View view) {
            super(view);
            dateLabel = view.findViewById(R.id.createdate);
            descriptionLabel = view.findViewById(R.id.description);
            invoiceIdLabel = view.findViewById(R.id.invoice_id);
            amountLabel = view.findViewById(R.id.amount);
            totalLabel = view.findViewById(R.id.cdh_total_price);
            invoiceLabel = view.findViewById(R.id.invoice);
        }

        @Override
        public String toString() {
            // Tags the holder as the header in debug output.
            return super.toString() + " 'Header'";
        }
    }
}
