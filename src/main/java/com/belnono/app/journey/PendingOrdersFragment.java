/*
 * Shows the signed-in customer's pending orders as a horizontal card list over a map, and lets the
 * customer view, reschedule, relocate or discard one order in a bottom sheet. onCreate loads the
 * stored customer and the first stored company, and every colour, label and courier-only section
 * later depends on that company. initViews binds the views and starts the map; once the map is
 * ready, orders are fetched at once and then every 60 seconds, and each result replaces the list
 * through onResult. Tapping a card runs onOrderSelected, which fills the sheet with showOrder and
 * draws the order's locations with showOrderOnMap. The edit tabs set pickerTarget and collect a
 * date, times and a location in shared fields, and updateOrder turns these into a reschedule
 * request whose reply redraws the sheet, map and list.
 */
package com.belnono.app.journey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.akplacepicker.models.AddressData;
import com.app.akplacepicker.utilities.b_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.adapters.CitySpinnerAdapter;
import com.belnono.app.adapters.OrderAdapter;
import com.belnono.app.adapters.OrderItemAdapter;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.loaders.DriverLocationsLoader;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.gofer.R;
import com.belnono.app.listeners.OnAddressSelectedListener;
import com.belnono.app.listeners.OrderClickListener;
import com.belnono.app.models.Cities;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.DeliverBy;
import com.belnono.app.models.Order;
import com.belnono.app.models.OrderItem;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.LoadingDialog;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is itself the callback for the cards' clicks, the order list loader, the order
 * cards and the map's info windows, so most events arrive in onClick, onResult and onOrderSelected
 * rather than in separate listener objects.
 */
public class PendingOrdersFragment extends BaseFragment
        implements View.OnClickListener, OnAddressSelectedListener, GoogleMap.OnInfoWindowClickListener,
        ResponseCallback<List<Order>>, OrderClickListener {
    private MapView mapView;
    /**
     * Stays null until onMapReady runs; showOrderOnMap and drawCurvedRoute use it without a check,
     * which works because orders are only fetched after the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * Replaced as a whole by onResult and by a successful reschedule, never edited in place;
     * findOrderById scans it to find the order just rescheduled.
     */
    private List<Order> orders;
    /**
     * Set once in onCreate from the first stored company, or left null. With null, getIsCourier()
     * checks are false, so courier-style branches run, and the default colour, the fallback
     * currency and an empty city list are used.
     */
    private Company company;
    private Customer customer;
    private RecyclerView orderListView;
    private OrderAdapter orderAdapter;
    private LinearLayout bottomSheetLayout;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView detailText;
    private TextView priceText;
    private TextView orderNumberText;
    private ImageView orderLogoView;
    private LinearLayout deliveryTimeLayout;
    private TextView deliverDateLabel;
    private TextView fromTimeLabel;
    private TextView toTimeLabel;
    private TextView deliverDateText;
    private TextView pickupFromTimeText;
    private TextView pickupToTimeText;
    private TextView codLabel;
    private TextView destinationChargesLabel;
    private TextView additionalChargesLabel;
    private CardView driverCallCard;
    private CardView orderExpandableCard;
    private CardView editCard;
    private CardView deleteCard;
    private CardView senderDateCard;
    private CardView receiverDateCard;
    private CardView senderLocationCard;
    private CardView receiverLocationCard;
    private LinearLayout dateTimeLayout;
    private LinearLayout locationLayout;
    private TextView editTimeTitleText;
    private TextView editLocationText;
    private TextView senderLocationText;
    private TextView receiverLocationText;
    private TextView editOrderText;
    private TextView deleteOrderText;
    private TextView orderItemsHeaderText;
    private TextView driverNameText;
    private TextView driverPhoneText;
    private TextView driverCallText;
    private TextView receiverDateLabel;
    private TextView receiverFromTimeLabel;
    private TextView receiverToTimeLabel;
    private TextView receiverDateText;
    private TextView receiverFromTimeText;
    private TextView receiverToTimeText;
    private TextView pickupPhoneLabel;
    private TextView pickupPhoneText;
    private TextView subTotalText;
    private TextView subTotalAmountText;
    private LinearLayout pickupPhoneLayout;
    private LinearLayout orderChargesLayout;
    private TextView destinationText;
    private TextView destCurrencyText;
    private TextView additionalPriceText;
    private TextView additionCurrencyText;
    private TextView subTotalCurrencyText;
    private TextView codCurrencyText;
    private TextView subTotalVatCurrencyText;
    private TextView codAmountText;
    private LinearLayout codLayout;
    private LinearLayout subTotalLayout;
    private LinearLayout titleHeaderLayout;
    private LinearLayout orderItemsLayout;
    private LinearLayout dateLocationLayout;
    private RecyclerView orderItemsRecycler;
    private OrderItemAdapter orderItemsAdapter;
    private LinearLayout senderSectionLayout;
    private LinearLayout receiverSectionLayout;
    private TextView dateText;
    private TextView fromTimeText;
    private TextView toTimeText;
    private TextView addressText;
    private TextView homeLocationText;
    private TextView workLocationText;
    private TextView currentLocationText;
    private CardView dateCard;
    private CardView fromTimeCard;
    private CardView toTimeCard;
    private CardView orderUpdateCard;
    private CardView orderCancelCard;
    private TextView orderUpdateText;
    private TextView orderCancelText;
    private ImageView calendarIcon;
    private ImageView fromTimeIcon;
    private ImageView toTimeIcon;
    private ImageView homeIcon;
    private ImageView officeIcon;
    private ImageView currentLocationIcon;
    private CardView homeLocationCard;
    private CardView workLocationCard;
    private CardView currentLocationCard;
    private LinearLayout receiverAddressLayout;
    private LinearLayout receiverPhoneLayout;
    private CardView chargeCityCard;
    private LinearLayout receiverLayout;
    private TextView pickupLabel;
    private TextView receiverLabel;
    private TextView phoneLabel;
    private TextView pickupAddressText;
    private TextView receiverAddressText;
    private TextView receiverPhoneText;
    private Spinner chargeCitySpinner;
    private ViewFlipper viewFlipper;
    private View flipViewOne;
    private View flipViewTwo;
    private TextView senderFlipLabel;
    private TextView receiverFlipLabel;
    private LinearLayout senderFlipLayout;
    private LinearLayout receiverFlipLayout;
    /**
     * Filled by showOrderOnMap with every marker it adds; clearMarkers walks its keys to remove
     * the previous order's markers before new ones are drawn.
     */
    private HashMap<Marker, Order> markerOrders = new HashMap<>();
    private Location lastLocation;
    private List<Cities> cities;
    private CitySpinnerAdapter cityAdapter;
    private int selectedCityId;
    private AppPreferences languageHelper;
    /**
     * Position 0 is the placeholder that addDefaultCity put first, so it maps to id 0; any other
     * position reads the id of that list entry, e.g. position 2 gives cities.get(2).getCity_id()
     * cast to int.
     */
    private AdapterView.OnItemSelectedListener cityItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (position != 0) {
                selectedCityId = (int) cities.get(position).getCity_id();
            } else
                selectedCityId = 0;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };
    /**
     * Created in onMapReady and cancelled in onDestroy; its task runs on the Timer's own
     * background thread.
     */
    private Timer refreshTimer;
    /**
     * The order now shown in the sheet; showDetailViews reads its item list, so it must be set by
     * showOrder before that method is called.
     */
    private Order selectedOrder;
    private int pickerTarget = 0; // 1 = sender section, 2 = receiver section
    private boolean mapReady;
    private Typeface regularTypeface, boldTypeface;
    private Polyline routePolyline = null;
    /**
     * Location chosen in the edit panel by the home, work or picker options; selectTab resets it
     * to 0, 0 and an empty address, and updateOrder treats 0, 0 as no new location.
     */
    private double selectedLatitude;
    private double selectedLongitude;
    private String selectedAddress;
    private int mapState;
    /**
     * Filled from the date and time text views when Update is pressed, then used to build the time
     * strings sent with the reschedule request.
     */
    private String selectedDate = "";
    private String selectedFromTime = "";
    private String selectedToTime = "";
    private TextView subTotalLabel;

    /**
     * Results are delivered to this fragment's onResult. This is called from onMapReady and
     * from the timer thread.
     */
    private void loadOrders() {
        // Each call builds a new loader; the fetched list comes back through onResult, which
        // replaces orders and rebuilds the card adapter.
        new DriverLocationsLoader(getActivity()).fetchOrders(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_orders;
    }

    public static PendingOrdersFragment newInstance() {
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This undoes selectTab. It brings back all four tab cards and the flipper, and hides the edit
     * panels. It needs selectedOrder to be non-null.
     */
    private void showDetailViews() {
        // Called when Cancel is pressed and after a successful reschedule, so the sheet returns to
        // the read-only view with all four tabs and the sender and receiver flipper shown again.
        senderDateCard.setVisibility(View.VISIBLE);
        senderLocationCard.setVisibility(View.VISIBLE);
        receiverDateCard.setVisibility(View.VISIBLE);
        receiverLocationCard.setVisibility(View.VISIBLE);
        viewFlipper.setVisibility(View.VISIBLE);
        senderFlipLayout.setVisibility(View.VISIBLE);
        receiverFlipLayout.setVisibility(View.VISIBLE);
        // A null company takes the else branch, so the receiver section shows; only a company with
        // isCourier 0 hides it. receiverLayout is hidden in both cases.
        if (company != null && company.getIsCourier() == 0) {
            receiverLayout.setVisibility(View.GONE);
            receiverSectionLayout.setVisibility(View.GONE);
        } else {
            receiverLayout.setVisibility(View.GONE);
            receiverSectionLayout.setVisibility(View.VISIBLE);
        }
        // Needs getOrderItems() to return a list, not null; an empty list hides the items section.
        if (selectedOrder.getOrderItems().size() > 0) {
            orderItemsLayout.setVisibility(View.VISIBLE);

        } else {
            orderItemsLayout.setVisibility(View.GONE);

        }
        // Hiding both edit panels and the Update and Cancel cards leaves no half-open editor
        // behind after a cancel or an update.
        dateTimeLayout.setVisibility(View.GONE);
        locationLayout.setVisibility(View.GONE);
        senderSectionLayout.setVisibility(View.VISIBLE);
        orderUpdateCard.setVisibility(View.GONE);
        orderCancelCard.setVisibility(View.GONE);
    }

    private void startRefreshTimer() {
        refreshTimer = new Timer();
        RefreshTask task = new RefreshTask();
        // The period is TimeUnit.SECONDS.toMillis(60) = 60000 ms, and the first run has a delay of
        // 0, so it follows the direct loadOrders call in onMapReady at once.
        refreshTimer.scheduleAtFixedRate(task, 0L, TimeUnit.SECONDS.toMillis(60L));
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        getActivity().setTitle("");
        MainActivity.updateTitle("Reschedule Orders", false);

        initLocationClient();
        languageHelper = new AppPreferences(getActivity());
        // selectedPosition is a static field of OrderAdapter, shared by every instance; it is set
        // to -1 here, on back press and after a discard.
        OrderAdapter.selectedPosition = -1;
        mapView = rootView.findViewById(R.id.mapView);
        // The fonts are loaded from the app's assets by file name; the regular and bold faces are
        // kept in fields because showOrder applies them to many views each time.
        regularTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Regular.ttf");
        Typeface mediumTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Medium.ttf");
        boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Bold.ttf");

        // Starts as an empty list so findOrderById can scan it even before the first fetch
        // returns.
        orders = new ArrayList<>();
        // With no company stored there are no charge cities.
        cities = company != null ? company.getCharge_cities() : new ArrayList<Cities>();
        // Must run before the spinner adapter is built, because the adapter and the listener both
        // expect the placeholder at position 0.
        addDefaultCity();

        orderListView = rootView.findViewById(R.id.rv_orders_list);
        orderListView.setHasFixedSize(true);
        // Order cards scroll sideways across the screen; the bottom sheet holds the detail of the
        // tapped card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        orderListView.setLayoutManager(layoutManager);
        orderListView.setNestedScrollingEnabled(false);

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        // A tap anywhere on the sheet that no child consumes reaches onClick, which toggles it
        // between expanded and collapsed.
        bottomSheetLayout.setOnClickListener(this);
        // Stays hidden until showOrder fills it; a discard hides it again.
        bottomSheetLayout.setVisibility(View.GONE);

        // BottomSheetBehavior.from needs the layout to be a direct child of a CoordinatorLayout
        // with a bottom sheet behaviour set, and throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        detailText = rootView.findViewById(R.id.txt_detail);
        priceText = rootView.findViewById(R.id.txt_price);
        orderNumberText = rootView.findViewById(R.id.txt_order_number);
        orderLogoView = rootView.findViewById(R.id.order_logo);
        codLabel = rootView.findViewById(R.id.txt_head_cod);
        destinationChargesLabel = rootView.findViewById(R.id.txt_head_destination);
        subTotalLabel = rootView.findViewById(R.id.txt_head_subtotal);
        additionalChargesLabel = rootView.findViewById(R.id.txt_head_additional);

        driverCallCard = rootView.findViewById(R.id.cvDriverCall);
        orderExpandableCard = rootView.findViewById(R.id.cvOrderExpandable);
        editCard = rootView.findViewById(R.id.cvEdit);
        deleteCard = rootView.findViewById(R.id.cvDelete);

        senderDateCard = rootView.findViewById(R.id.cvSenderDate);
        // The four tab cards open the sender or receiver date and location editors; onClick tells
        // them apart by identity.
        senderDateCard.setOnClickListener(this);

        receiverDateCard = rootView.findViewById(R.id.cvReceiverDate);
        receiverDateCard.setOnClickListener(this);

        senderLocationCard = rootView.findViewById(R.id.cvSenderLocation);
        senderLocationCard.setOnClickListener(this);

        receiverLocationCard = rootView.findViewById(R.id.cvReceiverLocation);
        receiverLocationCard.setOnClickListener(this);

        dateTimeLayout = rootView.findViewById(R.id.ll_date_time);
        locationLayout = rootView.findViewById(R.id.ll_location);

        editTimeTitleText = rootView.findViewById(R.id.txt_edit_time_title);
        editLocationText = rootView.findViewById(R.id.txt_edit_location);
        senderLocationText = rootView.findViewById(R.id.txt_sender_location);
        receiverLocationText = rootView.findViewById(R.id.txt_receiver_location);
        editOrderText = rootView.findViewById(R.id.txt_edit_order);
        deleteOrderText = rootView.findViewById(R.id.txt_delete_order);
        orderItemsHeaderText = rootView.findViewById(R.id.txt_order_expandable);
        driverNameText = rootView.findViewById(R.id.txt_driver_name);
        driverPhoneText = rootView.findViewById(R.id.txt_phone);
        driverCallText = rootView.findViewById(R.id.txt_driver_call);
        receiverDateLabel = rootView.findViewById(R.id.txt_head_rec_date);
        receiverFromTimeLabel = rootView.findViewById(R.id.txt_head_rec_from_time);
        receiverToTimeLabel = rootView.findViewById(R.id.txt_head_rec_to_time);
        receiverDateText = rootView.findViewById(R.id.txt_rec_date);
        receiverFromTimeText = rootView.findViewById(R.id.txt_order_rec_from_time);
        receiverToTimeText = rootView.findViewById(R.id.txt_order_rec_to_time);
        pickupPhoneLabel = rootView.findViewById(R.id.txt_head_pick_phone);
        pickupPhoneText = rootView.findViewById(R.id.txt_pickup_phone);
        subTotalText = rootView.findViewById(R.id.suttotal);
        subTotalAmountText = rootView.findViewById(R.id.suttotalTxt);
        pickupPhoneLayout = rootView.findViewById(R.id.ll_pickup_phone);
        orderChargesLayout = rootView.findViewById(R.id.ll_order_charges);
        destinationText = rootView.findViewById(R.id.txt_destination);
        destCurrencyText = rootView.findViewById(R.id.txt_dest_currency);
        additionalPriceText = rootView.findViewById(R.id.txt_addition_price);
        additionCurrencyText = rootView.findViewById(R.id.txt_addition_currency);
        subTotalCurrencyText = rootView.findViewById(R.id.sub_total_currency);
        codCurrencyText = rootView.findViewById(R.id.cod_currency);
        subTotalVatCurrencyText = rootView.findViewById(R.id.sub_total_vat_currency);
        codAmountText = rootView.findViewById(R.id.cod_amount);
        codLayout = rootView.findViewById(R.id.ll_cod);
        subTotalLayout = rootView.findViewById(R.id.llSubTotal);
        titleHeaderLayout = rootView.findViewById(R.id.title_header_label);
        orderItemsLayout = rootView.findViewById(R.id.order_item_list);
        dateLocationLayout = rootView.findViewById(R.id.ll_date_location);
        orderItemsRecycler = rootView.findViewById(R.id.co_order_list);
        senderSectionLayout = rootView.findViewById(R.id.ll_sender_section);
        receiverSectionLayout = rootView.findViewById(R.id.ll_receiver_section);
        deliveryTimeLayout = rootView.findViewById(R.id.order_delivery_time);
        deliverDateLabel = rootView.findViewById(R.id.txt_head_deliver_date);
        fromTimeLabel = rootView.findViewById(R.id.txt_head_from_time);
        toTimeLabel = rootView.findViewById(R.id.txt_head_to_time);
        deliverDateText = rootView.findViewById(R.id.txt_deliver_date);
        pickupFromTimeText = rootView.findViewById(R.id.txt_order_from_time);
        pickupToTimeText = rootView.findViewById(R.id.txt_order_to_time);
        // Item rows inside the sheet use a vertical list with nested scrolling off, so the sheet
        // scrolls them as part of its own content.
        orderItemsRecycler.setHasFixedSize(true);
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(getActivity());
        orderItemsRecycler.setLayoutManager(itemsLayoutManager);
        orderItemsRecycler.setNestedScrollingEnabled(false);

        dateText = rootView.findViewById(R.id.txt_date);
        fromTimeText = rootView.findViewById(R.id.tvFromTime);
        toTimeText = rootView.findViewById(R.id.tvToTime);
        addressText = rootView.findViewById(R.id.tvAddress);
        homeLocationText = rootView.findViewById(R.id.tvHomeLocation);
        workLocationText = rootView.findViewById(R.id.tvWorkLocation);
        currentLocationText = rootView.findViewById(R.id.tvCurrentLocation);

        dateCard = rootView.findViewById(R.id.cvDate);
        // The date and time cards open pickers that write straight into dateText, fromTimeText and
        // toTimeText, which updateOrder later reads.
        dateCard.setOnClickListener(this);
        fromTimeCard = rootView.findViewById(R.id.cvFromTime);
        fromTimeCard.setOnClickListener(this);
        toTimeCard = rootView.findViewById(R.id.cvToTime);
        toTimeCard.setOnClickListener(this);
        orderUpdateCard = rootView.findViewById(R.id.cvOrderUpdate);
        // This listener only holds until the first showOrder, which replaces it with one that
        // calls updateOrder; onClick has no branch for this card.
        orderUpdateCard.setOnClickListener(this);
        orderCancelCard = rootView.findViewById(R.id.cvOrderCancel);
        orderCancelCard.setOnClickListener(this);

        orderUpdateText = rootView.findViewById(R.id.txt_order_update);
        orderCancelText = rootView.findViewById(R.id.txt_order_cancel);

        calendarIcon = rootView.findViewById(R.id.icon_calender);
        fromTimeIcon = rootView.findViewById(R.id.icon_from_time);
        toTimeIcon = rootView.findViewById(R.id.icon_to_time);
        homeIcon = rootView.findViewById(R.id.img_home);
        officeIcon = rootView.findViewById(R.id.img_office);
        currentLocationIcon = rootView.findViewById(R.id.img_current);

        homeLocationCard = rootView.findViewById(R.id.cvPHomeLocation);
        // The three location chips choose where selectedLatitude, selectedLongitude and
        // selectedAddress come from: the customer's home, the customer's work, or the place
        // picker.
        homeLocationCard.setOnClickListener(this);

        workLocationCard = rootView.findViewById(R.id.cvPWorkLocation);
        workLocationCard.setOnClickListener(this);

        currentLocationCard = rootView.findViewById(R.id.cvPCurrentLocation);
        currentLocationCard.setOnClickListener(this);

        LinearLayout pickupAddressLayout = rootView.findViewById(R.id.ll_pickup_address);
        receiverAddressLayout = rootView.findViewById(R.id.ll_receiver_address);
        receiverPhoneLayout = rootView.findViewById(R.id.ll_receiver_phone);
        chargeCityCard = rootView.findViewById(R.id.cvChargeCity);

        receiverLayout = rootView.findViewById(R.id.ll_receiver);
        // Companies that are not couriers only have one location per order, so the receiver parts,
        // the title header and the charge city card are hidden and the editor titles are
        // relabelled.
        if (company != null && company.getIsCourier() == 0) {
            receiverLayout.setVisibility(View.GONE);
            editTimeTitleText.setText("Availability");
            senderLocationText.setText("Location");
            receiverSectionLayout.setVisibility(View.GONE);
            titleHeaderLayout.setVisibility(View.GONE);
            chargeCityCard.setVisibility(View.GONE);
        }

        pickupLabel = rootView.findViewById(R.id.txt_head_pickup);
        receiverLabel = rootView.findViewById(R.id.txt_head_receiver);
        phoneLabel = rootView.findViewById(R.id.txt_head_phone);
        pickupAddressText = rootView.findViewById(R.id.txt_pickup_address);
        receiverAddressText = rootView.findViewById(R.id.txt_receiver_address);
        receiverPhoneText = rootView.findViewById(R.id.txt_receiver_phone);

        chargeCitySpinner = rootView.findViewById(R.id.sp_charg_city);

        // The adapter gets the list that already has the placeholder at index 0.
        cityAdapter = new CitySpinnerAdapter(getActivity(), cities, company);
        chargeCitySpinner.setAdapter(cityAdapter);
        chargeCitySpinner.setOnItemSelectedListener(cityItemSelectedListener);
        // With one entry or fewer there is only the placeholder to choose, e.g. a null company
        // gives an empty list plus the placeholder, size 1, so the card is hidden.
        if (cities.size() <= 1) {
            chargeCityCard.setVisibility(View.GONE);
        }

        viewFlipper = rootView.findViewById(R.id.view_flipper);
        flipViewOne = rootView.findViewById(R.id.flip_view_one);
        flipViewTwo = rootView.findViewById(R.id.flip_view_two);
        senderFlipLabel = rootView.findViewById(R.id.txt_flip_one);
        receiverFlipLabel = rootView.findViewById(R.id.txt_flip_two);

        senderFlipLayout = rootView.findViewById(R.id.cvFlipSender);
        // Child 0 of the flipper is the sender page; the coloured strip under the active label
        // moves with it. A tap on the page already shown does nothing.
        senderFlipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewFlipper.getDisplayedChild() == 1) {
                    viewFlipper.setDisplayedChild(0);
                    flipViewOne.setBackgroundColor(getPrimaryColor());
                    flipViewTwo.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_very_light));
                }
            }
        });

        receiverFlipLayout = rootView.findViewById(R.id.cvFlipReceiver);
        // Child 1 is the receiver page; the same strip swap runs in the other direction.
        receiverFlipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewFlipper.getDisplayedChild() == 0) {
                    viewFlipper.setDisplayedChild(1);
                    flipViewOne.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_very_light));
                    flipViewTwo.setBackgroundColor(getPrimaryColor());
                }
            }
        });

        // MapView needs its host's lifecycle calls forwarded by hand; onCreate and onResume are
        // sent here, and the fragment's own onResume, onPause, onLowMemory and onDestroy forward
        // the rest.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            // Any failure is only printed, so setup goes on to getMapAsync.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map arrives asynchronously; nothing order-related starts until this callback runs.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // mapState and mapReady are set here and not read anywhere in this class.
                googleMap = map;
                mapState = 0;
                mapReady = true;
                try {
                    // A style that fails to parse, or a missing raw resource, is only logged; the
                    // map still loads with its default look.
                    boolean success = googleMap.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
                    if (!success) {
                        Log.e("MapError", "Style parsing failed.");
                    }
                } catch (Resources.NotFoundException e) {
                    Log.e("MapError", "Can't find style. Error: ", e);
                }
                // Fetching only after googleMap is assigned means no order card can be tapped, and
                // so no marker drawn, while the map is still null.
                loadOrders();
                startRefreshTimer();
                // This fragment is set as the info window listener; its onInfoWindowClick has an
                // empty body.
                googleMap.setOnInfoWindowClickListener(PendingOrdersFragment.this);
            }
        });
    }

    private void openAddressPicker(int requestCode) {
        // The picker's search and confirm labels are translated with the same language setting the
        // rest of the screen uses.
        String language = languageHelper.getAppLanguage(getActivity());
        String searchText = AppUtils.translateReschedule("Search Address", language);
        String confirmText = AppUtils.translateReschedule("Confirm Address", language);
        // The picker is set up with the map key string, the current coordinates, theme colours and
        // the two translated labels, and the Intent it returns is started for a result under
        // requestCode.
        b_2 placePicker = new b_2();
        placePicker.a(getString(R.string.map_key));
        // currentLocation must already hold a fix from onLocationChanged, or this call has nothing
        // to read coordinates from.
        placePicker.a(currentLocation.getLatitude(), currentLocation.getLongitude());
        placePicker.a(19f);
        placePicker.a(true);
        placePicker.c(R.color.reject);
        placePicker.b(R.color.black);
        placePicker.a(getPrimaryColor());
        placePicker.d(R.color.white);
        placePicker.e(R.color.white);
        placePicker.b(searchText);
        placePicker.c(confirmText);
        Intent intent = placePicker.a(getActivity());
        // onActivityResult only handles requestCode 1, which is the value the current-location
        // chip passes in.
        startActivityForResult(intent, requestCode);
    }

    public int getPrimaryColor() {
        // Fallback colour, kept when there is no company or its primary colour string is empty.
        int primaryColor = Color.parseColor("#7E57C2");
        // getColorPrimary() must be non-null here, and a non-empty value must be in a form
        // Color.parseColor accepts, such as "#RRGGBB".
        if (company != null && company.getColorPrimary().length() > 0) {
            primaryColor = Color.parseColor(company.getColorPrimary());
        }
        return primaryColor;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker result is handled; a null Intent leaves the previous selection
        // and address text as they were.
        if (requestCode == 1) {
            if (data != null) {
                AddressData addressData = data.getParcelableExtra("ADDRESS_INTENT");
                addressData.a();
                // The three values read from the returned AddressData become the pending location
                // that updateOrder sends for the selected tab.
                selectedLatitude = addressData.b();
                selectedLongitude = addressData.c();
                selectedAddress = addressData.d();

                addressText.setText(selectedAddress);
            }
        }
    }

    @Override
    public void onOrderSelected(Order order, int position) {
        // The sheet is filled before the map is redrawn; both read the same order passed in by the
        // adapter.
        showOrder(order);
        showOrderOnMap(order);
    }

    public void toggleBottomSheet() {
        // Any state other than expanded, including collapsed or settling, leads to expanded.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the fields bound in initViews; a view with no
        // matching branch, such as the update card, does nothing here.
        if (v == bottomSheetLayout) {
            toggleBottomSheet();
        } else if (v == dateCard) {
            // The picker writes the chosen date into dateText in the given format; updateOrder
            // later reads that text back unchanged.
            AppUtils.showDatePickerFromToday(getActivity(), dateText, "dd-MM-yyyy");
        } else if (v == fromTimeCard) {
            AppUtils.showTimePicker(getActivity(), fromTimeText, "hh:mm am");
        } else if (v == toTimeCard) {
            AppUtils.showTimePicker(getActivity(), toTimeText, "hh:mm am");
        } else if (v == homeLocationCard) {
            // The chosen chip gets the primary colour and the other two turn white, so only one
            // location source looks selected.
            homeLocationCard.setCardBackgroundColor(getPrimaryColor());
            workLocationCard.setCardBackgroundColor(Color.WHITE);
            currentLocationCard.setCardBackgroundColor(Color.WHITE);
            if (customer != null) {
                // A usable home address needs non-empty text and both coordinates strictly above
                // 0, e.g. latitude 25.2 and longitude 55.3 pass, while 0 or any negative value
                // shows "No Address Found." and a toast.
                if (customer.getAddress() != null
                        && customer.getAddress().length() != 0
                        && customer.getLatitude() > 0
                        && customer.getLongitude() > 0) {
                    selectedLatitude = customer.getLatitude();
                    selectedLongitude = customer.getLongitude();
                    selectedAddress = customer.getAddress();
                    addressText.setText(customer.getAddress());
                } else {
                    addressText.setText("No Address Found.");
                    Toast.makeText(getActivity(), "Customer Home address not set. " +
                            "Please select other option.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Customer Home address not set. " +
                        "Please select other option.", Toast.LENGTH_SHORT).show();
            }
        } else if (v == workLocationCard) {
            homeLocationCard.setCardBackgroundColor(Color.WHITE);
            workLocationCard.setCardBackgroundColor(getPrimaryColor());
            currentLocationCard.setCardBackgroundColor(Color.WHITE);
            if (customer != null) {
                // Work coordinates are kept as strings and parsed with Double.parseDouble in the
                // check and again when stored, so they must hold numbers; the same strictly
                // positive rule as for home applies.
                if (customer.getWork_address() != null
                        && customer.getWork_address().length() != 0
                        && Double.parseDouble(customer.getWork_latitude()) > 0
                        && Double.parseDouble(customer.getWork_longitude()) > 0) {
                    selectedLatitude = Double.parseDouble(customer.getWork_latitude());
                    selectedLongitude = Double.parseDouble(customer.getWork_longitude());
                    selectedAddress = customer.getWork_address();
                    addressText.setText(customer.getWork_address());
                } else {
                    addressText.setText("No Address Found.");
                    Toast.makeText(getActivity(), "Work address not set. " +
                            "Please select other option.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Work address not set. " +
                        "Please select other option.", Toast.LENGTH_SHORT).show();
            }
        } else if (v == currentLocationCard) {
            homeLocationCard.setCardBackgroundColor(Color.WHITE);
            workLocationCard.setCardBackgroundColor(Color.WHITE);
            currentLocationCard.setCardBackgroundColor(getPrimaryColor());
            // The picker's reply arrives later in onActivityResult with requestCode 1.
            openAddressPicker(1);

        } else if (v == senderDateCard) {
            // pickerTarget 1 tells updateOrder the edit is for the sender side; selectTab then
            // leaves only this tab visible and clears any earlier inputs.
            pickerTarget = 1;
            selectTab(senderDateCard);
            dateTimeLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.GONE);
        } else if (v == senderLocationCard) {
            pickerTarget = 1;
            selectTab(senderLocationCard);
            dateTimeLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
        } else if (v == receiverDateCard) {
            // pickerTarget 2 routes the edit to the delivery times and receiver location.
            pickerTarget = 2;
            selectTab(receiverDateCard);
            dateTimeLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.GONE);
        } else if (v == receiverLocationCard) {
            pickerTarget = 2;
            selectTab(receiverLocationCard);
            dateTimeLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
        } else if (v == orderCancelCard) {
            // Cancel discards nothing on the server; it only restores the read-only sheet through
            // showDetailViews.
            showDetailViews();
        }
    }

    @Override
    public void handleBackPress() {
        // The first back press collapses an expanded sheet; only a later one leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (getActivity() != null) {
            // The selection is cleared before leaving so the next visit starts with no card
            // marked.
            OrderAdapter.selectedPosition = -1;
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The customer stored under "customer_pref" supplies the home and work addresses and the
        // fallback receiver phone used later.
        customer = PreferencesManager.getObject("customer_pref", Customer.class);
        if (customer != null) {
            // The customer's stored coordinates are kept as a Location built with an empty
            // provider name.
            lastLocation = new Location("");
            lastLocation.setLatitude(customer.getLatitude());
            lastLocation.setLongitude(customer.getLongitude());
        }
        // initViews relies on company being set here.
        loadCompany();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing the menu removes every item the host added, so this screen shows no options
        // menu.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is released, the map destroyed and the refresh timer stopped, so no
        // tick tries to fetch after the fragment is gone.
        releaseLocationClient();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The timer only exists once the map has loaded
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is ignored, so currentLocation keeps the last real one for openAddressPicker.
        super.onLocationChanged(location);
        if (location != null) {
            currentLocation = location;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates run only while the fragment is resumed; onResume starts them again.
        stopLocationUpdates();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
        if (mapView != null) {
            mapView.onResume();
        }
        // Runs on every resume, so a language change made elsewhere shows when the user comes
        // back.
        applyTranslations();
    }

    private void applyTranslations() {
        String language = languageHelper.getAppLanguage(getActivity());
        // If language is empty or app language doesn't match user's chosen language, skip
        if (language.isEmpty() || !AppUtils.getLanguageCode().equalsIgnoreCase(language)) {
            // Just set title in English
            MainActivity.updateTitle("Reschedule Orders", false);
            return;
        }
        // Past the check, the stored language matches the app's language code, so every label,
        // hint and button text is replaced by its translation.
        MainActivity.updateTitle(AppUtils.translateReschedule("Reschedule Orders", language), false);
        detailText.setText(AppUtils.translateReschedule("Tracking Details", language));
        driverCallText.setText(AppUtils.translateReschedule("Call", language));
        // Labels get " : " after the translated text, e.g. "COD Amount" becomes its translation
        // followed by " : ".
        codLabel.setText(AppUtils.translateReschedule("COD Amount", language) + " : ");
        destinationChargesLabel.setText(AppUtils.translateReschedule("Destination Charges", language) + " : ");
        additionalChargesLabel.setText(AppUtils.translateReschedule("Additional Charges", language) + " : ");
        subTotalLabel.setText(AppUtils.translateReschedule("Sub Total ", language) + " : ");
        deliverDateLabel.setText(AppUtils.translateReschedule("Date", language) + " : ");
        fromTimeLabel.setText(AppUtils.translateReschedule("From", language)+ " : ");
        toTimeLabel.setText(AppUtils.translateReschedule("To", language)+ " : ");
        senderFlipLabel.setText(AppUtils.translateReschedule("Sender Information", language));
        receiverFlipLabel.setText(AppUtils.translateReschedule("Receiver Information", language));
        homeLocationText.setText(AppUtils.translateReschedule("Home", language));
        workLocationText.setText(AppUtils.translateReschedule("Work", language));
        currentLocationText.setText(AppUtils.translateReschedule("Select", language));
        addressText.setHint(AppUtils.translateReschedule("Select Address", language));
        dateText.setHint(AppUtils.translateReschedule("Date", language));
        fromTimeText.setHint(AppUtils.translateReschedule("From Time", language));
        toTimeText.setHint(AppUtils.translateReschedule("To Time", language));
        orderUpdateText.setText(AppUtils.translateReschedule("Update", language));
        orderCancelText.setText(AppUtils.translateReschedule("Cancel", language));
        orderItemsHeaderText.setText(AppUtils.translateReschedule("Items", language));
        phoneLabel.setText(AppUtils.translateReschedule("Phone:", language));
        pickupPhoneLabel.setText(AppUtils.translateReschedule("Phone:", language));

    }

    private void showOrder(Order order) {
        // selectedOrder is set first because showDetailViews and the edit flow read it once this
        // order is on screen.
        selectedOrder = order;
        // Any editor left open for the previous order is closed, so the new order opens in the
        // read-only view.
        locationLayout.setVisibility(View.GONE);
        dateTimeLayout.setVisibility(View.GONE);
        orderUpdateCard.setVisibility(View.GONE);
        orderCancelCard.setVisibility(View.GONE);
        deliveryTimeLayout.setVisibility(View.VISIBLE);
        // Fallback currency code when there is no company or it has no currency.
        String currency = "AED";
        if (company != null && company.getCompany_currency() != null) {
            currency = company.getCompany_currency().getCurrencyCode();
        }
        String language = languageHelper.getAppLanguage(getActivity());

        // Built as the translated label, a newline, then the currency and the amount, e.g.
        // currency "AED" and after-tax 105.0 give "…\nAED 105.0" before digits are localized.
        priceText.setText(AppUtils.translateReschedule("Total with Tax", language) + "\n" + currency + " " + AppUtils.localizeNumbers(String.valueOf(order.getAfterTax()), language));
        // Only courier companies show the tracking number, and only when it is non-null; every
        // other case shows the order id.
        if (company != null && company.getIsCourier() == 1) {
            if (order.getTracking_no() != null) {
                orderNumberText.setText(AppUtils.translateReschedule("Tracking #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getTracking_no()), language));
            } else {
                orderNumberText.setText(AppUtils.translateReschedule("Order #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getId()), language));
            }
        } else {
            orderNumberText.setText(AppUtils.translateReschedule("Order #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getId()), language));
        }

        final DeliverBy deliverBy = order.getDeliverBy();
        // Without a driver the name line reads "No driver assign yet." and the phone shows a fixed
        // placeholder, which the call button's null check keeps from being dialled.
        if (deliverBy != null) {
            driverNameText.setText(AppUtils.translateReschedule("Driver Name", language) + " : " + deliverBy.getSalesmanName());
            driverPhoneText.setText(AppUtils.localizeNumbers(deliverBy.getMobileNumber(), language));
        } else {
            driverNameText.setText("No driver assign yet.");
            driverPhoneText.setText("123456789");
        }
        // Each shown order gets a new item adapter over its own item list.
        if (order.getOrderItems().size() > 0) {
            orderItemsLayout.setVisibility(View.VISIBLE);
            orderItemsAdapter = new OrderItemAdapter(getActivity(), order.getOrderItems(), null, false, company, 3);
            orderItemsRecycler.setAdapter(orderItemsAdapter);
        } else {
            orderItemsLayout.setVisibility(View.GONE);
        }
        // These listeners are set again on each call, replacing the ones for the previous order,
        // so Call, Update and Delete always act on the order shown last.
        driverCallCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No driver has been assigned yet, so there is no number to dial
                if (deliverBy == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + deliverBy.getMobileNumber()));
                startActivity(intent);
            }
        });

        // Edit toggles the date and location section together with the Update and Cancel cards.
        editCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateLocationLayout.getVisibility() == View.GONE) {
                    dateLocationLayout.setVisibility(View.VISIBLE);
                    orderUpdateCard.setVisibility(View.VISIBLE);
                    orderCancelCard.setVisibility(View.VISIBLE);
                } else {
                    dateLocationLayout.setVisibility(View.GONE);
                    orderUpdateCard.setVisibility(View.GONE);
                    orderCancelCard.setVisibility(View.GONE);
                }

            }
        });
        // updateOrder reads whatever the editor text views and selected location hold at the
        // moment of the tap.
        orderUpdateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateOrder(order);
            }
        });
        // Delete asks for confirmation first; the server call only runs from the dialog's positive
        // button.
        deleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscardDialog(order);
            }
        });

        additionCurrencyText.setText(currency);
        destCurrencyText.setText(currency);
        // Orders with no items hide the charges breakdown and show only the order total, parsed
        // from its string form.
        if (order.getOrderItems().size() == 0) {
            subTotalLayout.setVisibility(View.GONE);
            orderChargesLayout.setVisibility(View.GONE);
            double total = 0.0;
            // Both an empty string and the literal text "null" count as no total and give 0.0; any
            // other value must parse as a number.
            if (!order.getOrder_total_amount().isEmpty() && !order.getOrder_total_amount().equalsIgnoreCase("null")) {
                total = Double.parseDouble(order.getOrder_total_amount());
            }
            subTotalAmountText.setText("" + AppUtils.formatMoney(total));
        } else {
            subTotalLayout.setVisibility(View.VISIBLE);
            orderChargesLayout.setVisibility(View.VISIBLE);
            // With items the breakdown is computed from them; the "0" argument and the returned
            // value are not used by this caller.
            calculateOrderTotal(order.getOrderItems(), order, "0");
        }

        // For pickup orders the first address line is the pickup address labelled "From", with the
        // receiver address shown below; other orders show only the creation address, labelled
        // "To".
        if (order.getIs_order_pickup() == 1) {
            receiverAddressLayout.setVisibility(View.VISIBLE);
            receiverAddressText.setText(order.getReceiver_address());
            pickupLabel.setText(AppUtils.translateReschedule("From", language) + " : ");
        } else {
            receiverAddressLayout.setVisibility(View.GONE);
            pickupLabel.setText(AppUtils.translateReschedule("To", language) + " : ");
        }

        if (order.getIs_order_pickup() == 1) {
            pickupAddressText.setText(order.getPickup_address());
        } else {
            pickupAddressText.setText(order.getCreate_address());
        }
        // A missing pickup phone makes its row INVISIBLE, which keeps its space, while a missing
        // receiver phone with no customer uses GONE and removes the row.
        pickupPhoneLayout.setVisibility(View.VISIBLE);
        if (order.getPickup_phone() != null && !order.getPickup_phone().isEmpty() && !order.getPickup_phone().equalsIgnoreCase("null")) {
            pickupPhoneText.setText(order.getPickup_phone());
        } else {
            pickupPhoneLayout.setVisibility(View.INVISIBLE);
        }
        // The receiver phone falls back to the stored customer's mobile number when the order has
        // none; the literal text "null" counts as none.
        receiverPhoneLayout.setVisibility(View.VISIBLE);
        if (order.getReceiver_phone() != null && !order.getReceiver_phone().isEmpty() && !order.getReceiver_phone().equalsIgnoreCase("null")) {
            receiverPhoneText.setText(order.getReceiver_phone());
        } else {
            if (customer != null)
                receiverPhoneText.setText(customer.getMobileNumber());
            else {
                receiverPhoneLayout.setVisibility(View.GONE);
            }
        }

        subTotalCurrencyText.setText(" " + currency);
        codCurrencyText.setText(" " + currency);
        subTotalVatCurrencyText.setText(" " + currency);
        // Date and time getters must return non-null strings, since isEmpty is called on them;
        // empty dates show the placeholder "DD-MM-YYYY".
        if (!order.getDelivery_date().isEmpty())
            receiverDateText.setText(AppUtils.localizeNumbers(order.getDelivery_date(), language));
        else
            receiverDateText.setText("DD-MM-YYYY");

        // Non-empty times keep only their first five characters, e.g. "09:30:00" becomes "09:30",
        // so they need at least five; empty ones show a localized "00:00".
        if (!order.getPickup_time_from().isEmpty())
            pickupFromTimeText.setText(order.getPickup_time_from().substring(0, 5));
        else
            pickupFromTimeText.setText(AppUtils.localizeNumbers("00:00", language));
        if (!order.getPickup_time_to().isEmpty())
            pickupToTimeText.setText(order.getPickup_time_to().substring(0, 5));
        else
            pickupToTimeText.setText(AppUtils.localizeNumbers("00:00", language));

        // The sender section shows the pickup date and times, and the receiver section shows the
        // delivery date and times.
        if (!order.getPickup_date().isEmpty())
            deliverDateText.setText(AppUtils.localizeNumbers(order.getPickup_date(), language));
        else
            deliverDateText.setText("DD-MM-YYYY");
        if (!order.getDelivery_time_from().isEmpty())
            receiverFromTimeText.setText(order.getDelivery_time_from().substring(0, 5));
        else
            receiverFromTimeText.setText(AppUtils.localizeNumbers("00:00", language));
        if (!order.getDelivery_time_to().isEmpty())
            receiverToTimeText.setText(order.getDelivery_time_to().substring(0, 5));
        else
            receiverToTimeText.setText(AppUtils.localizeNumbers("00:00", language));

        // Fonts are applied on each showOrder: bold for titles and labels, regular for values.
        editOrderText.setTypeface(boldTypeface);
        deleteOrderText.setTypeface(boldTypeface);
        orderItemsHeaderText.setTypeface(boldTypeface);
        orderNumberText.setTypeface(boldTypeface);
        priceText.setTypeface(boldTypeface);
        detailText.setTypeface(boldTypeface);
        driverCallText.setTypeface(boldTypeface);
        editTimeTitleText.setTypeface(boldTypeface);
        editLocationText.setTypeface(boldTypeface);
        senderLocationText.setTypeface(boldTypeface);
        receiverLocationText.setTypeface(boldTypeface);
        codAmountText.setTypeface(regularTypeface);
        subTotalText.setTypeface(regularTypeface);
        subTotalAmountText.setTypeface(regularTypeface);
        destinationText.setTypeface(regularTypeface);
        destCurrencyText.setTypeface(regularTypeface);
        additionalPriceText.setTypeface(regularTypeface);
        additionCurrencyText.setTypeface(regularTypeface);
        dateText.setTypeface(regularTypeface);
        fromTimeText.setTypeface(regularTypeface);
        toTimeText.setTypeface(regularTypeface);
        addressText.setTypeface(regularTypeface);
        homeLocationText.setTypeface(boldTypeface);
        workLocationText.setTypeface(boldTypeface);
        currentLocationText.setTypeface(boldTypeface);
        deliverDateLabel.setTypeface(boldTypeface);
        fromTimeLabel.setTypeface(boldTypeface);
        toTimeLabel.setTypeface(boldTypeface);
        deliverDateText.setTypeface(regularTypeface);
        pickupFromTimeText.setTypeface(regularTypeface);
        pickupToTimeText.setTypeface(regularTypeface);
        pickupLabel.setTypeface(boldTypeface);
        receiverLabel.setTypeface(boldTypeface);
        phoneLabel.setTypeface(boldTypeface);
        pickupAddressText.setTypeface(regularTypeface);
        receiverAddressText.setTypeface(regularTypeface);
        receiverPhoneText.setTypeface(regularTypeface);
        pickupPhoneLabel.setTypeface(boldTypeface);
        pickupPhoneText.setTypeface(regularTypeface);
        receiverDateLabel.setTypeface(boldTypeface);
        receiverFromTimeLabel.setTypeface(boldTypeface);
        receiverToTimeLabel.setTypeface(boldTypeface);
        receiverToTimeText.setTypeface(regularTypeface);
        receiverDateText.setTypeface(regularTypeface);
        receiverFromTimeText.setTypeface(regularTypeface);
        orderUpdateText.setTypeface(boldTypeface);

        // tintText does nothing without a company colour, so these views then keep the colour from
        // the layout.
        tintText(deliverDateLabel);
        tintText(fromTimeLabel);
        tintText(toTimeLabel);
        tintText(deliverDateText);
        tintText(pickupFromTimeText);
        tintText(pickupToTimeText);
        tintText(pickupLabel);
        tintText(receiverLabel);
        tintText(phoneLabel);
        tintText(pickupAddressText);
        tintText(receiverAddressText);
        tintText(receiverPhoneText);
        // The three location chip icons always take the primary colour, which getPrimaryColor
        // falls back to when there is no company colour.
        ImageViewCompat.setImageTintList(homeIcon, ColorStateList.valueOf(getPrimaryColor()));
        ImageViewCompat.setImageTintList(officeIcon, ColorStateList.valueOf(getPrimaryColor()));
        ImageViewCompat.setImageTintList(currentLocationIcon, ColorStateList.valueOf(getPrimaryColor()));
        tintText(addressText);
        tintText(workLocationText);
        tintText(homeLocationText);
        tintText(currentLocationText);
        tintText(dateText);
        tintText(fromTimeText);
        tintText(toTimeText);
        tintText(pickupPhoneLabel);
        tintText(pickupPhoneText);
        tintText(receiverDateLabel);
        tintText(receiverFromTimeLabel);
        tintText(receiverToTimeLabel);
        tintText(receiverDateText);
        tintText(receiverFromTimeText);
        tintText(receiverToTimeText);
        fromTimeIcon.setColorFilter(getPrimaryColor());
        toTimeIcon.setColorFilter(getPrimaryColor());
        calendarIcon.setColorFilter(getPrimaryColor());
        tintText(detailText);
        tintText(priceText);
        tintText(orderNumberText);
        tintText(driverNameText);
        tintCard(chargeCityCard);
        tintCard(orderExpandableCard);
        tintCard(driverCallCard);
        tintCard(orderUpdateCard);
        tintCard(orderCancelCard);
        tintText(senderFlipLabel);
        tintText(receiverFlipLabel);
        tintCard(editCard);
        tintCard(deleteCard);

        // All four tab cards get the same colour here, so a new order opens with no tab looking
        // selected.
        senderDateCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.accept));
        receiverDateCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.accept));
        senderLocationCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.accept));
        receiverLocationCard.setCardBackgroundColor(getActivity().getResources().getColor(R.color.accept));
        // The logo tint is posted to the view's queue, so it runs after the current layout pass.
        tintIcon(orderLogoView);
        // The sheet is shown only after every field is filled, so it never appears with the
        // previous order's values.
        bottomSheetLayout.setVisibility(View.VISIBLE);
    }

    private void selectTab(View view) {
        // Each tab starts with empty inputs and no location, so values picked under another tab
        // are never sent with this one.
        dateText.setText("");
        fromTimeText.setText("");
        toTimeText.setText("");
        addressText.setText("");
        selectedLatitude = 0;
        selectedLongitude = 0;
        selectedAddress = "";
        viewFlipper.setVisibility(View.GONE);
        senderFlipLayout.setVisibility(View.GONE);
        receiverFlipLayout.setVisibility(View.GONE);
        senderDateCard.setVisibility(View.GONE);
        senderLocationCard.setVisibility(View.GONE);
        receiverDateCard.setVisibility(View.GONE);
        receiverLocationCard.setVisibility(View.GONE);
        orderItemsLayout.setVisibility(View.GONE);
        // Receiver tabs show the receiver section unless the company is a known non-courier;
        // sender tabs hide it.
        if (view == receiverLocationCard || view == receiverDateCard) {
            if (company != null && company.getIsCourier() == 0) {
                receiverLayout.setVisibility(View.GONE);
                receiverSectionLayout.setVisibility(View.GONE);
            } else {
                receiverLayout.setVisibility(View.GONE);
                receiverSectionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            receiverLayout.setVisibility(View.GONE);
            receiverSectionLayout.setVisibility(View.GONE);
        }

        // Only the tapped tab stays visible above its editor, and Update and Cancel appear under
        // it.
        view.setVisibility(View.VISIBLE);
        senderSectionLayout.setVisibility(View.GONE);
        orderUpdateCard.setVisibility(View.VISIBLE);
        orderCancelCard.setVisibility(View.VISIBLE);
    }

    private void updateOrder(final Order order) {
        // The editor text views are read as plain strings; empty text means that field was not
        // changed.
        selectedDate = dateText.getText().toString();
        selectedFromTime = fromTimeText.getText().toString();
        selectedToTime = toTimeText.getText().toString();
        // Every field starts empty or at 0.0, and only the group chosen by the branches below is
        // filled, so the request carries changes for one side only.
        String delivery_from_time = "";
        String delivery_to_time = "";
        double create_lat = 0.0;
        double create_lng = 0.0;
        String create_address = "";
        String pickup_from_time = "";
        String pickup_to_time = "";
        double pickup_lat = 0.0;
        double pickup_lng = 0.0;
        String pickup_address = "";
        double receiver_lat = 0.0;
        double receiver_lng = 0.0;
        String receiver_address = "";

        // Pickup orders route by pickerTarget: 1 fills the pickup fields, 2 the delivery and
        // receiver fields, and any other value the delivery and creation fields; other orders
        // always use the delivery and creation fields.
        if (order.getIs_order_pickup() == 1) {
            if (pickerTarget == 1) {
                // A time without a new date is combined with the order's stored pickup date.
                if (selectedDate.isEmpty())
                    selectedDate = order.getPickup_date();
                // A new time is sent as date, a space, then time, e.g. date D and time T give "D
                // T"; with no new time an empty string is sent and only the local field takes the
                // stored value.
                if (!selectedFromTime.isEmpty())
                    pickup_from_time = selectedDate + " " + selectedFromTime;
                else {
                    selectedFromTime = order.getPickup_time_from();
                    pickup_from_time = "";
                }
                if (!selectedToTime.isEmpty())
                    pickup_to_time = selectedDate + " " + selectedToTime;
                else {
                    selectedToTime = order.getPickup_time_to();
                    pickup_to_time = "";
                }

                // A picked location at exactly 0, 0 is treated as none.
                if (selectedLatitude != 0 || selectedLongitude != 0) {
                    pickup_lat = selectedLatitude;
                    pickup_lng = selectedLongitude;
                    pickup_address = selectedAddress;
                }
            } else if (pickerTarget == 2) {
                // Receiver edits fall back to the stored delivery date and put any picked location
                // into the receiver fields.
                if (selectedDate.isEmpty())
                    selectedDate = order.getDelivery_date();
                if (!selectedFromTime.isEmpty())
                    delivery_from_time = selectedDate + " " + selectedFromTime;
                else {
                    selectedFromTime = order.getDelivery_time_from();
                    delivery_from_time = "";
                }
                if (!selectedToTime.isEmpty())
                    delivery_to_time = selectedDate + " " + selectedToTime;
                else {
                    selectedToTime = order.getDelivery_time_to();
                    delivery_to_time = "";
                }

                if (selectedLatitude != 0 || selectedLongitude != 0) {
                    receiver_lat = selectedLatitude;
                    receiver_lng = selectedLongitude;
                    receiver_address = selectedAddress;
                }

            } else {
                // pickerTarget keeps its initial 0 until a tab is tapped, so an update sent before
                // any tab is chosen takes this path.
                if (selectedDate.isEmpty())
                    selectedDate = order.getDelivery_date();
                if (!selectedFromTime.isEmpty())
                    delivery_from_time = selectedDate + " " + selectedFromTime;
                else {
                    selectedFromTime = order.getDelivery_time_from();
                    delivery_from_time = "";
                }
                if (!selectedToTime.isEmpty())
                    delivery_to_time = selectedDate + " " + selectedToTime;
                else {
                    selectedToTime = order.getDelivery_time_to();
                    delivery_to_time = "";
                }

                if (selectedLatitude != 0 || selectedLongitude != 0) {
                    create_lat = selectedLatitude;
                    create_lng = selectedLongitude;
                    create_address = selectedAddress;
                }

            }
        } else {
            // Non-pickup orders have one location, so the receiver tab's location goes into the
            // creation fields.
            if (selectedDate.isEmpty())
                selectedDate = order.getDelivery_date();
            if (!selectedFromTime.isEmpty())
                delivery_from_time = selectedDate + " " + selectedFromTime;
            else {
                selectedFromTime = order.getDelivery_time_from();
                delivery_from_time = "";
            }
            if (!selectedToTime.isEmpty())
                delivery_to_time = selectedDate + " " + selectedToTime;
            else {
                selectedToTime =  order.getDelivery_time_to();
                delivery_to_time = "";
            }

            if (selectedLatitude != 0 || selectedLongitude != 0) {
                create_lat = selectedLatitude;
                create_lng = selectedLongitude;
                create_address = selectedAddress;
            }

        }
        // All fifteen values go in one call; fields not filled above carry their empty or 0.0
        // defaults.
        new DriverLocationsLoader(getActivity()).rescheduleOrder(order.getId(), delivery_from_time, delivery_to_time,
                create_lat, create_lng, create_address, pickup_from_time, pickup_to_time,
                pickup_lat, pickup_lng, pickup_address, receiver_lat,
                receiver_lng, receiver_address, new ResponseCallback<List<Order>>() {
            @Override
            public void onResult(List<Order> orders, boolean success, String errorMessage) {
                // The loading dialog is hidden before either outcome is handled.
                LoadingDialog.hide();
                if (success) {
                    Log.d("OrderUpdate", "---------------------------- Response : " + orders);
                    // A success reply must carry a non-null list, because findOrderById calls
                    // size() on it.
                    PendingOrdersFragment.this.orders = orders;
                    // findOrderById returns null when the returned list no longer holds the
                    // edited order; then only the cards are rebuilt.
                    Order updatedOrder = findOrderById(order.getId());
                    if (updatedOrder != null) {
                        // showOrder must run before showDetailViews, which reads selectedOrder;
                        // the map is redrawn last from the updated coordinates.
                        showOrder(updatedOrder);
                        showDetailViews();
                        showOrderOnMap(updatedOrder);
                    }
                    // The card list is rebuilt from the new list whether or not the edited order
                    // is still in it.
                    orderAdapter = new OrderAdapter(PendingOrdersFragment.this.orders, PendingOrdersFragment.this, getActivity(), company);
                    orderListView.setAdapter(orderAdapter);
                    if (orderAdapter != null)
                        orderAdapter.notifyDataSetChanged();
                } else {
                    // On failure orders, the sheet and the map stay as they were.
                    Toast.makeText(getActivity(), "Order not update. Please try again later.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * The field is replaced even with a null result. The adapter is rebuilt for any list, so an
     * empty result empties the cards; a null result, from a failed call, leaves them on screen.
     */
    @Override
    public void onResult(List<Order> orders, boolean success, String errorMessage) {
        this.orders = orders;
        if (orders != null) {
            // The adapter gets this fragment as its click listener, so tapping a card calls
            // onOrderSelected; this runs for the first load and for each timer tick.
            this.orderAdapter = new OrderAdapter(this.orders, this, getActivity(), company);
            orderListView.setAdapter(this.orderAdapter);
            if (orderAdapter != null)
                orderAdapter.notifyDataSetChanged();
        }
    }

    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread each period until onDestroy cancels the timer.
            loadOrders();
        }
    }

    private void loadCompany() {
        // Only the first company is used; a null or empty list leaves company null.
        List<Company> companies = getDataManager().getCompanies();
        if (companies != null && companies.size() > 0) {
            company = companies.get(0);
        }
    }

    private void tintCard(CardView card) {
        // Cards keep their layout colour unless the company sets a non-empty button colour, which
        // must be a string Color.parseColor accepts.
        if (company != null && company.getButtonsBackgroundColour().length() > 0) {
            card.setCardBackgroundColor(Color.parseColor(company.getButtonsBackgroundColour()));
        }

    }

    private void tintText(TextView textView) {
        // Same rule as tintCard, using the primary colour for text.
        if (company != null && company.getColorPrimary().length() > 0) {
            textView.setTextColor(Color.parseColor(company.getColorPrimary()));
        }
    }

    private void tintIcon(ImageView imageView) {
        if (company != null && company.getColorPrimary().length() > 0) {
            int color = Color.parseColor(company.getColorPrimary());
            // The colour is drawn over the image with SRC_ATOP, so transparent pixels stay
            // transparent.
            imageView.post(() -> imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }

    }

    private void showDiscardDialog(final Order order) {
        // The dialog uses the app's own style and string resources for every text.
        new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog)
                .setMessage(getString(R.string.discard_order))
                .setTitle(getString(R.string.discard_order_title))
                .setPositiveButton(getString(R.string.discard),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                showProgressDialog(getString(R.string.submitting_request), false);
                                // The callback runs the same steps whatever success holds: it
                                // closes the sheet, clears the card selection and fetches the list
                                // again.
                                getApiClient().discardOrder(order.getId(), new ResponseCallback<Object>() {
                                    @Override
                                    public void onResult(Object response, boolean success, String errorMessage) {
                                        hideProgressDialog();
                                        dialog.dismiss();
                                        OrderAdapter.selectedPosition = -1;
                                        bottomSheetLayout.setVisibility(View.GONE);
                                        // The sheet is already GONE, so this only flips its stored
                                        // state between expanded and collapsed; the next showOrder
                                        // makes it visible again.
                                        toggleBottomSheet();
                                        // Reloading replaces the list, so a discarded order drops
                                        // out of the cards once the server omits it.
                                        loadOrders();
                                    }
                                });
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    private Order findOrderById(long orderId) {
        // Linear scan that keeps the first order whose id matches; orders must be non-null.
        Order order = null;
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                Order o = orders.get(i);
                if (o.getId() == orderId) {
                    order = orders.get(i);
                    break;
                }
            }
        }

        return order;
    }

    private void showOrderOnMap(Order order) {
        // Markers and the route line of the previous order are removed first, so the map only
        // shows the current order.
        clearMarkers();
        markerOrders.clear();
        Marker marker;
        // Coordinates come as strings and must parse as numbers; these are parsed for every order,
        // even when they are not drawn.
        double create_lat = Double.parseDouble(order.getCreate_latitude());
        double create_lng = Double.parseDouble(order.getCreate_longitude());
        if (order.getIs_order_pickup() == 1) {
            double pickup_lat = Double.parseDouble(order.getPickup_latitude());
            double pickup_lng = Double.parseDouble(order.getPickup_longitude());
            double receive_lat = Double.parseDouble(order.getReceiver_latitude());
            double receive_lng = Double.parseDouble(order.getReceiver_longitude());
            // A pickup with both coordinates non-zero gets two markers and a dashed curve;
            // otherwise the order falls back to its creation point.
            if (pickup_lat != 0 && pickup_lng != 0) {
                // setupMap may return early and toast when permission is missing, but that only
                // skips the UI settings; the markers below are still added.
                setupMap(googleMap);
                LatLng pickupLatLng = new LatLng(pickup_lat, pickup_lng);
                LatLng receiverLatLng = new LatLng(receive_lat, receive_lng);
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(pickupLatLng)
                        .draggable(false)
                        .visible(true)
                        .title("Pickup Address"));

                markerOrders.put(marker, order);

                marker = googleMap.addMarker(new MarkerOptions()
                        .position(receiverLatLng)
                        .draggable(false)
                        .visible(true)
                        .title("Receiver Address"));

                markerOrders.put(marker, order);

                // The camera centres on the pickup point at zoom 15, not on the midpoint, so the
                // receiver end can lie off screen.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickupLatLng, 15.0f));

                // A curve factor of 0.2 gives a gentle arc; drawCurvedRoute stores the line in
                // routePolyline so clearMarkers can remove it.
                drawCurvedRoute(pickupLatLng, receiverLatLng, 0.2);

            } else {
                // Only latitude is tested, so a creation point with latitude 0 counts as missing
                // and shows a toast instead.
                if (create_lat != 0) {
                    setupMap(googleMap);
                    LatLng latLng = new LatLng(create_lat, create_lng);
                    marker = googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .draggable(false)
                            .visible(true)
                            .title("Order Address"));

                    markerOrders.put(marker, order);

                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                } else {
                    String language = languageHelper.getAppLanguage(getActivity());
                    Toast.makeText(getActivity(), AppUtils.translateReschedule("Order location not found.", language), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Non-pickup orders only ever show their creation point.
            if (create_lat != 0) {
                setupMap(googleMap);
                LatLng latLng = new LatLng(create_lat, create_lng);
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .visible(true)
                        .title("Order Address"));

                markerOrders.put(marker, order);

                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            } else {
                String language = languageHelper.getAppLanguage(getActivity());
                Toast.makeText(getActivity(), AppUtils.translateReschedule("Order location not found.", language), Toast.LENGTH_LONG).show();
            }
        }

    }

    private void clearMarkers() {

        // Markers are removed from the map, but the map of markers is cleared by the caller, so
        // this must run before markerOrders.clear().
        for (Marker marker : markerOrders.keySet()) {
            marker.remove();
        }
        // The polyline field keeps its reference after removal, and it is overwritten the next
        // time a route is drawn.
        if (routePolyline != null)
            routePolyline.remove();
    }

    private void drawCurvedRoute(LatLng start, LatLng end, double curveFactor) {
        // Calculate distance and bearing between the two points
        double distance = SphericalUtil.computeDistanceBetween(start, end);
        // Distance is in metres and the heading in degrees clockwise from north, in the range -180
        // to 180.
        double bearing = SphericalUtil.computeHeading(start, end);

        // Calculate the midpoint
        LatLng midPoint = SphericalUtil.computeOffset(start, distance * 0.5, bearing);

        // Calculate the control point for the curve
        // Adjust the control point to create a curve
        double controlPointHeight = (1 + curveFactor * curveFactor) * distance * 0.5 / (2 * curveFactor);
        // controlPointHeight is the arc radius and this offset is the centre's distance from the
        // midpoint, to the right of the start-to-end heading. With curveFactor 0.2 and distance d,
        // radius is 1.04·d·0.5/0.4 = 1.3d and offset 0.96·d·0.5/0.4 = 1.2d; since 1.2² + 0.5² =
        // 1.3², both ends lie on the circle. curveFactor must be non-zero, since it divides.
        LatLng controlPoint = SphericalUtil.computeOffset(midPoint, (1 - curveFactor * curveFactor) * distance * 0.5 / (2 * curveFactor), bearing + 90);

        // Generate points along an arc around the control point
        PolylineOptions options = new PolylineOptions();
        int segments = 100; // Increase the number of segments for a smoother curve
        // The line alternates 30-pixel dashes with 20-pixel gaps.
        PatternItem DASH = new Dash(30);
        PatternItem GAP = new Gap(20);
        List<PatternItem> pattern = Arrays.asList(DASH, GAP);
        // Heading from the circle's centre back to the start, the angle where the arc begins.
        double controlPointBearing = SphericalUtil.computeHeading(controlPoint, start);
        // The angular step between points is the sweep from start to end, as seen from the centre,
        // taken the short way round (wrapped into -180..180), split into 100 parts. The loop stops
        // at i = 99, so the last point added is one step short of end itself.
        double increment = ((SphericalUtil.computeHeading(controlPoint, end) - controlPointBearing + 540) % 360 - 180) / segments;
        for (int i = 0; i < segments; i++) {
            // Each point is one radius away from the centre at the next angle, e.g. with factor
            // 0.2 the sweep is about 45 degrees, so each step is about 0.45 degrees.
            LatLng point = SphericalUtil.computeOffset(controlPoint, controlPointHeight, controlPointBearing + (i * increment));
            options.add(point);
        }

        // Add the curve to the map
        routePolyline = googleMap.addPolyline(options
                .width(10).color(Color.BLACK)
                .geodesic(false).pattern(pattern));
    }

    private void setupMap(GoogleMap mMap) {
        // Buildings and indoor maps are turned on even when the permission check below returns
        // early.
        mMap.setBuildingsEnabled(true);
        mMap.setIndoorEnabled(true);
        // Returns only when both fine and coarse location are denied; either permission alone lets
        // the settings below run.
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Please approve location permission", Toast.LENGTH_SHORT).show();
            return;
        }
        // The blue my-location dot stays off, although the my-location button is enabled below.
        mMap.setMyLocationEnabled(false);
        mMap.setTrafficEnabled(true);
        UiSettings settings = mMap.getUiSettings();
        settings.setZoomControlsEnabled(true);
        settings.setCompassEnabled(true);
        settings.setMyLocationButtonEnabled(true);
        settings.setScrollGesturesEnabled(true);
        settings.setZoomGesturesEnabled(true);
        settings.setTiltGesturesEnabled(true);
        settings.setRotateGesturesEnabled(true);
        // Padding in pixels keeps the controls and the camera centre clear of the top 300 and
        // bottom 200 pixels of the map.
        mMap.setPadding(0, 300, 0, 200);
    }

    public double calculateOrderTotal(List<OrderItem> orderItems, Order order, String deliver_fast_charges) {
        // total sums the unit prices plus the first item's destination and additional charges;
        // afterTax sums each item's after-tax value and is what is returned.
        double total = 0;
        double afterTax = 0;
        // Unit prices are added once per item, e.g. items priced 10 and 15 give 25 before charges.
        for (int i = 0; i < orderItems.size(); i++) {
            double itemTotal = orderItems.get(i).getUnitPrice();
            afterTax = afterTax + orderItems.get(i).getAfterTax();
            total = total + itemTotal;
        }
        double codValue = 0;
        // A null or empty COD string counts as 0, which hides the COD row; any other value must
        // parse as a number.
        if (order.getTo_be_received_cod() != null && !order.getTo_be_received_cod().isEmpty()) {
            codValue = Double.parseDouble(order.getTo_be_received_cod());
        }
        double destinationCharges = 0;
        double additional_price = 0;
        // Destination and additional charges are read from the first item only, e.g. 5 and 2 on it
        // turn the 25 above into a subtotal of 32.
        if (orderItems.size() > 0) {
            destinationCharges = orderItems.get(0).getDestination_charges();
            additional_price = orderItems.get(0).getAdditional_price();
        }
        if (destinationCharges != 0) {
            total = total + destinationCharges;
        }
        if (additional_price != 0) {
            total = total + additional_price;
        }
        if (codValue > 0) {
            codLayout.setVisibility(View.VISIBLE);
            codAmountText.setText("" + AppUtils.formatMoney(codValue));
        } else {
            codLayout.setVisibility(View.GONE);
        }
        subTotalText.setText("" + AppUtils.formatMoney(total));
        // The amount with tax comes from the order's own after-tax value, not from the afterTax
        // summed in the loop.
        subTotalAmountText.setText("" + AppUtils.formatMoney(order.getAfterTax()));
        // Index 0 needs at least one item; showOrder only calls this when the item list is
        // non-empty.
        destinationText.setText("" + AppUtils.formatMoney(orderItems.get(0).getDestination_charges()));
        additionalPriceText.setText("" + AppUtils.formatMoney(orderItems.get(0).getAdditional_price()));

        // Example: two items with after-tax values 10.5 and 15.75 return 26.25.
        return afterTax;
    }

    private void addDefaultCity() {
        // The placeholder has id 0 so the spinner listener can map position 0 to "no city"; it is
        // inserted at index 0 of the list the company returned, or of the empty fallback list.
        Cities defaultCity = new Cities();
        defaultCity.setCity_id(0);
        defaultCity.setCity_name("Select City");
        cities.add(0, defaultCity);
    }
}
