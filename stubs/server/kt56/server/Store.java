// Part of the kt56 backend stand-in (see StubServer): the in-memory state, loaded from the seed
// JSON file and changed only by the calls Api handles. Waybills, online orders and transit items
// are flat maps of the text fields the app's beans read.
package kt56.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class Store {

    /** Destination "other": the free-text area in CONSIGNEE_AREA is the destination. */
    static final String PSEUDO_SITE = "30775dc4c145431fa19b3a5cb630f2bd";

    /** Whole-number text fields (fees, pays, piece count). */
    static final String[] WHOLE = {"TRANSPORT_FEE", "LONG_DISTANCE_FEE", "DELIVERY_FEE", "TAKE_FEE",
            "INSURED_FEE", "INSURED_SUM", "OTHER_FEE", "SHIPMENTS_PAY", "CONSIGNEE_PAY", "CHECKOUT_PAY",
            "DEDUCT_PAY", "SHIPMENTS_PAY_REAL", "CONSIGNEE_PAY_REAL", "CHECKOUT_PAY_REAL", "DEDUCT_PAY_REAL",
            "LIGHT_BACK_PRICE", "DARK_BACK_PRICE", "COLLECTION_DELIVERY", "ACTUAL_COLLECTION_DELIVERY",
            "AGENCY_FEE", "CARGO_NUMBER"};
    /** "0"/"1" (or small code) fields, never null. */
    static final String[] FLAGS = {"COLLECTION_PAY", "IS_RETURN", "WAIT_NOTICE", "DELIVERY_TYPE",
            "RELEASE_STATUS", "COLLECTION_DELIVERY_STATUS", "IS_DELETED", "DEL_FLAG", "MODIFY_STATUS",
            "RETURN_TYPE", "RETURN_ORDER_STATUS", "ORDER_TYPE", "TAKE_FEE_TYPE", "DIFFICULT_PART_STATUS",
            "WAYBILL_TYPE", "ORDER_STATUS", "CARGO_ID", "SHIPMENTS_PAY_CHECK_STATUS",
            "CONSIGNEE_PAY_CHECK_STATUS", "CHECKOUT_PAY_CHECK_STATUS", "DEDUCT_PAY_CHECK_STATUS",
            "COLLECTION_DELIVERY_CHECK_STATUS"};
    /** Decimal text fields. */
    static final String[] DECIMAL = {"WEIGHT", "VOLUME"};
    /** Other text fields of the waybill beans, "" when unknown. */
    static final String[] TEXT = {"UNIQUE_ORDER_CODE", "ORDER_CODE", "CODE", "CARGO_CODE", "TRACK_CODE",
            "SHORT_ORDER_CODE", "VERIFY_NUMBER", "CONSIGNEE_NAME", "CONSIGNEE_PHONE", "CONSIGNEE_SITES_CODE",
            "CONSIGNEE_SITES_NAME", "CONSIGNEE_SITES", "CONSIGNEE_SITES_MOBILE", "CONSIGNEE_AREA",
            "DELIVERY_ADDRESS", "SHIPMENTS_NAME", "SHIPMENTS_PHONE", "SHIPMENT_PHONE", "SHIPMENTS_ADDRESS",
            "SHIPMENT_SITES_CODE", "SHIPMENT_SITES_NAME", "SHIPMENT_SITES_MOBILE", "SHIPMENT_SITES",
            "CARGO_NAME", "CREATE_TIME", "PASE_NAME", "pass_phone", "PASS_SITES", "PASS_SITES_CODE",
            "RELEASE_COLLECTION_DELIVERY_TIME", "BANK", "BANK_NO", "DOT_NAME", "BANK_ACCOUNT", "ACCOUNT_NAME",
            "RETURN_ORDER_CODE", "REMARK", "RELEASE_ORDER_TIME", "RELEASE_TIME", "CARGO_OPERATOR",
            "CARGO_OPERATOR_CODE", "SHIPPER_ID_NAME", "SHIPPER_ID_CARD", "FINAL_SITES_CODE", "CONS_ADDRESS",
            "SHIP_ADDRESS", "CURRENT_SITES_CODE", "ORDER_TRACK_STATUS", "CREATE_CODE", "UPDATE_CODE",
            "UPDATE_TIME", "TRACK_STATUS", "TRACK_REMARK", "IS_PAY", "ID"};

    /** A vehicle record (装车单). */
    static final class Vehicle {
        final Map<String, String> f = new LinkedHashMap<String, String>();
        /** ORDER_CODE -> what has been loaded of it. */
        final Map<String, Line> loads = new LinkedHashMap<String, Line>();
        /** sitesCode -> ORDER_CODE -> what has been unloaded of it there. */
        final Map<String, Map<String, Line>> unloads = new HashMap<String, Map<String, Line>>();
        /** Sites that have finished receiving this record. */
        final Set<String> finished = new HashSet<String>();
    }

    static final class Line {
        int count;
        String serials = "";
        String time;
        String prevStatus;
        String prevRelease;
    }

    /** A transit batch (调拨) bound for one site. */
    static final class Transit {
        final Map<String, String> f = new LinkedHashMap<String, String>();
        final List<Map<String, String>> items = new ArrayList<Map<String, String>>();
    }

    final Map<String, Map<String, String>> sites = new LinkedHashMap<String, Map<String, String>>();
    final Map<String, List<String>> coopers = new HashMap<String, List<String>>();
    final List<Map<String, String>> users = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> emps = new ArrayList<Map<String, String>>();
    JsonObject settings = new JsonObject();
    final List<String> banks = new ArrayList<String>();
    final List<Map<String, String>> banners = new ArrayList<Map<String, String>>();
    final Map<String, String> pages = new HashMap<String, String>();
    final List<Map<String, String>> customers = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> logistics = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> parks = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> destinations = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> waybills = new ArrayList<Map<String, String>>();
    final List<Vehicle> vehicles = new ArrayList<Vehicle>();
    final List<Transit> transits = new ArrayList<Transit>();
    final List<Map<String, String>> onlineOrders = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> authTypes = new ArrayList<Map<String, String>>();
    /** userCode + "|" + pcCode -> auStatus, auOpinion, imgPath. */
    final Map<String, Map<String, String>> authStates = new HashMap<String, Map<String, String>>();
    /** Served path -> bytes (banner images, uploaded photos). */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final List<Map<String, String>> authCodes = new ArrayList<Map<String, String>>();
    final List<Map<String, String>> errorLogs = new ArrayList<Map<String, String>>();
    private int serial;
    private int orderSerial;

    static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        Store s = new Store();
        for (JsonElement e : array(seed, "sites")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> site = strings(o, "coopers");
            s.sites.put(site.get("sitesCode"), site);
            List<String> list = new ArrayList<String>();
            for (JsonElement c : array(o, "coopers")) {
                list.add(c.getAsString());
            }
            s.coopers.put(site.get("sitesCode"), list);
        }
        for (JsonElement e : array(seed, "users")) {
            Map<String, String> user = strings(e.getAsJsonObject());
            if (!user.containsKey("shortCode")) {
                user.put("shortCode", "1");
            }
            s.users.add(user);
        }
        for (JsonElement e : array(seed, "businessEmps")) {
            s.emps.add(strings(e.getAsJsonObject()));
        }
        if (seed.has("settings")) {
            s.settings = seed.getAsJsonObject("settings");
        }
        for (JsonElement e : array(seed, "banks")) {
            s.banks.add(e.getAsString());
        }
        for (JsonElement e : array(seed, "banners")) {
            Map<String, String> banner = strings(e.getAsJsonObject());
            s.banners.add(banner);
            s.files.put("/img/" + banner.get("image"), png(banner.get("color")));
        }
        if (seed.has("pages")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
                s.pages.put("/page/" + e.getKey(), e.getValue().getAsString());
            }
        }
        for (JsonElement e : array(seed, "customers")) {
            s.customers.add(strings(e.getAsJsonObject()));
        }
        for (JsonElement e : array(seed, "thirdParty")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> company = strings(o, "parks");
            s.logistics.add(company);
            for (JsonElement p : array(o, "parks")) {
                Map<String, String> park = new LinkedHashMap<String, String>();
                park.put("sitesCode", company.get("sitesCode"));
                park.put("packCode", company.get("packCode"));
                park.put("parkName", p.getAsString());
                s.parks.add(park);
            }
        }
        for (JsonElement e : array(seed, "destinations")) {
            s.destinations.add(strings(e.getAsJsonObject()));
        }
        for (JsonElement e : array(seed, "waybills")) {
            Map<String, String> w = strings(e.getAsJsonObject());
            s.fill(w);
            s.waybills.add(w);
        }
        for (JsonElement e : array(seed, "vehicleRecords")) {
            JsonObject o = e.getAsJsonObject();
            Vehicle v = new Vehicle();
            v.f.putAll(strings(o, "loads", "finished"));
            s.fillVehicle(v);
            for (JsonElement l : array(o, "loads")) {
                Map<String, String> lo = strings(l.getAsJsonObject());
                Line line = new Line();
                line.count = (int) whole(lo.get("count"));
                line.serials = lo.containsKey("serials") ? lo.get("serials") : "";
                line.time = v.f.get("deliver_time");
                line.prevStatus = "1";
                line.prevRelease = "0";
                v.loads.put(lo.get("orderCode"), line);
            }
            for (JsonElement f : array(o, "finished")) {
                v.finished.add(f.getAsString());
            }
            s.vehicles.add(v);
        }
        for (JsonElement e : array(seed, "transitRecords")) {
            JsonObject o = e.getAsJsonObject();
            Transit t = new Transit();
            t.f.putAll(strings(o, "items"));
            if (!t.f.containsKey("deliver_time")) {
                t.f.put("deliver_time", time(t.f.remove("ago")));
            }
            for (JsonElement i : array(o, "items")) {
                Map<String, String> item = strings(i.getAsJsonObject());
                s.fill(item);
                if (!item.containsKey("receive_status")) {
                    item.put("receive_status", "0");
                }
                item.put("VEHICLE_RECORD_CODE", t.f.get("code"));
                t.items.add(item);
            }
            s.transits.add(t);
        }
        for (JsonElement e : array(seed, "onlineOrders")) {
            Map<String, String> o = strings(e.getAsJsonObject());
            s.fillOnline(o);
            s.onlineOrders.add(o);
        }
        for (JsonElement e : array(seed, "authTypes")) {
            s.authTypes.add(strings(e.getAsJsonObject()));
        }
        for (JsonElement e : array(seed, "authStates")) {
            Map<String, String> a = strings(e.getAsJsonObject());
            s.authState(a.get("userCode"), a.get("pcCode")).putAll(a);
        }
        return s;
    }

    // ---- look-ups ----

    Map<String, String> user(String userCode) {
        for (Map<String, String> u : users) {
            if (u.get("code").equals(userCode)) {
                return u;
            }
        }
        return null;
    }

    Map<String, String> site(String sitesCode) {
        return sitesCode == null ? null : sites.get(sitesCode);
    }

    String siteField(String sitesCode, String field) {
        Map<String, String> site = site(sitesCode);
        return site == null || site.get(field) == null ? "" : site.get(field);
    }

    Map<String, String> waybillByOrderCode(String orderCode) {
        for (Map<String, String> w : waybills) {
            if (w.get("ORDER_CODE").equals(orderCode) && !"1".equals(w.get("IS_DELETED"))) {
                return w;
            }
        }
        return null;
    }

    /** By CARGO_CODE, CODE, UNIQUE_ORDER_CODE or ORDER_CODE, the first given value that matches. */
    Map<String, String> waybillByAnyCode(String... codes) {
        for (String code : codes) {
            if (code == null || code.isEmpty()) {
                continue;
            }
            for (Map<String, String> w : waybills) {
                if (!"1".equals(w.get("IS_DELETED")) && (code.equals(w.get("CARGO_CODE")) || code.equals(w.get("CODE"))
                        || code.equals(w.get("UNIQUE_ORDER_CODE")) || code.equals(w.get("ORDER_CODE")))) {
                    return w;
                }
            }
        }
        return null;
    }

    Vehicle vehicle(String code) {
        for (Vehicle v : vehicles) {
            if (v.f.get("code").equals(code)) {
                return v;
            }
        }
        return null;
    }

    Map<String, String> authState(String userCode, String pcCode) {
        String key = userCode + "|" + pcCode;
        Map<String, String> state = authStates.get(key);
        if (state == null) {
            state = new LinkedHashMap<String, String>();
            state.put("auStatus", "");
            state.put("auOpinion", "");
            state.put("imgPath", "");
            authStates.put(key, state);
        }
        return state;
    }

    // ---- making and completing records ----

    /** A new 16-digit order code: the date and a running number. */
    String newOrderCode() {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        while (true) {
            orderSerial++;
            String code = day + String.format("%08d", orderSerial);
            boolean used = false;
            for (Map<String, String> w : waybills) {
                if (code.equals(w.get("ORDER_CODE"))) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return code;
            }
        }
    }

    int nextSerial() {
        return ++serial;
    }

    /**
     * Completes a waybill: defaults for every bean field, whole-number fees, the codes derived from
     * ORDER_CODE, and the site names, phones and routing derived from the site codes.
     */
    void fill(Map<String, String> w) {
        if (!w.containsKey("CREATE_TIME")) {
            w.put("CREATE_TIME", time(w.remove("ago")));
        }
        w.remove("ago");
        for (String k : WHOLE) {
            w.put(k, String.valueOf(whole(w.get(k))));
        }
        for (String k : DECIMAL) {
            w.put(k, decimal(w.get(k)));
        }
        for (String k : FLAGS) {
            if (blank(w.get(k))) {
                w.put(k, "0");
            }
        }
        for (String k : TEXT) {
            if (w.get(k) == null) {
                w.put(k, "");
            }
        }
        String code = w.get("ORDER_CODE");
        if (blank(w.get("CARGO_CODE"))) {
            w.put("CARGO_CODE", "HY" + code);
        }
        if (blank(w.get("CODE"))) {
            w.put("CODE", w.get("CARGO_CODE"));
        }
        if (blank(w.get("UNIQUE_ORDER_CODE"))) {
            w.put("UNIQUE_ORDER_CODE", "UQ" + code);
        }
        if (blank(w.get("TRACK_CODE"))) {
            w.put("TRACK_CODE", "TR" + code);
        }
        if (blank(w.get("ORDER_TRACK_STATUS"))) {
            w.put("ORDER_TRACK_STATUS", "1");
        }
        String origin = w.get("SHIPMENT_SITES_CODE");
        if (blank(w.get("CURRENT_SITES_CODE"))) {
            w.put("CURRENT_SITES_CODE", origin);
        }
        w.put("SHIPMENT_SITES", origin);
        w.put("SHIPMENT_SITES_NAME", siteField(origin, "sitesName"));
        w.put("SHIPMENT_SITES_MOBILE", siteField(origin, "siteMobile"));
        w.put("DOT_NAME", siteField(origin, "sitesName"));
        w.put("SHIPMENT_PHONE", w.get("SHIPMENTS_PHONE"));
        w.put("SHIP_ADDRESS", w.get("SHIPMENTS_ADDRESS"));
        w.put("CONS_ADDRESS", w.get("DELIVERY_ADDRESS"));
        String dest = w.get("CONSIGNEE_SITES_CODE");
        String pass = w.get("PASS_SITES_CODE");
        w.put("CONSIGNEE_SITES", dest);
        if (site(dest) != null) {
            w.put("CONSIGNEE_SITES_NAME", siteField(dest, "sitesName"));
            w.put("CONSIGNEE_SITES_MOBILE", siteField(dest, "siteMobile"));
            w.put("FINAL_SITES_CODE", dest);
        } else {
            w.put("CONSIGNEE_SITES_NAME", w.get("CONSIGNEE_AREA"));
            w.put("CONSIGNEE_SITES_MOBILE", "");
            w.put("FINAL_SITES_CODE", site(pass) != null ? pass : "");
        }
        if (site(pass) == null && site(dest) != null) {
            pass = dest;
        }
        w.put("PASS_SITES", pass == null ? "" : pass);
        w.put("PASE_NAME", siteField(pass, "sitesName"));
        w.put("pass_phone", siteField(pass, "siteMobile"));
        w.put("SHORT_ORDER_CODE", shortCode(w.get("SHORT_ORDER_CODE"), siteField(w.get("FINAL_SITES_CODE"), "identification"),
                "0", w.get("CARGO_NUMBER")));
        if (blank(w.get("CARGO_OPERATOR")) && user(w.get("CARGO_OPERATOR_CODE")) != null) {
            w.put("CARGO_OPERATOR", user(w.get("CARGO_OPERATOR_CODE")).get("name"));
        }
        w.put("CREATE_CODE", w.get("CARGO_OPERATOR_CODE"));
    }

    /** Completes an online order: waybill defaults plus the lower-case site fields of OnlineOrderBean. */
    void fillOnline(Map<String, String> o) {
        fill(o);
        siteFields(o, "shipment_sites", o.get("SHIPMENT_SITES_CODE"));
        siteFields(o, "consignee_sites", o.get("FINAL_SITES_CODE"));
        siteFields(o, "pass_sites", o.get("PASS_SITES"));
        o.put("consignee_sites_code", o.get("CONSIGNEE_SITES_CODE"));
        if (PSEUDO_SITE.equals(o.get("CONSIGNEE_SITES_CODE"))) {
            o.put("consignee_sites_name", o.get("CONSIGNEE_AREA"));
        }
    }

    /** prefix_code, _name, _address, _area, _mobile, _phone, _logisticsName of a site. */
    void siteFields(Map<String, String> out, String prefix, String sitesCode) {
        out.put(prefix + "_code", sitesCode == null ? "" : sitesCode);
        out.put(prefix + "_name", siteField(sitesCode, "sitesName"));
        out.put(prefix + "_address", siteField(sitesCode, "sitesAddress"));
        out.put(prefix + "_area", siteField(sitesCode, "area"));
        out.put(prefix + "_mobile", siteField(sitesCode, "siteMobile"));
        out.put(prefix + "_phone", siteField(sitesCode, "sitesPhone"));
        out.put(prefix + "_logisticsName", siteField(sitesCode, "logisticsName"));
    }

    void fillVehicle(Vehicle v) {
        if (!v.f.containsKey("deliver_time")) {
            v.f.put("deliver_time", time(v.f.remove("ago")));
        }
        v.f.remove("ago");
        String[] keys = {"license_number", "phone", "transport_fee", "remark", "pass_sites_code", "creator"};
        for (String k : keys) {
            if (v.f.get(k) == null) {
                v.f.put(k, "");
            }
        }
        v.f.put("arrive_sites_name", siteField(v.f.get("arrive_sites_code"), "sitesName"));
        v.f.put("leave_sites_name", siteField(v.f.get("leave_sites_code"), "sitesName"));
        if (v.f.get("pass_sites_name") == null) {
            StringBuilder names = new StringBuilder();
            for (String code : v.f.get("pass_sites_code").split(",")) {
                if (!code.trim().isEmpty()) {
                    names.append(names.length() == 0 ? "" : ",").append(siteField(code.trim(), "sitesName"));
                }
            }
            v.f.put("pass_sites_name", names.toString());
        }
    }

    // ---- small helpers ----

    /**
     * "first-middle-pieces": the given parts where present, else the destination's identification
     * ("00" when unknown) and the given middle; the last part is always the piece count.
     */
    static String shortCode(String given, String identification, String middle, String pieces) {
        String[] parts = given == null ? new String[0] : given.split("-", -1);
        String first = parts.length > 0 && !parts[0].trim().isEmpty() ? parts[0].trim()
                : (blank(identification) ? "00" : identification);
        String second = parts.length > 1 && !parts[1].trim().isEmpty() ? parts[1].trim() : middle;
        return first + "-" + second + "-" + pieces;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Now, or that many minutes ago. */
    static String time(String minutesAgo) {
        long ago = blank(minutesAgo) ? 0 : Long.parseLong(minutesAgo.trim());
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - ago * 60000L));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whole number of a text ("118", "118.0", "" -> 0). */
    static long whole(String s) {
        if (blank(s)) {
            return 0;
        }
        try {
            return Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double number(String s) {
        if (blank(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Decimal text without a trailing ".0" ("1.50" stays, "2.0" -> "2", "" -> "0"). */
    static String decimal(String s) {
        double d = number(s);
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The scalar members of an object as text (whole numbers without ".0"), except the skipped keys. */
    private static Map<String, String> strings(JsonObject o, String... skip) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        outer:
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (String k : skip) {
                if (k.equals(e.getKey())) {
                    continue outer;
                }
            }
            if (!e.getValue().isJsonPrimitive()) {
                continue;
            }
            JsonPrimitive p = e.getValue().getAsJsonPrimitive();
            map.put(e.getKey(), p.isNumber() ? decimal(p.getAsString()) : p.getAsString());
        }
        return map;
    }

    /** A small solid-colour PNG with a white bar. */
    private static byte[] png(String color) throws IOException {
        BufferedImage image = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color == null ? "#1E88E5" : color));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.WHITE);
        g.fillRect(24, 64, 312, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
