/*
 * Shows a customer's details and a date-ranged history of invoice transactions, assets and coupon
 * codes, and lets the user settle the outstanding balance as a payment or while deactivating the
 * customer. The customer comes from the fragment arguments plus a stored preference object, or
 * from the search box. The Search card sends the chosen dates to the API through fetchHistory. Its
 * result is kept in customerItemResponse and paymentDetails and copied into the adapter-backed
 * lists by populateLists, and later edits to either date view rerun applyDateFilter over that kept
 * response without a new request. The pay and deactivate actions need paymentDetails from a
 * completed fetch, because populateLists decides which amount field is focusable and the
 * validators branch on that focusability.
 */
package com.belnono.app.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.belnono.app.adapters.CouponCodeAdapter;
import com.belnono.app.adapters.CustomerAssetAdapter;
import com.belnono.app.adapters.OrderDetailAdapter;
import com.belnono.app.adapters.CustomerSearchAdapter;
import com.belnono.app.adapters.PaymentCategoryAdapter;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.util.KeyboardUtils;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.listeners.InvoiceClickListener;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.DeactivateCustomerResponse;
import com.belnono.app.models.local.CustomerAsset;
import com.belnono.app.models.local.CustomerCouponCode;
import com.belnono.app.models.local.CustomerItemResponse;
import com.belnono.app.models.local.Invoices;
import com.belnono.app.models.local.InvoicesTransaction;
import com.belnono.app.models.local.OrderItemDetail;
import com.belnono.app.models.local.PaymentDetails;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.NetworkUtils;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the buttons, date views and search card, as the text watcher
 * on both date views, and as the invoice listener handed to the order adapter.
 */
public class CustomerInfoFragment extends BaseFragment implements
        View.OnClickListener,
        TextWatcher,
        InvoiceClickListener {

    private TextView customerIdView;
    private TextView customerNameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView fromDateValue;
    private TextView toDateValue;
    private Button historyButton;
    private RelativeLayout expandableArea;
    private RecyclerView orderRecycler;
    private OrderDetailAdapter orderAdapter;
    private RecyclerView assetRecycler;
    private CustomerAssetAdapter assetAdapter;
    private TextView orderListHeader;
    private TextView assetListHeader;
    private TextView fromDateLabel;
    private TextView toDateLabel;
    private TextView outstandingLabel;
    private TextView searchButton;
    private LinearLayout orderListLayout;
    private LinearLayout assetListLayout;
    private CardView searchCard;
    private Button deactivateButton;
    /**
     * Read from the "customer_id" argument; the deactivate and pay actions look the stored
     * customer up by this id and send it with the payment request.
     */
    private long customerId;
    /**
     * Invoices from the last successful fetch; populateLists refills it and onInvoiceSelected
     * searches it, while applyDateFilter leaves it untouched, so every fetched invoice stays
     * selectable after filtering.
     */
    private List<Invoices> invoicesList = new ArrayList<>();
    /**
     * Backing list of the order adapter; it is filled with InvoicesTransaction entries, so that
     * type must be an OrderItemDetail.
     */
    private List<OrderItemDetail> transactionsList = new ArrayList<>();
    /**
     * Backing list of the asset adapter, refilled by populateLists and narrowed by
     * applyDateFilter.
     */
    private List<CustomerAsset> assetsList = new ArrayList<>();
    /**
     * Backing list of the coupon adapter, refilled by populateLists and narrowed by
     * applyDateFilter.
     */
    private List<CustomerCouponCode> couponsList = new ArrayList<>();
    private Spinner paymentCategorySpinner;
    private TextInputLayout checkNoLayout;
    private EditText checkNoField;
    private TextView totalOutstandingView;
    private TextInputLayout paymentReceivedLayout, paidOutLayout;
    private EditText paymentReceivedField, paidOutField;
    /**
     * Null until a history fetch succeeds; while it is null the pay and deactivate branches stop
     * after the inactive check and send nothing.
     */
    private PaymentDetails paymentDetails;
    /**
     * First stored company, or null when none exist; null makes the currency text fall back to
     * "AED" and every theme colour fall back to its fixed default.
     */
    private Company company;
    private Button paidButton, payButton;
    /**
     * Full result of the last successful fetch, kept so applyDateFilter can narrow the lists
     * locally; initViews resets it to null, which keeps the filter inert until a new fetch
     * completes.
     */
    private CustomerItemResponse customerItemResponse;
    private LinearLayout outstandingLayout;
    private LinearLayout couponListLayout;
    private CouponCodeAdapter couponAdapter;
    private RecyclerView couponRecycler;
    private TextView couponListHeader;
    private AutoCompleteTextView customerSearch;
    /**
     * Customer shown in the header views; set from the stored preference object or from a search
     * selection, and updated in place after a successful payment call.
     */
    private Customer customer;
    private AppPreferences localeManager;

    /**
     * Rebuilds the transaction, asset and coupon lists from customerItemResponse, keeping only
     * items dated inside the chosen range, and recomputes the outstanding total from the kept
     * transactions.
     */
    private void applyDateFilter() {

        // Each date edit fires this through afterTextChanged, so setting only the first date, or
        // editing before any fetch has completed, returns here without touching the lists.
        if (fromDateValue.getTag() == null || toDateValue.getTag() == null || customerItemResponse == null)
            return;

        // The Calendar tags on the two date views carry the selected instants; the visible text is
        // not parsed here.
        Calendar startDate = (Calendar) fromDateValue.getTag();
        Calendar endDate = (Calendar) toDateValue.getTag();

        // The range is inclusive, so equal start and end instants pass; a start after the end only
        // shows a toast and leaves the lists as they were.
        if (startDate.getTime().before(endDate.getTime()) || startDate.getTime().equals(endDate.getTime())) {

            // Clearing before the loops means each call starts from the full response rather than
            // from the previously filtered lists.
            transactionsList.clear();
            assetsList.clear();
            couponsList.clear();
            // Local to this call, so the total reflects only the transactions inside the range,
            // not paymentDetails' outstanding amount shown by populateLists.
            double totalOutstanding = 0;
            for (InvoicesTransaction invoicesTransaction : customerItemResponse.getInvoicesTransactions()) {
                Calendar createdOn = invoicesTransaction.getCreatedDateCalenderInstance();

                // Both bounds are inclusive and whole instants are compared: a transaction stamped
                // exactly at the start or end instant is kept, but if the end Calendar carries
                // midnight, one created later that same day falls outside.
                if ((createdOn.getTime().after(startDate.getTime()) || createdOn.getTime().equals(startDate.getTime()))
                        && (createdOn.getTime().before(endDate.getTime()) || createdOn.getTime().equals(endDate.getTime()))) {
                    transactionsList.add(invoicesTransaction);
                    // With two transactions kept at 40 and 60 after tax, the total becomes 100.
                    totalOutstanding += invoicesTransaction.getAmountAfterTax();
                }
            }

            // Assets are matched on their delivery instant, using the same inclusive bounds as
            // transactions.
            for (CustomerAsset customerAsset : customerItemResponse.getCustomerAssets()) {
                Calendar deliveredOn = customerAsset.getDeliverOnCalenderInstance();

                if ((deliveredOn.getTime().after(startDate.getTime()) || deliveredOn.getTime().equals(startDate.getTime()))
                        && (deliveredOn.getTime().before(endDate.getTime()) || deliveredOn.getTime().equals(endDate.getTime()))) {
                    assetsList.add(customerAsset);
                }
            }

            // Coupon codes are matched on their redemption instant, using the same inclusive
            // bounds.
            for (CustomerCouponCode customerCouponCode : customerItemResponse.getCustomerCouponCodes()) {

                Calendar redeemedOn = customerCouponCode.getRedeemedOnCalenderInstance();

                if ((redeemedOn.getTime().after(startDate.getTime()) || redeemedOn.getTime().equals(startDate.getTime()))
                        && (redeemedOn.getTime().before(endDate.getTime()) || redeemedOn.getTime().equals(endDate.getTime()))) {
                    couponsList.add(customerCouponCode);
                }
            }

            // Only the asset and coupon sections are shown or hidden by emptiness; the order list
            // keeps whatever visibility it already had.
            if (assetsList != null && assetsList.size() > 0) {
                assetRecycler.setVisibility(View.VISIBLE);
                assetListHeader.setVisibility(View.VISIBLE);
                assetListLayout.setVisibility(View.VISIBLE);
            } else {
                assetRecycler.setVisibility(View.GONE);
                assetListHeader.setVisibility(View.GONE);
                assetListLayout.setVisibility(View.GONE);
            }

            if (couponsList != null && couponsList.size() > 0) {
                couponRecycler.setVisibility(View.VISIBLE);
                couponListHeader.setVisibility(View.VISIBLE);
                couponListLayout.setVisibility(View.VISIBLE);
            } else {
                couponRecycler.setVisibility(View.GONE);
                couponListHeader.setVisibility(View.GONE);
                couponListLayout.setVisibility(View.GONE);
            }
            // The adapters are refreshed after the lists are rebuilt so they redraw the filtered
            // contents.
            orderAdapter.notifyDataSetChanged();
            assetAdapter.notifyDataSetChanged();
            couponAdapter.notifyDataSetChanged();
            // With the 100 total above, the view shows the formatMoney result followed by the
            // company currency code, or "AED" when no company is stored.
            totalOutstandingView.setText(AppUtils.formatMoney(totalOutstanding) + " " + (company != null ? company.getCompany_currency().getCurrencyCode() : "AED"));
        } else {
            // The message is hard-coded in English and is not run through the translation used in
            // applyLanguage.
            Toast.makeText(getActivity(), "End date must be after start date.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        // The customer history layout supplies every view looked up in initViews.
        return R.layout.fragment_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which this fragment uses only to clear the
        // menu.
        setHasOptionsMenu(true);

        // Runs before initViews, so the adapters and theme colours built there already see the
        // stored company or null.
        loadCompany();
        localeManager = new AppPreferences(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item the host added, leaving this screen with an empty options menu.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a language change made elsewhere takes effect when the
        // user returns here.
        applyLanguage();
    }

    private void loadCompany() {
        // Only the first company is used; an empty or null result leaves company null.
        List<Company> companies = getDataManager().getCompanies();
        if (companies != null && companies.size() > 0) {
            this.company = companies.get(0);
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Clears the activity title and sets the shared title through MainActivity; applyLanguage
        // may replace it with a translated one on resume.
        getActivity().setTitle("");
        MainActivity.updateTitle(getString(R.string.history), false);
        // Forces the date filter to wait for a fresh fetch whenever the view is rebuilt.
        this.customerItemResponse = null;

        // get objects
        totalOutstandingView = root.findViewById(R.id.tv_total_outstanding);
        paymentReceivedField = root.findViewById(R.id.et_payment_received);
        paidOutField = root.findViewById(R.id.et_paid_out);
        customerIdView = root.findViewById(R.id.customer_id);
        customerNameView = root.findViewById(R.id.customer_name);
        phoneView = root.findViewById(R.id.contact_number);
        addressView = root.findViewById(R.id.customer_address);
        TextView depositView = root.findViewById(R.id.cd_empties_deposit);
        historyButton = root.findViewById(R.id.btn_customer_history);
        Button updateButton = root.findViewById(R.id.btn_customer_update);
        Button orderButton = root.findViewById(R.id.btn_customer_order);
        Button loadCompleteHistoryButton = root.findViewById(R.id.btn_load_complete_history);
        expandableArea = root.findViewById(R.id.expendable_area);
        deactivateButton = root.findViewById(R.id.btn_customer_deactivate);
        paymentCategorySpinner = root.findViewById(R.id.sp_payment_categary);
        checkNoLayout = root.findViewById(R.id.til_check_no);
        checkNoField = root.findViewById(R.id.et_check_no);
        paymentReceivedLayout = root.findViewById(R.id.til_payment_received);
        paidOutLayout = root.findViewById(R.id.til_payout);

        orderListHeader = root.findViewById(R.id.txt_order_list);
        assetListHeader = root.findViewById(R.id.txt_asset_list);
        couponListHeader = root.findViewById(R.id.txt_cc_list);
        payButton = root.findViewById(R.id.btn_pay);
        toDateValue = root.findViewById(R.id.toDateValue);
        fromDateValue = root.findViewById(R.id.fromDateValue);
        fromDateLabel = root.findViewById(R.id.fromDateLable);
        toDateLabel = root.findViewById(R.id.toDateLable);
        outstandingLabel = root.findViewById(R.id.txt_label_total_outstanding);
        searchButton = root.findViewById(R.id.txt_search);
        orderListLayout = root.findViewById(R.id.ll_txt_order_list);
        assetListLayout = root.findViewById(R.id.ll_txt_asset_list);
        couponListLayout = root.findViewById(R.id.ll_txt_cc_list);
        paidButton = root.findViewById(R.id.btn_paid);
        customerSearch = root.findViewById(R.id.co_search_customer);

        orderRecycler = root.findViewById(R.id.cd_order_list);
        // The three lists are laid out the same way: fixed size, vertical, and nested scrolling
        // off so they scroll with the enclosing layout.
        orderRecycler.setHasFixedSize(true);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setNestedScrollingEnabled(false);
        // The adapter receives this fragment's list instance and this fragment as its invoice
        // listener, so taps on order rows reach onInvoiceSelected.
        orderAdapter = new OrderDetailAdapter(getActivity(), transactionsList, company, this);
        orderRecycler.setAdapter(orderAdapter);

        assetRecycler = root.findViewById(R.id.cd_asset_list);
        assetRecycler.setHasFixedSize(true);
        assetRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        assetRecycler.setNestedScrollingEnabled(false);
        assetAdapter = new CustomerAssetAdapter(getActivity(), assetsList, company);
        assetRecycler.setAdapter(assetAdapter);

        couponRecycler = root.findViewById(R.id.cd_cc_list);
        couponRecycler.setHasFixedSize(true);
        couponRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponRecycler.setNestedScrollingEnabled(false);
        couponAdapter = new CouponCodeAdapter(getActivity(), couponsList, company);
        couponRecycler.setAdapter(couponAdapter);

        outstandingLayout = root.findViewById(R.id.layout_outstanding);
        // click listener
        historyButton.setOnClickListener(this);
        deactivateButton.setOnClickListener(this);
        paidButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        toDateValue.setOnClickListener(this);
        fromDateValue.setOnClickListener(this);
        // The text watcher on both date views is what runs applyDateFilter after each date change.
        toDateValue.addTextChangedListener(this);
        fromDateValue.addTextChangedListener(this);


        searchCard = root.findViewById(R.id.cvSearch);
        searchCard.setOnClickListener(this);

        // Picking a suggestion clears and closes the search box, hides the keyboard and shows the
        // picked customer in the header; customerId is left unchanged.
        CustomerSearchAdapter adapter = new CustomerSearchAdapter(getActivity(), getDataManager(), new CustomerSearchFragment.CustomerSelectListener() {
            @Override
            public void onCustomerSelected(Customer customer) {

                customerSearch.dismissDropDown();
                customerSearch.clearListSelection();
                customerSearch.setText("");

                KeyboardUtils.hideKeyboard(getActivity(), customerSearch);

                CustomerInfoFragment.this.customer = customer;
                populateCustomer();
            }

            @Override
            public void onSelectionCleared() {

            }
        });
        customerSearch.setAdapter(adapter);

        // With the "customer_id" argument present, the header is filled from the object stored
        // under "customer_pref", not from a database lookup by that id.
        if (getArguments().containsKey("customer_id")) {
            customerId = getArguments().getLong("customer_id");
            customer = PreferencesManager.getObject("customer_pref", Customer.class);
            populateCustomer();
        }

        // Every selection clears the cheque number; only position 1 shows its field, and
        // validatePayment and validateReceipt demand a cheque number for that same position.
        paymentCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                switch (position) {
                    case 0:
                        checkNoLayout.setVisibility(View.GONE);
                        checkNoField.setText("");
                        break;
                    case 1:
                        checkNoLayout.setVisibility(View.VISIBLE);
                        checkNoField.setText("");
                        break;
                    default:
                        checkNoLayout.setVisibility(View.GONE);
                        checkNoField.setText("");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The listener is attached before the adapter, so the spinner's first selection also runs
        // it and sets the cheque field's initial state.
        paymentCategorySpinner.setAdapter(new PaymentCategoryAdapter(getActivity()));
        applyTheme(root);
    }

    /**
     * Does nothing while customer is null; the address view keeps its previous text when the
     * customer has no address.
     */
    private void populateCustomer() {

        if (customer != null) {
            customerIdView.setText(String.valueOf(customer.getId()));
            customerNameView.setText(customer.getName());
            phoneView.setText(customer.getPhoneNumber());
            if (customer.getAddress() != null) {
                addressView.setText(customer.getAddress());
            }
        }
    }

    private void applyLanguage() {
        // Only the header labels, hints, section headers and title are translated; buttons and
        // validation messages stay as they are.
        String currentLanguage = localeManager.getAppLanguage(getActivity());

        // Translation applies only when a language is stored and it matches
        // AppUtils.getLanguageCode(); in every other case only the untranslated title is set.
        if (!currentLanguage.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(currentLanguage)) {
            MainActivity.updateTitle(AppUtils.translateHistory(getString(R.string.history), currentLanguage), false);
            toDateValue.setHint(AppUtils.translateHistory("Select date", currentLanguage));
            fromDateValue.setHint(AppUtils.translateHistory("Select date", currentLanguage));
            fromDateLabel.setText(AppUtils.translateHistory("From", currentLanguage));
            toDateLabel.setText(AppUtils.translateHistory("To", currentLanguage));
            outstandingLabel.setText(AppUtils.translateHistory("Total Outstanding: ", currentLanguage));
            searchButton.setText(AppUtils.translateHistory("Search", currentLanguage));
            assetListHeader.setText(AppUtils.translateHistory("Customer Assets", currentLanguage));
            couponListHeader.setText(AppUtils.translateHistory("Customer Coupon Codes", currentLanguage));
        } else {
            MainActivity.updateTitle(getString(R.string.history), false);
        }
    }

    /**
     * Checks the amount before deactivation: the editable amount field must equal the absolute
     * outstanding amount exactly, and the cheque choice requires a cheque number.
     */
    private boolean validatePayment() {

        boolean valid = true;
        String message = "";

        // populateLists makes exactly one amount field focusable, so this branch choice mirrors
        // the sign of the outstanding amount. An outstanding of -250 needs exactly 250 in the
        // paid-out field, and 249.99 or 250.01 is rejected; when neither field is focusable, no
        // amount is checked.
        if (paymentReceivedField.isFocusable()) {

            if (paymentReceivedField.getText().toString().equalsIgnoreCase("")) {
                paymentReceivedField.setError("Please enter Payment Received");
                valid = false;
                message = "Please enter Payment Received";
            } else if (Math.abs(paymentDetails.getOutstandingAmount()) == Double.parseDouble(paymentReceivedField.getText().toString())) {

            } else {
                paymentReceivedField.setError("Outstanding amount must be settled completely");
                message = "Outstanding amount must be settled completely";
                valid = false;
            }
        } else {
            if (paidOutField.isFocusable()) {

                if (paidOutField.getText().toString().equalsIgnoreCase("")) {
                    paidOutField.setError("Please enter Paid Out Amount");
                    message = "Please enter Paid Out Amount";
                    valid = false;
                } else if (Math.abs(paymentDetails.getOutstandingAmount()) == Double.parseDouble(paidOutField.getText().toString())) {

                } else {
                    paidOutField.setError("Outstanding amount must be settled completely");
                    message = "Outstanding amount must be settled completely";
                    valid = false;
                }
            }
        }

        // Runs after the amount check, so a missing cheque number overwrites the toast message
        // while both field errors stay set.
        switch (paymentCategorySpinner.getSelectedItemPosition()) {
            case 1:

                if (checkNoField.getText().toString().trim().length() == 0) {
                    message = "Please enter cheque # ";
                    checkNoField.setError("Please enter cheque # ");
                    valid = false;
                }
                break;
        }

        // One toast shows only the last failure found, even when several fields are marked with
        // errors.
        if (!valid)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        return valid;
    }

    /**
     * Same shape as validatePayment but for the pay button: any non-empty amount is accepted, so
     * partial payments pass.
     */
    private boolean validateReceipt() {

        boolean valid = true;
        String message = "";

        // Unlike validatePayment, the paid-out field is checked only when the payment field is not
        // focusable, since this is an else-if.
        if (paymentReceivedField.isFocusable()) {

            if (paymentReceivedField.getText().toString().equalsIgnoreCase("")) {
                message = "Please enter Payment Received";
                paymentReceivedField.setError(message);
                valid = false;
            }

        } else if (paidOutField.isFocusable()) {

            if (paidOutField.getText().toString().equalsIgnoreCase("")) {
                message = "Please enter Paid Out Amount";
                paidOutField.setError("Please enter Paid Out Amount");
                valid = false;
            }

        }

        // The cheque number is required only for spinner position 1; a blank or whitespace-only
        // value fails.
        switch (paymentCategorySpinner.getSelectedItemPosition()) {
            case 1:

                if (checkNoField.getText().toString().trim().length() == 0) {
                    message = "Please enter cheque # ";
                    checkNoField.setError("Please enter cheque # ");
                    valid = false;
                }
                break;
        }

        if (!valid)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

        return valid;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both date views share this watcher, so either date changing refilters the kept response.
        applyDateFilter();
    }

    @Override
    public void onClick(final View v) {
        // Cases are matched on view ids; the date views, search card, history, pay, paid and
        // deactivate buttons are wired to this listener in initViews.
        switch (v.getId()) {

            case R.id.btn_customer_update:
                // Opens the update screen for the argument customer id and keeps this screen on
                // the back stack.
                getFragmentNavigator().replaceFragment(CustomerUpdateFragment.newInstance(customerId), true, true);
                break;
            case R.id.btn_customer_order:
                getFragmentNavigator().replaceFragment(CustomerSearchFragment.newInstance(), true, false);
            // Deactivation is refused locally when the stored customer already has is_approved set
            // to 0.
            case R.id.btn_customer_deactivate:
                Customer customerEntity = getDataManager().getCustomerById(customerId);
                if (customerEntity.getIs_approved() == 0) {
                    Toast.makeText(getActivity(), "Customer already inactive", Toast.LENGTH_LONG).show();
                } else {

                    // Nothing is sent until a history fetch has provided payment details, because
                    // validatePayment compares against their outstanding amount.
                    if (paymentDetails != null) {

                        boolean valid = validatePayment();
                        if (valid) {

                            showProgressDialog(getString(R.string.submitting_request), false);

                            // The category is sent as spinner position plus one, so position 0
                            // goes as 1 and the cheque position 1 goes as 2; the trailing 0 marks
                            // this request as a deactivation, where the pay button sends 1.
                            getApiClient().submitPayment(customerId,
                                    paymentReceivedField.getText().toString(),
                                    paidOutField.getText().toString(),
                                    paymentCategorySpinner.getSelectedItemPosition() + 1,
                                    checkNoField.getText().toString(),
                                    0,
                                    new ResponseCallback<DeactivateCustomerResponse>() {
                                        @Override
                                        public void onResult(DeactivateCustomerResponse deactivateCustomerResponse, boolean success, String message) {
                                            hideProgressDialog();

                                            if (success && deactivateCustomerResponse != null) {

                                                Toast.makeText(getActivity(),
                                                        "Customer Deactivated Successfully",
                                                        Toast.LENGTH_LONG).show();

                                                // On success the in-memory customer is marked
                                                // inactive, takes the balance returned by the
                                                // server, and is written back through the data
                                                // manager so later inactive checks see it.
                                                customer.setIs_approved(0);
                                                customer.setBalance(deactivateCustomerResponse.getCustomer().getBalance());
                                                getDataManager().updateCustomer(customer);
                                            } else {
                                                // On failure the message from the callback is shown
                                                // as is, and the local customer is left unchanged.
                                                Toast.makeText(getActivity(),
                                                        message,
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
            case R.id.btn_customer_history:
                // Toggles: a visible history area is collapsed, a hidden one is expanded.
                setHistoryCollapsed(expandableArea.getVisibility() == View.VISIBLE);
                break;
            case R.id.cvSearch:


                // Dates are normalised to US digits first so the parser below and the API request
                // both receive Western numerals.
                String startDate = formatDate(fromDateValue.getText().toString());
                String endDate = formatDate(toDateValue.getText().toString());

                boolean isValid = true;
                // Parsing only serves the order check; an empty or unparsable date makes isValid
                // false.
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date fromDate = myFormat.parse(startDate);
                    Date toDate = myFormat.parse(endDate);
                    isValid = toDate.after(fromDate) || toDate.equals(fromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    isValid = false;
                }

                // Emptiness is checked before isValid, so a missing date gets its own message even
                // though parsing it has already failed. With the from date set and the to date
                // empty, "Please select to date." is shown.
                if (TextUtils.isEmpty(startDate)) {
                    Toast.makeText(getActivity(), "Please select from date.", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(endDate)) {
                    Toast.makeText(getActivity(), "Please select to date.", Toast.LENGTH_SHORT).show();
                } else if (!isValid) {
                    Toast.makeText(getActivity(), "Please select a valid date range.", Toast.LENGTH_SHORT).show();
                } else {

                    // Without a connection, nothing happens and no message is shown.
                    if (NetworkUtils.getInstance().isConnected())
                        fetchHistory(startDate, endDate);
                }

                break;
            case R.id.fromDateValue:
                // Opens the date picker for the from view with the yyyy-MM-dd pattern in the app
                // language; the resulting text change triggers applyDateFilter.
                AppUtils.showDatePicker(getActivity(), fromDateValue, "yyyy-MM-dd", localeManager.getAppLanguage(getActivity()));
                break;

            case R.id.toDateValue:
                AppUtils.showDatePicker(getActivity(), toDateValue, "yyyy-MM-dd", localeManager.getAppLanguage(getActivity()));
                break;

            case R.id.btn_pay:

                // The pay flow repeats the stored-customer inactive check before anything is
                // validated.
                boolean deactive = getDataManager().getCustomerById(customerId).getIs_approved() == 0;
                if (deactive) {
                    Toast.makeText(getActivity(), "Customer already inactive", Toast.LENGTH_LONG).show();
                } else {

                    if (paymentDetails != null) {

                        boolean valid = validateReceipt();
                        if (valid) {

                            showProgressDialog(getString(R.string.submitting_request), false);

                            // Same request as deactivation, with the final flag 1 marking a plain
                            // payment; amounts are sent as the raw field text.
                            getApiClient().submitPayment(customerId,
                                    paymentReceivedField.getText().toString(),
                                    paidOutField.getText().toString(),
                                    paymentCategorySpinner.getSelectedItemPosition() + 1,
                                    checkNoField.getText().toString(),
                                    1,
                                    new ResponseCallback<DeactivateCustomerResponse>() {
                                        @Override
                                        public void onResult(DeactivateCustomerResponse deactivateCustomerResponse, boolean success, String message) {
                                            hideProgressDialog();
                                            if (success && deactivateCustomerResponse != null) {

                                                Toast.makeText(getActivity(), "Payment Received", Toast.LENGTH_LONG).show();

                                                // A successful payment marks the customer active
                                                // again and stores the returned balance.
                                                customer.setIs_approved(1);
                                                customer.setBalance(deactivateCustomerResponse.getCustomer().getBalance());
                                                getDataManager().updateCustomer(customer);
                                            } else {
                                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    });
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Uses the company's primary text colour when a company exists and its value is non-empty,
     * otherwise a fixed default.
     */
    public int getPrimaryTextColor() {

        int defaultColor = Color.parseColor("#4a4a4a");
        return company != null && company.getPrimaryTextColour().length() > 0 ? Color.parseColor(company.getPrimaryTextColour()) : defaultColor;
    }

    /**
     * Same fallback rule as getPrimaryTextColor, applied to the secondary colour.
     */
    public int getSecondaryTextColor() {

        int defaultColor = Color.parseColor("#919191");
        return company != null && company.getSecondaryTextColour().length() > 0 ? Color.parseColor(company.getSecondaryTextColour()) : defaultColor;
    }

    public void applyCardColor(CardView view) {
        // The search card takes the primary text colour as its background, so it follows the same
        // company fallback.
        view.setCardBackgroundColor(getPrimaryTextColor());
    }

    /**
     * The button background uses the company's primary colour when set, otherwise a fixed default.
     */
    public void applyButtonColor(Button button) {

        int defaultColor = Color.parseColor("#7E57C2");
        button.setBackgroundColor(company != null && company.getColorPrimary().length() > 0 ? Color.parseColor(company.getColorPrimary()) : defaultColor);
    }

    public void applyPrimaryTextColor(TextView view) {
        view.setTextColor(getPrimaryTextColor());
    }

    public void applySecondaryTextColor(TextView view) {
        view.setTextColor(getSecondaryTextColor());
    }

    /**
     * Only the search card, history button, list header, date labels and values, and outstanding
     * label and value are themed; the other views keep their layout colours.
     */
    private void applyTheme(View view) {

        applyCardColor(searchCard);
        applyButtonColor(historyButton);
        applyPrimaryTextColor(orderListHeader);
        applyPrimaryTextColor(view.findViewById(R.id.fromDateLable));
        applySecondaryTextColor(fromDateValue);
        applyPrimaryTextColor(view.findViewById(R.id.toDateLable));
        applySecondaryTextColor(toDateValue);
        applyPrimaryTextColor(view.findViewById(R.id.txt_label_total_outstanding));
        applySecondaryTextColor(totalOutstandingView);
    }

    /**
     * True hides the whole history area and false shows it.
     */
    public void setHistoryCollapsed(boolean collapse) {
        // Collapsing hides every list together with its header and wrapper, not only the
        // expandable area.
        if (collapse) {

            orderRecycler.setVisibility(View.GONE);
            assetRecycler.setVisibility(View.GONE);
            couponRecycler.setVisibility(View.GONE);
            orderListHeader.setVisibility(View.GONE);
            assetListHeader.setVisibility(View.GONE);
            couponListHeader.setVisibility(View.GONE);
            expandableArea.setVisibility(View.GONE);
            orderListLayout.setVisibility(View.GONE);
            assetListLayout.setVisibility(View.GONE);
            couponListLayout.setVisibility(View.GONE);
            historyButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.history_down_arrow, 0);
        } else {

            // When expanding, the order list is always shown while its header stays hidden; assets
            // and coupons appear only when their lists hold items.
            orderListLayout.setVisibility(View.VISIBLE);
            orderListHeader.setVisibility(View.GONE);
            orderRecycler.setVisibility(View.VISIBLE);
            if (assetsList != null && assetsList.size() > 0) {
                assetRecycler.setVisibility(View.VISIBLE);
                assetListHeader.setVisibility(View.VISIBLE);
                assetListLayout.setVisibility(View.VISIBLE);
            } else {
                assetRecycler.setVisibility(View.GONE);
                assetListHeader.setVisibility(View.GONE);
                assetListLayout.setVisibility(View.GONE);
            }

            if (couponsList != null && couponsList.size() > 0) {
                couponRecycler.setVisibility(View.VISIBLE);
                couponListHeader.setVisibility(View.VISIBLE);
                couponListLayout.setVisibility(View.VISIBLE);
            } else {
                couponRecycler.setVisibility(View.GONE);
                couponListHeader.setVisibility(View.GONE);
                couponListLayout.setVisibility(View.GONE);
            }

            expandableArea.setVisibility(View.VISIBLE);
            // Both branches set the same arrow drawable on the history button.
            historyButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.history_down_arrow, 0);
        }
    }

    /**
     * Only the customer id is passed through arguments; initViews reads the customer object itself
     * from the preference store.
     */
    public static CustomerInfoFragment newInstance(long customerId) {
        Bundle args = new Bundle();
        args.putLong("customer_id", customerId);
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Converts dates entered under the Arabic locale to US digits for the request.
    private String formatDate(String commonDate) {
        // The pattern matches the yyyy-MM-dd text written by the date picker calls in onClick.
        SimpleDateFormat formatter;
        String currentLanguage = localeManager.getAppLanguage(getActivity());
        // Outside Arabic the text is returned unchanged, including empty text.
        if (currentLanguage.equalsIgnoreCase("ar")) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // The first parse uses the default locale, so Arabic-digit text can be read; the
                // date is then formatted with Locale.US.
                date = formatter.parse(commonDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // On a parse failure the original text is returned, so the caller's own parse fails
            // and flags the range as invalid.
            if (date != null) {
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                commonDate = formatter.format(date);
            }
        }

        return commonDate;
    }

    /**
     * Requests history for the two normalised dates only; no customer id is passed to the API call
     * here.
     */
    private void fetchHistory(String startDate, String endDate) {

        showProgressDialog(getString(R.string.submitting_request), false);

        getApiClient().getCustomerHistory(startDate, endDate, new ResponseCallback<CustomerItemResponse>() {
            @Override
            public void onResult(CustomerItemResponse customerItemResponse, boolean success, String message) {
                // The dialog is hidden for every outcome; a failed request leaves the previous
                // lists and response untouched and shows no message.
                hideProgressDialog();

                if (success && customerItemResponse != null) {

                    // Both fields must be set before populateLists, which reads paymentDetails to
                    // decide on the outstanding section and the editable amount field.
                    CustomerInfoFragment.this.customerItemResponse = customerItemResponse;
                    paymentDetails = customerItemResponse.getPaymentDetails();
                    populateLists(
                            customerItemResponse.getInvoices(),
                            customerItemResponse.getInvoicesTransactions(),
                            customerItemResponse.getCustomerAssets(),
                            customerItemResponse.getCustomerCouponCodes()
                    );
                    // Expanding after the lists are filled lets the asset and coupon sections show
                    // or hide by their new sizes.
                    setHistoryCollapsed(false);
                }
            }
        });
    }

    /**
     * Copies a fresh response into the backing lists and sets up the outstanding section and the
     * payment fields.
     */
    private void populateLists(List<Invoices> invoices,
                               List<InvoicesTransaction> invoicesTransactions, List<CustomerAsset> customerAssets, List<CustomerCouponCode> customerCouponCodes) {

        // The lists are cleared and refilled rather than reassigned, so the list objects handed to
        // the adapters in initViews remain the ones filled here.
        invoicesList.clear();
        invoicesList.addAll(invoices);
        transactionsList.clear();
        transactionsList.addAll(invoicesTransactions);
        assetsList.clear();
        assetsList.addAll(customerAssets);
        couponsList.clear();
        couponsList.addAll(customerCouponCodes);

        orderAdapter.notifyDataSetChanged();
        assetAdapter.notifyDataSetChanged();
        couponAdapter.notifyDataSetChanged();
        // Without payment details the whole outstanding section is hidden, which also hides the
        // amount fields.
        if (paymentDetails != null) {

            outstandingLayout.setVisibility(View.VISIBLE);
            if (company != null) {
                // This shows the server's outstanding amount; applyDateFilter later replaces this
                // text with the sum of the filtered transactions.
                totalOutstandingView.setText(AppUtils.formatMoney(paymentDetails.getOutstandingAmount()) + " " + company.getCompany_currency().getCurrencyCode());
            } else {
                totalOutstandingView.setText(AppUtils.formatMoney(paymentDetails.getOutstandingAmount()) + " " + "AED");
            }

            // A positive outstanding means money is owed, so only the payment-received field is
            // focusable; zero or negative enables only paid out. The validators choose their
            // checks from this focusability.
            if (paymentDetails.getOutstandingAmount() > 0) {

                paymentReceivedField.setFocusable(true);
                paymentReceivedField.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                paymentReceivedLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                paymentReceivedField.setBackground(getResources().getDrawable(R.drawable.round_fields));
                paymentReceivedLayout.setBackground(getResources().getDrawable(R.drawable.round_fields));
                paidOutField.setFocusable(false);
                paidOutField.setBackgroundColor(getResources().getColor(R.color.bg_color_gray));
                paidOutLayout.setBackgroundColor(getResources().getColor(R.color.bg_color_gray));


            } else {

                paidOutField.setFocusable(true);
                paidOutField.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                paidOutLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                paymentReceivedField.setFocusable(false);
                paymentReceivedField.setBackgroundColor(getResources().getColor(R.color.bg_color_gray));
                paymentReceivedLayout.setBackgroundColor(getResources().getColor(R.color.bg_color_gray));
            }

        } else {
            outstandingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onInvoiceSelected(long invoiceId) {

        // Stays null for an id of zero or below, or for an id that is not among the fetched
        // invoices.
        Invoices invoice = null;
        if (invoiceId > 0)
            for (int i = 0; i < invoicesList.size(); i++) {

                // The scan runs to the end, so if ids repeat the last match is used.
                if (invoicesList.get(i).getId() == invoiceId) {
                    invoice = invoicesList.get(i);
                }
            }

        // Logs the selected invoice's amount, or null when no invoice matched.
        Log.d("CustomerInfo", "---------------------: " + (invoice != null ? invoice.getAmount() : null));

        if (invoice != null) {

            // The invoice is passed to InvoiceFragment as a Gson JSON string and added on top of
            // this screen, which stays on the back stack.
            Gson gson = new Gson();
            String invoiceString = gson.toJson(invoice);
            getFragmentNavigator().addFragment(InvoiceFragment.newInstance(invoiceString), true, true);
        }
    }
}
