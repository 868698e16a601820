/*
 * Turns each endpoint method into one call to call(). That method builds an OkHttp request from
 * the host, the path, an optional JSON body and the saved token, then runs it on OkHttp's threads.
 * It unwraps the answer's success, message and data, and posts the outcome to the main thread
 * through deliver. The host and token are instance state: initialize reads them from resources and
 * preferences, and login is the only method here that changes the token. Paths with parameters are
 * built by query, and POST bodies come from fields or a DTO.
 */
package com.belnono.app.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnono.app.base.callbacks.ResponseCallback;
import com.belnono.app.base.listener.LoadoutCallback;
import com.belnono.app.base.util.GsonProvider;
import com.belnono.app.gofer.R;
import com.belnono.app.models.CountriesStates;
import com.belnono.app.models.Customer;
import com.belnono.app.models.DeactivateCustomerResponse;
import com.belnono.app.models.Loadout;
import com.belnono.app.models.PreReqData;
import com.belnono.app.models.dto.ChangePassDTO;
import com.belnono.app.models.dto.ForgotPassDTO;
import com.belnono.app.models.dto.LoginDTO;
import com.belnono.app.models.dto.RegisterDTO;
import com.belnono.app.models.local.CustomerItemResponse;
import com.belnono.app.models.responces.GetCompanyResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shawnlin.preferencesmanager.PreferencesManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's JSON API over HTTP at the string resource lastmile_host. Every answer is
 * {"success", "message", "data"}; the callback gets data read as the result type, on the main
 * thread. The token saved at log-in (user_token_pref) goes with every request as a bearer token.
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client for all instances, so they share OkHttp's connection pool and threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Context context;
    private String baseUrl;
    /**
     * Null before any log-in; then requests carry no Authorization header.
     */
    private String token;

    public ApiClient(Context context) {
        // Keeps the application context when there is one, so a long-held client does not keep a
        // screen alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initialize();
    }

    /** Reads the host and the saved token again, as after a log-in. */
    public void initialize() {
        baseUrl = context.getString(R.string.lastmile_host);
        // Read from preferences here only, so a token saved by another client's login reaches this
        // one only when its initialize runs.
        token = PreferencesManager.getString("user_token_pref", null);
    }

    /**
     * The shape of login's data; Gson fills customer and token by their field names.
     */
    private static class Session {
        Customer customer;
        String token;
    }

    /** On success the new token is saved and used from then on. */
    public void login(LoginDTO loginDTO, final ResponseCallback<Customer> callback) {
        // The lambda runs on the main thread, as deliver posts it. The token is stored before the
        // caller hears of success, so requests made from the callback through this client already
        // carry it.
        this.<Session>call("POST", "login", loginDTO, Session.class, (session, success, message) -> {
            if (success && session != null) {
                token = session.token;
                PreferencesManager.putString("user_token_pref", token);
            }
            // The customer is null on failure, and also on a success whose data is absent.
            callback.onResult(session != null ? session.customer : null, success, message);
        });
    }

    public void getPreRequisites(ResponseCallback<PreReqData> callback) {
        call("GET", "prerequisites", null, PreReqData.class, callback);
    }

    public void getTranslations(int companyId, ResponseCallback<PreReqData> callback) {
        call("GET", query("translations", "company_id", companyId), null, PreReqData.class, callback);
    }

    public void getCompany(int companyId, ResponseCallback<GetCompanyResponse> callback) {
        call("GET", query("company", "company_id", companyId), null, GetCompanyResponse.class, callback);
    }

    public void register(RegisterDTO registerDTO, ResponseCallback<Object> callback) {
        call("POST", "register", registerDTO, Object.class, callback);
    }

    public void getCountriesAndStates(ResponseCallback<CountriesStates> callback) {
        call("GET", "countries", null, CountriesStates.class, callback);
    }

    public void forgotPassword(ForgotPassDTO forgotPassDTO, ResponseCallback<Object> callback) {
        call("POST", "forgot-password", forgotPassDTO, Object.class, callback);
    }

    public void changePassword(ChangePassDTO changePassDTO, ResponseCallback<Object> callback) {
        call("POST", "change-password", changePassDTO, Object.class, callback);
    }

    public void loadLoadouts(ResponseCallback<Loadout> callback, LoadoutCallback loadoutCallback) {
        call("GET", "loadouts", null, Loadout.class, callback);
    }

    public void checkOrderStatus(long orderId, ResponseCallback<Object> callback) {
        // query adds the id as a URL parameter: for 42 the path becomes order-status?order_id=42.
        call("GET", query("order-status", "order_id", orderId), null, Object.class, callback);
    }

    /** flag 1 is a payment, 0 the customer's deactivation; category is the payment term (1 cash, 2 cheque...). */
    public void submitPayment(long customerId, String paymentReceived, String paidOut, int category, String chequeNo,
                              int flag, ResponseCallback<DeactivateCustomerResponse> callback) {
        call("POST", "payment", fields("customer_id", customerId, "payment_received", paymentReceived,
                "paid_out", paidOut, "category", category, "cheque_no", chequeNo, "flag", flag),
                DeactivateCustomerResponse.class, callback);
    }

    /** Dates as yyyy-MM-dd, both days included. */
    public void getCustomerHistory(String startDate, String endDate, ResponseCallback<CustomerItemResponse> callback) {
        call("GET", query("history", "start_date", startDate, "end_date", endDate), null,
                CustomerItemResponse.class, callback);
    }

    public void discardOrder(long orderId, ResponseCallback<Object> callback) {
        call("POST", "discard-order", fields("order_id", orderId), Object.class, callback);
    }

    /** The JSON object of the given names and values, in that order. */
    public static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return fields;
    }

    private String query(String path, Object... namesAndValues) {
        // OkHttp encodes each name and value (values through String.valueOf). Then the host is cut
        // off again, because call puts baseUrl in front of the path. Example: query("company",
        // "company_id", 5) returns company?company_id=5.
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            url.addQueryParameter((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        return url.build().toString().substring(baseUrl.length());
    }

    /** Sends body (when not null) as JSON to path under the host; the answer's data is read as type. */
    public <T> void call(String method, String path, Object body, final Type type, final ResponseCallback<T> callback) {
        // OkHttp rejects a null body for POST and a body for GET. This is why every GET here
        // passes null and every POST passes fields or a DTO.
        Request.Builder request = new Request.Builder().url(baseUrl + path)
                .method(method, body == null ? null : RequestBody.create(GsonProvider.getGson().toJson(body), JSON));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // enqueue returns at once; both methods below run on an OkHttp thread, never the main one.
        HTTP.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error gives no result and the exception's message, which may be null.
                deliver(callback, null, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // These defaults reach deliver unchanged when parsing fails: no result and no
                // success.
                T result = null;
                boolean success = false;
                String message;
                try {
                    // A body that is not a JSON object, such as an HTML error page, throws here
                    // and goes to the catch.
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonElement data = answer.get("data");
                    message = answer.has("message") ? answer.get("message").getAsString() : "";
                    // Success needs both a 2xx status and success true in the body. A body without
                    // a success field throws a NullPointerException here, and the catch turns it
                    // into a failure.
                    success = response.isSuccessful() && answer.get("success").getAsBoolean();
                    // Data is read only on success, so a failed answer's data is dropped. A
                    // success with null data gives a null result with success true.
                    if (success && data != null && !data.isJsonNull()) {
                        result = GsonProvider.getGson().fromJson(data, type);
                    }
                } catch (Exception e) {
                    // The HTTP reason phrase replaces any message already read. If reading the
                    // data throws after success was set, the call is still reported as failed,
                    // with a null result.
                    success = false;
                    message = response.message();
                } finally {
                    // Closing frees the connection for reuse whether or not the body was read.
                    response.close();
                }
                deliver(callback, result, success, message);
            }
        });
    }

    private static <T> void deliver(final ResponseCallback<T> callback, final T result, final boolean success, final String message) {
        // A Handler on the main looper is made for each answer, so the callback runs on the main
        // thread after its current work.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, success, message));
    }
}
