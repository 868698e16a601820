/*
 * Shows a map that tracks the drivers of the customer's active orders, with a horizontal list of
 * those orders and a bottom sheet of details for the selected one. Once the map is ready, it asks
 * a DriverLocationsLoader for orders and repeats the request on a Timer. Each answer arrives in
 * onResult, which picks the current order and passes it to updateDriverRoute. That method reads
 * the driver's logged positions and picks a destination. It then either adds the driver marker
 * directly, or downloads a vehicle image and requests driving directions, whose callback draws the
 * route, the destination and driver markers, and the driver card. Choosing an order in the list
 * runs the same route update and also fills the sheet; the static currentOrder and resumed fields
 * are shared by all these paths.
 */
package com.belnono.app.journey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.adapters.OrderAdapter;
import com.belnono.app.adapters.OrderItemAdapter;
import com.belnono.app.adapters.OrderStatusAdapter;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.loaders.DriverLocationsLoader;
import com.belnono.app.gofer.R;
import com.belnono.app.interfaces.DirectionsCallback;
import com.belnono.app.interfaces.MarkerAnimator;
import com.belnono.app.listeners.OrderClickListener;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.DeliverBy;
import com.belnono.app.models.DriverLogs;
import com.belnono.app.models.Order;
import com.belnono.app.models.OrderItem;
import com.belnono.app.models.VehicleType;
import com.belnono.app.models.responces.GetDriverLocationsResponce;
import com.belnono.app.order.PromoDashboardFragment;
import com.belnono.app.tasks.DirectionsRequest;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.NetworkUtils;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements the click, info-window, loader-result and order-selection callbacks itself, so the
 * fragment is passed as the listener to the sheet view, the map, DriverLocationsLoader and
 * OrderAdapter.
 */
public class JourneyPlanFragment extends BaseFragment implements View.OnClickListener,
        GoogleMap.OnInfoWindowClickListener, ResponseCallback<GetDriverLocationsResponce>, OrderClickListener {

    /**
     * Set to true in onResume and to false in onPause. The no-orders toast and the
     * current-location marker appear only while it is true, so a poll that answers while the
     * screen is paused shows nothing. Because it is static, every instance shares it.
     */
    protected static boolean resumed = false;

    /**
     * Static, so the selected order survives recreation of the fragment. A poll replaces it with
     * the same order from its new list, or with the first order while it is still null.
     */
    private static Order currentOrder;

    /**
     * map related
     **/
    private MapView mapView;
    /**
     * Coordinates in the directions-client type for the request made after a vehicle image
     * downloads. The origin is the driver log at index 0; the destination is the pickup, receiver,
     * creation or customer point chosen in updateDriverRoute.
     */
    private LatLng originLatLng;
    private LatLng destinationLatLng;
    /**
     * Map-SDK coordinates of the driver logs at index 6 and index 0. The driver marker is placed
     * at the first and animated toward the second.
     */
    private com.google.android.gms.maps.model.LatLng startLatLng;
    private com.google.android.gms.maps.model.LatLng endLatLng;
    /**
     * Set in addRouteMarkers from the first route leg's start toward its end, and applied as the
     * marker rotation on every step of animateMove. It stays 0 until a directions result has
     * arrived.
     */
    private float bearing = 0.0f;
    /**
     * Only one timer is kept at a time; startRefreshTimer replaces it and onDestroy cancels it.
     */
    private Timer refreshTimer;
    /**
     * Icon for the driver marker: either the downloaded vehicle image at double size or the
     * bundled rider drawable. When it is null, addMarker falls back to the default pin.
     */
    private Bitmap vehicleBitmap = null;
    private Marker driverMarker;
    /**
     * Collects each marker created through addMarker.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    private RecyclerView ordersList;
    private RecyclerView statusList;
    /**
     * Replaced by the list from each poll. initViews starts it as an empty list, so size checks
     * made before the first answer see zero orders.
     */
    private List<Order> orders;

    private RecyclerView orderItemsList;
    private CardView orderExpandableCard;
    private LinearLayout bottomSheetLayout;
    /**
     * Behavior attached to bottomSheetLayout; onClick flips it between expanded and collapsed.
     */
    private BottomSheetBehavior bottomSheet;
    private LinearLayout driverDetailLayout;
    private ImageView orderLogo;


    private GoogleMap googleMap;
    private OrderAdapter ordersAdapter;
    private OrderItemAdapter orderItemsAdapter;
    private OrderStatusAdapter statusAdapter;
    private boolean mapReady;
    /**
     * Latest non-empty directions result, stored by the callback in requestDirections.
     */
    private DirectionsResult directionsResult;

    /**
     * Set to 0 when the map becomes ready and not assigned anywhere else in this class.
     * addRouteMarkers therefore takes its first branch, which also computes the bearing and adds
     * the driver marker.
     */
    private int routeStage;
    /**
     * Start and end of the first leg of the first route; used to compute bearing.
     */
    private Location routeStartLocation;
    private Location routeEndLocation;
    /**
     * First company returned by the data manager, loaded in onCreate. While it is null, the
     * currency defaults, the courier check is skipped and the tint helpers do nothing.
     */
    private Company company;
    /**
     * Created in initViews. updateLabels, bindOrderDetails and the toasts read the app language
     * from it, so they depend on initViews having run.
     */
    private AppPreferences languageHelper;

    private Typeface regularFont;
    private Typeface mediumFont;
    private Typeface boldFont;

    /**
     * Views of the bottom sheet and driver card, all looked up in initViews and written by
     * updateLabels, bindOrderDetails, setupDriverCard and updateSubTotals.
     */
    private
    TextView detailText,
            priceText,
            orderNumberText,
            driverCallText,
            driverNameText,
            driverPhoneText,
            codHeadText,
            subTotalHeadText,
            subTotalText,
            subTotalValueText,
            additionalHeadText,
            destinationHeadText,
            destinationText,
            destinationCurrencyText,
            additionalPriceText,
            additionalCurrencyText,
            subTotalCurrency,
            subTotalVatCurrency,
            codCurrency,
            driverNameView,
            driverPhoneView,
            callText,
            orderExpandableText,
            codAmountText;
    /**
     * Built in onCreate from the customer saved in preferences, and null when none is stored. It
     * is the destination fallback in updateDriverRoute and the far end of the distance shown in
     * the info window.
     */
    private Location customerLocation;
    private LinearLayout codLayout;
    private LinearLayout subTotalLayout;
    /**
     * Maps each driver marker to its order so MarkerInfoAdapter can find the order for a tapped
     * marker. It is emptied together with the markers before each redraw.
     */
    private HashMap<Marker, Order> markerOrders = new HashMap<>();
    private Customer customer;

    private CardView callCard;
    /**
     * Driver of the order last passed to updateDriverRoute; addRouteMarkers reads its name for the
     * driver marker title.
     */
    private DeliverBy deliverBy;
    private List<DriverLogs> driverLogs;
    private CardView driverCallCard;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments back.
     */
    public static JourneyPlanFragment newInstance() {
        JourneyPlanFragment fragment = new JourneyPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when there are no active orders. It drops a green marker at the last known location and
     * moves the camera there at zoom 11. The title is the address resolved by the promo dashboard
     * when one is set. Nothing happens while no location has been received.
     */
    private void addCurrentLocationMarker() {
        if (currentLocation != null) {
            String title = "Current Location";
            if (!TextUtils.isEmpty(PromoDashboardFragment.resolvedAddress)) {
                title = PromoDashboardFragment.resolvedAddress;
            }
            com.google.android.gms.maps.model.LatLng currentLoc = new com.google.android.gms.maps.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            // This marker is not put in markerOrders, so only googleMap.clear removes it and its
            // info window falls back to the default title.
            googleMap.addMarker(new MarkerOptions().position(currentLoc).title(title).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 11));
        }
    }

    /**
     * First removes each marker mapped in markerOrders. Then, when the order list is non-empty and
     * the map exists, it clears everything on the map, including route polylines and the
     * current-location marker. Callers empty markerOrders afterwards.
     */
    private void clearMarkers() {
        Iterator<Marker> iterator = markerOrders.keySet().iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            marker.remove();
        }
        // orders is read without a null check here; both callers reach this only with a non-null,
        // non-empty list.
        if (orders.size() != 0) {
            if (googleMap != null) {
                googleMap.clear();
            }
        }

    }

    /**
     * Only the first stored company is used; a null or empty list leaves company as it was.
     */
    private void loadCompany() {
        List<Company> companyList = getDataManager().getCompanies();
        if (companyList != null && companyList.size() > 0) {
            company = companyList.get(0);
        }
    }

    /**
     * Each call builds a new loader on the current activity, and its answer comes back through
     * onResult. It is called from the map-ready callback and from RefreshTask on the timer's
     * thread.
     */
    private void requestDriverLocations() {
        DriverLocationsLoader driverLocationsLoader = new DriverLocationsLoader(getActivity());
        driverLocationsLoader.load(this);
    }

    @Override
    public void onClick(View v) {
        // The bottom sheet is the only view registered with this listener, so any tap on it
        // toggles the sheet.
        if (v == bottomSheetLayout) {
            toggleBottomSheet();
        }
    }

    /**
     * The first run has a delay of 0, so a second request follows right after the one made in
     * onMapReady. After that it polls every 40 000 ms on the Timer's own thread until onDestroy
     * cancels the timer; a rebuilt view's map cancels the earlier timer before starting its own.
     */
    private void startRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        RefreshTask refreshTask = new RefreshTask();
        refreshTimer.scheduleAtFixedRate(refreshTask, 0, TimeUnit.SECONDS.toMillis(40));
    }

    /**
     * Blocking HTTP download of an image. It returns null when an IO step throws, and the decoder
     * can also return null for data it cannot read. Android forbids network calls on the main
     * thread, so it must run in the background, as VehicleImageLoader does.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl
                    .openConnection();

            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes each route's encoded overview path. Routes from index 1 onward are drawn in gray,
     * and the first route is drawn afterwards in blue; all lines are width 10 with z-index 10. An
     * exception, for example a route with no overview polyline, is logged and stops any further
     * drawing.
     */
    private void drawRoutePolylines(DirectionsResult results, GoogleMap map) {
        try {
            int routes = results.routes.length;
            PolyUtil.decode(results.routes[0].overviewPolyline.getEncodedPath());
            if (routes > 1) {
                for (int i = 1; i < routes; i++) {
                    List<com.google.android.gms.maps.model.LatLng> decodedPath = PolyUtil.decode(results.routes[i].overviewPolyline.getEncodedPath());
                    // Alternative routes use the default joint type, while the primary line below
                    // uses bevelled joints.
                    com.google.android.gms.maps.model.Polyline newGrayLine = map.addPolyline(new PolylineOptions().color(Color.GRAY).zIndex(10)
                            .jointType(JointType.DEFAULT).addAll(decodedPath));
                    newGrayLine.setWidth(10);
                }
            }

            List<com.google.android.gms.maps.model.LatLng> decodedPath = PolyUtil.decode(results.routes[0].overviewPolyline.getEncodedPath());
            com.google.android.gms.maps.model.Polyline newPolyline = map.addPolyline(new PolylineOptions().color(Color.BLUE).zIndex(10)
                    .jointType(JointType.BEVEL).addAll(decodedPath));
            newPolyline.setWidth(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A MapView does not receive lifecycle calls on its own, so destroy is forwarded here. The
     * timer is cancelled so RefreshTask stops requesting once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocationClient();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Keeps the latest non-null fix in the inherited currentLocation, which
     * addCurrentLocationMarker reads later.
     */
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if (location != null) {
            currentLocation = location;
        }
    }

    /**
     * Forwarded so the MapView can release its caches.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }

    }

    /**
     * resumed is cleared first so a poll answering after this point skips the toast. Location
     * updates stop and the map pauses, while the refresh timer keeps polling.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        stopLocationUpdates();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Marks the screen visible, restarts location updates, resumes the map and reapplies
     * translated labels, so the labels follow the current app language each time the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        startLocationUpdates();
        if (mapView != null) {
            mapView.onResume();
        }
        updateLabels();
    }

    /**
     * Labels are translated only when a stored language exists and equals the code AppUtils
     * reports. Otherwise only the title is reset from resources, and the labels keep their layout
     * text.
     */
    private void updateLabels() {
        String lang = languageHelper.getAppLanguage(getActivity());
        if (!lang.isEmpty() && AppUtils.getLanguageCode().equalsIgnoreCase(lang)) {

            MainActivity.updateTitle(AppUtils.translateTrack(getString(R.string.title_track), lang), false);
            detailText.setText(AppUtils.translateTrack("Tracking Details", lang));
            driverCallText.setText(AppUtils.translateTrack("Call", lang));
            codHeadText.setText(AppUtils.translateTrack("COD Amount", lang) + " : ");
            destinationHeadText.setText(AppUtils.translateTrack("Destination Charges", lang) + " : ");
            additionalHeadText.setText(AppUtils.translateTrack("Additional Charges", lang) + " : ");
            subTotalHeadText.setText(AppUtils.translateTrack("Sub Total ", lang) + " : ");
            orderExpandableText.setText(AppUtils.translateTrack("Items", lang));

        } else {
            MainActivity.updateTitle(getString(R.string.title_track), false);
        }
    }

    /**
     * A new adapter is built from the order's scan states on every bind, so the list always shows
     * the order just chosen.
     */
    private void setupStatusList(Order order) {

        statusAdapter = new OrderStatusAdapter(order.getScan_state(), getActivity(), company);
        statusList.setAdapter(statusAdapter);
        statusAdapter.notifyDataSetChanged();
    }

    /**
     * Any state other than expanded, such as collapsed, dragging, settling or hidden, expands the
     * sheet; only the expanded state collapses it.
     */
    public void toggleBottomSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Fills the driver card for an order, hides the detail layout and sets the call button to open
     * the dialer. It is called after each directions result and each time an info window is drawn.
     * A null order changes nothing.
     */
    private void setupDriverCard(final Order order) {
        if (order != null) {
            final DeliverBy deliverBy = order.getDeliverBy();
            driverDetailLayout.setVisibility(View.GONE);
            if (deliverBy != null) {

                // The name line embeds the order id and total, for example the name followed by (
                // Order # 12 & Amount : 50 ).
                driverNameView.setText(deliverBy.getSalesmanName() + " with ( Order # " + order.getIdOrMId() + " & Amount : " + order.getOrder_total_amount() + " )");
                driverPhoneView.setText(deliverBy.getMobileNumber());
            } else {
                driverNameView.setText("Driver" + " with ( Order # " + order.getIdOrMId() + " & Amount : " + order.getOrder_total_amount() + " )");
                driverPhoneView.setText("Mobile : 01234567");
            }
            driverNameView.setTypeface(mediumFont);

            driverPhoneView.setTypeface(mediumFont);
            callText.setTypeface(mediumFont);
            callCard.setCardBackgroundColor(getResources().getColor(R.color.accept));
            // The listener captures the local deliverBy of this call, not the field, so it dials
            // the driver of the order bound last.
            callCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + deliverBy.getMobileNumber()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills the bottom sheet for one order with the price, order or tracking number, driver,
     * items, subtotal section, currency labels, fonts, status list and company tints, and then
     * shows the sheet. It is only called from onOrderSelected, so the sheet stays hidden until the
     * user picks an order.
     */
    private void bindOrderDetails(final Order order) {

        // The currency falls back to AED when no company or company currency is stored.
        String currency = "AED";
        if (company != null && company.getCompany_currency() != null) {
            currency = company.getCompany_currency().getCurrencyCode();
        }
        String language = languageHelper.getAppLanguage(getActivity());

        // The after-tax value is turned into text and then has its digits localized for the app
        // language.
        priceText.setText(AppUtils.translateTrack("Total with Tax", language) + "\n" + currency + " " + AppUtils.localizeNumbers(String.valueOf(order.getAfterTax()), language));
        // Courier companies (isCourier 1) show the tracking number when there is one, and the
        // order id otherwise, as does a screen with no company stored.
        if (company != null && company.getIsCourier() == 1) {
            // Only a null tracking number falls back to the order id; an empty one is still
            // printed.
            if (order.getTracking_no() != null) {
                orderNumberText.setText(AppUtils.translateTrack("Tracking #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getTracking_no()), language));
            } else {
                orderNumberText.setText(AppUtils.translateTrack("Order #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getId()), language));
            }

        } else {
            orderNumberText.setText(AppUtils.translateTrack("Order #", language) + " " + AppUtils.localizeNumbers(String.valueOf(order.getId()), language));
        }
        final DeliverBy salesMan = order.getDeliverBy();
        if (salesMan != null) {
            driverNameText.setText(AppUtils.translateTrack("Driver Name", language) + " : " + salesMan.getSalesmanName());

            driverPhoneText.setText(AppUtils.localizeNumbers(salesMan.getMobileNumber(), language));
        } else {
            driverNameText.setText("Not Set.");
            driverPhoneText.setText("123456789");

        }

        orderItemsAdapter = new OrderItemAdapter(getActivity(), order.getOrderItems(), null, false, company, 3);
        orderItemsList.setAdapter(orderItemsAdapter);
        // Unlike the call button in setupDriverCard, this handler does nothing when the order has
        // no driver.
        driverCallCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (salesMan == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + salesMan.getMobileNumber()));
                startActivity(intent);
            }
        });

        // Orders without items hide the subtotal rows and show the order total as the after-tax
        // value. An empty total, or the text null, counts as 0; for example "125.5" is shown
        // through formatMoney(125.5).
        if (order.getOrderItems().size() == 0) {
            subTotalLayout.setVisibility(View.GONE);
            double afterTax = 0;
            if (!order.getOrder_total_amount().isEmpty() && !order.getOrder_total_amount().equalsIgnoreCase("null") ) {
                afterTax = Double.parseDouble(order.getOrder_total_amount());
            }
            subTotalValueText.setText("" + AppUtils.formatMoney(afterTax));
        } else {
            subTotalLayout.setVisibility(View.VISIBLE);
            // Orders with items get their subtotal, COD and charge rows computed from the item
            // list.
            updateSubTotals(order.getOrderItems(), order, "0");
        }

        subTotalCurrency.setText(" " + currency);
        codCurrency.setText(" " + currency);
        subTotalVatCurrency.setText(" " + currency);
        orderExpandableText.setTypeface(boldFont);
        orderNumberText.setTypeface(boldFont);
        priceText.setTypeface(boldFont);
        detailText.setTypeface(boldFont);
        driverCallText.setTypeface(boldFont);

        destinationText.setTypeface(regularFont);
        destinationCurrencyText.setTypeface(regularFont);
        additionalPriceText.setTypeface(regularFont);
        additionalCurrencyText.setTypeface(regularFont);
        codAmountText.setTypeface(regularFont);
        subTotalText.setTypeface(regularFont);
        subTotalValueText.setTypeface(regularFont);


        // Tints run after the text and fonts are set, so the company primary colour and button
        // colour override the layout colours. Each tint is skipped when the company or its colour
        // is missing.
        setupStatusList(order);
        tintText(detailText);
        tintText(priceText);
        tintText(orderNumberText);

        tintText(driverNameText);
        tintCard(orderExpandableCard);
        tintCard(driverCallCard);
        tintImage(orderLogo);


        // This is the only place the sheet is made visible.
        bottomSheetLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Reads the saved customer and the company before any view exists; customerLocation stays null
     * when no customer is stored. setHasOptionsMenu makes the framework call onCreateOptionsMenu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        customer = PreferencesManager.getObject("customer_pref", Customer.class);
        if (customer != null) {
            customerLocation = new Location("");
            customerLocation.setLatitude(customer.getLatitude());
            customerLocation.setLongitude(customer.getLongitude());
        }
        loadCompany();

    }

    /**
     * Empties the menu, so this screen shows no action items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

    }

    /**
     * Looks up the views, sets up the three RecyclerViews and the bottom sheet, starts the MapView
     * by hand and waits for the map asynchronously. Order loading and polling start only in the
     * map-ready callback, so no orders are requested until the map has loaded.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        getActivity().setTitle("");
        MainActivity.updateTitle(getString(R.string.title_track), false);
        initLocationClient();
        languageHelper = new AppPreferences(getActivity());
        mapView = rootView.findViewById(R.id.mapView);
        driverDetailLayout = rootView.findViewById(R.id.llDriverDetail);
        // Resets the adapter's static selected position to -1 before any list is built for this
        // view.
        OrderAdapter.selectedPosition = -1;
        regularFont = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Regular.ttf");
        mediumFont = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Medium.ttf");
        boldFont = Typeface.createFromAsset(getResources().getAssets(), "Poppins-Bold.ttf");
        driverNameView = rootView.findViewById(R.id.tvName);
        driverPhoneView = rootView.findViewById(R.id.tvPhone);
        callCard = rootView.findViewById(R.id.cvCall);
        callText = rootView.findViewById(R.id.tvCall);
        // Starts empty so size checks made before the first poll see zero orders.
        orders = new ArrayList<>();

        ordersList = rootView.findViewById(R.id.rv_orders_list);
        ordersList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ordersList.setLayoutManager(linearLayoutManager);
        ordersList.setNestedScrollingEnabled(false);

        statusList = rootView.findViewById(R.id.order_status_list);
        statusList.setHasFixedSize(true);
        LinearLayoutManager statusLayoutManager = new LinearLayoutManager(getActivity());
        statusList.setLayoutManager(statusLayoutManager);
        statusList.setNestedScrollingEnabled(false);

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet);
        bottomSheetLayout.setOnClickListener(this);
        // Hidden until bindOrderDetails shows it for a chosen order.
        bottomSheetLayout.setVisibility(View.GONE);
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);

        detailText = rootView.findViewById(R.id.txt_detail);
        priceText = rootView.findViewById(R.id.txt_price);
        orderNumberText = rootView.findViewById(R.id.txt_order_number);
        orderLogo = rootView.findViewById(R.id.order_logo);
        driverCallCard = rootView.findViewById(R.id.cvDriverCall);
        orderExpandableCard = rootView.findViewById(R.id.cvOrderExpandable);
        orderExpandableText = rootView.findViewById(R.id.txt_order_expandable);
        driverNameText = rootView.findViewById(R.id.txt_driver_name);
        driverPhoneText = rootView.findViewById(R.id.txt_phone);
        driverCallText = rootView.findViewById(R.id.txt_driver_call);
        codHeadText = rootView.findViewById(R.id.txt_head_cod);
        subTotalText = rootView.findViewById(R.id.suttotal);
        subTotalValueText = rootView.findViewById(R.id.suttotalTxt);

        LinearLayout llOrderCharges = rootView.findViewById(R.id.ll_order_charges);
        destinationHeadText = rootView.findViewById(R.id.txt_head_destination);
        destinationText = rootView.findViewById(R.id.txt_destination);
        destinationCurrencyText = rootView.findViewById(R.id.txt_dest_currency);
        subTotalHeadText = rootView.findViewById(R.id.txt_head_subtotal);
        additionalHeadText = rootView.findViewById(R.id.txt_head_additional);
        additionalPriceText = rootView.findViewById(R.id.txt_addition_price);
        additionalCurrencyText = rootView.findViewById(R.id.txt_addition_currency);

        subTotalCurrency = rootView.findViewById(R.id.sub_total_currency);
        codCurrency = rootView.findViewById(R.id.cod_currency);
        subTotalVatCurrency = rootView.findViewById(R.id.sub_total_vat_currency);

        codAmountText = rootView.findViewById(R.id.cod_amount);
        codLayout = rootView.findViewById(R.id.ll_cod);
        subTotalLayout = rootView.findViewById(R.id.llSubTotal);

        LinearLayout llHeadingsContainer = rootView.findViewById(R.id.order_item_list);
        TextView tv_1 = rootView.findViewById(R.id.txt_head_1);
        TextView tv_2 = rootView.findViewById(R.id.txt_head_2);
        TextView tv_3 = rootView.findViewById(R.id.txt_head_3);
        TextView tv_4 = rootView.findViewById(R.id.txt_head_4);
        TextView tv_5 = rootView.findViewById(R.id.txt_head_5);
        TextView tv_6 = rootView.findViewById(R.id.txt_head_6);
        TextView status_1 = rootView.findViewById(R.id.txt_status_1);
        TextView status_2 = rootView.findViewById(R.id.txt_status_2);
        TextView status_3 = rootView.findViewById(R.id.txt_status_3);
        TextView status_4 = rootView.findViewById(R.id.txt_status_4);
        TextView status_5 = rootView.findViewById(R.id.txt_status_5);
        TextView status_6 = rootView.findViewById(R.id.txt_status_6);
        ImageView img_status_1 = rootView.findViewById(R.id.img_status_1);
        ImageView img_status_2 = rootView.findViewById(R.id.img_status_2);
        ImageView img_status_3 = rootView.findViewById(R.id.img_status_3);
        ImageView img_status_4 = rootView.findViewById(R.id.img_status_4);
        ImageView img_status_5 = rootView.findViewById(R.id.img_status_5);
        ImageView img_status_6 = rootView.findViewById(R.id.img_status_6);

        View view1 = rootView.findViewById(R.id.view1);
        View view2 = rootView.findViewById(R.id.view2);
        View view3 = rootView.findViewById(R.id.view3);
        View view4 = rootView.findViewById(R.id.view4);
        View view5 = rootView.findViewById(R.id.view5);
        View view6 = rootView.findViewById(R.id.view6);


        orderItemsList = rootView.findViewById(R.id.co_order_list);
        orderItemsList.setHasFixedSize(true);
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(getActivity());
        orderItemsList.setLayoutManager(itemsLayoutManager);
        orderItemsList.setNestedScrollingEnabled(false);


        // The host must forward lifecycle calls to a MapView: onCreate here, and the rest in
        // onResume, onPause, onLowMemory and onDestroy.
        mapView.onCreate(savedInstanceState);
        mapView.onResume(); // needed to get the map to display immediately

        try {
            // Initializes the Maps SDK so factories such as BitmapDescriptorFactory can be used
            // before the map is ready; a failure is only logged.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The map is stored before the first request because every result path draws on
                // googleMap.
                JourneyPlanFragment.this.googleMap = googleMap;
                routeStage = 0;
                mapReady = true;

                try {
                    // A style that fails to parse or is missing is logged and the default style
                    // stays.
                    boolean success = JourneyPlanFragment.this.googleMap.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.map_style));
                    if (!success) {
                        Log.e("MapError", "Style parsing failed.");
                    }
                } catch (Resources.NotFoundException e) {
                    Log.e("MapError", "Can't find style. Error: ", e);
                }
                // Loading begins only now, when the map exists to draw on.
                requestDriverLocations();
                startRefreshTimer();
                JourneyPlanFragment.this.googleMap.setOnInfoWindowClickListener(JourneyPlanFragment.this);
                // Requires location permission to have been granted; without it, the SDK throws
                // SecurityException here.
                googleMap.setMyLocationEnabled(true);
                googleMap.setTrafficEnabled(true);

                UiSettings uiSettings = googleMap.getUiSettings();
                uiSettings.setZoomControlsEnabled(true);
                uiSettings.setCompassEnabled(true);
                uiSettings.setMyLocationButtonEnabled(true);
                uiSettings.setScrollGesturesEnabled(true);
                uiSettings.setZoomGesturesEnabled(true);
                uiSettings.setTiltGesturesEnabled(true);
                uiSettings.setRotateGesturesEnabled(true);
                // Padding in pixels keeps the controls and the camera centre clear of the top 300
                // and bottom 200 pixels of the map view.
                googleMap.setPadding(0, 300, 0, 200);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_journy_plan;
    }


    /**
     * Downloads the vehicle image on a background thread. Back on the main thread, it doubles the
     * image's size and, when online, requests directions from the driver to the destination. The
     * driver marker then comes from addRouteMarkers in the directions callback. A failed download
     * stops there, and only the first argument, the URL, is read.
     */
    private class VehicleImageLoader extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            return downloadBitmap(strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {

                // For example, a 40 x 30 image becomes 80 x 60.
                int width = bitmap.getWidth() * 2;
                int height = bitmap.getHeight() * 2;

                vehicleBitmap = scaleBitmap(bitmap, width, height);

                // When offline, no route, destination marker or driver marker is drawn for this
                // order.
                if (NetworkUtils.getInstance().isConnected()) {
                    requestDirections(originLatLng, destinationLatLng, TravelMode.DRIVING, googleMap);
                }
            }


        }
    }

    /**
     * Scales without filtering (false), so an enlarged icon keeps hard pixel edges instead of
     * being smoothed.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, false);
    }


    /**
     * Listener callback from the order list. The choice is stored statically so later polls keep
     * following it; the map is redrawn for the order and the sheet is filled.
     */
    @Override
    public void onOrderSelected(Order order, int position) {
        currentOrder = order;
        updateDriverRoute(order);
        bindOrderDetails(order);
    }

    /**
     * Handles each loader answer, and is ignored once the fragment is detached. A non-empty list
     * clears the map, swaps currentOrder for its fresh copy or picks the first order, redraws the
     * route and rebuilds the list adapter. A null or empty list shows the no-orders toast and the
     * current-location marker, but only while resumed.
     */
    @Override
    public void onResult(GetDriverLocationsResponce driverLocationsResponce, boolean success, String message) {
        if (driverLocationsResponce != null && isAdded()) {
            orders = driverLocationsResponce.getOrders();
            if (orders != null && orders.size() > 0) {
                clearMarkers();
                markerOrders.clear();
                for (Order order : orders) {
                    // For example, with new orders [A id 5, B id 9] and currentOrder id 9,
                    // currentOrder becomes the new B. With no id match, the old object stays and
                    // is not replaced by the first order.
                    if (currentOrder != null && order.getId() == currentOrder.getId()) {
                        currentOrder = order;
                    }
                }
                if (currentOrder == null) {
                    currentOrder = orders.get(0);
                }
                updateDriverRoute(currentOrder);
                // A new adapter is created for every poll and bound to the fresh list.
                ordersAdapter = new OrderAdapter(orders, this, getActivity(), company);
                ordersList.setAdapter(ordersAdapter);
                if (ordersAdapter != null) {
                    ordersAdapter.notifyDataSetChanged();
                }

            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (resumed) {
                        String msg = AppUtils.translateTrack("No active Orders found", languageHelper.getAppLanguage(getActivity()));
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        addCurrentLocationMarker();
                    }
                }
            }
        }
    }

    /**
     * Redraws the map for one order. It clears the markers and then acts only when the driver has
     * at least seven logs: it sets start, end and origin from the logs, picks the destination and
     * chooses the driver icon. A remote vehicle image goes through VehicleImageLoader and a
     * directions request; a local icon or missing vehicle type adds the driver marker at once,
     * with no route. With fewer logs, the map stays cleared.
     */
    private void updateDriverRoute(Order selectedOrder) {
        if (orders != null && orders.size() > 0) {
            clearMarkers();
            markerOrders.clear();
            deliverBy =selectedOrder.getDeliverBy();

            List<com.google.android.gms.maps.model.LatLng> histories = new ArrayList<>();

            // the last seven driver logs are read below
            if (deliverBy != null && deliverBy.getDriverlogs().size()>=7) {
                histories.clear();
                driverLogs = deliverBy.getDriverlogs();
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(6).getLatitude()),Double.valueOf(driverLogs.get(6).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(5).getLatitude()),Double.valueOf(driverLogs.get(5).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(4).getLatitude()),Double.valueOf(driverLogs.get(4).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(3).getLatitude()),Double.valueOf(driverLogs.get(3).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(2).getLatitude()),Double.valueOf(driverLogs.get(2).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(1).getLatitude()),Double.valueOf(driverLogs.get(1).getLongitude())));
                    histories.add(new com.google.android.gms.maps.model.LatLng( Double.valueOf(driverLogs.get(0).getLatitude()),Double.valueOf(driverLogs.get(0).getLongitude())));

                    // With logs L0 to L6, the marker starts at L6 and moves to L0, and L0 is also
                    // the origin of the directions request.
                    startLatLng = new com.google.android.gms.maps.model.LatLng(Double.valueOf(driverLogs.get(6).getLatitude()),Double.valueOf(driverLogs.get(6).getLongitude()));
                    endLatLng  =  new com.google.android.gms.maps.model.LatLng(Double.valueOf(driverLogs.get(0).getLatitude()),Double.valueOf(driverLogs.get(0).getLongitude()));
                    originLatLng = new LatLng(Double.valueOf(driverLogs.get(0).getLatitude()),Double.valueOf(driverLogs.get(0).getLongitude()));

                    // Pickup orders (ispickup 1) head to the pickup point when being redelivered
                    // (is_redeliver 1), and to the receiver otherwise. Other orders head to the
                    // point where they were created, or to the saved customer location when that
                    // latitude is 0.
                    if (selectedOrder.getIspickup() == 1) {
                        // All four coordinates are parsed before the branch, so both pairs must be
                        // numeric text even though only one pair is used.
                        double pLat = Double.parseDouble(selectedOrder.getPickup_latitude());
                        double pLng = Double.parseDouble(selectedOrder.getPickup_longitude());
                        double rLat = Double.parseDouble(selectedOrder.getReceiver_latitude());
                        double rLng = Double.parseDouble(selectedOrder.getReceiver_longitude());

                        if (selectedOrder.getIs_redeliver() == 1) {
                            destinationLatLng = new LatLng(pLat, pLng);

                        } else {
                            destinationLatLng = new LatLng(rLat, rLng);
                        }
                    } else {
                        double cLat = Double.parseDouble(selectedOrder.getCreate_latitude());
                        double cLng = Double.parseDouble(selectedOrder.getCreate_longitude());
                        // For example, a creation latitude of "0" parses to 0.0, so the customer
                        // location saved in onCreate is used, which requires one to have been
                        // stored.
                        if (cLat != 0) {
                            destinationLatLng = new LatLng(cLat, cLng);

                        } else {
                            destinationLatLng = new LatLng(customerLocation.getLatitude(), customerLocation.getLongitude());
                        }
                    }

                    // A vehicle image whose path contains http is downloaded; any other value uses
                    // the bundled rider drawable.
                    VehicleType vehicleType = deliverBy.getTruck().getVehicleType();
                    if (vehicleType != null) {
                        if (vehicleType.getImage().contains("http")) {
                            new VehicleImageLoader().execute(vehicleType.getImage(), deliverBy.getName());
                        } else {
                            vehicleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rider_accept_order);
                            addDriverMarker(deliverBy.getName(), selectedOrder);
                        }
                    } else {
                        vehicleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rider_accept_order);
                        addDriverMarker(deliverBy.getName(), selectedOrder);
                    }
                }
        } else {
            // Reached when the order list is null or empty; this mirrors the empty branch of
            // onResult.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (resumed) {
                    String msg = AppUtils.translateTrack("No active Orders found", languageHelper.getAppLanguage(getActivity()));
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    addCurrentLocationMarker();
                }
            }
        }

    }


    /**
     * Requests a route using the map key from resources. A non-empty result is stored, drawn,
     * centred on and marked, the info window adapter is installed and the driver card is filled
     * from currentOrder. A null or empty result shows an error toast, and the progress dialog is
     * hidden in both cases. Nothing is sent when the fragment has no activity.
     */
    private void requestDirections(LatLng origin, LatLng destination, TravelMode mode, final GoogleMap mMap) {
        if (getActivity() == null) return;
        DirectionsRequest directionsRequest = new DirectionsRequest(origin, destination, getActivity().getResources().getString(R.string.map_key), new DirectionsCallback() {
            @Override
            public void onDirectionsResult(DirectionsResult results) {
                if (results != null && results.routes.length > 0) {
                    directionsResult = results;
                    drawRoutePolylines(directionsResult, mMap);
                    moveCameraToRoute(directionsResult.routes[0], mMap);
                    addRouteMarkers(directionsResult, mMap);
                    // googleMap and mMap refer to the same map here, since VehicleImageLoader
                    // passes the field in.
                    googleMap.setOnInfoWindowClickListener(JourneyPlanFragment.this);
                    googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(LayoutInflater.from(getActivity())));
                    setupDriverCard(currentOrder);

                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Toast.makeText(getActivity(), "Google Location Api Error", Toast.LENGTH_SHORT).show();
                    }
                }

                hideProgressDialog();
            }
        });
    }


    /**
     * Picks the destination icon and title with the same rules that chose the destination in
     * updateDriverRoute. The destination marker is placed at the end of the first leg. While
     * routeStage is 0, this method also derives bearing from the leg's start to its end and adds
     * the driver marker; the tag is Hotel in that branch and Customer otherwise.
     */
    private void addRouteMarkers(DirectionsResult results, GoogleMap map) {
        BitmapDescriptor iconCustomer = null;
        String title = null;
        Drawable deliverDrawable = getResources().getDrawable(R.drawable.ic_deliver_black_24dp);
        Drawable personPinDrawable = getResources().getDrawable(R.drawable.ic_person_pin_circle_green_24dp);


        // A redelivered pickup shows the green person pin and the pickup address; every other case
        // shows the delivery icon.
        if (currentOrder.getIspickup() == 1) {

            if (currentOrder.getIs_redeliver() == 1) {
                iconCustomer = drawableToDescriptor(personPinDrawable);
                title = currentOrder.getPickup_address();
            } else {
                iconCustomer = drawableToDescriptor(deliverDrawable);
                title = currentOrder.getReceiver_address();
            }
        } else {
            iconCustomer = drawableToDescriptor(deliverDrawable);
            if (Double.parseDouble(currentOrder.getCreate_latitude()) != 0) {
                title = currentOrder.getCreate_address();
            } else {
                title = currentOrder.getCustomer().getAddress();
            }
        }
        Marker markerCustomer = null;
        // requestDirections already guarantees at least one route, so in practice only routeStage
        // decides the branch.
        if (routeStage == 0 && results.routes.length > 0) {
            String address = results.routes[0].legs[0].startAddress;
            routeStartLocation = new Location("");
            routeStartLocation.setLatitude(results.routes[0].legs[0].startLocation.lat);
            routeStartLocation.setLongitude(results.routes[0].legs[0].startLocation.lng);

            routeEndLocation = new Location("");
            routeEndLocation.setLatitude(results.routes[0].legs[0].endLocation.lat);
            routeEndLocation.setLongitude(results.routes[0].legs[0].endLocation.lng);
            // Location.bearingTo returns degrees east of true north, from -180 to 180; animateMove
            // applies it directly as the marker rotation.
            bearing = routeStartLocation.bearingTo(routeEndLocation);
            addDriverMarker(deliverBy.getName(), currentOrder);
            markerCustomer = map.addMarker(new
                    MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(
                    results.routes[0].legs[0].endLocation.lat,
                    results.routes[0].legs[0].endLocation.lng
            )).title(title).icon(iconCustomer));
            markerCustomer.setTag("Hotel");
        } else {
            markerCustomer = map.addMarker(new
                    MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(
                    results.routes[0].legs[0].endLocation.lat,
                    results.routes[0].legs[0].endLocation.lng
            )).title(title).icon(iconCustomer));
            markerCustomer.setTag("Customer");
        }
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB bitmap for use as a marker icon.
     * The drawable needs a positive intrinsic width and height, as the vector and bitmap resources
     * used here have.
     */
    private BitmapDescriptor drawableToDescriptor(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Jumps to the start of the first leg at zoom 12 without animating.
     */
    private void moveCameraToRoute(DirectionsRoute route, GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(route.legs[0].startLocation.lat, route.legs[0].startLocation.lng), 12));
    }

    /**
     * Registered as the map's info window click listener; taps on a window run this empty body.
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {

    }

    /**
     * Driver marker is placed at the initial position and rotated towards the end position.
     * Animation is added to the driver marker as well.
     */
    private void addDriverMarker(final String title, Order order) {
        driverMarker = addMarker(startLatLng, title, vehicleBitmap);
        driverMarker.setTag("Driver");
        double driverBearing = computeBearing(startLatLng, endLatLng);
        animateRotation(driverMarker, (float) driverBearing, endLatLng);
        if (getActivity() != null && !getActivity().isFinishing()) {
            googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(LayoutInflater.from(getActivity())));
            markerOrders.put(driverMarker, order);
        }
    }

    /**
     * With a bitmap, the icon is centred on the point (anchor 0.5, 0.5) so rotation turns it about
     * its middle. Without one, the default pin is used. Both are flat, so they turn with the map.
     */
    private Marker addMarker(com.google.android.gms.maps.model.LatLng latLng, String title, Bitmap bitmap) {
        Marker marker;
        if (bitmap != null) {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng)
                    .title(title).anchor(0.5f, 0.5f).flat(true).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        } else {
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(title).flat(true));

        }
        markers.add(marker);
        return marker;
    }

    /**
     * Initial great-circle bearing from one point to another, in degrees clockwise from north.
     * Adding 360 before the modulo maps atan2's -180 to 180 onto 0 to 360, so -90 becomes 270.
     * Example: from (0,0) to (0,1), y is sin(dLng) > 0 and x is 0, so atan2 gives 90 degrees.
     */
    private double computeBearing(com.google.android.gms.maps.model.LatLng from, com.google.android.gms.maps.model.LatLng to) {
        double lat1 = from.latitude * 3.14159 / 180.0;
        double lng1 = from.longitude * 3.14159 / 180.0;
        double lat2 = to.latitude * 3.14159 / 180.0;
        double lng2 = to.longitude * 3.14159 / 180.0;

        double dLng = lng2 - lng1;
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) *
                Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * The button colour must be in a form Color.parseColor accepts, such as #RRGGBB, #AARRGGBB or
     * a colour name; other text throws IllegalArgumentException.
     */
    private void tintCard(CardView view) {
        if (company != null && company.getButtonsBackgroundColour().length() > 0) {
            int color = Color.parseColor(company.getButtonsBackgroundColour());
            view.setCardBackgroundColor(color);
        }
    }

    /**
     * The filter is posted to the view's message queue, so it is applied after the current binding
     * pass finishes.
     */
    private void tintImage(final ImageView view) {
        if (company != null && company.getColorPrimary().length() > 0) {
            final int color = Color.parseColor(company.getColorPrimary());
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            });
        }
    }

    /**
     * Uses the company primary colour, with the same parsing rule as tintCard.
     */
    private void tintText(TextView view) {
        if (company != null && company.getColorPrimary().length() > 0) {
            view.setTextColor(Color.parseColor(company.getColorPrimary()));
        }
    }

    /**
     * Sums item unit prices into the subtotal and item after-tax prices into the return value. It
     * adds the first item's destination and additional charges once, shows the COD row only for a
     * positive amount, and writes all values. The after-tax row shows the order's own value, not
     * the item sum. For example, unit prices 10 and 15 with first-item charges 5 and 2 give a
     * subtotal of 32. items must be non-empty, which bindOrderDetails ensures.
     */
    public double updateSubTotals(List<OrderItem> items, Order order, String afterTax) {
        double subTotal = 0, afterTaxTotal = 0, codAmount = 0;
        for (int i = 0; i < items.size(); i++) {
            subTotal += items.get(i).getUnitPrice();
            afterTaxTotal += items.get(i).getAfterTax();
        }
        // A present COD value must be numeric text; null or empty counts as 0.
        if (order.getTo_be_received_cod() != null && !order.getTo_be_received_cod().isEmpty()) {
            codAmount = Double.parseDouble(order.getTo_be_received_cod());
        }
        double destinationCharges = 0, additionalCharges = 0;
        if (items.size() > 0) {
            destinationCharges = items.get(0).getDestination_charges();
            additionalCharges = items.get(0).getAdditional_price();
        }

        if (destinationCharges != 0) {
            subTotal += destinationCharges;
        }
        if (additionalCharges != 0) {
            subTotal += additionalCharges;
        }
        // Zero or negative COD hides the row entirely.
        if (codAmount > 0) {
            codLayout.setVisibility(View.VISIBLE);
            codAmountText.setText("" + AppUtils.formatMoney(codAmount));
        } else {
            codLayout.setVisibility(View.GONE);
        }
        subTotalText.setText("" + AppUtils.formatMoney(subTotal));
        subTotalValueText.setText("" + AppUtils.formatMoney(order.getAfterTax()));
        // The charge rows always show the first item's values, including zeros.
        destinationText.setText("" + AppUtils.formatMoney(items.get(0).getDestination_charges()));
        additionalPriceText.setText("" + AppUtils.formatMoney(items.get(0).getAdditional_price()));
        return afterTaxTotal;
    }


    /**
     * Runs a one-second animator from 0 to 1 that passes each fraction to a MarkerAnimator with
     * the marker's start and target positions. When it ends, animateMove slides the marker to the
     * target, and the marker's rotation is set there from the bearing field. A null marker does
     * nothing.
     */
    public void animateRotation(final Marker marker, float rotation, com.google.android.gms.maps.model.LatLng latLng) {
        if (marker != null) {
            // The start is captured once, before the animator runs.
            final com.google.android.gms.maps.model.LatLng startPosition = marker.getPosition();
            final com.google.android.gms.maps.model.LatLng endPosition = latLng;

            final MarkerAnimator markerAnimator = new MarkerAnimator.MarkerAnimatorBuilder();
            ValueAnimator valueAnimator = new ValueAnimator();
            final float startRotation = marker.getRotation();
            final float angleDiff = 90 - Math.abs(Math.abs(startRotation - rotation) - 90);
            final float direction = angleDelta(startRotation, rotation);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float animatedValue = valueAnimator.getAnimatedFraction();
                        if (marker != null) {
                            markerAnimator.interpolate(animatedValue, startPosition, endPosition);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // false leaves the marker visible when the move ends.
                    animateMove(marker, endPosition, false);
                }
            });
            valueAnimator.setFloatValues(0f, 1f);
            valueAnimator.setDuration(1000l);
            valueAnimator.start();
        }
    }

    /**
     * Slides the marker linearly from its current position to toPosition over 5000 ms. It steps
     * about every 16 ms through a Handler on the calling thread, which is the main thread here.
     * Each step places it at t * to + (1 - t) * start; at 2500 ms, t is 0.5 and the marker sits
     * midway. Once t reaches 1, the loop stops and visibility is set.
     */
    public void animateMove(final Marker marker, final com.google.android.gms.maps.model.LatLng toPosition, final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = googleMap.getProjection();
        // The start position goes through screen pixels and back, so it is aligned with the
        // current projection's pixel grid.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final com.google.android.gms.maps.model.LatLng startPosition = proj.fromScreenLocation(startPoint);
        final long duration = 5000;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startPosition.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startPosition.latitude;
                marker.setPosition(new com.google.android.gms.maps.model.LatLng(lat, lng));
                // The rotation comes from bearing. When the marker was added without directions,
                // that is 0 or the value left from an earlier route.
                marker.setRotation(bearing);
                marker.setFlat(true);
                marker.setAnchor(0.5f, 0.5f);
                if (t < 1.0) {
                    // Re-posting the same runnable continues the loop until the full duration has
                    // passed.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Returns 0 for equal angles, -1 when to exceeds from by more than 180 degrees, and 1
     * otherwise, including every case where to is smaller. For example, from 10 to 200 gives a
     * diff of 190 and -1, while from 200 to 10 gives 1.
     */
    private float angleDelta(float from, float to) {
        float diff = to - from;
        float result = 0;
        if (Math.abs(diff) == 0) {
            result = 0;
        } else if (diff > 180) {
            result = -1;
        } else {
            result = 1;
        }

        return result;
    }

    /**
     * Supplies info window content for markers. getInfoWindow returns null so the map keeps its
     * default frame, and getInfoContents fills one inflated view that every marker reuses.
     */
    public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * Inflated once and refilled on each call; the map draws the returned view into an image,
         * so refilling it does not change windows already shown.
         */
        private View infoView = null;
        private AppConfig fontStyler;
        private Order order;

        public MarkerInfoAdapter(LayoutInflater inflater) {
            infoView = inflater.inflate(R.layout.order_map_marker_new, null);
            fontStyler = AppConfig.getInstance();

        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            try {

                // Only markers registered in markerOrders, which are the driver markers, get
                // custom contents. Returning null for others makes the map show its default title
                // window.
                order = markerOrders.get(marker);
                if (order == null) {
                    return null;
                }
                DeliverBy deliverBy = order.getDeliverBy();
                TextView tvName = infoView.findViewById(R.id.tvName);
                TextView tvOrderNumber = infoView.findViewById(R.id.mp_order_number);
                TextView tvPhone = infoView.findViewById(R.id.mp_phone);
                LinearLayout llAssign = infoView.findViewById(R.id.ll_driver);
                LinearLayout llNotAssign = infoView.findViewById(R.id.ll_notAssign);

                tvOrderNumber.setText(String.valueOf(order.getIdOrMId()));
                if (deliverBy != null) {
                    llAssign.setVisibility(View.VISIBLE);
                    llNotAssign.setVisibility(View.GONE);
                    tvName.setText(deliverBy.getSalesmanName());
                    tvPhone.setText(deliverBy.getMobileNumber());
                } else {
                    llAssign.setVisibility(View.GONE);
                    llNotAssign.setVisibility(View.VISIBLE);
                    tvName.setText("Driver");
                    tvPhone.setText("Mobile: 123456789");


                }
                TextView tvDistance = infoView.findViewById(R.id.mp_distance);
                tvDistance.setVisibility(View.GONE);
                // Distance in metres from the driver's reported position to the saved customer
                // location, shown in kilometres with two decimals; 1234 m shows as 1.23 KM. The
                // format uses the default locale, so the decimal separator may be a comma.
                if (customerLocation != null) {
                    double distance = SphericalUtil.computeDistanceBetween(new com.google.android.gms.maps.model.LatLng(Double.valueOf(deliverBy.getLatitude()), Double.valueOf(deliverBy.getLongitude())), new com.google.android.gms.maps.model.LatLng(customerLocation.getLatitude(), customerLocation.getLongitude()));
                    tvDistance.setText(String.format("%.2f", distance * 0.001) + " KM");
                    tvDistance.setVisibility(View.VISIBLE);
                }

                TextView tvNotAssign = infoView.findViewById(R.id.not_assign);
                TextView tvOrder = infoView.findViewById(R.id.txt_order_number);
                TextView tvPhoneLable = infoView.findViewById(R.id.txt_phone);
                TextView tvDistanceLable = infoView.findViewById(R.id.txt_distance);
                AppConfig.styleLabel(tvName);
                AppConfig.styleLabel(tvNotAssign);
                AppConfig.styleLabel(tvOrder);
                AppConfig.styleValue(tvOrderNumber);
                AppConfig.styleLabel(tvPhoneLable);
                AppConfig.styleValue(tvPhone);
                AppConfig.styleLabel(tvDistanceLable);
                AppConfig.styleValue(tvDistance);
                // Refreshes the driver card for this marker's order each time the window is drawn.
                setupDriverCard(order);

                return infoView;
            } catch (Exception e) {

            }
            // If filling throws, the view is returned as far as it was filled.
            return infoView;
        }
    }

    /**
     * Runs on the Timer's background thread, so each poll starts its loader from that thread; the
     * answer is delivered to onResult.
     */
    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            requestDriverLocations();
        }
    }

}
