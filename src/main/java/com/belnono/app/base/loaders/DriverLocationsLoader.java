/*
 * Wraps one ApiClient with the customer's order endpoints. Each method names an HTTP method and a
 * path and hands the caller's callback straight to ApiClient.call, which reads the answer's data
 * and delivers it on the main thread. Only rescheduleOrder looks at whether the context is an
 * Activity, to decide whether to show the loading dialog.
 */
package com.belnono.app.base.loaders;

import android.app.Activity;
import android.content.Context;

import com.belnono.app.BaseApplication;
import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.network.ApiClient;
import com.belnono.app.gofer.R;
import com.belnono.app.models.Order;
import com.belnono.app.models.responces.GetDriverLocationsResponce;
import com.belnono.app.models.responces.GetPromotionsResponse;
import com.belnono.app.utils.LoadingDialog;
import com.belnono.app.utils.NetworkUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Loads the logged-in customer's promotions and orders (with their drivers' positions) and sends
 * order changes. It may be made from a timer thread after the screen is gone (a null context);
 * answers always come on the main thread.
 */
public class DriverLocationsLoader {
    /**
     * Gson loses a list's element type at run time; this anonymous TypeToken subclass keeps
     * List<Order>, so each element of the answer's data is read as an Order rather than a map.
     */
    private static final Type ORDERS = new TypeToken<List<Order>>() {
    }.getType();

    private final Context context;
    private final ApiClient apiClient;

    public DriverLocationsLoader(Context context) {
        // ApiClient's constructor calls getApplicationContext on the context, so a null here is
        // replaced by the application instance before that call.
        this.context = context != null ? context : BaseApplication.getInstance();
        this.apiClient = new ApiClient(this.context);
    }

    /**
     * Static, so a caller can test the connection before making a loader; none of the requests
     * below test it themselves.
     */
    public static boolean isOnline() {
        return NetworkUtils.getInstance().isConnected();
    }

    public void fetchPromotions(ResponseCallback<GetPromotionsResponse> callback) {
        apiClient.call("GET", "promotions", null, GetPromotionsResponse.class, callback);
    }

    /** The orders being delivered, each with its driver, the driver's last positions and truck. */
    public void load(ResponseCallback<GetDriverLocationsResponce> callback) {
        // The answer's data is read as one GetDriverLocationsResponce.
        apiClient.call("GET", "driver-locations", null, GetDriverLocationsResponce.class, callback);
    }

    /** The orders that may still be rescheduled. */
    public void fetchOrders(ResponseCallback<List<Order>> callback) {
        apiClient.call("GET", "pending-orders", null, ORDERS, callback);
    }

    /**
     * Times are a date (dd-MM-yyyy or yyyy-MM-dd), a space and H:mm; an empty time or a 0, 0 place
     * leaves that field as it is. The answer is the pending orders after the change. The loading
     * dialog is shown until the callback hides it.
     */
    public void rescheduleOrder(long orderId, String deliveryFromTime, String deliveryToTime,
                                double createLat, double createLng, String createAddress,
                                String pickupFromTime, String pickupToTime,
                                double pickupLat, double pickupLng, String pickupAddress,
                                double receiverLat, double receiverLng, String receiverAddress,
                                ResponseCallback<List<Order>> callback) {
        // Only an activity context shows the dialog. With the application context (a loader made
        // with null) no dialog appears, and the callback's hide has nothing to close.
        if (context instanceof Activity) {
            LoadingDialog.show(context, context.getString(R.string.please_wait_str));
        }
        // fields keeps the names and values in this order, each name followed by its value. All
        // fourteen pairs are always sent, including the empty times and 0 coordinates that mean
        // "leave as it is".
        apiClient.call("POST", "reschedule-order", ApiClient.fields("order_id", orderId,
                "delivery_from_time", deliveryFromTime, "delivery_to_time", deliveryToTime,
                "create_latitude", createLat, "create_longitude", createLng, "create_address", createAddress,
                "pickup_from_time", pickupFromTime, "pickup_to_time", pickupToTime,
                "pickup_latitude", pickupLat, "pickup_longitude", pickupLng, "pickup_address", pickupAddress,
                "receiver_latitude", receiverLat, "receiver_longitude", receiverLng,
                "receiver_address", receiverAddress), ORDERS, callback);
    }
}
