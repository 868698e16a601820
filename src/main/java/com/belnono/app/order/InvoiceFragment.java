/*
 * Shows one saved invoice as a tax-invoice screen and can export that screen as a one-page PDF.
 * newInstance puts the invoice JSON in the fragment arguments, and initViews parses it with Gson
 * and passes it to bindViews. bindViews fills the customer, invoice, line-item, payment and total
 * views, and tints them with the first stored company's primary colour. onResume swaps header
 * labels for translated text when the saved app language matches AppUtils' language code. The
 * print button draws the main layout into a bitmap, stretches it onto a screen-sized PDF page and
 * offers the file to a PDF viewer, while AppUtils.selectedCode is set to "1" at creation and back
 * to "-1" when the view is destroyed.
 */
package com.belnono.app.order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.belnono.app.adapters.OrderItemAdapter;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.utils.ImageLoader2;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.models.Company;
import com.belnono.app.models.local.Invoices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Listens for clicks itself; only the print button is registered, so onClick compares the view
 * against that one field.
 */
public class InvoiceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Header label views, left as laid out unless updateLabels replaces them with translated text.
     */
    private TextView invoiceText, invoiceInfoText, customerInfoText,
            headNameText, headAddressText, headAmountText, headBalanceText, headTaxText,
            headTotalTaxText, headSubTotalText, headCodText, headDestinationText,
            headAdditionalText;
    /**
     * Value views filled once in bindViews from the parsed invoice.
     */
    private TextView subTotalText, taxText, totalWithTaxText, balanceText, invoiceNoText,
            invoiceAmountText, orderText, dateText;
    /**
     * Title and amount views for up to three payment rows.
     */
    private TextView transOneTitle, transTwoTitle, transThreeTitle, transOneAmountText,
            transTwoAmountText, transThreeAmountText;
    private ImageView logoImage;
    private FloatingActionButton printButton;
    /**
     * Snapshot of mainLayout taken on each print click; exportPdf replaces it with a copy scaled
     * to the screen size.
     */
    private Bitmap bitmap;
    private RecyclerView orderList;
    private OrderItemAdapter orderAdapter;
    /**
     * Set only in initViews, and stays null when the arguments carry no JSON, in which case
     * bindViews never runs.
     */
    private Invoices invoice;
    private LinearLayout mainLayout, routeLayout;
    private TextView destinationText, codText, additionalText;
    /**
     * First company from the data manager, or null; while null, the colour helpers leave views in
     * their layout colours.
     */
    private Company company;
    private CardView nameCard, addressCard, salesmanCard, routeCard;
    private TextView nameText, addressText, salesmanText, paymentText, routeText;
    private CardView invoiceCard, orderCard, dateCard;
    private AppPreferences languageHelper;
    /**
     * Language code read in bindViews and passed to every translate and localize call there;
     * updateLabels reads its own copy.
     */
    private String language = "";

    public InvoiceFragment() {
    }

    /**
     * Needs invoice and languageHelper to be set, and company already loaded, since the colour
     * helpers read it.
     */
    private void bindViews(View view) {
        // Read before any view is filled because every translateInvoice and localizeNumbers call
        // below takes this code.
        language = languageHelper.getAppLanguage(getActivity());
        mainLayout = view.findViewById(R.id.main_layout);
        routeLayout = view.findViewById(R.id.ll_route);
        printButton = view.findViewById(R.id.img_print);
        printButton.setOnClickListener(this);

        headNameText = view.findViewById(R.id.txt_head_name);
        headAddressText = view.findViewById(R.id.txt_head_address);


        headAmountText = view.findViewById(R.id.txt_head_amount);
        headBalanceText = view.findViewById(R.id.txt_head_balance);
        headTaxText = view.findViewById(R.id.txt_head_tax);
        headTotalTaxText = view.findViewById(R.id.txt_head_total_tax);
        headSubTotalText = view.findViewById(R.id.txt_head_subtotal);
        headAddressText = view.findViewById(R.id.txt_head_address);
        headCodText = view.findViewById(R.id.txt_head_cod);
        headDestinationText = view.findViewById(R.id.txt_head_destination);
        headAdditionalText = view.findViewById(R.id.txt_head_additional);

        nameCard = view.findViewById(R.id.cvName);
        addressCard = view.findViewById(R.id.cvAddress);
        salesmanCard = view.findViewById(R.id.cvSalesMan);
        routeCard = view.findViewById(R.id.cvRoute);


        nameText = view.findViewById(R.id.txt_name);
        addressText = view.findViewById(R.id.txt_address);
        paymentText = view.findViewById(R.id.txt_payment);
        salesmanText = view.findViewById(R.id.txt_sales);
        routeText = view.findViewById(R.id.txt_route);


        nameText.setText(invoice.getOrder().getCustomer().getName());
        addressText.setText(invoice.getOrder().getCustomer().getAddress());
        paymentText.setText(invoice.getOrder().getCustomer().getCustomerType().getName());
        salesmanText.setText(invoice.getOrder().getDeliverBy().getSalesmanName());
        // The route row is made visible first, so only a route whose name is null ends up hidden
        // by the else branch.
        routeLayout.setVisibility(View.VISIBLE);
        if (invoice.getOrder().getCustomer().getRoute().getName() != null) {
            routeText.setText(invoice.getOrder().getCustomer().getRoute().getName());
        } else {
            routeLayout.setVisibility(View.GONE);
        }

        applyTextColor(nameText);
        applyTextColor(addressText);
        applyTextColor(paymentText);
        applyTextColor(salesmanText);
        applyTextColor(routeText);

        applyCardColor(nameCard);
        applyCardColor(addressCard);
        applyCardColor(salesmanCard);
        applyCardColor(routeCard);

        customerInfoText = view.findViewById(R.id.txt_customer_info);

        Log.d("CustomerInfo", "---------------------2: " + invoice.getAmount());
        // Summary text built with fixed English labels; unlike the card views it goes through no
        // translation or number localizing.
        String info = "Customer Name & ID " + invoice.getOrder().getCustomer().getName() + " | " + invoice.getOrder().getCustomer().getId() + "\n";
        info += "Customer Address : " + invoice.getOrder().getCustomer().getAddress() + "\n";
        info += "Customer Payment Terms : " + invoice.getOrder().getCustomer().getCustomerType().getName() + "\n";
        info += "Salesperson : " + invoice.getOrder().getDeliverBy().getSalesmanName() + "\n";


        info += "ROUTE : " + invoice.getOrder().getCustomer().getRoute().getName() + "\n";

        Log.d("CustomerInfo", "---------------------: " + info);
        customerInfoText.setText(info);
        applyTextColor(customerInfoText);

        invoiceCard = view.findViewById(R.id.cvInvoice);
        orderCard = view.findViewById(R.id.cvOrder);
        dateCard = view.findViewById(R.id.cvDate);


        invoiceText = view.findViewById(R.id.txt_invoice);
        invoiceNoText = view.findViewById(R.id.txt_invoice_no);
        orderText = view.findViewById(R.id.txt_order);
        dateText = view.findViewById(R.id.txt_date);


        applyTextColor(invoiceText);
        applyTextColor(invoiceNoText);
        applyTextColor(orderText);
        applyTextColor(dateText);

        applyCardColor(invoiceCard);
        applyCardColor(orderCard);
        applyCardColor(dateCard);


        // These three views show raw values; only invoiceText below passes the ids through
        // localizeNumbers.
        invoiceNoText.setText(" " + invoice.getId());
        orderText.setText(" " + invoice.getOrder().getId());
        // formatDate gives day, abbreviated month and four-digit year, separated by hyphens.
        dateText.setText(" " + formatDate(invoice.getCreatedOn().getDate()));
        // Two lines: the translated "Tax Invoice" followed by " # " and the localized invoice id,
        // then the translated "Order" with the localized order id.
        invoiceText.setText(AppUtils.translateInvoice("Tax Invoice",language)+" # " + AppUtils.localizeNumbers(String.valueOf(invoice.getId()),language) +
                   "\n" +AppUtils.translateInvoice("Order",language)+ " # " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getId()),language));

        invoiceInfoText = view.findViewById(R.id.txt_invoice_info);
        String invoiceInfo = "Invoice # : " + invoice.getId() + "\n";
        invoiceInfo += "Order # : " + invoice.getOrder().getId() + "\n";
        // Uses the Date's own string form, not formatDate, so this line reads differently from
        // dateText.
        invoiceInfo += "Date : " + invoice.getCreatedOn().getDate() + "\n";
        invoiceInfoText.setText(invoiceInfo);
        applyTextColor(invoiceInfoText);


        orderList = view.findViewById(R.id.rc_order_list);
        orderList.setHasFixedSize(true);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // handling scroll gestures itself.
        orderList.setNestedScrollingEnabled(false);

        // The invoice's order items are handed to the adapter directly, along with the company.
        orderAdapter = new OrderItemAdapter(getActivity(),
                invoice.getOrder().getOrderItems(), null, false, company, 3);

        orderList.setAdapter(orderAdapter);
        orderAdapter.notifyDataSetChanged();

        subTotalText = view.findViewById(R.id.txt_sub_total);
        // The sub total is the invoice amount before tax; both totalWithTaxText and
        // invoiceAmountText below show amount_after_tax.
        subTotalText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getAmount()),language));
        applyTextColor(subTotalText);

        taxText = view.findViewById(R.id.txt_tax);
        taxText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getTax_amount()),language));
        applyTextColor(taxText);

        totalWithTaxText = view.findViewById(R.id.total_w_tax);
        totalWithTaxText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getAmount_after_tax()),language));
        applyTextColor(totalWithTaxText);


        transOneTitle = view.findViewById(R.id.trans_one_title);
        transTwoTitle = view.findViewById(R.id.trans_two_title);
        transThreeTitle = view.findViewById(R.id.trans_three_title);
        transOneAmountText = view.findViewById(R.id.trans_one);
        transTwoAmountText = view.findViewById(R.id.trans_two);
        transThreeAmountText = view.findViewById(R.id.trans_three);


        // Translated once and reused in every payment row title.
        String payment = AppUtils.translateInvoice("Payment #",language);
        String on =AppUtils.translateInvoice("on",language);
        // Only sizes 1, 2 and 3 are handled: each row reads "Payment # <id>  on  <date> : " with
        // the amount in a separate view. For two transactions, rows one and two are filled and row
        // three is hidden. With zero or more than three transactions, no branch runs and all three
        // rows keep their layout text.
        if (invoice.getOrder().getTransactions().size() == 1) {
            transOneTitle.setText(payment + " " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(0).getCreatedOn().getDate()) + " : ");

            transOneAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getAmount()),language));
            transTwoTitle.setVisibility(View.GONE);
            transThreeTitle.setVisibility(View.GONE);
            transTwoAmountText.setVisibility(View.GONE);
            transThreeAmountText.setVisibility(View.GONE);
        }

        if (invoice.getOrder().getTransactions().size() == 2) {
            transOneTitle.setText(payment + " " +  AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(0).getCreatedOn().getDate()) + " : ");

            transOneAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getAmount()),language));

            transTwoTitle.setText(payment + " " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(1).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(1).getCreatedOn().getDate()) + " : ");
            transTwoAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(1).getAmount()),language));
            transThreeTitle.setVisibility(View.GONE);
            transThreeAmountText.setVisibility(View.GONE);
        }

        if (invoice.getOrder().getTransactions().size() == 3) {
            transOneTitle.setText(payment + " " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(0).getCreatedOn().getDate()) + " : ");

            transOneAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(0).getAmount()),language));

            transTwoTitle.setText(payment + " " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(1).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(1).getCreatedOn().getDate()) + " : ");
            transTwoAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(1).getAmount()),language));


            transThreeTitle.setText(payment + " " + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(2).getId()),language)+ "  "+
                    on + "  " + formatDate(invoice.getOrder().getTransactions().get(2).getCreatedOn().getDate()) + " : ");
            transThreeAmountText.setText("" + AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getTransactions().get(2).getAmount()),language));
        }

        // Only the amount views are tinted; the row titles keep their layout colour.
        applyTextColor(transOneAmountText);
        applyTextColor(transTwoAmountText);
        applyTextColor(transThreeAmountText);

        destinationText = view.findViewById(R.id.txt_destination);
        applyTextColor(destinationText);

        additionalText = view.findViewById(R.id.txt_additional);
        applyTextColor(additionalText);

        codText = view.findViewById(R.id.txt_cod);
        codText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getCod()),language));
        applyTextColor(codText);

        // Destination and additional charges come from the first order item alone; an empty item
        // list shows a localized "0.0" for both.
        if (invoice.getOrder().getOrderItems().size() > 0) {
            destinationText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getOrderItems().get(0).getDestination_charges()),language));
            additionalText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getOrder().getOrderItems().get(0).getAdditional_price()),language));
        } else {
            destinationText.setText(AppUtils.localizeNumbers("0.0",language));
            additionalText.setText(AppUtils.localizeNumbers("0.0",language));
        }


        //Invoice Balance
        balanceText = view.findViewById(R.id.balance_amount);
        // Balance comes straight from the invoice's own field, not from the transactions listed
        // above.
        balanceText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getInvoice_balance()),language));
        applyTextColor(balanceText);

        invoiceAmountText = view.findViewById(R.id.invoice_amount);
        invoiceAmountText.setText(AppUtils.localizeNumbers(String.valueOf(invoice.getAmount_after_tax()),language));
        applyTextColor(invoiceAmountText);

        logoImage = view.findViewById(R.id.image_logo);


        // The logo loads only for a non-empty URL containing "http"; otherwise the image view
        // keeps its layout drawable.
        String url = invoice.getCompany().getLogoUrl();
        if (!url.isEmpty() && url.contains("http")) {
            ImageLoader2.loadImage(url, R.drawable.default_image_loading, logoImage);
        }

        // Falls back to the fixed colour in getPrimaryColor when no company colour is stored.
        printButton.setBackgroundTintList(ColorStateList.valueOf(getPrimaryColor()));

    }

    /**
     * The invoice travels as a JSON string under "invoiceObject" and is parsed back with Gson in
     * initViews.
     */
    public static InvoiceFragment newInstance(final String invoiceJson) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        // Shared static flag, set here when the fragment is created and reset to "-1" in
        // onDestroyView.
        AppUtils.selectedCode = "1";

        args.putString("invoiceObject", invoiceJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which then empties the menu for this
        // screen.
        setHasOptionsMenu(true);
        // Loaded here so that company is available to the colour helpers once bindViews runs.
        loadCompany();
        // bindViews and updateLabels read languageHelper, so it has to be created here, before
        // initViews and onResume.
        languageHelper = new AppPreferences(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the "1" set in newInstance.
        AppUtils.selectedCode = "-1";
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call drops any items already added, so the screen shows no menu
        // actions.
        menu.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The activity title is blanked and the heading goes through MainActivity; updateLabels
        // may later swap it for a translated heading.
        getActivity().setTitle("");
        MainActivity.updateTitle(getString(R.string.invoice_heading), false);
        String invoiceJson = getArguments().getString("invoiceObject");

        // Without JSON, invoice stays null and none of the view fields are looked up.
        if (invoiceJson == null) {
            return;
        }
        Gson gson = new Gson();
        // Gson maps the JSON onto Invoices; malformed JSON makes fromJson throw a
        // JsonSyntaxException.
        invoice = gson.fromJson(invoiceJson, Invoices.class);

        Log.d("CustomerInfo", "--------------------1-: " + invoice.getAmount());
        bindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLabels();
    }

    @Override
    public void onClick(View v) {

        if (v == printButton) {
            Log.d("size", " " + mainLayout.getWidth() + "  " + mainLayout.getWidth());
            // Uses mainLayout's current laid-out size; Bitmap.createBitmap throws if either
            // dimension is zero, as it is before layout.
            bitmap = viewToBitmap(mainLayout, mainLayout.getWidth(), mainLayout.getHeight());
            exportPdf();
        }
    }

    private void applyTextColor(TextView tv) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored colour must be in a form it accepts.
        if (company != null && company.getColorPrimary().length() > 0)
            tv.setTextColor(Color.parseColor(company.getColorPrimary()));
    }

    private void applyCardColor(CardView cv) {
        if (company != null && company.getColorPrimary().length() > 0) {
            cv.setCardBackgroundColor(Color.parseColor(company.getColorPrimary()));
        }
    }

    private String formatDate(Date date) {
        // A new formatter is made on each call with the default locale, so month names follow the
        // device locale rather than the app language.
        return new SimpleDateFormat("dd-MMM-yyyy").format(date);
    }

    /**
     * The page is as large as the screen in pixels, and the snapshot is stretched to fill it. A
     * 1080 by 3000 layout on a 1080 by 2340 screen is squashed vertically to fit one page.
     */
    private void exportPdf() {
        DisplayMetrics displaymetrics;
        displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // Fills the page with the default paint colour; the scaled bitmap is then drawn over the
        // whole page from the top-left corner.
        canvas.drawPaint(paint);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);
        // One file per invoice id in the app's external files directory, so printing the same
        // invoice again overwrites it; openPdf rebuilds the same path.
        String targetPdf = getActivity().getExternalFilesDir(null) + "/invoice_" + invoice.getId() + ".pdf";
        File filePath = new File(targetPdf);
        // On a write error the user sees a toast, but the document is still closed and openPdf
        // still runs; openPdf does nothing if no file exists.
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            document.writeTo(out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

// close the document
        document.close();

        openPdf();
    }

    private void openPdf() {
        // Must match the path built in exportPdf, or the existence check below fails and nothing
        // opens.
        File file = new File(getActivity().getExternalFilesDir(null) + "/invoice_" + invoice.getId() + ".pdf");
        if (file.exists()) //Checking for the file is exist or not
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);

            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read-permission flag lets the chosen viewer read the file this intent points to.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);


            try {
                // The chooser lists every app that accepts a PDF view intent; when none exists the
                // catch shows a toast instead.
                startActivity(Intent.createChooser(intent, "Open File"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }

    }

    //--------------------Customizer Methods
    private void loadCompany() {
        // Takes only the first stored company; a null or empty list leaves company unset.
        List<Company> list = getDataManager().getCompanies();
        if (list != null && list.size() > 0) {
            company = list.get(0);
        }
    }

    private int getPrimaryColor() {
        // Default used when no company or no primary colour string is stored.
        int pColor = Color.parseColor("#7E57C2");

        if (company != null && company.getColorPrimary().length() > 0) {
            pColor = Color.parseColor(company.getColorPrimary());

        }
        return pColor;
    }

    /**
     * Draws the view's current state into a new ARGB_8888 bitmap of the given size; anything drawn
     * outside that size is clipped.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void updateLabels() {
        // Reads the saved language again here, so a change made while the fragment was paused
        // takes effect on resume.
        String language = languageHelper.getAppLanguage(getActivity());
        // Translations apply only when the saved code is non-empty and equals AppUtils' current
        // language code, ignoring case. Otherwise only the title is reset, and the header labels
        // keep their layout text.
        if (!language.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(language)) {
            //Tool bar title
            MainActivity.updateTitle(AppUtils.translateInvoice(getString(R.string.invoice_heading), language), false);

            // Keys are passed exactly as written, some with trailing spaces, and each amount label
            // gets "  : " appended after translation.
            headNameText.setText(AppUtils.translateInvoice("Name",language));
            headAddressText.setText(AppUtils.translateInvoice("Address",language));
            //Invoice Details

            headAmountText.setText(AppUtils.translateInvoice("Invoiced Amount ",language)+"  : ");
            headBalanceText.setText(AppUtils.translateInvoice("Balance",language)+"  : ");
            headTaxText.setText(AppUtils.translateInvoice("TAX ",language)+"  : ");
            headTotalTaxText.setText(AppUtils.translateInvoice("Total After Tax",language)+"  : ");
            headSubTotalText.setText(AppUtils.translateInvoice("Sub Total ",language)+"  : ");

            headCodText.setText(AppUtils.translateInvoice("COD Amount",language)+"  : ");
            headDestinationText.setText(AppUtils.translateInvoice("Destination Charges",language)+"  : ");
            headAdditionalText.setText(AppUtils.translateInvoice("Additional Charges",language)+"  : ");

        } else {

            MainActivity.updateTitle(getString(R.string.invoice_heading), false);
        }

    }
}
