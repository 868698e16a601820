/*
 * Runs the home dashboard: three promotion carousels loaded from the server, a grid of shortcut
 * buttons and a bottom navigation bar that open the order, journey, payment, history,
 * pending-order and chat screens. onCreate loads the first stored Company into the static company
 * field, which later drives routing, theme colours, the title and whether chat is shown.
 * loadPromotions splits the response into top, middle and bottom lists, and each list gets its own
 * Handler loop that advances its pager using per-promotion durations. Location updates start when
 * the client connects or the fragment resumes and stop on pause; each fix is either
 * reverse-geocoded or, when offline, saved as a LocationsLog.
 */
package com.belnono.app.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.model.LatLng;
import com.belnono.app.activities.MainActivity;
import com.belnono.app.adapters.PromotionPagerAdapter;
import com.belnono.app.base.BaseFragment;
import com.belnono.app.base.loaders.DriverLocationsLoader;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.language.AddressResolver;
import com.belnono.app.base.language.AppPreferences;
import com.belnono.app.base.language.AreaAddressResolver;
import com.belnono.app.base.listener.LoadoutCallback;
import com.belnono.app.fcm_new.AppState;
import com.belnono.app.gofer.R;
import com.belnono.app.journey.JourneyPlanFragment;
import com.belnono.app.journey.PendingOrdersFragment;
import com.belnono.app.models.Company;
import com.belnono.app.models.Customer;
import com.belnono.app.models.Loadout;
import com.belnono.app.models.LocationsLog;
import com.belnono.app.models.Order;
import com.belnono.app.models.Promotions;
import com.belnono.app.models.responces.GetPromotionsResponse;
import com.belnono.app.models.responces.GetPromotionsSection;
import com.belnono.app.payment.PaymentOptionFragment;
import com.belnono.app.utils.AppConfig;
import com.belnono.app.utils.AppUtils;
import com.belnono.app.utils.ImageLoader2;
import com.belnono.app.utils.LoadingDialog;
import com.belnono.app.utils.NetworkUtils;
import com.belnono.app.utils.PromotionSortComparator;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromoDashboardFragment extends BaseFragment implements View.OnClickListener, AddressResolver.AddressListener, AreaAddressResolver.AreaAddressListener {

    /**
     * Last display address passed to onDisplayAddressResolved. Being static, it outlives this
     * fragment and is shared by every instance.
     */
    public static String resolvedAddress;
    /**
     * Static and shared by every instance: set by loadCompany, read by getPrimaryColor, the click
     * and navigation routing, applyTheme, and the three pager adapters when initViews builds them.
     * An empty company list leaves the earlier value, or null, in place.
     */
    public static Company company;

    /**
     * Tinted by applyTheme. initViews gives click listeners only to createOrderFab and chatFab;
     * the shortcut rows are handled through their layouts instead.
     */
    private FloatingActionButton
            placeOrderFab,
            journeyPlanFab,
            payOptionFab,
            historyFab,
            pendingFab,
            chatFab,
            createOrderFab;

    /**
     * Underlined in initViews; colour and typeface are set again on every applyTheme call.
     */
    private TextView
            placeOrderLabel,
            journeyPlanLabel,
            payOptionLabel,
            historyLabel,
            pendingLabel,
            chatLabel;

    /**
     * Click targets for the onClick switch. chatLayout is hidden by applyTheme unless the company
     * has chat enabled.
     */
    private LinearLayout
            placeOrderLayout,
            journeyPlanLayout,
            payOptionLayout,
            historyLayout,
            pendingLayout,
            chatLayout;

    private BottomNavigationView bottomBar;
    /**
     * Created in initViews; checkPendingOrder and showFallbackPromotions read the app language and
     * pending order from it.
     */
    private AppPreferences orderSessionManager;

    // adapter
    private PromotionPagerAdapter
            promoTopAdapter,
            promoMiddleAdapter,
            promoBottomAdapter;

    // ui components
    private LinearLayout
            noPromoTopLayout,
            noPromoMiddleLayout,
            noPromoBottomLayout;

    /**
     * One pager per section. loadPromotions shows all three on a usable response, hides a pager
     * whose section is empty, and hides all three when no result arrives.
     */
    private ViewPager
            topPager,
            middlePager,
            bottomPager;

    private ImageView
            logoImage;

    private TextView
            promoOneText,
            promoTwoText,
            promoThreeText;

    // data elements
    private ArrayList<Promotions> promotions;
    /**
     * Server response holding the three per-section lists. When it is null, loadPromotions leaves
     * the pagers as they were and shows no placeholders.
     */
    private GetPromotionsSection promotionSection;
    /**
     * Start as empty lists so the slideshows and size checks never see null. loadPromotions
     * replaces each with the response list, and the slideshow runnables re-read the field on every
     * tick.
     */
    private ArrayList<Promotions>
            topPromotions,
            middlePromotions,
            bottomPromotions;

    /**
     * Each index is the next page its slideshow will move to, and it wraps to 0 once it equals the
     * count. Each count is the list size captured when that slideshow started. Indices are not
     * reset on restart, so a reload continues from the old position.
     */
    private int
            topIndex = 0,
            middleIndex = 0,
            bottomIndex = 0,
            topCount = 0,
            middleCount = 0,
            bottomCount = 0;

    /**
     * Created only when a section has promotions, so they may still be null in onDestroy. Each
     * handler posts the matching runnable again after every tick.
     */
    private Handler
            topHandler,
            middleHandler,
            bottomHandler;
    private Runnable
            topRunnable,
            middleRunnable,
            bottomRunnable;

    /**
     * Written in onLocationChanged just before the address lookups start, so
     * onDisplayAddressResolved sees the coordinates of the fix that triggered it.
     */
    private String
            latitudeText,
            longitudeText;

    /**
     * Attaches an empty Bundle; the fragment takes no arguments.
     */
    public static PromoDashboardFragment newInstance() {
        PromoDashboardFragment fragment = new PromoDashboardFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout resource used for this fragment's view.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promo_dashboard;
    }

    /**
     * Public no-argument constructor, which Android needs in order to recreate the fragment after
     * process or configuration changes.
     */
    public PromoDashboardFragment() {
    }

    /**
     * Every branch first selects tab 1 and then replaces the current fragment. Place-order,
     * create-order and chat pass true as the first replaceFragment flag; the other branches pass
     * false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Courier companies go to a checkout screen: CheckoutFragment2 when the ML Kit flag is
            // 1, CheckoutFragment3 otherwise. Other companies, or none stored, go to
            // CreateOrderFragment.
            case R.id.llPlaceOrder:
                getTabController().selectTab(1);
                if (company != null && company.getIsCourier() == 1) {
                    if (company.getIsMLKitenable() == 1) {
                        getFragmentNavigator().replaceFragment(CheckoutFragment2.newInstance(), true, true);
                    } else {

                        getFragmentNavigator().replaceFragment(CheckoutFragment3.newInstance(), true, true);
                    }
                } else {
                    getFragmentNavigator().replaceFragment(CreateOrderFragment.newInstance(), true, true);
                }
                break;
            // Journey plan and pending orders open only when DriverLocationsLoader reports online;
            // otherwise the Wi-Fi dialog offers the system settings.
            case R.id.llJourneyPlan:
                getTabController().selectTab(1);
                if (DriverLocationsLoader.isOnline()) {
                    getFragmentNavigator().replaceFragment(JourneyPlanFragment.newInstance(), false, true);
                } else {
                    showWifiDialog();
                }
                break;
            case R.id.llPayOption:
                getTabController().selectTab(1);
                getFragmentNavigator().replaceFragment(PaymentOptionFragment.newInstance(), false, true);
                break;
            case R.id.llHistory:
                getTabController().selectTab(1);
                // The customer saved under the "customer_pref" key supplies the id that the
                // customer info screen is opened with.
                Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
                getFragmentNavigator().replaceFragment(CustomerInfoFragment.newInstance(customer.getId()), false, true);
                break;
            case R.id.llPending:
                getTabController().selectTab(1);
                if (DriverLocationsLoader.isOnline()) {
                    getFragmentNavigator().replaceFragment(PendingOrdersFragment.newInstance(), false, true);
                } else {
                    showWifiDialog();
                }
                break;
            // Same routing as llPlaceOrder, except that a courier company without ML Kit goes to
            // CheckoutFragment instead of CheckoutFragment3.
            case R.id.feb_create_order:
                getTabController().selectTab(1);
                if (company != null && company.getIsCourier() == 1) {
                    if (company != null && company.getIsMLKitenable() == 1) {
                        getFragmentNavigator().replaceFragment(CheckoutFragment2.newInstance(), true, true);
                    } else {
                        getFragmentNavigator().replaceFragment(CheckoutFragment.newInstance(), true, true);
                    }
                } else {
                    getFragmentNavigator().replaceFragment(CreateOrderFragment.newInstance(), true, true);
                }
                break;
            // The chat row and the chat FAB both open ChatFragment. The FAB case is last, so
            // having no break has no effect.
            case R.id.llChat:
                getTabController().selectTab(1);
                getFragmentNavigator().replaceFragment(ChatFragment.newInstance(), true, true);
                break;
            case R.id.img_chat:
                getTabController().selectTab(1);
                getFragmentNavigator().replaceFragment(ChatFragment.newInstance(), true, true);

        }
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Sets the app name as the activity title for now; applyTheme replaces it with the
        // company's full name when one is stored.
        getActivity().setTitle(Html.fromHtml("<medium><b> " + getResources().getString(com.karumi.dexter.R.string.app_name) + " </b></medium>"));
        Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
        RelativeLayout bottomLayout = view.findViewById(R.id.ll_bottom_layout);
        bottomBar = view.findViewById(R.id.bottomBar);
        orderSessionManager = new AppPreferences(getActivity());
        placeOrderLayout = view.findViewById(R.id.llPlaceOrder);
        placeOrderLayout.setOnClickListener(this);
        journeyPlanLayout = view.findViewById(R.id.llJourneyPlan);
        journeyPlanLayout.setOnClickListener(this);
        payOptionLayout = view.findViewById(R.id.llPayOption);
        payOptionLayout.setOnClickListener(this);
        historyLayout = view.findViewById(R.id.llHistory);
        historyLayout.setOnClickListener(this);
        pendingLayout = view.findViewById(R.id.llPending);
        pendingLayout.setOnClickListener(this);
        chatLayout = view.findViewById(R.id.llChat);
        chatLayout.setOnClickListener(this);
        placeOrderFab = view.findViewById(R.id.img_place_order);
        journeyPlanFab = view.findViewById(R.id.img_journey_plan);
        payOptionFab = view.findViewById(R.id.img_pay_option);
        historyFab = view.findViewById(R.id.img_history);
        pendingFab = view.findViewById(R.id.img_pending);
        createOrderFab = view.findViewById(R.id.feb_create_order);
        createOrderFab.setOnClickListener(this);
        chatFab = view.findViewById(R.id.img_chat);
        chatFab.setOnClickListener(this);
        placeOrderLabel = view.findViewById(R.id.tvPlaceOrder);
        journeyPlanLabel = view.findViewById(R.id.tvJourneyPlan);
        payOptionLabel = view.findViewById(R.id.tvPayOption);
        historyLabel = view.findViewById(R.id.tvHistory);
        pendingLabel = view.findViewById(R.id.tvPending);
        chatLabel = view.findViewById(R.id.tvChat);
        promoOneText = view.findViewById(R.id.txt_promo_one);
        promoTwoText = view.findViewById(R.id.txt_promo_two);
        promoThreeText = view.findViewById(R.id.txt_promo_three);


        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline while keeping any
        // paint flags already set.
        placeOrderLabel.setPaintFlags(placeOrderLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        journeyPlanLabel.setPaintFlags(journeyPlanLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        payOptionLabel.setPaintFlags(payOptionLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        historyLabel.setPaintFlags(historyLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        pendingLabel.setPaintFlags(pendingLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        chatLabel.setPaintFlags(chatLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        logoImage = view.findViewById(R.id.ivLogo);

        promotions = new ArrayList<>();
        topPromotions = new ArrayList<>();
        middlePromotions = new ArrayList<>();
        bottomPromotions = new ArrayList<>();
        promotionSection = new GetPromotionsSection();

        topPromotions = new ArrayList<>();
        middlePromotions = new ArrayList<>();
        bottomPromotions = new ArrayList<>();

        noPromoTopLayout = view.findViewById(R.id.no_promo_one);
        noPromoMiddleLayout = view.findViewById(R.id.no_promo_two);
        noPromoBottomLayout = view.findViewById(R.id.no_promo_three);

        // Placeholders stay hidden until a response shows that a section has no promotions.
        noPromoTopLayout.setVisibility(View.GONE);
        noPromoMiddleLayout.setVisibility(View.GONE);
        noPromoBottomLayout.setVisibility(View.GONE);

        topPager = view.findViewById(R.id.viewpager);
        middlePager = view.findViewById(R.id.viewpager_two);
        bottomPager = view.findViewById(R.id.viewpager_three);

        // The three adapters share the navigator and tab controller and receive company as it
        // stands now, so company must already be loaded by onCreate.
        promoTopAdapter = new PromotionPagerAdapter(getActivity(), getFragmentNavigator(), getTabController(), company);
        promoMiddleAdapter = new PromotionPagerAdapter(getActivity(), getFragmentNavigator(), getTabController(), company);
        promoBottomAdapter = new PromotionPagerAdapter(getActivity(), getFragmentNavigator(), getTabController(), company);

        topPager.setAdapter(promoTopAdapter);
        middlePager.setAdapter(promoMiddleAdapter);
        bottomPager.setAdapter(promoBottomAdapter);


        // Requests loadouts with callbacks that do nothing with the result.
        getApiClient().loadLoadouts(new ResponseCallback<Loadout>() {
            @Override
            public void onResult(Loadout result, boolean success, String message) {

            }
        }, new LoadoutCallback() {
        });

        // Must run after every view above is found: applyTheme tints and styles views without null
        // checks.
        loadLogo();
        loadPromotions();
        applyTheme();
    }

    /**
     * Location updates start as soon as the location client connects, as well as on every resume.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        super.onConnected(bundle);
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        super.onConnectionFailed(connectionResult);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        super.onConnectionSuspended(cause);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is created in the fragment lifecycle, so company is set before
        // initViews builds the adapters and applyTheme reads it.
        initLocationClient();
        loadCompany();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending slideshow callbacks are removed so that no tick fires after destruction and
        // touches the pagers. Each handler is null-checked because it exists only if its section
        // had promotions.
        releaseLocationClient();
        if (topHandler != null)
            topHandler.removeCallbacks(topRunnable);
        if (middleHandler != null)
            middleHandler.removeCallbacks(middleRunnable);
        if (bottomHandler != null)
            bottomHandler.removeCallbacks(bottomRunnable);
    }


    @Override
    public void onLocationChanged(Location location) {
        // currentLocation is the inherited field, read after the super call; a null value means
        // nothing happens.
        super.onLocationChanged(location);
        if (currentLocation != null) {
            if (NetworkUtils.getInstance().isConnected()) {
                // Coordinates are stored as strings before both lookups start. Each lookup method
                // checks the network again before resolving.
                latitudeText = String.valueOf(currentLocation.getLatitude());
                longitudeText = String.valueOf(currentLocation.getLongitude());
                requestPlaceDetails();
                requestGeocode();
            } else {
                // With no connection the fix is not geocoded; it is saved through the data manager
                // as a LocationsLog instead.
                LocationsLog log = new LocationsLog(currentLocation.getLatitude(), currentLocation.getLongitude());
                log.save(getDataManager());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startLocationUpdates in onResume so updates run only while the fragment is in
        // the foreground.
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Theme is reapplied on every resume so colours, title and chat visibility follow the
        // current company. showFallbackPromotions runs last and may override the title that
        // applyTheme just set.
        startLocationUpdates();
        applyTheme();
        checkPendingOrder();
        AppState.isActive = false;
        showFallbackPromotions();
    }

    /**
     * The first tick waits for the current item's duration plus 2000 ms; each later tick re-posts
     * using the duration of the page it is about to show. Example with durations [3000, 5000] and
     * index 0: at 5000 ms page 0 shows and the next tick is posted for 3000 ms later; at 8000 ms
     * page 1 shows and the next is 5000 ms later; at 13000 ms the index equals the count 2, wraps
     * to 0, and page 0 shows again.
     */
    private void startBottomSlideshow() {
        if (bottomPromotions.size() > 0) {
            bottomCount = bottomPromotions.size();
            // The old callback is removed before a new Handler replaces the reference; otherwise a
            // reload would leave two loops advancing the same pager.
            if (bottomHandler != null)
                bottomHandler.removeCallbacks(bottomRunnable);
            bottomHandler = new Handler();
            bottomRunnable = new Runnable() {
                @Override
                public void run() {
                    if (bottomIndex == bottomCount) {
                        bottomIndex = 0;
                    }
                    if (bottomPromotions.size() > 0) {
                        // The next tick is posted before the page changes, and its delay comes
                        // from the item at the index about to be shown; the post-increment then
                        // moves the index on for the following tick.
                        bottomHandler.postDelayed(this, bottomPromotions.get(bottomIndex).getTimeInMilliSeconds());
                        bottomPager.setCurrentItem(bottomIndex++, true);
                    }
                }
            };
            bottomHandler.postDelayed(bottomRunnable, bottomPromotions.get(bottomIndex).getTimeInMilliSeconds() + 2000);
        }
    }

    /**
     * Same loop as the bottom slideshow, but the first delay is the plain duration and every
     * repeat adds 1000 ms. Example: durations [4000] give a first tick at 4000 ms, then one every
     * 5000 ms.
     */
    private void startMiddleSlideshow() {
        if (middlePromotions.size() > 0) {
            middleCount = middlePromotions.size();
            if (middleHandler != null)
                middleHandler.removeCallbacks(middleRunnable);
            middleHandler = new Handler();
            middleRunnable = new Runnable() {
                @Override
                public void run() {
                    if (middleIndex == middleCount) {
                        middleIndex = 0;
                    }
                    if (middlePromotions.size() > 0) {
                        middleHandler.postDelayed(this, middlePromotions.get(middleIndex).getTimeInMilliSeconds() + 1000);
                        middlePager.setCurrentItem(middleIndex++, true);
                    }

                }
            };
            middleHandler.postDelayed(middleRunnable, middlePromotions.get(middleIndex).getTimeInMilliSeconds());
        }
    }

    private void showFallbackPromotions() {
        // Returns early unless a stored language is set and matches AppUtils.getLanguageCode
        // ignoring case. Only then is the fixed title set and the three placeholder labels filled
        // with the translated no-promotion text.
        String selectedLang = orderSessionManager.getAppLanguage(getActivity());
        if (selectedLang.isEmpty() || !AppUtils.getLanguageCode().equalsIgnoreCase(selectedLang))
            return;
        MainActivity.updateTitle("لوحة القيادة", true);

        promoOneText.setText(AppUtils.translateHome("No promotion available.", selectedLang));
        promoTwoText.setText(AppUtils.translateHome("No promotion available.", selectedLang));
        promoThreeText.setText(AppUtils.translateHome("No promotion available.", selectedLang));
    }

    /**
     * Only the first stored company is used. A null or empty list keeps whatever the static field
     * already holds.
     */
    private void loadCompany() {
        List<Company> companies = getDataManager().getCompanies();
        if (companies != null && companies.size() > 0)
            company = companies.get(0);
    }

    private void showWifiDialog() {
        // The positive button opens the system Wi-Fi settings screen through
        // Settings.ACTION_WIFI_SETTINGS; both buttons dismiss the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
        builder.setMessage(getString(R.string.wifi_message)).setTitle(getString(R.string.discard_order_title)).setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reverse-lookup of the current fix, done only while connected. The result comes back through
     * this fragment's listener methods.
     */
    private void requestPlaceDetails() {
        if (NetworkUtils.getInstance().isConnected())
            new AddressResolver(this).resolve(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    private void requestGeocode() {
        if (NetworkUtils.getInstance().isConnected()) {
            new AreaAddressResolver(this).resolve(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
    }

    /**
     * Default #7E57C2, replaced by the company's colorPrimary when a company exists and that
     * string is non-empty. Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
     * IllegalArgumentException on anything else.
     */
    public static int getPrimaryColor() {
        int color = Color.parseColor("#7E57C2");
        if (PromoDashboardFragment.company != null && PromoDashboardFragment.company.getColorPrimary().length() > 0) {
            color = Color.parseColor(PromoDashboardFragment.company.getColorPrimary());
        }
        return color;
    }

    private void loadPromotions() {
        // The loading dialog shown here is hidden at the end of the callback on every path,
        // because hide sits outside the try.
        LoadingDialog.show(getActivity(), getString(R.string.please_wait_str));
        DriverLocationsLoader loader = new DriverLocationsLoader(getActivity());
        loader.fetchPromotions(new ResponseCallback<GetPromotionsResponse>() {
            @Override
            public void onResult(GetPromotionsResponse result, boolean success, String message) {
                // Views are updated only for a non-null result while the fragment is still
                // attached. Any exception inside is logged, and the visibility already set stays
                // as it is.
                if (result != null && isAdded()) {
                    try {

                        topPager.setVisibility(View.VISIBLE);
                        middlePager.setVisibility(View.VISIBLE);
                        bottomPager.setVisibility(View.VISIBLE);
                        logoImage.setVisibility(View.GONE);
                        promotions = (ArrayList<Promotions>) result.getPromotions();
                        promotionSection = result.getPromotion_sections();

                        if (promotionSection != null) {
                            topPromotions.clear();
                            middlePromotions.clear();
                            bottomPromotions.clear();

                            noPromoTopLayout.setVisibility(View.GONE);
                            noPromoMiddleLayout.setVisibility(View.GONE);
                            noPromoBottomLayout.setVisibility(View.GONE);

                            topPromotions = (ArrayList<Promotions>) promotionSection.getTop_promotions();
                            middlePromotions = (ArrayList<Promotions>) promotionSection.getMiddle_promotions();
                            bottomPromotions = (ArrayList<Promotions>) promotionSection.getBottom_promotions();


                            // Each section is sorted by PromotionSortComparator before reaching
                            // its adapter. Adapter and slideshow share the same list, so page
                            // order and timing order match.
                            Collections.sort(topPromotions, new PromotionSortComparator());
                            Collections.sort(middlePromotions, new PromotionSortComparator());
                            Collections.sort(bottomPromotions, new PromotionSortComparator());

                            // A non-empty section feeds its adapter and starts its slideshow. An
                            // empty one hides its pager and shows its placeholder instead.
                            if (topPromotions.size() > 0) {
                                promoTopAdapter.setPromotions(topPromotions);
                                startTopSlideshow();
                            } else {
                                topPager.setVisibility(View.GONE);
                                noPromoTopLayout.setVisibility(View.VISIBLE);
                            }

                            if (middlePromotions.size() > 0) {
                                promoMiddleAdapter.setPromotions(middlePromotions);
                                startMiddleSlideshow();
                            } else {
                                middlePager.setVisibility(View.GONE);
                                noPromoMiddleLayout.setVisibility(View.VISIBLE);
                            }

                            if (bottomPromotions.size() > 0) {
                                promoBottomAdapter.setPromotions(bottomPromotions);
                                startBottomSlideshow();
                            } else {
                                bottomPager.setVisibility(View.GONE);
                                noPromoBottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Log.d("ProValues", "-------------- Exception: " + e.getMessage());
                    }
                } else {
                    // With no result the three pagers are hidden and the logo loaded in loadLogo
                    // is shown in their place.
                    topPager.setVisibility(View.GONE);
                    middlePager.setVisibility(View.GONE);
                    bottomPager.setVisibility(View.GONE);
                    logoImage.setVisibility(View.VISIBLE);
                }
                LoadingDialog.hide();
            }
        });
    }

    /**
     * A stored pending order triggers a status request, and the stored order is cleared when the
     * callback arrives, whatever success or message it reports.
     */
    private void checkPendingOrder() {
        if (orderSessionManager != null) {
            Order order = orderSessionManager.getPendingOrder();
            if (order != null) {
                getApiClient().checkOrderStatus(order.getId(), new ResponseCallback<Object>() {
                    @Override
                    public void onResult(Object result, boolean success, String message) {
                        orderSessionManager.clearPendingOrder();
                    }
                });
            }
        }
    }

    private void loadLogo() {
        // AppConfig is initialised before the logo URL is read. An empty URL falls back to the
        // bundled ic_logo drawable.
        AppConfig.init(getActivity());
        String logoUrl = AppConfig.getLogoUrl();
        if (logoUrl.isEmpty())
            ImageLoader2.loadImage(R.drawable.ic_logo, logoImage);
        else
            ImageLoader2.loadImage(logoUrl, logoImage);
    }

    /**
     * Button tint and label text both use getPrimaryColor. The typeface is loaded from the assets
     * folder again on every call, which includes every resume.
     */
    private void applyTheme() {
        int primaryColor = getPrimaryColor();
        int textColor = getPrimaryColor();
        Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "FredokaOne-Regular.ttf");

        placeOrderFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        journeyPlanFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        payOptionFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        historyFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        pendingFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        chatFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        createOrderFab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));

        placeOrderLabel.setTextColor(textColor);
        journeyPlanLabel.setTextColor(textColor);
        payOptionLabel.setTextColor(textColor);
        historyLabel.setTextColor(textColor);
        pendingLabel.setTextColor(textColor);
        chatLabel.setTextColor(textColor);
        placeOrderLabel.setTypeface(typeFace);
        journeyPlanLabel.setTypeface(typeFace);
        payOptionLabel.setTypeface(typeFace);
        historyLabel.setTypeface(typeFace);
        pendingLabel.setTypeface(typeFace);
        chatLabel.setTypeface(typeFace);

        promoOneText.setTypeface(typeFace);
        promoTwoText.setTypeface(typeFace);
        promoThreeText.setTypeface(typeFace);

        // With no company stored, the title and chat visibility keep their current values and only
        // the bottom bar is styled below.
        if (company != null) {
            if (company.getFullName() != null && company.getFullName().length() != 0) {
                getActivity().setTitle(Html.fromHtml("<medium><b> " + company.getFullName() + " </b></medium>"));
                MainActivity.updateTitle(company.getFullName(), true);
            }

            // Chat is shown only when is_chat_enabled is exactly 1; the row and the FAB are shown
            // or hidden together.
            if (company.getIs_chat_enabled() == 1) {
                chatLayout.setVisibility(View.VISIBLE);
                chatFab.setVisibility(View.VISIBLE);
            } else {
                chatLayout.setVisibility(View.GONE);
                chatFab.setVisibility(View.GONE);
            }

        }
        bottomBar.setBackgroundColor(primaryColor);
        // The listener is set again on each call; each time it is the same navigationListener
        // instance.
        bottomBar.setOnNavigationItemSelectedListener(navigationListener);
    }

    /**
     * Same loop as the bottom slideshow with no extra delay: the first tick and every repeat wait
     * exactly the duration of the item about to be shown.
     */
    private void startTopSlideshow() {
        if (topPromotions.size() > 0) {
            topCount = topPromotions.size();
            if (topHandler != null)
                topHandler.removeCallbacks(topRunnable);
            topHandler = new Handler();
            topRunnable = new Runnable() {
                @Override
                public void run() {
                    if (topIndex == topCount) {
                        topIndex = 0;
                    }
                    if (topPromotions.size() > 0) {
                        topHandler.postDelayed(this, topPromotions.get(topIndex).getTimeInMilliSeconds());
                        topPager.setCurrentItem(topIndex++, true);
                    }
                }
            };
            topHandler.postDelayed(topRunnable, topPromotions.get(topIndex).getTimeInMilliSeconds());
        }
    }


    @Override
    public void onDisplayAddressResolved(String address) {
        // Keeps the latest display address in the static field and clears AppUtils.isEnabled if it
        // was set.
        resolvedAddress = address;
        Double.parseDouble(latitudeText);
        Double.parseDouble(longitudeText);
        if (AppUtils.isEnabled) {
            AppUtils.isEnabled = false;
        }
    }

    @Override
    public void onAddressResolved(String address) {
        if (address.contains(",")) {
            String[] addressArr = address.split(",");
            String compName = addressArr[0].trim();
            String adminName = addressArr[1].trim();
        }
    }

    /**
     * Bottom bar items 0 to 3 repeat the place-order, journey-plan, payment and history shortcuts
     * from onClick, but place-order passes false as the first replaceFragment flag here. Returning
     * true marks the item as selected; any other id returns false and is left unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    switch (item.getItemId()) {
                        // Courier companies go to CheckoutFragment2 when the ML Kit flag is 1 and
                        // to CheckoutFragment3 otherwise; other companies, or none stored, go to
                        // CreateOrderFragment.
                        case R.id.item0:
                            getTabController().selectTab(1);
                            if (company != null && company.getIsCourier() == 1) {
                                if (company.getIsMLKitenable() == 1) {
                                    getFragmentNavigator().replaceFragment(CheckoutFragment2.newInstance(), false, true);
                                } else {
                                    getFragmentNavigator().replaceFragment(CheckoutFragment3.newInstance(), false, true);
                                }
                            } else {
                                getFragmentNavigator().replaceFragment(CreateOrderFragment.newInstance(), false, true);
                            }
                            return true;
                        // Requires DriverLocationsLoader to report online, as the journey-plan
                        // shortcut does; otherwise the Wi-Fi dialog is shown.
                        case R.id.item1:
                            getTabController().selectTab(1);
                            if (DriverLocationsLoader.isOnline()) {
                                getFragmentNavigator().replaceFragment(JourneyPlanFragment.newInstance(), false, true);
                            } else {
                                showWifiDialog();
                            }
                            return true;
                        case R.id.item2:
                            getTabController().selectTab(1);
                            getFragmentNavigator().replaceFragment(PaymentOptionFragment.newInstance(), false, true);
                            return true;
                        case R.id.item3:
                            getTabController().selectTab(1);
                            // Reads the same "customer_pref" customer as the history shortcut and
                            // opens its info screen by id.
                            Customer customer = PreferencesManager.getObject("customer_pref", Customer.class);
                            getFragmentNavigator().replaceFragment(CustomerInfoFragment.newInstance(customer.getId()), false, true);
                            return true;
                    }
                    return false;
                }
            };
}
