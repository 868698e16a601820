// Replacement for the app's backend server: its JSON API under /api/v1/ (answers {"success", "message", "data"}),
// the images it links to, and Google's Directions web service (/maps/api/directions/json). Runs in process on
// 127.0.0.1 for the tests and the start class; its data is seeded from seed.json and kept in memory.
package com.belnono.app.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class Backend {
    /** The port the app's string resources (lastmile_host, directions_host) point at. */
    public static final int PORT = 18080;
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter YMD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DMY_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    /** A reschedule's times: the picked date (dd-MM-yyyy) or the order's own (yyyy-MM-dd), then the picked time. */
    private static final DateTimeFormatter REQUEST_TIME = DateTimeFormatter.ofPattern("[uuuu-MM-dd][dd-MM-uuuu] H:mm[:ss]");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static HttpServer server;
    private static JsonObject db;

    private Backend() {
    }

    /** Starts on the app's port. */
    public static void start() throws IOException {
        start(PORT);
    }

    /** Starts afresh from the seed (any earlier server is stopped). */
    public static synchronized void start(int port) throws IOException {
        stop();
        try (Reader seed = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(seed).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Runs on the server's one dispatcher thread, so requests are served one at a time. */
    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] out;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/images/")) {
                out = png(path);
                type = "image/png";
            } else if (path.equals("/maps/api/directions/json")) {
                out = GSON.toJson(directions(query)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/api/v1/")) {
                JsonObject body = "POST".equals(exchange.getRequestMethod())
                        ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
                JsonElement data = api(path.substring(8), query, body, exchange.getRequestHeaders().getFirst("Authorization"));
                out = answer(true, "", absolute(data, "http://" + exchange.getRequestHeaders().getFirst("Host")));
            } else {
                throw new Refusal(404, "Not found: " + path);
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            out = answer(false, refusal.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            code = 400;
            out = answer(false, "Bad request: " + e.getMessage(), JsonNull.INSTANCE);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static byte[] answer(boolean success, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        answer.add("data", data);
        return GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** A copy of the answer, its "/images/..." paths made URLs on this server. */
    private static JsonElement absolute(JsonElement element, String host) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), host));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(absolute(item, host));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(host + element.getAsString());
        }
        return element;
    }

    private static JsonElement api(String service, Map<String, String> query, JsonObject body, String authorization) {
        switch (service) {
            case "login":
                return login(body);
            case "register":
                return register(body);
            case "forgot-password":
                return resetPassword(body);
            case "countries":
                return with(with(new JsonObject(), "countriesList", db.get("countries")), "statesList", db.get("states"));
            case "company":
                return with(new JsonObject(), "company", company(number(query.get("company_id"))));
            case "translations":
                return translations(number(query.get("company_id")));
            default:
        }
        JsonObject me = customerOf(authorization);
        long company = me.get("company_id").getAsLong();
        switch (service) {
            case "prerequisites":
                return prerequisites(me);
            case "change-password":
                return changePassword(me, body);
            case "promotions":
                return promotions(company);
            case "loadouts":
                JsonObject loadouts = db.getAsJsonObject("loadouts");
                return loadouts.has(String.valueOf(company)) ? loadouts.get(String.valueOf(company)) : with(new JsonObject(), "items", new JsonArray());
            case "order-status":
                JsonObject order = order(me, number(query.get("order_id")), null);
                return with(with(with(new JsonObject(), "id", order.get("id")), "status", order.get("status")), "scan_state", order.get("scan_state"));
            case "driver-locations":
                return with(new JsonObject(), "orders", orders(me, true));
            case "pending-orders":
                return orders(me, false);
            case "reschedule-order":
                return reschedule(me, body);
            case "discard-order":
                remove("orders", order(me, body.get("order_id").getAsLong(), "active"));
                return JsonNull.INSTANCE;
            case "history":
                return history(me, query.get("start_date"), query.get("end_date"));
            case "payment":
                return payment(me, body);
            default:
                throw new Refusal(404, "Unknown service " + service);
        }
    }

    private static JsonObject with(JsonObject object, String name, JsonElement value) {
        object.add(name, value == null ? JsonNull.INSTANCE : value.deepCopy());
        return object;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Not a number: " + value);
        }
    }

    private static double amount(String value) {
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Invalid amount: " + value);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject find(String list, String field, long id) {
        for (JsonElement item : db.getAsJsonArray(list)) {
            JsonElement value = item.getAsJsonObject().get(field);
            if (value != null && !value.isJsonNull() && value.getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static void remove(String list, JsonObject item) {
        for (Iterator<JsonElement> it = db.getAsJsonArray(list).iterator(); it.hasNext(); ) {
            if (it.next() == item) {
                it.remove();
            }
        }
    }

    private static JsonObject byUsername(String username) {
        for (JsonElement customer : db.getAsJsonArray("customers")) {
            if (text(customer.getAsJsonObject(), "username").equalsIgnoreCase(username)) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject company(long id) {
        JsonObject company = find("companies", "id", id);
        if (company == null) {
            throw new Refusal(404, "Unknown company " + id);
        }
        return company;
    }

    private static void checkNewPassword(String password) {
        if (password.length() < 5) {
            throw new Refusal(400, "The password must have at least 5 characters");
        }
    }

    private static JsonObject login(JsonObject body) {
        JsonObject customer = byUsername(text(body, "email"));
        JsonObject passwords = db.getAsJsonObject("passwords");
        if (customer == null || !passwords.get(text(customer, "username")).getAsString().equals(text(body, "password"))) {
            throw new Refusal(401, "Invalid login name or password");
        }
        if (body.has("companyId") && body.get("companyId").getAsLong() != customer.get("company_id").getAsLong()) {
            throw new Refusal(401, "This login does not belong to this company");
        }
        String token = UUID.randomUUID().toString();
        db.getAsJsonObject("sessions").addProperty(token, customer.get("id").getAsLong());
        return with(with(new JsonObject(), "customer", customer), "token", new JsonPrimitive(token));
    }

    private static JsonObject customerOf(String authorization) {
        JsonElement id = authorization == null || !authorization.startsWith("Bearer ") ? null
                : db.getAsJsonObject("sessions").get(authorization.substring(7));
        if (id == null) {
            throw new Refusal(401, "Please log in again");
        }
        return find("customers", "id", id.getAsLong());
    }

    private static JsonObject register(JsonObject body) {
        String username = text(body, "userName");
        if (username.isEmpty() || text(body, "name").isEmpty()) {
            throw new Refusal(400, "Name and user name are required");
        }
        if (byUsername(username) != null) {
            throw new Refusal(409, "The user name " + username + " is already taken");
        }
        checkNewPassword(text(body, "password"));
        company(body.get("company_id").getAsLong());
        long id = 0;
        for (JsonElement customer : db.getAsJsonArray("customers")) {
            id = Math.max(id, customer.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", id + 1);
        customer.add("company_id", body.get("company_id"));
        customer.addProperty("name", text(body, "name"));
        customer.addProperty("username", username);
        customer.addProperty("phoneNumber", text(body, "phone"));
        customer.addProperty("mobileNumber", text(body, "phone"));
        customer.addProperty("address", text(body, "address"));
        customer.addProperty("latitude", amount(text(body, "latitude")));
        customer.addProperty("longitude", amount(text(body, "longitude")));
        for (String field : new String[]{"work_address", "work_latitude", "work_longitude", "default_address"}) {
            customer.addProperty(field, text(body, field));
        }
        customer.add("country_id", body.get("country"));
        customer.add("state_id", body.get("state"));
        customer.addProperty("is_approved", 1);
        customer.addProperty("balance", 0.0);
        db.getAsJsonArray("customers").add(customer);
        db.getAsJsonObject("passwords").addProperty(username, text(body, "password"));
        return customer;
    }

    private static JsonElement resetPassword(JsonObject body) {
        JsonObject customer = byUsername(text(body, "loginName"));
        long company = body.has("companyid") ? body.get("companyid").getAsLong() : 0;
        if (customer == null || company > 0 && company != customer.get("company_id").getAsLong()) {
            throw new Refusal(404, "Your LoginID is incorrect");
        }
        checkNewPassword(text(body, "password"));
        db.getAsJsonObject("passwords").addProperty(text(customer, "username"), text(body, "password"));
        return JsonNull.INSTANCE;
    }

    private static JsonElement changePassword(JsonObject me, JsonObject body) {
        JsonObject passwords = db.getAsJsonObject("passwords");
        String username = text(me, "username");
        if (!username.equalsIgnoreCase(text(body, "loginName"))) {
            throw new Refusal(403, "The login name is not the logged-in user's");
        }
        if (!passwords.get(username).getAsString().equals(text(body, "old_password"))) {
            throw new Refusal(400, "Your current password is not correct");
        }
        checkNewPassword(text(body, "new_password"));
        passwords.addProperty(username, text(body, "new_password"));
        return JsonNull.INSTANCE;
    }

    private static JsonObject translations(long companyId) {
        company(companyId);
        JsonObject all = db.getAsJsonObject("translations");
        JsonObject answer = new JsonObject();
        if (!all.has(String.valueOf(companyId))) {
            return answer;
        }
        JsonObject translation = all.getAsJsonObject(String.valueOf(companyId));
        JsonObject target = translation.getAsJsonObject("target");
        JsonArray screens = new JsonArray();
        int id = 0;
        for (Map.Entry<String, JsonElement> screen : translation.getAsJsonObject("screens").entrySet()) {
            JsonArray labels = new JsonArray();
            for (Map.Entry<String, JsonElement> label : screen.getValue().getAsJsonObject().entrySet()) {
                JsonObject text = new JsonObject();
                text.addProperty("id", ++id);
                text.add("language_name", target.get("name"));
                text.addProperty("language_position", "rtl");
                text.add("translation_text", label.getValue());
                labels.add(with(with(new JsonObject(), "label", new JsonPrimitive(label.getKey())), "translation", text));
            }
            JsonObject labelTranslations = with(new JsonObject(), "screen", new JsonPrimitive(screen.getKey().toLowerCase(Locale.ROOT)));
            screens.add(with(with(labelTranslations, "screen_name", new JsonPrimitive(screen.getKey())), "labels", labels));
        }
        return with(with(with(answer, "sourceLanguage", translation.get("source")), "targetLanguage", target), "labelTranslations", screens);
    }

    private static JsonObject prerequisites(JsonObject me) {
        JsonObject company = company(me.get("company_id").getAsLong());
        JsonObject answer = db.getAsJsonObject("catalog").getAsJsonObject(me.get("company_id").getAsString()).deepCopy();
        JsonArray states = new JsonArray();
        for (JsonElement state : db.getAsJsonArray("states")) {
            if (state.getAsJsonObject().get("country_id").getAsLong() == company.getAsJsonObject("co_country").get("countryId").getAsLong()) {
                states.add(state);
            }
        }
        JsonArray trucks = new JsonArray();
        for (JsonElement truck : db.getAsJsonArray("trucks")) {
            trucks.add(truck(truck.getAsJsonObject().get("id").getAsLong()));
        }
        with(with(with(answer, "customers", me), "companies", company), "countriesList", db.get("countries"));
        with(with(answer, "emiratesStatesProvincesList", states), "charge_cities", company.get("charge_cities"));
        return with(with(answer, "vehicle", db.get("vehicle_types")), "vehiclesList", trucks);
    }

    private static JsonObject promotions(long company) {
        JsonArray all = new JsonArray();
        JsonObject sections = new JsonObject();
        for (String section : new String[]{"top", "middle", "bottom"}) {
            sections.add(section + "_promotions", new JsonArray());
        }
        for (JsonElement promotion : db.getAsJsonArray("promotions")) {
            JsonObject item = promotion.getAsJsonObject();
            if (item.get("company_id").getAsLong() == company) {
                all.add(item);
                sections.getAsJsonArray(text(item, "section") + "_promotions").add(item);
            }
        }
        return with(with(new JsonObject(), "promotions", all), "promotion_sections", sections);
    }

    private static JsonObject truck(long id) {
        JsonObject truck = find("trucks", "id", id).deepCopy();
        return with(truck, "vehicleType", find("vehicle_types", "id", truck.get("vehicle_type_id").getAsLong()));
    }

    /** An order as the app sees it: with its customer and its driver (logs, truck and vehicle type). */
    private static JsonObject orderView(JsonObject order) {
        JsonObject view = with(order.deepCopy(), "customer", find("customers", "id", order.get("customer_id").getAsLong()));
        JsonObject driver = find("drivers", "id", order.get("driver_id").getAsLong());
        return with(view, "deliverBy", driver == null ? null : with(driver.deepCopy(), "truck", truck(driver.get("truck_id").getAsLong())));
    }

    /** The customer's own order of that id (in that status when one is given), else a refusal. */
    private static JsonObject order(JsonObject me, long id, String status) {
        JsonObject order = find("orders", "id", id);
        if (order == null || order.get("customer_id").getAsLong() != me.get("id").getAsLong()
                || status != null && !status.equals(text(order, "status"))) {
            throw new Refusal(404, "Order " + id + " not found");
        }
        return order;
    }

    private static JsonArray orders(JsonObject me, boolean withDriverOnly) {
        JsonArray orders = new JsonArray();
        for (JsonElement item : db.getAsJsonArray("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (order.get("customer_id").getAsLong() == me.get("id").getAsLong() && text(order, "status").equals("active")
                    && (!withDriverOnly || find("drivers", "id", order.get("driver_id").getAsLong()) != null)) {
                orders.add(orderView(order));
            }
        }
        return orders;
    }

    private static JsonArray reschedule(JsonObject me, JsonObject body) {
        JsonObject stored = order(me, body.get("order_id").getAsLong(), "active");
        JsonObject order = stored.deepCopy();
        for (String leg : new String[]{"delivery", "pickup"}) {
            for (String end : new String[]{"from", "to"}) {
                String time = text(body, leg + "_" + end + "_time");
                if (!time.isEmpty()) {
                    LocalDateTime at;
                    try {
                        at = LocalDateTime.parse(time, REQUEST_TIME);
                    } catch (RuntimeException e) {
                        throw new Refusal(400, "Invalid time " + time);
                    }
                    order.addProperty(leg + "_date", at.toLocalDate().toString());
                    order.addProperty(leg + "_time_" + end, at.format(TIME));
                }
            }
            if (text(order, leg + "_time_from").compareTo(text(order, leg + "_time_to")) > 0) {
                throw new Refusal(400, "The " + leg + " time must end after it starts");
            }
        }
        for (String place : new String[]{"create", "pickup", "receiver"}) {
            double latitude = body.get(place + "_latitude").getAsDouble();
            double longitude = body.get(place + "_longitude").getAsDouble();
            if (latitude != 0 || longitude != 0) {
                order.addProperty(place + "_latitude", String.valueOf(latitude));
                order.addProperty(place + "_longitude", String.valueOf(longitude));
                order.addProperty(place + "_address", text(body, place + "_address"));
            }
        }
        for (Map.Entry<String, JsonElement> field : order.entrySet()) {
            stored.add(field.getKey(), field.getValue());
        }
        return orders(me, false);
    }

    private static boolean inRange(LocalDate day, LocalDate start, LocalDate end) {
        return !day.isBefore(start) && !day.isAfter(end);
    }

    private static JsonObject history(JsonObject me, String startDate, String endDate) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(startDate);
            end = LocalDate.parse(endDate);
        } catch (RuntimeException e) {
            throw new Refusal(400, "Dates must be given as yyyy-MM-dd");
        }
        if (end.isBefore(start)) {
            throw new Refusal(400, "End date must be after start date.");
        }
        long id = me.get("id").getAsLong();
        ZoneId zone = ZoneOffset.UTC; // the seed's dated texts are UTC times
        JsonArray invoices = new JsonArray();
        for (JsonElement item : db.getAsJsonArray("invoices")) {
            JsonObject invoice = item.getAsJsonObject();
            LocalDate day = Instant.ofEpochMilli(invoice.getAsJsonObject("createdOn").get("timestamp").getAsLong()).atZone(zone).toLocalDate();
            if (invoice.get("customer_id").getAsLong() == id && inRange(day, start, end)) {
                JsonObject view = with(invoice.deepCopy(), "order", orderView(find("orders", "id", invoice.get("order_id").getAsLong())));
                invoices.add(with(view, "company", company(me.get("company_id").getAsLong())));
            }
        }
        JsonArray transactions = new JsonArray();
        double outstanding = 0;
        for (JsonElement item : db.getAsJsonArray("transactions")) {
            JsonObject transaction = item.getAsJsonObject();
            if (transaction.get("customer_id").getAsLong() == id
                    && inRange(LocalDate.parse(text(transaction, "createdDate"), YMD_TIME), start, end)) {
                transactions.add(transaction);
                outstanding += transaction.get("amountAfterTax").getAsDouble();
            }
        }
        JsonObject answer = with(new JsonObject(), "paymentDetails", new JsonObject());
        answer.getAsJsonObject("paymentDetails").addProperty("outstandingAmount", round(outstanding));
        with(with(answer, "invoices", invoices), "invoicesTransactions", transactions);
        with(answer, "customerAssets", dated("assets", "deliverOn", id, start, end));
        return with(answer, "customerCouponCodes", dated("coupons", "reedeemed_on", id, start, end));
    }

    private static JsonArray dated(String list, String dateField, long customerId, LocalDate start, LocalDate end) {
        JsonArray items = new JsonArray();
        for (JsonElement item : db.getAsJsonArray(list)) {
            JsonObject object = item.getAsJsonObject();
            LocalDate day = LocalDate.parse(text(object.getAsJsonObject(dateField), "date"), DMY_TIME);
            if (object.get("customer_id").getAsLong() == customerId && inRange(day, start, end)) {
                items.add(object);
            }
        }
        return items;
    }

    /** flag 1 records a payment; flag 0 deactivates the customer once the payment settles the balance. */
    private static JsonObject payment(JsonObject me, JsonObject body) {
        JsonObject customer = find("customers", "id", body.get("customer_id").getAsLong());
        if (customer == null || customer.get("company_id").getAsLong() != me.get("company_id").getAsLong()) {
            throw new Refusal(404, "Unknown customer");
        }
        if (customer.get("is_approved").getAsInt() == 0) {
            throw new Refusal(409, "Customer already inactive");
        }
        double received = amount(text(body, "payment_received"));
        double paidOut = amount(text(body, "paid_out"));
        int category = body.get("category").getAsInt();
        int flag = body.get("flag").getAsInt();
        if (category < 1 || category > 5) {
            throw new Refusal(400, "Unknown payment category " + category);
        }
        if (category == 2 && text(body, "cheque_no").isEmpty()) {
            throw new Refusal(400, "Please enter cheque #");
        }
        if (flag == 1 && received == 0 && paidOut == 0) {
            throw new Refusal(400, "Please enter the amount");
        }
        double balance = round(customer.get("balance").getAsDouble() - received + paidOut);
        if (flag == 0 && balance != 0) {
            throw new Refusal(400, "Outstanding amount must be settled completely (balance " + customer.get("balance").getAsDouble() + ")");
        }
        customer.addProperty("balance", balance);
        customer.addProperty("is_approved", flag == 0 ? 0 : 1);
        JsonObject transaction = new JsonObject();
        transaction.add("customer_id", customer.get("id"));
        transaction.addProperty("invoice_id", 0);
        transaction.addProperty("tracking_number", text(body, "cheque_no"));
        transaction.addProperty("createdDate", LocalDateTime.now().format(YMD_TIME));
        transaction.addProperty("transactiontype", 2);
        transaction.addProperty("amount", round(paidOut - received));
        transaction.addProperty("amountTax", 0.0);
        transaction.addProperty("amountAfterTax", round(paidOut - received));
        transaction.addProperty("balance", balance);
        db.getAsJsonArray("transactions").add(transaction);
        return with(new JsonObject(), "customer", customer);
    }

    /** A square image in a colour of its own path, for logos, vehicles and promotions. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(path.hashCode() | 0xFF000000, true));
        graphics.fillRoundRect(0, 0, 48, 48, 12, 12);
        graphics.setColor(Color.WHITE);
        graphics.fillOval(14, 14, 20, 20);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) {
            throw new Refusal(400, "Not a lat,lng pair: " + text);
        }
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The address of a known place (an order's or a customer's) at that point, else the point itself. */
    private static String address(double[] at) {
        String[][] places = {{"pickup_latitude", "pickup_longitude", "pickup_address"}, {"receiver_latitude", "receiver_longitude", "receiver_address"},
                {"create_latitude", "create_longitude", "create_address"}, {"latitude", "longitude", "address"}};
        for (String list : new String[]{"orders", "customers"}) {
            for (JsonElement item : db.getAsJsonArray(list)) {
                for (String[] place : places) {
                    JsonObject object = item.getAsJsonObject();
                    if (object.has(place[0]) && !text(object, place[2]).isEmpty()
                            && Math.abs(amount(text(object, place[0])) - at[0]) < 5e-4 && Math.abs(amount(text(object, place[1])) - at[1]) < 5e-4) {
                        return text(object, place[2]);
                    }
                }
            }
        }
        return String.format(Locale.US, "%.5f, %.5f", at[0], at[1]);
    }

    private static JsonObject latLng(double[] point) {
        JsonObject latLng = new JsonObject();
        latLng.addProperty("lat", point[0]);
        latLng.addProperty("lng", point[1]);
        return latLng;
    }

    private static JsonObject measure(long value, String text) {
        JsonObject measure = new JsonObject();
        measure.addProperty("value", value);
        measure.addProperty("text", text);
        return measure;
    }

    /** Google's answer shape: the direct route, and with alternatives=true a second one bending around it. */
    private static JsonObject directions(Map<String, String> query) {
        // No key parameter is read, so a request without one succeeds in this stub, unlike
        // Google's Directions service, which refuses it with REQUEST_DENIED.
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        try {
            // Origin and destination must each be a lat,lng pair; anything else, such as an
            // address, gives INVALID_REQUEST in this stub, unlike Google's Directions service,
            // which also accepts addresses and place IDs and geocodes them.
            double[] origin = point(query.get("origin"));
            double[] destination = point(query.get("destination"));
            // alternatives=true always yields exactly two routes in this stub, while Google's
            // service returns as many alternatives as it finds, which may be only one.
            int count = "true".equals(query.get("alternatives")) ? 2 : 1;
            for (int r = 0; r < count; r++) {
                double[][] path = new double[11][];
                double meters = 0;
                // The path is 11 points spread evenly between the ends. The first route is
                // straight; the second is bowed sideways by up to 0.3 of the span (at r = 1 and f
                // = 0.5 the bend is 0.3). Neither follows any road, unlike Google's routes, which
                // follow the road network.
                for (int i = 0; i <= 10; i++) {
                    double f = i / 10.0;
                    double bend = r * 0.3 * Math.sin(Math.PI * f);
                    path[i] = new double[]{origin[0] + (destination[0] - origin[0]) * f - (destination[1] - origin[1]) * bend,
                            origin[1] + (destination[1] - origin[1]) * f + (destination[0] - origin[0]) * bend};
                    meters += i == 0 ? 0 : distance(path[i - 1], path[i]);
                }
                // Duration assumes a fixed 40 km/h (about 11.1 m/s), with none of the road speeds
                // or traffic Google uses: 10 km gives 900 seconds.
                long seconds = Math.round(meters / (40 / 3.6));
                JsonObject leg = with(with(new JsonObject(), "start_location", latLng(origin)), "end_location", latLng(destination));
                // Addresses come from the seeded orders and customers within 0.0005 degrees of the
                // point, or else the coordinates as text, unlike Google, which reverse-geocodes
                // the point.
                leg.addProperty("start_address", address(origin));
                leg.addProperty("end_address", address(destination));
                with(with(leg, "distance", measure(Math.round(meters), String.format(Locale.US, "%.1f km", meters / 1000))),
                        "duration", measure(seconds, (seconds + 59) / 60 + " mins"));
                JsonObject route = with(new JsonObject(), "legs", new JsonArray());
                // Each route has one leg with an empty steps list, whereas Google's legs list the
                // turn-by-turn steps.
                route.getAsJsonArray("legs").add(with(leg, "steps", new JsonArray()));
                // The summary is a fixed word here, not the names of the main roads that Google
                // gives.
                route.addProperty("summary", r == 0 ? "Direct" : "Alternative");
                JsonObject polyline = new JsonObject();
                polyline.addProperty("points", encode(path));
                routes.add(with(route, "overview_polyline", polyline));
            }
            answer.addProperty("status", "OK");
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", e.getMessage());
        }
        return with(answer, "routes", routes);
    }

    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format: each coordinate's change, times 1e5, in 5-bit chunks. */
    private static String encode(double[][] path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : path) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    out.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                out.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
