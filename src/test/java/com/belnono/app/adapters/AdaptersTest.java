/*
 * Tests the list adapters inside a bare AppCompatActivity. Each RecyclerView adapter goes through
 * show(), which lays the list out so rows can be read back by adapter position. The recycled-row
 * tests instead bind one holder to several positions by hand. Company JSON gives the colour that
 * COMPANY_COLOUR matches, so tinted cards compare against it. arabicHistory() stores the app
 * language with History labels so headers show translations. Static adapter state and the
 * ImageLoader singleton are reset around each test so no test leaks into another.
 */
package com.belnono.app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.models.AssetsSerialNo;
import com.belnono.app.models.Company;
import com.belnono.app.models.VehicleType;
import com.belnono.app.models.local.CustomerAsset;
import com.belnono.app.models.local.CustomerCouponCode;
import com.belnono.app.models.local.InvoicesTransaction;
import com.belnono.app.models.local.OrderItemDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shawnlin.preferencesmanager.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The adapters bound in a RecyclerView, ListView or Spinner of a real activity. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The company colour #123456 from the JSON below with full alpha added.
     */
    private static final int COMPANY_COLOUR = 0xFF123456;
    private final Company company = json("{'colorPrimary':'#123456'}", Company.class);
    private AppCompatActivity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // selectedPosition is static, so each test starts with no selection; otherwise a value set
        // by one test would carry into the next.
        VehicleCoverFlowAdapter.selectedPosition = -1;
    }

    @After
    public void resumeImages() {
        // ImageLoader is a singleton; the cover-flow test pauses it, and leaving it paused would
        // stall image loading in later tests.
        ImageLoader.getInstance().resume();
    }

    static <T> T json(String json, Class<T> type) {
        // Gson's fromJson reads leniently, so the single-quoted JSON used throughout these tests
        // parses.
        return new Gson().fromJson(json, type);
    }

    static <T> List<T> list(String json, Class<T> type) {
        // getParameterized builds the List-of-type type so Gson creates elements of that class
        // rather than generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** Arabic as the app language, with History labels for a few keys. */
    private void arabicHistory() {
        // Stores the language preference with translations for the History screen only; labels not
        // listed, such as Status, stay untranslated.
        PreferencesManager.putString("language_pref", "{'targetLanguage':{'code':'ar','name':'Arabic'},'labelTranslations':"
                + "[{'screen_name':'History','labels':[{'label':'Date','translation':{'translation_text':'التاريخ'}},"
                + "{'label':'Delivered','translation':{'translation_text':'تم التسليم'}},"
                + "{'label':'Book','translation':{'translation_text':'دفتر'}},"
                + "{'label':'Qty','translation':{'translation_text':'الكمية'}}]}]}");
        new AppPreferences(activity).setAppLanguage(activity, "ar");
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper runs the layout pass, so view holders exist for every visible
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Returns the row only for a position that was laid out; an unlaid position gives a null
        // holder and an exception.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int card(View view, int id) {
        // Reads the card's default background colour, the one set by the adapter.
        return ((CardView) view.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void usedSerialRowsNameTheAssetAndReportTheListIndex() {
        List<AssetsSerialNo> serials = list("[{'serialNo':'S-10','assetId':1,'serialType':'New'},"
                + "{'serialNo':'S-11','assetId':4,'serialType':'Used'},{'serialNo':'S-12','assetId':9,'serialType':'Old'}]", AssetsSerialNo.class);
        List<Object> told = new ArrayList<>();
        RecyclerView list = show(new UsedSerialAdapter(serials, (serial, index, checked) -> {
            told.add(serial);
            told.add(index);
            told.add(checked);
        }));

        // Four items: the header at position 0 followed by the three serials.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof UsedSerialAdapter.HeaderViewHolder);
        assertEquals("5 Gln Bottle", text(row(list, 1), R.id.tv_assetname));
        View second = row(list, 2);
        assertEquals("S-11", text(second, R.id.tv_serial_no));
        assertEquals("Plastic Dispenser", text(second, R.id.tv_assetname));
        assertEquals("Used", text(second, R.id.tv_condition));
        assertEquals("", text(row(list, 3), R.id.tv_assetname));

        // The click checks the box and setChecked(false) unchecks it, so the listener is told
        // twice. Each time it gets index 1, the serial's index in the list, not its adapter
        // position 2.
        second.findViewById(R.id.cb_select).performClick();
        ((CheckBox) second.findViewById(R.id.cb_select)).setChecked(false);
        assertEquals(List.of(serials.get(1), 1, true, serials.get(1), 1, false), told);
    }

    @Test
    public void aRecycledSerialRowShowsItsOwnSerialsCheck() {
        List<AssetsSerialNo> serials = list("[{'serialNo':'S-10','assetId':1},{'serialNo':'S-11','assetId':2}]", AssetsSerialNo.class);
        List<String> told = new ArrayList<>();
        UsedSerialAdapter adapter = new UsedSerialAdapter(serials, (serial, index, checked) -> told.add(index + "=" + checked));
        // View type 2 is the serial row. One holder is bound to different positions to act like a
        // recycled row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 2);
        CheckBox box = holder.itemView.findViewById(R.id.cb_select);
        // Position 1 is serial index 0; the click checks it, which is reported as 0=true.
        adapter.onBindViewHolder(holder, 1);
        box.performClick();
        adapter.onBindViewHolder(holder, 2);
        // Binding position 2 must show that serial's own unchecked state, not the earlier tick.
        assertFalse(box.isChecked());
        adapter.onBindViewHolder(holder, 1);
        assertTrue(box.isChecked());
        // Rebinding moved the check state without calling the listener; only the click was
        // reported.
        assertEquals(List.of("0=true"), told);
    }

    @Test
    public void listsWithoutItemsShowOnlyTheirHeader() {
        // An empty list gives only the header row; the coupon and history adapters also accept a
        // null list and show just the header.
        RecyclerView serials = show(new UsedSerialAdapter(new ArrayList<>(), (s, i, c) -> { }));
        assertEquals(1, serials.getAdapter().getItemCount());
        assertTrue(serials.findViewHolderForAdapterPosition(0) instanceof UsedSerialAdapter.HeaderViewHolder);
        RecyclerView coupons = show(new CouponCodeAdapter(activity, null, company));
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertTrue(coupons.findViewHolderForAdapterPosition(0) instanceof CouponCodeAdapter.HeaderViewHolder);
        RecyclerView history = show(new OrderDetailAdapter(activity, null, company, null));
        assertEquals(1, history.getAdapter().getItemCount());
        // The history header shows the untranslated Date label when no language is set.
        assertEquals("Date", text(row(history, 0), R.id.createdate));
    }

    @Test
    public void coverFlowShowsNameAndVolumeAndBordersTheSelectedItemInTheCompanyColour() {
        List<VehicleType> types = list("[{'id':7,'name':'Van','image':'http://127.0.0.1:9/van.png','volume':'20'},"
                + "{'id':9,'name':'Truck','image':'truck.png','volume':'45'}]", VehicleType.class);
        // Selects the second item, so the truck gets the company-coloured border and the van the
        // grey one.
        VehicleCoverFlowAdapter.selectedPosition = 1;
        // Pausing the loader keeps images from loading, but it still records the URI asked for
        // each view.
        ImageLoader.getInstance().pause();
        ListView flow = new ListView(activity);
        flow.setAdapter(new VehicleCoverFlowAdapter(activity, types, company));
        activity.setContentView(flow);
        shadowOf(Looper.getMainLooper()).idle();

        View van = flow.getChildAt(0);
        View truck = flow.getChildAt(1);
        assertEquals("Van\nVol : 20", text(van, R.id.item_name));
        assertEquals("Truck\nVol : 45", text(truck, R.id.item_name));
        assertEquals(activity.getResources().getColor(R.color.bg_grey), card(van, R.id.cvBorder));
        assertEquals(COMPANY_COLOUR, card(truck, R.id.cvBorder));
        assertEquals(COMPANY_COLOUR, ((ColorDrawable) van.findViewById(R.id.bottom_bar).getBackground()).getColor());
        ImageView vanImage = van.findViewById(R.id.item_image);
        ImageView truckImage = truck.findViewById(R.id.item_image);
        // The van's image URI is handed to the loader as given.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(vanImage).startsWith("http://127.0.0.1:9/van.png"));
        // The truck's relative path never reaches the loader; the row keeps the default loading
        // drawable.
        assertNull(ImageLoader.getInstance().getLoadingUriForView(truckImage));
        assertEquals(R.drawable.default_image_loading, shadowOf(truckImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vehicleSpinnerShowsNamesAndGivesTheTypeIdAsItemId() {
        List<VehicleType> types = list("[{'id':7,'name':'Van'},{'id':9,'name':'Truck'}]", VehicleType.class);
        VehicleTypeSpinnerAdapter adapter = new VehicleTypeSpinnerAdapter(activity, types);
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        activity.setContentView(spinner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Van", text(spinner.getSelectedView(), R.id.spinner_name));

        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Truck", text(spinner.getSelectedView(), R.id.spinner_name));
        // The spinner's item id is the VehicleType id (9), not the position.
        assertEquals(9, spinner.getSelectedItemId());
        assertEquals("Truck", text(adapter.getDropDownView(1, null, spinner), R.id.spinner_name));
    }

    @Test
    public void vehicleSpinnerPositionsOutsideTheListGiveNoItem() {
        VehicleTypeSpinnerAdapter adapter = new VehicleTypeSpinnerAdapter(activity, list("[{'id':7,'name':'Van'}]", VehicleType.class));
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        // Positions outside the list give a null item, id 0 and rows with empty text instead of
        // throwing.
        assertNull(adapter.getItem(1));
        assertNull(adapter.getItem(-1));
        assertEquals(0, adapter.getItemId(1));
        assertEquals("", text(adapter.getDropDownView(1, null, spinner), R.id.spinner_name));
        assertEquals("", text(adapter.getView(-1, null, spinner), R.id.spinner_name));
    }

    @Test
    public void couponRowsShowTheCouponAndItsStatusUnderATranslatedHeader() {
        arabicHistory();
        List<CustomerCouponCode> coupons = list("[{'orderId':5001,'bookName':'B-20','leafletCode':'L7','isRedeamed':0,"
                + "'reedeemed_on':{'dateFormated':'02 May 2024'}},{'orderId':5002,'bookName':'B-20','leafletCode':'L8','isRedeamed':1,"
                + "'reedeemed_on':{'dateFormated':'03 May 2024'}}]", CustomerCouponCode.class);
        RecyclerView list = show(new CouponCodeAdapter(activity, coupons, company));

        // Three items: the header plus the two coupons.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("التاريخ", text(row(list, 0), R.id.date));
        // Status has no History translation, so it stays in English while Date is translated.
        assertEquals("Status", text(row(list, 0), R.id.type));
        View first = row(list, 1);
        assertEquals("02 May 2024", text(first, R.id.date));
        assertEquals("5001", text(first, R.id.orderIdTxt));
        assertEquals("B-20", text(first, R.id.bookTxt));
        assertEquals("L7", text(first, R.id.leafTxt));
        // isRedeamed 0 shows Avl and 1 shows Rdm.
        assertEquals("Avl", text(first, R.id.balanceTxt));
        assertEquals(COMPANY_COLOUR, card(first, R.id.main_layout));
        assertEquals("Rdm", text(row(list, 2), R.id.balanceTxt));
    }

    @Test
    public void assetRowsShowTheColumnHeaderOnTheFirstRowOnly() {
        arabicHistory();
        List<CustomerAsset> assets = list("[{'name':'Cooler','deliverOn':{'date':'05-03-2024 14:07:09'},'quantity':3,"
                + "'depositAmountTax':1.5,'depositAmountAfterTax':31.5},{'name':'Cup Holder','deliverOn':{'date':'06-03-2024 09:00:00'},"
                + "'quantity':1,'depositAmountTax':0.5,'depositAmountAfterTax':10.5}]", CustomerAsset.class);
        RecyclerView list = show(new CustomerAssetAdapter(activity, assets, company));

        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.header).getVisibility());
        // There is no separate header row: the first asset row shows the column header and later
        // rows hide it.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.header).getVisibility());
        assertEquals("الكمية", text(first, R.id.amount));
        // The delivery time is read in day-month-year with seconds and shown as day, short month,
        // hours and minutes.
        assertEquals("05 Mar 14:07", text(first, R.id.createDateTxt));
        assertEquals("Cooler", text(first, R.id.descTxt));
        assertEquals("3", text(first, R.id.amountTxt));
        assertEquals("1.5", text(first, R.id.taxTxt));
        assertEquals("31.5", text(first, R.id.balanceTxt));
        assertEquals(COMPANY_COLOUR, card(first, R.id.main_layout));
    }

    @Test
    public void historyRowsFollowTheirItemTypeAndADeliveryOpensItsInvoice() {
        arabicHistory();
        List<OrderItemDetail> items = new ArrayList<>();
        items.add(json("{'invoice_id':9001,'tracking_number':'TRK-12','createdDate':'2024-05-02 10:30:00','transactiontype':1,"
                + "'amount':100.0,'amountTax':5.0,'amountAfterTax':0,'balance':60.0}", InvoicesTransaction.class));
        items.add(json("{'invoice_id':9002,'tracking_number':'TRK-13','createdDate':'2024-05-03 11:00:00','transactiontype':2,"
                + "'amount':40.0,'amountAfterTax':50.0}", InvoicesTransaction.class));
        items.add(json("{'name':'Cooler','deliverOn':{'date':'05-03-2024 14:07:09'},'quantity':3,'depositAmountAfterTax':31.5}", CustomerAsset.class));
        items.add(json("{'bookName':'B-20','leafletCode':'L7','isRedeamed':1}", CustomerCouponCode.class));
        List<Long> opened = new ArrayList<>();
        // opened::add receives the invoice id, boxed as Long, when a delivery's invoice card is
        // clicked.
        RecyclerView list = show(new OrderDetailAdapter(activity, items, company, opened::add));

        assertEquals("التاريخ", text(row(list, 0), R.id.createdate));
        View delivery = row(list, 1);
        assertEquals("02 May 10:30", text(delivery, R.id.createDateTxt));
        // Under the Arabic language the tracking number's digits are shown as Arabic-locale
        // digits, and the letters are kept.
        assertEquals("TRK-١٢", text(delivery, R.id.invoice_idtext));
        // transactiontype 1 is a delivery: it gets the translated Delivered label, shows amount
        // and tax, and ignores amountAfterTax of 0.
        assertEquals("تم التسليم", text(delivery, R.id.descTxt));
        assertEquals("100.0", text(delivery, R.id.amountTxt));
        assertEquals("5.0", text(delivery, R.id.taxTxt));
        assertEquals("60.0", text(delivery, R.id.balanceTxt));
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.cvInvoice).getVisibility());
        delivery.findViewById(R.id.cvInvoice).performClick();
        // The click reports only the delivery's invoice id.
        assertEquals(List.of(9001L), opened);

        View payment = row(list, 2);
        // transactiontype 2 is a payment: it shows amountAfterTax (50.0) rather than amount (40.0)
        // and hides the invoice card.
        assertEquals("Payment", text(payment, R.id.descTxt));
        assertEquals("50.0", text(payment, R.id.amountTxt));
        assertEquals(View.INVISIBLE, payment.findViewById(R.id.cvInvoice).getVisibility());
        View asset = row(list, 3);
        assertEquals("05 Mar 14:07", text(asset, R.id.createDateTxt));
        // An asset row has no tracking number, so that column is empty.
        assertEquals("", text(asset, R.id.invoice_idtext));
        assertEquals("3", text(asset, R.id.amountTxt));
        assertEquals("31.5", text(asset, R.id.balanceTxt));
        View coupon = row(list, 4);
        // A coupon row joins the translated Book label, book name and leaf code, and shows its
        // status where the amount goes.
        assertEquals("دفتر : B-20 Leaf# L7", text(coupon, R.id.descTxt));
        assertEquals("Rdm", text(coupon, R.id.amountTxt));
        assertEquals("", text(coupon, R.id.balanceTxt));
        assertEquals(COMPANY_COLOUR, card(coupon, R.id.main_layout));
    }

    @Test
    public void aRecycledHistoryRowShowsNoTaxOrInvoiceOfItsEarlierDelivery() {
        List<OrderItemDetail> items = new ArrayList<>();
        items.add(json("{'invoice_id':9001,'tracking_number':'TRK-12','createdDate':'2024-05-02 10:30:00','transactiontype':1,"
                + "'amount':100.0,'amountTax':5.0,'balance':60.0}", InvoicesTransaction.class));
        items.add(json("{'name':'Cooler','deliverOn':{'date':'05-03-2024 14:07:09'},'quantity':3,'depositAmountAfterTax':31.5}", CustomerAsset.class));
        items.add(json("{'bookName':'B-20','leafletCode':'L7','isRedeamed':1}", CustomerCouponCode.class));
        OrderDetailAdapter adapter = new OrderDetailAdapter(activity, items, company, null);
        // One holder of view type 2 is bound first to the delivery at position 1, then to another
        // row. This checks that binding clears what the delivery set.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(activity), 2);
        // Position 2 is the asset and position 3 the coupon; position 0 is the header.
        for (int position : new int[]{2, 3}) {
            adapter.onBindViewHolder(holder, 1);
            adapter.onBindViewHolder(holder, position);
            assertEquals("", text(holder.itemView, R.id.invoice_idtext));
            assertEquals("", text(holder.itemView, R.id.taxTxt));
            assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.cvInvoice).getVisibility());
        }
    }
}
