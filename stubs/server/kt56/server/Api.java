// Part of the kt56 backend stand-in (see StubServer): every endpoint the app calls, routed by
// path, answered from and applied to the Store. Business failures are HTTP 200 with
// returnCode "FAILURE" and a Chinese message. The sign-in and the forms that carry bank accounts
// are taken over https only: over plain http they get 403.
package kt56.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every endpoint handler reads and changes the shared Store without its own locking, because
 * handle and lastAuthCode take the store's monitor first. A handler refuses a call by throwing
 * Failure, which handle turns into a FAILURE envelope. A handler that returns null means the path
 * is unknown. Waybills move through ORDER_TRACK_STATUS "1" when created, "2" when loaded, "3" when
 * arrived and "4" when released.
 */
final class Api {

    /** A refused call: answered as FAILURE with this message. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    /** Integer-typed fields of OrderReleaseBean (arrivalLibraryListNew). */
    private static final List<String> RELEASE_INTS = Arrays.asList("WAYBILL_TYPE", "ORDER_STATUS",
            "TRANSPORT_FEE", "CARGO_NUMBER", "WEIGHT", "VOLUME", "CHECKOUT_PAY_REAL", "AGENCY_FEE",
            "LONG_DISTANCE_FEE", "DIFFICULT_PART_STATUS", "SHIPMENTS_PAY_REAL", "TAKE_FEE_TYPE", "IS_RETURN",
            "LIGHT_BACK_PRICE", "RELEASE_STATUS", "MODIFY_STATUS", "WAIT_NOTICE", "CARGO_ID",
            "COLLECTION_DELIVERY_STATUS", "ACTUAL_COLLECTION_DELIVERY", "DELIVERY_TYPE", "DEDUCT_PAY_REAL",
            "TAKE_FEE", "RETURN_TYPE", "COLLECTION_DELIVERY", "SHIPMENTS_PAY", "CHECKOUT_PAY", "IS_DELETED",
            "OTHER_FEE", "INSURED_SUM", "RETURN_ORDER_STATUS", "ORDER_TYPE", "CONSIGNEE_PAY",
            "CONSIGNEE_PAY_REAL", "DEDUCT_PAY", "DARK_BACK_PRICE", "DELIVERY_FEE", "INSURED_FEE");

    /** Order form key -> waybill field; the first name is the field, the others are sent aliases. */
    private static final String[][] FORM = {
            {"CONSIGNEE_NAME"}, {"CONSIGNEE_PHONE"}, {"SHIPMENTS_NAME"}, {"SHIPMENTS_PHONE"},
            {"SHIPMENTS_ADDRESS"}, {"CARGO_NAME"}, {"CARGO_NUMBER"}, {"VOLUME", "volume"}, {"WEIGHT", "weight"},
            {"LONG_DISTANCE_FEE"}, {"COLLECTION_DELIVERY"}, {"COLLECTION_PAY", "collectionPay"},
            {"ACCOUNT_NAME"}, {"BANK"}, {"BANK_ACCOUNT"}, {"TRANSPORT_FEE"}, {"DELIVERY_FEE"}, {"TAKE_FEE"},
            {"INSURED_SUM"}, {"INSURED_FEE"}, {"OTHER_FEE"}, {"SHIPMENTS_PAY", "SHIPMENTSPAY"},
            {"CONSIGNEE_PAY", "CONSIGNEEPAY"}, {"CHECKOUT_PAY", "CHECKOUTPAY"}, {"DEDUCT_PAY", "DEDUCTPAY"},
            {"LIGHT_BACK_PRICE"}, {"DARK_BACK_PRICE"}, {"IS_RETURN"}, {"WAIT_NOTICE"}, {"DELIVERY_TYPE"},
            {"REMARK"}, {"DELIVERY_ADDRESS"}, {"CONSIGNEE_SITES_CODE", "CONSIGNEE_SITES"},
            {"CONSIGNEE_AREA", "consigneeArea"}, {"IS_CONFIRMED_SITE"}, {"PASS_SITES_CODE"}, {"CONSIGNEE_P"},
            {"SHIPPER_P"}, {"AGENCY_FEE"}, {"AGENCY_FEE_RATE"}, {"BUSINESS_EMP_CODE", "businessEmpCode"},
            {"MUDIDI", "mudidi"}, {"PRINT_NUMBER", "print_number"}, {"PACK_CODE", "packCode"},
            {"APPOINT_LOGISTICS", "appointLogisticsnew"}};

    /** Paths that carry a password or a bank account. */
    private static final List<String> HTTPS_ONLY = Arrays.asList("/bori/logistics/auth/user/login",
            "/bori/logistics/um/ordermanage/editOrder", "/bori/logistics/um/onlineOrder/saveOnlineOrder",
            "/bori/logistics/um/fillReceive", "/bori/logistics/um/transitVehicleRecord/saveTransitVehicleRecord");

    /**
     * The one Store all requests share. Handlers assume the caller holds its monitor, so they must
     * be reached only through handle.
     */
    private final Store s;

    Api(Store store) {
        this.s = store;
    }

    Reply handle(Request r) {
        // Runs of slashes collapse and a trailing slash is dropped, except on the root path. For
        // example "//bori//logistics/auth/user/login/" becomes "/bori/logistics/auth/user/login".
        // The HTTPS_ONLY check below therefore sees the same form as the route switch, and doubled
        // slashes cannot slip past it.
        String path = r.path.replaceAll("/+", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        // Only a scheme of exactly "http" is refused. The check runs before files, pages and
        // routes are looked up, so a listed path never reaches its handler over plain http.
        if ("http".equals(r.scheme) && HTTPS_ONLY.contains(path)) {
            return new Reply(403, "text/plain; charset=utf-8", "https only".getBytes(StandardCharsets.UTF_8));
        }
        // The whole lookup and the handler run under the store's monitor, so a handler's checks
        // and its changes to waybills, records and counters happen as one step.
        synchronized (s) {
            // Stored files are looked up first, by exact path, and then stored pages; a route of
            // the same path would be shadowed. The content type comes only from the suffix: ".png"
            // gives image/png and anything else gives image/jpeg.
            byte[] file = s.files.get(path);
            if (file != null) {
                return new Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            }
            String page = s.pages.get(path);
            if (page != null) {
                return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
            Object result;
            // Only Failure becomes a FAILURE envelope with its message. Any other runtime
            // exception thrown by a handler leaves handle uncaught.
            try {
                result = route(path, r);
            } catch (Failure f) {
                result = fail(f.getMessage());
            }
            // An unknown path under /bori/ still gets a JSON FAILURE "接口不存在", so the app sees its
            // usual envelope. Other unknown paths get a plain 404.
            if (result == null) {
                return path.startsWith("/bori/") ? Reply.json(fail("接口不存在")) : Reply.notFound();
            }
            return Reply.json(result);
        }
    }

    /**
     * Walks the sent codes from the newest backwards, so the last code recorded by sendAuthCode
     * for that phone wins. Returns null when none was sent.
     */
    String lastAuthCode(String phone) {
        synchronized (s) {
            for (int i = s.authCodes.size() - 1; i >= 0; i--) {
                if (s.authCodes.get(i).get("phone").equals(phone)) {
                    return s.authCodes.get(i).get("authCode");
                }
            }
            return null;
        }
    }

    private Object route(String path, Request r) {
        // Dispatches on the normalized path. releaseCargo and releaseCargoNew share one handler,
        // as do fillReceive and machineFillReceive. Any other path returns null, which handle
        // turns into a not-found answer.
        switch (path) {
            case "/bori/logistics/auth/user/login": return login(r);
            case "/bori/common/pic/repic": return banners(r);
            case "/bori/logistics/sites/bankList": return bankList();
            case "/bori/common/bugLogAPI/save": return errorLog(r);
            // loading / unloading
            case "/bori/logistics/um/scanBarLoading/addVehicleRecord": return addVehicleRecord(r);
            case "/bori/logistics/um/scanBarLoading/sendVehicleRecordList": return sendList(r);
            case "/bori/logistics/um/scanBarLoading/detail": return loadDetail(r);
            case "/bori/logistics/um/scanBarLoading/batchScanContinueLoading": return load(r);
            case "/bori/logistics/um/scanBarLoading/singleCancelLoading": return cancelLoad(r);
            case "/bori/logistics/um/scanBarLoading/editVehicleRecord": return editVehicleRecord(r);
            case "/bori/logistics/um/scanBarLoading/orderDetailByOrderCode": return scanOrderDetail(r);
            case "/bori/logistics/um/scanBarUnLoading/receiveVehicleRecordList": return receiveList(r);
            case "/bori/logistics/um/scanBarUnLoading/detail": return unloadDetail(r);
            case "/bori/logistics/um/scanBarUnLoading/batchScanUnLoading": return unload(r);
            case "/bori/logistics/um/scanBarUnLoading/unLoadingAll": return unloadAll(r);
            // waybills, arrival, release
            case "/bori/logistics/um/ordermanage/orderList": return orderList(r);
            case "/bori/logistics/um/ordermanage/revocationOrder": return revoke(r);
            case "/bori/logistics/um/ordermanage/editOrder": return editOrder(r);
            case "/bori/logistics/um/ordermanage/arrivalLibraryList": return arrivalList(r);
            case "/bori/logistics/um/ordermanage/findOrderDetailByOrderCode": return arrivalDetail(r);
            case "/bori/logistics/um/ordermanage/arrivalLibraryListNew": return releaseList(r);
            case "/bori/logistics/um/ordermanage/releaseCargoNew": return release(r);
            case "/bori/logistics/um/ordermanage/releaseCargo": return release(r);
            case "/bori/logistics/um/ordermanage/releaseCargo_sendAuthCode": return sendAuthCode(r);
            // creating waybills, online orders, transit
            case "/bori/logistics/um/fillReceive": return record(r);
            case "/bori/logistics/um/fillReceive/machineFillReceive": return record(r);
            case "/bori/logistics/um/transitVehicleRecord/saveTransitVehicleRecord": return transitRecord(r);
            case "/bori/logistics/um/transitVehicleRecord/transitVehicleRecordList": return transitList(r);
            case "/bori/logistics/um/transitVehicleRecord/detail": return transitDetail(r);
            case "/bori/logistics/um/onlineOrder/onlineOrderList": return onlineList(r);
            case "/bori/logistics/um/onlineOrder/saveOnlineOrder": return acceptOnline(r);
            case "/bori/logistics/um/fillReceive/getIncrementCode": return getShortCode(r);
            case "/bori/logistics/um/AIOfillReceive/incrementShortCode": return incrementShortCode(r);
            case "/bori/logistics/um/fillReceive/setIncrementCode": return setShortCode(r);
            case "/bori/logistics/um/sitesCustomer/getCustomerInfoByName": return customersByName(r);
            case "/bori/logistics/um/sitesCustomer/getCustomerInfoByMembershipNumber": return customersByMember(r);
            case "/bori/logistics/um/sitesCustomer/getLsbankCustomerInfo": return customerByMemberBlank(r);
            case "/bori/logistics/um/AIOfillReceive/sitestansferList": return destinations(r);
            case "/bori/logistics/um/thirdPartyManage/selectThirdPartyList": return thirdParty(r);
            // authentication
            case "/bori/logistics/um/authentication/getAuthenticationInfo": return authList(r);
            case "/bori/logistics/um/authentication/authentication": return authenticate(r);
            default: return null;
        }
    }

    // ---- envelopes ----

    static Map<String, Object> obj(Object... keyValues) {
        // Keys and values alternate, and insertion order is kept for the JSON. A trailing key
        // without a value is dropped by the i + 1 bound. A key that is not a String fails the
        // cast.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(String message) {
        return obj("returnCode", "SUCCESS", "message", message);
    }

    static Map<String, Object> fail(String message) {
        return obj("returnCode", "FAILURE", "message", message);
    }

    /** The whole list as one page: list and rows carry the same array. */
    private static Map<String, Object> all(List<?> items) {
        // The total equals the item count, and page and totalPages are fixed at 1, whatever paging
        // parameters were sent.
        return obj("returnCode", "SUCCESS", "message", "查询成功", "total", items.size(), "page", 1,
                "totalPages", 1, "list", items, "rows", items);
    }

    /** One page (page/rows or pageNo/pageSize, default 1/10) of the items; total = all matches. */
    private static Map<String, Object> paged(Request r, List<?> items) {
        // Page and row values below 1 fall back to page 1 and 10 rows. As an example, 25 items
        // with page 3 and 10 rows give from 20, to 25, a slice of 5 and totalPages (25+9)/10 = 3.
        // A page past the end yields an empty slice but the same total.
        int page = (int) Store.whole(r.get("page", "pageNo"));
        int rows = (int) Store.whole(r.get("rows", "pageSize"));
        if (page < 1) {
            page = 1;
        }
        if (rows < 1) {
            rows = 10;
        }
        // The long multiply keeps a very large page number from wrapping around before it is
        // clamped to the item count.
        int from = (int) Math.min((long) (page - 1) * rows, items.size());
        int to = Math.min(from + rows, items.size());
        // The sub-list is copied, so the reply holds its own list rather than a view over items.
        List<Object> slice = new ArrayList<Object>(items.subList(from, to));
        return obj("returnCode", "SUCCESS", "message", "查询成功", "total", items.size(), "page", page,
                "totalPages", (items.size() + rows - 1) / rows, "list", slice, "rows", slice);
    }

    private static Map<String, Object> withObject(String message, String vehicleRecordCode) {
        Map<String, Object> reply = ok(message);
        reply.put("object", obj("date", Store.now(), "vehicleRecordCode", vehicleRecordCode));
        return reply;
    }

    // ---- session, banners, banks ----

    private Object login(Request r) {
        // When several users share the name, the loop has no break, so the last one wins. A
        // missing password or any mismatch gives the same failure as an unknown user.
        String userName = r.text("userName", "username", "loginName");
        String passWord = r.get("passWord", "password", "pwd");
        Map<String, String> user = null;
        for (Map<String, String> u : s.users) {
            if (u.get("userName").equals(userName)) {
                user = u;
            }
        }
        if (user == null || passWord == null || !passWord.equals(user.get("passWord"))) {
            return fail("用户名或密码错误");
        }
        String sitesCode = user.get("sitesCode");
        List<Object> coopers = new ArrayList<Object>();
        // A site without a cooperation entry yields an empty coopers list. A listed code whose
        // site no longer exists is skipped.
        List<String> codes = s.coopers.get(sitesCode);
        for (String code : codes == null ? Collections.<String>emptyList() : codes) {
            Map<String, String> site = s.site(code);
            if (site != null) {
                coopers.add(obj("cooperativeSiteCode", code, "sitesName", site.get("sitesName"),
                        "identification", site.get("identification"), "address", site.get("sitesAddress"),
                        "mobile", site.get("siteMobile")));
            }
        }
        List<Object> emps = new ArrayList<Object>();
        for (Map<String, String> e : s.emps) {
            if (sitesCode.equals(e.get("sitesCode"))) {
                emps.add(obj("name", e.get("name"), "code", e.get("code")));
            }
        }
        Map<String, Object> info = obj("code", user.get("code"), "name", user.get("name"),
                "jPushTag", user.get("jPushTag"), "loginSitesInfo", new LinkedHashMap<String, String>(s.site(sitesCode)),
                "coopers", coopers);
        Map<String, Object> reply = ok("登录成功");
        reply.put("info", info);
        reply.put("map", obj("businessEmpList", emps, "settingInfo", s.settings,
                "sitesUserBean", obj("sitesCode", sitesCode, "userCode", user.get("code"))));
        return reply;
    }

    private Object banners(Request r) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, String> b : s.banners) {
            // The "{base}" placeholder in a remark is replaced with the request's base. The image
            // URL is built from r.self, so both follow the address the client used.
            String remark = b.get("remark") == null ? "" : b.get("remark").replace("{base}", r.base());
            list.add(obj("url", r.self + "/img/" + b.get("image"), "remark", remark));
        }
        return all(list);
    }

    private Object bankList() {
        List<Object> list = new ArrayList<Object>();
        for (String name : s.banks) {
            list.add(obj("name", name));
        }
        return all(list);
    }

    private Object errorLog(Request r) {
        // Stores every request parameter as sent, plus the server time. Nothing is validated.
        Map<String, String> entry = new LinkedHashMap<String, String>(r.params);
        entry.put("time", Store.now());
        s.errorLogs.add(entry);
        return ok("保存成功");
    }

    // ---- vehicle records: loading ----

    private Object addVehicleRecord(Request r) {
        String sitesCode = r.text("sitesCode");
        String arrive = r.text("arrive_sites_code");
        // The order of checks decides the message. The own site must exist, then the arrival site,
        // and only then is an arrival at the own site refused.
        if (s.site(sitesCode) == null) {
            throw new Failure("站点不存在");
        }
        if (s.site(arrive) == null) {
            throw new Failure("请选择到站");
        }
        if (arrive.equals(sitesCode)) {
            throw new Failure("到站不能是本站");
        }
        Store.Vehicle v = new Store.Vehicle();
        // Builds "VR", then today's date as yyyyMMdd, then the serial padded to four digits;
        // serial 7 gives "0007". The serial comes from the same store counter that numbers
        // customers and auth images, so record numbers skip values.
        String code = "VR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", s.nextSerial());
        v.f.put("code", code);
        v.f.put("leave_sites_code", sitesCode);
        v.f.put("arrive_sites_code", arrive);
        v.f.put("license_number", r.text("license_number"));
        v.f.put("phone", r.text("vehicle_phone", "phone"));
        v.f.put("transport_fee", String.valueOf(Store.whole(r.get("transport_fee"))));
        v.f.put("remark", r.text("remark"));
        v.f.put("pass_sites_code", r.text("passSitesCode"));
        // pass_sites_name is stored only when a non-blank name was sent, so a record can lack the
        // key entirely.
        if (!Store.blank(r.get("passSitesName"))) {
            v.f.put("pass_sites_name", r.text("passSitesName"));
        }
        v.f.put("creator", r.text("userCode"));
        v.f.put("deliver_time", Store.now());
        s.fillVehicle(v);
        s.vehicles.add(v);
        Map<String, Object> reply = ok("保存成功");
        reply.put("object", obj("date", v.f.get("deliver_time"), "vehicleRecordCode", code));
        return reply;
    }

    private Store.Vehicle vehicle(String code) {
        // A null code is looked up as an empty string and surrounding spaces are trimmed. An
        // unknown code is refused with "车单不存在".
        Store.Vehicle v = s.vehicle(code == null ? "" : code.trim());
        if (v == null) {
            throw new Failure("车单不存在");
        }
        return v;
    }

    /** A waybill by ORDER_CODE, deleted ones too (for rows of records). */
    private Map<String, String> anyWaybill(String orderCode) {
        // Returns the first waybill in list order with that ORDER_CODE, and null when there is
        // none.
        for (Map<String, String> w : s.waybills) {
            if (w.get("ORDER_CODE").equals(orderCode)) {
                return w;
            }
        }
        return null;
    }

    private List<String> passSites(Store.Vehicle v) {
        List<String> list = new ArrayList<String>();
        // Splits the comma list and keeps only non-empty trimmed codes; ",A, B," gives [A, B].
        for (String code : v.f.get("pass_sites_code").split(",")) {
            if (!code.trim().isEmpty()) {
                list.add(code.trim());
            }
        }
        return list;
    }

    /**
     * Orders of the record that concern this site: at the arrive site every loaded order not
     * unloaded at another site; at a pass site the loaded orders bound for it; plus any order
     * already unloaded here.
     */
    private List<String> ordersFor(Store.Vehicle v, String site) {
        List<String> list = new ArrayList<String>();
        // Example: a record bound for C passing B loads X (FINAL_SITES_CODE B) and Y
        // (FINAL_SITES_CODE C). Site B gets X through the final-site match. Site C gets Y, and
        // gets X too unless X was unloaded at another site. A waybill whose final site is the
        // asking site stays listed even when it was unloaded elsewhere.
        boolean arrive = site.equals(v.f.get("arrive_sites_code"));
        for (String code : v.loads.keySet()) {
            Map<String, String> w = anyWaybill(code);
            boolean elsewhere = false;
            for (Map.Entry<String, Map<String, Store.Line>> e : v.unloads.entrySet()) {
                if (!e.getKey().equals(site) && e.getValue().containsKey(code)) {
                    elsewhere = true;
                }
            }
            if ((arrive && !elsewhere) || (w != null && site.equals(w.get("FINAL_SITES_CODE")))) {
                list.add(code);
            }
        }
        // Orders unloaded at this site are appended after the loaded ones without duplicates, so
        // an order taken off at this site stays visible.
        Map<String, Store.Line> here = v.unloads.get(site);
        if (here != null) {
            for (String code : here.keySet()) {
                if (!list.contains(code)) {
                    list.add(code);
                }
            }
        }
        return list;
    }

    private Map<String, Object> vehicleRow(Store.Vehicle v, String receivingSite) {
        Map<String, Object> row = obj("code", v.f.get("code"), "name", v.f.get("arrive_sites_name"),
                "arrive_sites_code", v.f.get("arrive_sites_code"), "leavesitesname", v.f.get("leave_sites_name"),
                "license_number", v.f.get("license_number"), "phone", v.f.get("phone"),
                "transport_fee", v.f.get("transport_fee"), "remark", v.f.get("remark"),
                "deliver_time", v.f.get("deliver_time"), "pass_sites_code", v.f.get("pass_sites_code"),
                "pass_sites_name", v.f.get("pass_sites_name"));
        // With no receiving site this is the sending view: it covers every loaded order and
        // carries no UNLOADING_ORDER_NUMBER.
        List<String> orders = receivingSite == null ? new ArrayList<String>(v.loads.keySet()) : ordersFor(v, receivingSite);
        int loaded = 0;
        int sum = 0;
        int unloaded = 0;
        double weight = 0;
        double volume = 0;
        Map<String, Store.Line> here = receivingSite == null ? null : v.unloads.get(receivingSite);
        for (String code : orders) {
            Map<String, String> w = anyWaybill(code);
            Store.Line line = v.loads.get(code);
            // LOADING_ORDER_NUMBER adds the pieces actually loaded, while sumCargoNumber adds each
            // waybill's full CARGO_NUMBER. The two differ when a waybill is only partly loaded.
            loaded += line == null ? 0 : line.count;
            if (here != null && here.get(code) != null) {
                unloaded += here.get(code).count;
            }
            if (w != null) {
                sum += (int) Store.whole(w.get("CARGO_NUMBER"));
                weight += Store.number(w.get("WEIGHT"));
                volume += Store.number(w.get("VOLUME"));
            }
        }
        row.put("total_order_count", orders.size());
        row.put("LOADING_ORDER_NUMBER", loaded);
        row.put("sumCargoNumber", sum);
        // Weight and volume are rounded to two decimals; 3.456 gives 3.46.
        row.put("WEIGHT", Math.round(weight * 100) / 100.0);
        row.put("VOLUME", Math.round(volume * 100) / 100.0);
        if (receivingSite != null) {
            row.put("UNLOADING_ORDER_NUMBER", unloaded);
        }
        return row;
    }

    private Object sendList(Request r) {
        String site = r.text("sitesCode");
        List<Object> rows = new ArrayList<Object>();
        // Walks the list backwards so the newest records come first. A record drops out once its
        // arrival site has finished receiving; a finish at a pass site does not hide it.
        for (int i = s.vehicles.size() - 1; i >= 0; i--) {
            Store.Vehicle v = s.vehicles.get(i);
            if (site.equals(v.f.get("leave_sites_code")) && !v.finished.contains(v.f.get("arrive_sites_code"))) {
                rows.add(vehicleRow(v, null));
            }
        }
        return paged(r, rows);
    }

    private Map<String, Object> loadRow(String code, Store.Line line) {
        Map<String, String> w = anyWaybill(code);
        // An unknown waybill yields null fields rather than an error. A null line is how the
        // unload detail shows an order not yet unloaded there: 0 pieces and empty serials and
        // time.
        if (w == null) {
            w = new LinkedHashMap<String, String>();
        }
        return obj("ORDER_CODE", code, "LOADING_ORDER_NUMBER", line == null ? 0 : line.count,
                "CARGO_NUMBER", Store.whole(w.get("CARGO_NUMBER")), "TRACK_CODE", w.get("TRACK_CODE"),
                "UNIQUE_ORDER_CODE", w.get("UNIQUE_ORDER_CODE"),
                "LOADING_SERIAL_NUMBER", line == null ? "" : line.serials,
                "SHORT_ORDER_CODE", w.get("SHORT_ORDER_CODE"), "consignee_sites_name", w.get("CONSIGNEE_SITES_NAME"),
                "shipment_sites_name", w.get("SHIPMENT_SITES_NAME"), "CARGO_NAME", w.get("CARGO_NAME"),
                "SCAN_LOADING_TIME", line == null ? "" : line.time);
    }

    private Object loadDetail(Request r) {
        Store.Vehicle v = vehicle(r.get("vehicleRecordCode"));
        List<Object> rows = new ArrayList<Object>();
        long cargo = 0;
        long loaded = 0;
        double weight = 0;
        double volume = 0;
        double fee = 0;
        for (Map.Entry<String, Store.Line> e : v.loads.entrySet()) {
            rows.add(loadRow(e.getKey(), e.getValue()));
            Map<String, String> w = anyWaybill(e.getKey());
            loaded += e.getValue().count;
            if (w != null) {
                cargo += Store.whole(w.get("CARGO_NUMBER"));
                weight += Store.number(w.get("WEIGHT"));
                volume += Store.number(w.get("VOLUME"));
                fee += Store.number(w.get("TRANSPORT_FEE"));
            }
        }
        Map<String, Object> reply = all(rows);
        // The footer is a one-element list. ORDER_COUNT counts load lines, and TRANSPORT_FEE is
        // summed without rounding, unlike weight and volume.
        reply.put("footer", Collections.singletonList(obj("CARGO_NUMBER", cargo, "ORDER_COUNT", rows.size(),
                "WEIGHT", Math.round(weight * 100) / 100.0, "VOLUME", Math.round(volume * 100) / 100.0,
                "TRANSPORT_FEE", fee, "LOADING_ORDER_NUMBER_COUNT", loaded)));
        return reply;
    }

    /** The "data" parameter (ScanOrderModel JSON) and its orders. */
    private JsonObject scanData(Request r) {
        try {
            JsonObject data = JsonParser.parseString(r.text("data")).getAsJsonObject();
            // Requires a non-empty JSON "orders" array, otherwise the call is refused with
            // "未增加货物".
            if (!data.has("orders") || !data.get("orders").isJsonArray() || data.getAsJsonArray("orders").size() == 0) {
                throw new Failure("未增加货物");
            }
            return data;
        } catch (Failure f) {
            throw f;
        } catch (RuntimeException e) {
            throw new Failure("数据格式错误");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and a JSON null both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Object load(Request r) {
        JsonObject data = scanData(r);
        Store.Vehicle v = vehicle(str(data, "vehicleRecordCode"));
        if (v.finished.contains(v.f.get("arrive_sites_code"))) {
            throw new Failure("该车单已完成接车");
        }
        String leave = v.f.get("leave_sites_code");
        JsonArray orders = data.getAsJsonArray("orders");
        // First pass: every order is checked before anything changes, so one bad order refuses the
        // whole batch and leaves all waybills and lines as they were. It must exist, be
        // unreleased, lie at the record's leave site and load between 1 and its CARGO_NUMBER
        // pieces.
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> w = s.waybillByOrderCode(str(o, "orderCode"));
            if (w == null) {
                throw new Failure("运单不存在");
            }
            if ("4".equals(w.get("ORDER_TRACK_STATUS"))) {
                throw new Failure("该运单已放货");
            }
            if (!leave.equals(w.get("CURRENT_SITES_CODE"))) {
                throw new Failure("该运单不在本站");
            }
            long n = Store.whole(str(o, "loadingNumber"));
            if (n <= 0) {
                throw new Failure("装车件数不正确");
            }
            if (n > Store.whole(w.get("CARGO_NUMBER"))) {
                throw new Failure("装车件数不能超过运单件数");
            }
        }
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            String code = str(o, "orderCode");
            Map<String, String> w = s.waybillByOrderCode(code);
            Store.Line line = v.loads.get(code);
            // The first load of an order keeps its status and release state, which cancelLoad uses
            // to restore them. Loading the same order again overwrites the count, serials and time
            // but keeps these saved values.
            if (line == null) {
                line = new Store.Line();
                line.prevStatus = w.get("ORDER_TRACK_STATUS");
                line.prevRelease = w.get("RELEASE_STATUS");
                v.loads.put(code, line);
            }
            line.count = (int) Store.whole(str(o, "loadingNumber"));
            line.serials = str(o, "orderBarCode") == null ? "" : str(o, "orderBarCode");
            line.time = Store.now();
            // A fresh waybill ("1") becomes loaded ("2"). One taken from the arrival library ("3")
            // also becomes loaded, with RELEASE_STATUS "2" so arrivedAt still lists it at this
            // site. Other statuses stay as they are.
            if ("1".equals(w.get("ORDER_TRACK_STATUS"))) {
                w.put("ORDER_TRACK_STATUS", "2");
            } else if ("3".equals(w.get("ORDER_TRACK_STATUS"))) {
                // loaded on from the arrival library: transferred out
                w.put("ORDER_TRACK_STATUS", "2");
                w.put("RELEASE_STATUS", "2");
            }
        }
        return withObject("装车成功", v.f.get("code"));
    }

    private boolean onAnyRecord(String code) {
        // True while any record, this one included, still holds a load line for the order.
        for (Store.Vehicle v : s.vehicles) {
            if (v.loads.containsKey(code)) {
                return true;
            }
        }
        return false;
    }

    private Object cancelLoad(Request r) {
        Store.Vehicle v = vehicle(r.get("vehicleRecordCode"));
        int removed = 0;
        // cargoCodes is a comma list and each code is trimmed. Codes not on this record are
        // skipped, and the call fails only when none was removed; "A, B" with only A loaded
        // removes A and succeeds.
        for (String code : r.text("cargoCodes").split(",")) {
            Store.Line line = v.loads.remove(code.trim());
            if (line == null) {
                continue;
            }
            removed++;
            // The code is also dropped from every site's unload lines of this record, so ordersFor
            // and the counts forget it.
            for (Map<String, Store.Line> unloads : v.unloads.values()) {
                unloads.remove(code.trim());
            }
            Map<String, String> w = anyWaybill(code.trim());
            // The line was removed above, so onAnyRecord looks only at other records. The saved
            // status is restored only if the waybill is still "2" and no other record carries it.
            if (w != null && "2".equals(w.get("ORDER_TRACK_STATUS")) && !onAnyRecord(code.trim())) {
                w.put("ORDER_TRACK_STATUS", line.prevStatus);
                w.put("RELEASE_STATUS", line.prevRelease);
            }
        }
        if (removed == 0) {
            throw new Failure("该运单不在本车单");
        }
        return ok("撤销成功");
    }

    private Object editVehicleRecord(Request r) {
        Store.Vehicle v = vehicle(r.get("vehicleRecordCode"));
        v.f.put("pass_sites_code", r.text("passSitesCode"));
        // The old name is removed first, so a blank new name does not leave a stale one next to
        // the new codes.
        v.f.remove("pass_sites_name");
        if (!Store.blank(r.get("passSitesName"))) {
            v.f.put("pass_sites_name", r.text("passSitesName"));
        }
        s.fillVehicle(v);
        return withObject("修改成功", v.f.get("code"));
    }

    private Object scanOrderDetail(Request r) {
        Map<String, String> w = s.waybillByOrderCode(r.text("orderCode"));
        if (w == null) {
            // Even the failure carries an empty list, so the client can read "list" either way.
            Map<String, Object> reply = fail("运单不存在");
            reply.put("list", new ArrayList<Object>());
            return reply;
        }
        Map<String, Object> reply = ok("查询成功");
        reply.put("list", Collections.singletonList(obj("SHORT_ORDER_CODE", w.get("SHORT_ORDER_CODE"),
                "ORDER_CODE", w.get("ORDER_CODE"), "SHIPMENTS_NAME", w.get("SHIPMENTS_NAME"),
                "SHIPMENTS_PHONE", w.get("SHIPMENTS_PHONE"), "SHIPMENTS_SITES_NAME", w.get("SHIPMENT_SITES_NAME"),
                "CONSIGNEE_NAME", w.get("CONSIGNEE_NAME"), "CONSIGNEE_PHONE", w.get("CONSIGNEE_PHONE"),
                "CARGO_NAME", w.get("CARGO_NAME"), "CARGO_NUMBER", Store.whole(w.get("CARGO_NUMBER")),
                "CONSIGNEE_SITES_NAME", w.get("CONSIGNEE_SITES_NAME"))));
        return reply;
    }

    // ---- vehicle records: unloading ----

    private Object receiveList(Request r) {
        String site = r.text("sitesCode");
        List<Object> rows = new ArrayList<Object>();
        for (int i = s.vehicles.size() - 1; i >= 0; i--) {
            Store.Vehicle v = s.vehicles.get(i);
            // Lists records arriving at or passing this site that are not finished there and carry
            // at least one load. The newest come first.
            boolean mine = site.equals(v.f.get("arrive_sites_code")) || passSites(v).contains(site);
            if (mine && !v.finished.contains(site) && !v.loads.isEmpty()) {
                rows.add(vehicleRow(v, site));
            }
        }
        return paged(r, rows);
    }

    private String receivingSite(Store.Vehicle v, String sitesCode) {
        // A blank site means the record's arrival site.
        return Store.blank(sitesCode) ? v.f.get("arrive_sites_code") : sitesCode.trim();
    }

    private Object unloadDetail(Request r) {
        Store.Vehicle v = vehicle(r.get("vehicleRecordCode"));
        String site = receivingSite(v, r.get("sitesCode"));
        Map<String, Store.Line> here = v.unloads.get(site);
        List<Object> rows = new ArrayList<Object>();
        for (String code : ordersFor(v, site)) {
            rows.add(loadRow(code, here == null ? null : here.get(code)));
        }
        return all(rows);
    }

    private Object unload(Request r) {
        JsonObject data = scanData(r);
        Store.Vehicle v = vehicle(str(data, "vehicleRecordCode"));
        String site = receivingSite(v, str(data, "sitesCode"));
        if (v.finished.contains(site)) {
            throw new Failure("该车单已完成接车");
        }
        JsonArray orders = data.getAsJsonArray("orders");
        // All orders are checked before any line is written. Each must exist and be unreleased,
        // and its piece count may not exceed CARGO_NUMBER.
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> w = s.waybillByOrderCode(str(o, "orderCode"));
            if (w == null) {
                throw new Failure("运单不存在");
            }
            if ("4".equals(w.get("ORDER_TRACK_STATUS"))) {
                throw new Failure("该运单已放货");
            }
            if (Store.whole(str(o, "loadingNumber")) > Store.whole(w.get("CARGO_NUMBER"))) {
                throw new Failure("卸车件数不能超过运单件数");
            }
        }
        // The site's unload map is created only after the checks pass, so a refused batch leaves
        // no empty entry behind.
        Map<String, Store.Line> here = v.unloads.get(site);
        if (here == null) {
            here = new LinkedHashMap<String, Store.Line>();
            v.unloads.put(site, here);
        }
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            String code = str(o, "orderCode");
            Store.Line line = here.get(code);
            if (line == null) {
                line = new Store.Line();
                here.put(code, line);
            }
            line.count = (int) Store.whole(str(o, "loadingNumber"));
            line.serials = str(o, "orderBarCode") == null ? "" : str(o, "orderBarCode");
            line.time = Store.now();
            // Each unloaded order is moved to this site through arrive, using the live waybill
            // looked up by code.
            arrive(s.waybillByOrderCode(code), site);
        }
        return withObject("保存成功", v.f.get("code"));
    }

    private static void arrive(Map<String, String> w, String site) {
        // Released waybills never move back. An order already arrived ("3") at this site keeps its
        // fields. Otherwise the order moves here as arrived with RELEASE_STATUS "0": a waybill
        // loaded at A ("2") and unloaded at B ends with current site B and status "3".
        if (w == null || "4".equals(w.get("ORDER_TRACK_STATUS"))) {
            return;
        }
        if (site.equals(w.get("CURRENT_SITES_CODE")) && "3".equals(w.get("ORDER_TRACK_STATUS"))) {
            return;
        }
        w.put("CURRENT_SITES_CODE", site);
        w.put("ORDER_TRACK_STATUS", "3");
        w.put("RELEASE_STATUS", "0");
    }

    private Object unloadAll(Request r) {
        Store.Vehicle v = vehicle(r.get("vehicleRecordCode"));
        String site = receivingSite(v, r.get("sitesCode"));
        if (v.finished.contains(site)) {
            throw new Failure("该车单已完成接车");
        }
        // Every order that concerns the site arrives, scanned or not. Marking the site finished
        // then blocks further unload and unloadAll there. At the arrival site it also blocks
        // loading and hides the record from sendList.
        for (String code : ordersFor(v, site)) {
            arrive(s.waybillByOrderCode(code), site);
        }
        v.finished.add(site);
        return withObject("接车完成", v.f.get("code"));
    }

    // ---- waybills ----

    private String siteOfUser(Request r) {
        // Resolves the user's site from userCode and refuses unknown users.
        Map<String, String> user = s.user(r.text("userCode"));
        if (user == null) {
            throw new Failure("用户不存在");
        }
        return user.get("sitesCode");
    }

    /** Newest first (by CREATE_TIME, later records first among equal times). */
    private static List<Map<String, String>> newestFirst(List<Map<String, String>> list) {
        List<Map<String, String>> copy = new ArrayList<Map<String, String>>(list);
        // The copy is reversed and then sorted. Collections.sort is stable, so among equal
        // CREATE_TIME texts the later-added entries stay first. The times are compared as text,
        // not parsed.
        Collections.reverse(copy);
        Collections.sort(copy, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                return b.get("CREATE_TIME").compareTo(a.get("CREATE_TIME"));
            }
        });
        return copy;
    }

    /** The search/filter parameters of the list screens; an empty value filters nothing. */
    private static boolean matches(Map<String, String> w, Request r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue().trim();
            // Blank values filter nothing. Keys are matched by suffix, so any parameter name
            // ending in, for example, "consigneeName" filters. Names, phones and short codes match
            // by substring. beginDate keeps times not earlier as text. Unmatched keys such as
            // paging are ignored.
            if (v.isEmpty()) {
                continue;
            }
            if (k.endsWith("consigneeName") && !w.get("CONSIGNEE_NAME").contains(v)) {
                return false;
            }
            if (k.endsWith("consigneePhone") && !w.get("CONSIGNEE_PHONE").contains(v)) {
                return false;
            }
            if (k.endsWith("shipmentsName") && !w.get("SHIPMENTS_NAME").contains(v)) {
                return false;
            }
            if (k.endsWith("shipmentsPhone") && !w.get("SHIPMENTS_PHONE").contains(v)) {
                return false;
            }
            if (k.endsWith("short_order_code") && !w.get("SHORT_ORDER_CODE").contains(v)) {
                return false;
            }
            if (k.endsWith("beginDate") && w.get("CREATE_TIME").compareTo(v) < 0) {
                return false;
            }
            if (k.endsWith("collection_delivery_status") && !v.equals(w.get("COLLECTION_DELIVERY_STATUS"))) {
                return false;
            }
            // Only the value "check" turns these filters on; it then keeps waybills whose amount
            // is above zero.
            if (k.equals("CONSIGNEEPAY") && v.equals("check") && Store.whole(w.get("CONSIGNEE_PAY")) <= 0) {
                return false;
            }
            if (k.equals("SHIPMENTSPAY") && v.equals("check") && Store.whole(w.get("SHIPMENTS_PAY")) <= 0) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> view(Map<String, String> w) {
        // The reply gets a copy, not the stored waybill map itself.
        return new LinkedHashMap<String, Object>(w);
    }

    /** OrderReleaseBean: its int fields as JSON numbers. */
    private static Map<String, Object> releaseView(Map<String, String> w) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> e : w.entrySet()) {
            // Listed fields go out as whole numbers and blank ones are left out;
            // "CARGO_NUMBER":"3" becomes 3. All other fields stay text.
            if (RELEASE_INTS.contains(e.getKey())) {
                if (!Store.blank(e.getValue())) {
                    out.put(e.getKey(), Store.whole(e.getValue()));
                }
            } else {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private Object orderList(Request r) {
        String site = siteOfUser(r);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> w : newestFirst(s.waybills)) {
            // Lists only undeleted waybills opened at the user's own site that pass the screen's
            // filters, newest first.
            if (!"1".equals(w.get("IS_DELETED")) && site.equals(w.get("SHIPMENT_SITES_CODE")) && matches(w, r)) {
                rows.add(view(w));
            }
        }
        return paged(r, rows);
    }

    private Object revoke(Request r) {
        Map<String, String> w = s.waybillByAnyCode(r.get("orderCode"), r.get("cargoCode"));
        if (w == null) {
            throw new Failure("运单不存在");
        }
        // settings is a JSON object. A CLOSE_DELETE_FLAG of "1" turns revocation off for every
        // waybill.
        if (s.settings.has("CLOSE_DELETE_FLAG") && "1".equals(s.settings.get("CLOSE_DELETE_FLAG").getAsString())) {
            throw new Failure("作废功能已关闭");
        }
        if (!w.get("SHIPMENT_SITES_CODE").equals(r.text("sitesCode"))) {
            throw new Failure("只能作废本站开出的运单");
        }
        // Only waybills still at status "1", never loaded, can be revoked.
        if (!"1".equals(w.get("ORDER_TRACK_STATUS"))) {
            throw new Failure("运单已装车，不能作废");
        }
        // The waybill is only flagged, never removed, so anyWaybill and the vehicle rows still see
        // it.
        w.put("IS_DELETED", "1");
        w.put("DEL_FLAG", "1");
        return ok("作废成功");
    }

    /** Copies the order form fields that were sent into the waybill. */
    private static void applyForm(Map<String, String> w, Request r) {
        for (String[] names : FORM) {
            // Each form field is read under its name or its listed aliases. The value is trimmed
            // and stored under the first name; fields not sent keep their value.
            String v = r.get(names);
            if (v != null) {
                w.put(names[0], v.trim());
            }
        }
        // Every Store.WHOLE field is rewritten as whole-number text, including fields the form did
        // not send.
        for (String k : Store.WHOLE) {
            w.put(k, String.valueOf(Store.whole(w.get(k))));
        }
        String first = r.get("shortCode1");
        String middle = r.get("shortCode");
        String joined = r.get("shortOrderCode");
        if (middle == null && joined != null && !joined.contains("-")) {
            middle = joined;
        }
        // With shortCode1 the code is built as first-middle-pieces: "A", "12" and CARGO_NUMBER 3
        // give "A-12-3". A dash-free shortOrderCode serves as the middle part when shortCode is
        // absent. Without shortCode1, a shortOrderCode of three or more dash parts is taken as it
        // is.
        if (!Store.blank(first)) {
            w.put("SHORT_ORDER_CODE", first.trim() + "-" + (middle == null ? "" : middle.trim()) + "-" + w.get("CARGO_NUMBER"));
        } else if (joined != null && joined.split("-").length >= 3) {
            w.put("SHORT_ORDER_CODE", joined.trim());
        }
    }

    private Object editOrder(Request r) {
        Map<String, String> w = s.waybillByAnyCode(r.get("orderId"), r.get("orderCode"), r.get("cargoCode"),
                r.get("uniqueOrderCode"));
        if (w == null) {
            throw new Failure("运单不存在");
        }
        if ("4".equals(w.get("ORDER_TRACK_STATUS"))) {
            throw new Failure("运单已放货，不能修改");
        }
        // The edit is made and checked on a copy, so a refused edit leaves the stored waybill
        // untouched. putAll then writes the result back but never deletes keys.
        Map<String, String> edited = new LinkedHashMap<String, String>(w);
        applyForm(edited, r);
        check(edited);
        s.fill(edited);
        edited.put("MODIFY_STATUS", "1");
        edited.put("UPDATE_TIME", Store.now());
        edited.put("UPDATE_CODE", r.text("userCode"));
        w.putAll(edited);
        remember(w);
        return ok("修改成功");
    }

    private void check(Map<String, String> w) {
        // At least one piece is required. The destination must be an existing site unless it is
        // Store.PSEUDO_SITE.
        if (Store.whole(w.get("CARGO_NUMBER")) <= 0) {
            throw new Failure("件数不能为0");
        }
        String dest = w.get("CONSIGNEE_SITES_CODE");
        if (!Store.PSEUDO_SITE.equals(dest) && s.site(dest) == null) {
            throw new Failure("请选择到站");
        }
    }

    /**
     * A new waybill at the sender's site from the order form, on top of base (an online order or a
     * transit item) when given; keepCodes keeps the base's codes.
     */
    private Map<String, String> createWaybill(Request r, Map<String, String> base, boolean keepCodes) {
        Map<String, String> user = s.user(r.text("userCode"));
        if (user == null) {
            throw new Failure("用户不存在");
        }
        String site = Store.blank(r.get("sitesCode")) ? user.get("sitesCode") : r.text("sitesCode");
        if (s.site(site) == null) {
            throw new Failure("站点不存在");
        }
        Map<String, String> w = new LinkedHashMap<String, String>();
        // A base from an online order or a transit item is copied first, without its receive and
        // record markers, and the form then overrides it.
        if (base != null) {
            w.putAll(base);
            w.remove("receive_status");
            w.remove("VEHICLE_RECORD_CODE");
        }
        applyForm(w, r);
        if (Store.blank(w.get("CARGO_NAME"))) {
            w.put("CARGO_NAME", "配件");
        }
        // check runs before codes, counter and list change, so a refused form creates nothing and
        // does not move the user's counter.
        check(w);
        if (!keepCodes) {
            for (String k : new String[]{"ORDER_CODE", "CARGO_CODE", "CODE", "UNIQUE_ORDER_CODE", "TRACK_CODE"}) {
                w.remove(k);
            }
        }
        if (Store.blank(w.get("ORDER_CODE"))) {
            w.put("ORDER_CODE", s.newOrderCode());
        }
        w.put("SHIPMENT_SITES_CODE", site);
        w.put("CURRENT_SITES_CODE", site);
        w.put("CARGO_OPERATOR_CODE", user.get("code"));
        w.put("CARGO_OPERATOR", user.get("name"));
        w.put("CREATE_TIME", Store.now());
        w.put("ORDER_TRACK_STATUS", "1");
        for (String k : new String[]{"IS_DELETED", "DEL_FLAG", "RELEASE_STATUS", "COLLECTION_DELIVERY_STATUS",
                "ACTUAL_COLLECTION_DELIVERY", "MODIFY_STATUS", "SHIPMENTS_PAY_REAL", "CONSIGNEE_PAY_REAL",
                "CHECKOUT_PAY_REAL", "DEDUCT_PAY_REAL"}) {
            w.put(k, "0");
        }
        for (String k : new String[]{"RELEASE_TIME", "RELEASE_ORDER_TIME", "RELEASE_COLLECTION_DELIVERY_TIME",
                "UPDATE_TIME", "UPDATE_CODE"}) {
            w.put(k, "");
        }
        // The user's counter supplies the middle part of the short code and moves on by one per
        // saved waybill. For PSEUDO_SITE, the identification is taken from the pass site instead
        // of the consignee site.
        long counter = Store.whole(user.get("shortCode"));
        String dest = Store.PSEUDO_SITE.equals(w.get("CONSIGNEE_SITES_CODE")) ? w.get("PASS_SITES_CODE") : w.get("CONSIGNEE_SITES_CODE");
        w.put("SHORT_ORDER_CODE", Store.shortCode(w.get("SHORT_ORDER_CODE"), s.siteField(dest, "identification"),
                String.valueOf(counter), w.get("CARGO_NUMBER")));
        user.put("shortCode", String.valueOf(counter + 1));
        s.fill(w);
        s.waybills.add(w);
        remember(w);
        return w;
    }

    /** Keeps the shipper (type 0) and the consignee (type 1) of a waybill as customers of its site. */
    private void remember(Map<String, String> w) {
        String site = w.get("SHIPMENT_SITES_CODE");
        customer(site, "0", w.get("SHIPMENTS_NAME"), w.get("SHIPMENTS_PHONE"), w);
        customer(site, "1", w.get("CONSIGNEE_NAME"), w.get("CONSIGNEE_PHONE"), null);
    }

    private void customer(String site, String type, String name, String phone, Map<String, String> shipper) {
        if (Store.blank(name)) {
            return;
        }
        Map<String, String> c = null;
        // Customers are keyed by site, type and name; the loop has no break, so the last match
        // wins. A new customer gets "CU" plus a five-digit serial from the store counter.
        for (Map<String, String> each : s.customers) {
            if (site.equals(each.get("sitesCode")) && type.equals(each.get("customerType"))
                    && name.equals(each.get("customerName"))) {
                c = each;
            }
        }
        if (c == null) {
            c = new LinkedHashMap<String, String>();
            c.put("sitesCode", site);
            c.put("customerType", type);
            c.put("customerName", name);
            c.put("code", "CU" + String.format("%05d", s.nextSerial()));
            s.customers.add(c);
        }
        if (!Store.blank(phone)) {
            c.put("customerPhone", phone);
        }
        if (shipper != null) {
            c.put("frequentCargo", shipper.get("CARGO_NAME"));
            // Bank details are copied only from a shipper waybill whose COLLECTION_PAY is "1".
            if ("1".equals(shipper.get("COLLECTION_PAY"))) {
                c.put("accountName", shipper.get("ACCOUNT_NAME"));
                c.put("bankName", shipper.get("BANK"));
                c.put("bankAccount", shipper.get("BANK_ACCOUNT"));
            }
        }
    }

    private Object record(Request r) {
        Map<String, String> w = createWaybill(r, null, false);
        // The success message carries the new ORDER_CODE.
        return ok(w.get("ORDER_CODE"));
    }

    // ---- arrival library and release ----

    private static boolean arrivedAt(Map<String, String> w, String site) {
        String status = w.get("ORDER_TRACK_STATUS");
        // At this site and arrived or released, or transferred out from here (RELEASE_STATUS "2",
        // set by load while the current site stays the leave site).
        return site.equals(w.get("CURRENT_SITES_CODE"))
                && ("3".equals(status) || "4".equals(status) || "2".equals(w.get("RELEASE_STATUS")));
    }

    private String siteOf(Request r) {
        // An explicit sitesCode wins; otherwise the user's own site is used.
        return Store.blank(r.get("sitesCode")) ? siteOfUser(r) : r.text("sitesCode");
    }

    private Object arrivalList(Request r) {
        String site = siteOf(r);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> w : newestFirst(s.waybills)) {
            if (!"1".equals(w.get("IS_DELETED")) && arrivedAt(w, site) && matches(w, r)) {
                rows.add(view(w));
            }
        }
        return paged(r, rows);
    }

    private Object arrivalDetail(Request r) {
        String code = r.text("orderCode");
        if (code.isEmpty()) {
            throw new Failure("请输入运单号");
        }
        String site = siteOf(r);
        Map<String, String> w = s.waybillByOrderCode(code);
        // A scanned code longer than 16 characters is retried with its first 16.
        if (w == null && code.length() > 16) {
            w = s.waybillByOrderCode(code.substring(0, 16));
        }
        // The reply is SUCCESS even when nothing is found; only the message changes and "object"
        // is absent. The waybill is shown at a site where it arrived, or at its final site.
        Map<String, Object> reply = ok("查询成功");
        if (w != null && (arrivedAt(w, site) || site.equals(w.get("FINAL_SITES_CODE")))) {
            reply.put("object", view(w));
        } else {
            reply.put("message", "未查询到运单");
        }
        return reply;
    }

    private Object releaseList(Request r) {
        String site = siteOf(r);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> w : newestFirst(s.waybills)) {
            // Only waybills arrived here ("3") and not yet released or transferred (RELEASE_STATUS
            // "0") can be released.
            if (!"1".equals(w.get("IS_DELETED")) && site.equals(w.get("CURRENT_SITES_CODE"))
                    && "3".equals(w.get("ORDER_TRACK_STATUS")) && "0".equals(w.get("RELEASE_STATUS")) && matches(w, r)) {
                rows.add(releaseView(w));
            }
        }
        return paged(r, rows);
    }

    private Object release(Request r) {
        Map<String, String> w = s.waybillByAnyCode(r.get("cargoLittleCode"), r.get("uniqueOrderCode"));
        if (w == null) {
            throw new Failure("运单不存在");
        }
        String site = siteOf(r);
        // A released waybill is refused before the site check, so it gets "该运单已放货" rather than
        // "not arrived".
        if ("4".equals(w.get("ORDER_TRACK_STATUS")) || "1".equals(w.get("RELEASE_STATUS"))) {
            throw new Failure("该运单已放货");
        }
        if (!site.equals(w.get("CURRENT_SITES_CODE")) || !"3".equals(w.get("ORDER_TRACK_STATUS"))) {
            throw new Failure("该运单未到达本站，不能放货");
        }
        String now = Store.now();
        w.put("RELEASE_STATUS", "1");
        w.put("RELEASE_TIME", now);
        w.put("RELEASE_ORDER_TIME", now);
        w.put("ORDER_TRACK_STATUS", "4");
        String pay = r.get("consigneePay");
        // A blank consigneePay or collectionDelivery falls back to the waybill's own amount. For
        // example, COLLECTION_DELIVERY 500 and no parameter give actual 500 and mark the
        // collection done. A parameter of "0" leaves COLLECTION_DELIVERY_STATUS unchanged.
        w.put("CONSIGNEE_PAY_REAL", String.valueOf(Store.whole(Store.blank(pay) ? w.get("CONSIGNEE_PAY") : pay)));
        String collection = r.get("collectionDelivery");
        long actual = Store.whole(Store.blank(collection) ? w.get("COLLECTION_DELIVERY") : collection);
        w.put("ACTUAL_COLLECTION_DELIVERY", String.valueOf(actual));
        if (actual > 0) {
            w.put("COLLECTION_DELIVERY_STATUS", "1");
            w.put("RELEASE_COLLECTION_DELIVERY_TIME", now);
        }
        return ok("放货成功");
    }

    private Object sendAuthCode(Request r) {
        if (r.text("phone").isEmpty()) {
            throw new Failure("收货人手机号为空");
        }
        if (r.text("authCode").isEmpty()) {
            throw new Failure("验证码为空");
        }
        // The client supplies the code itself; the server only records it, and lastAuthCode reads
        // it back.
        Map<String, String> sent = new LinkedHashMap<String, String>();
        sent.put("phone", r.text("phone"));
        sent.put("authCode", r.text("authCode"));
        sent.put("consigneeSitesCode", r.text("consigneeSitesCode"));
        sent.put("time", Store.now());
        s.authCodes.add(sent);
        return ok("验证码发送成功");
    }

    // ---- transit, online orders ----

    private Object transitRecord(Request r) {
        String orderId = r.text("orderId", "orderCode");
        String unique = r.text("uniqueOrderCode");
        Map<String, String> item = null;
        // A given record code limits the search to that record. Items match by ORDER_CODE or
        // UNIQUE_ORDER_CODE; non-empty values only. The last match wins.
        for (Store.Transit t : s.transits) {
            if (!Store.blank(r.get("transitVehicleRecordCode")) && !t.f.get("code").equals(r.text("transitVehicleRecordCode"))) {
                continue;
            }
            for (Map<String, String> i : t.items) {
                if ((!orderId.isEmpty() && orderId.equals(i.get("ORDER_CODE")))
                        || (!unique.isEmpty() && unique.equals(i.get("UNIQUE_ORDER_CODE")))) {
                    item = i;
                }
            }
        }
        if (item == null) {
            throw new Failure("调拨运单不存在");
        }
        if ("1".equals(item.get("receive_status"))) {
            throw new Failure("该运单已接单");
        }
        // The waybill gets fresh codes. The item is marked received only after creation succeeds,
        // so a refused form leaves it open.
        Map<String, String> w = createWaybill(r, item, false);
        item.put("receive_status", "1");
        return ok(w.get("ORDER_CODE"));
    }

    private Object transitList(Request r) {
        String site = r.text("sitesCode");
        List<Object> rows = new ArrayList<Object>();
        for (int i = s.transits.size() - 1; i >= 0; i--) {
            Store.Transit t = s.transits.get(i);
            if (!site.equals(t.f.get("sitesCode"))) {
                continue;
            }
            // no_complete_count counts the record's items not yet marked received.
            int open = 0;
            for (Map<String, String> item : t.items) {
                if (!"1".equals(item.get("receive_status"))) {
                    open++;
                }
            }
            rows.add(obj("code", t.f.get("code"), "leaveSitesName", t.f.get("leaveSitesName"),
                    "no_complete_count", open, "deliver_time", t.f.get("deliver_time")));
        }
        return paged(r, rows);
    }

    private Object transitDetail(Request r) {
        String code = r.text("code");
        List<Object> rows = new ArrayList<Object>();
        for (Store.Transit t : s.transits) {
            if (!t.f.get("code").equals(code)) {
                continue;
            }
            for (Map<String, String> item : t.items) {
                Map<String, String> out = new LinkedHashMap<String, String>(item);
                // Items are copied and given the fields Store.siteFields derives from the shipment
                // site and from FINAL_SITES_CODE; the stored items stay unchanged.
                s.siteFields(out, "shipment_sites", item.get("SHIPMENT_SITES_CODE"));
                s.siteFields(out, "consignee_sites", item.get("FINAL_SITES_CODE"));
                rows.add(out);
            }
        }
        return paged(r, rows);
    }

    private Object onlineList(Request r) {
        String site = r.text("sitesCode");
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> o : newestFirst(s.onlineOrders)) {
            // Only open online orders of the site, those whose ORDER_STATUS is not "1", are
            // listed.
            if (site.equals(o.get("SHIPMENT_SITES_CODE")) && !"1".equals(o.get("ORDER_STATUS")) && matches(o, r)) {
                rows.add(view(o));
            }
        }
        return paged(r, rows);
    }

    private Object acceptOnline(Request r) {
        String cargoCode = r.text("cargoCode");
        String orderId = r.text("orderId", "orderCode");
        String unique = r.text("uniqueOrderCode");
        Map<String, String> online = null;
        for (Map<String, String> o : s.onlineOrders) {
            // The order matches by CODE, ORDER_CODE or UNIQUE_ORDER_CODE, using non-empty
            // parameters only. The last match wins.
            if ((!cargoCode.isEmpty() && cargoCode.equals(o.get("CODE")))
                    || (!orderId.isEmpty() && orderId.equals(o.get("ORDER_CODE")))
                    || (!unique.isEmpty() && unique.equals(o.get("UNIQUE_ORDER_CODE")))) {
                online = o;
            }
        }
        if (online == null) {
            throw new Failure("订单不存在");
        }
        if ("1".equals(online.get("ORDER_STATUS"))) {
            throw new Failure("该订单已接单");
        }
        Map<String, String> base = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : online.entrySet()) {
            // Only fields whose name does not start with a lowercase letter are carried into the
            // waybill.
            if (!Character.isLowerCase(e.getKey().charAt(0))) {
                base.put(e.getKey(), e.getValue());
            }
        }
        base.put("CARGO_CODE", online.get("CODE"));
        // The short code is cleared, so createWaybill builds a new one unless the form sends one.
        // keepCodes keeps the online order's ORDER_CODE and other codes.
        base.put("SHORT_ORDER_CODE", "");
        base.remove("ORDER_STATUS");
        createWaybill(r, base, true);
        // The order is marked accepted only after the waybill was created.
        online.put("ORDER_STATUS", "1");
        online.put("UPDATE_TIME", Store.now());
        return ok("接单成功");
    }

    // ---- short order code ----

    private Map<String, String> userOf(Request r) {
        Map<String, String> user = s.user(r.text("userCode"));
        if (user == null) {
            throw new Failure("用户不存在");
        }
        return user;
    }

    private Object getShortCode(Request r) {
        Map<String, String> user = userOf(r);
        return obj("returnCode", "SUCCESS", "message", "查询成功", "shortOrderCode", user.get("shortCode"));
    }

    private Object incrementShortCode(Request r) {
        Map<String, String> user = userOf(r);
        // a save has already moved the counter on: step only past serials this user's waybills hold
        List<String> taken = new ArrayList<String>();
        for (Map<String, String> w : s.waybills) {
            // The middle part of each short code this user's waybills hold counts as taken. The
            // counter then skips them: with counter 5 and codes "A-5-2" and "B-6-1" it becomes 7.
            // An unused counter value stays as it is.
            String[] parts = w.get("SHORT_ORDER_CODE").split("-");
            if (user.get("code").equals(w.get("CARGO_OPERATOR_CODE")) && parts.length > 1) {
                taken.add(parts[1]);
            }
        }
        long next = Store.whole(user.get("shortCode"));
        while (taken.contains(String.valueOf(next))) {
            next++;
        }
        user.put("shortCode", String.valueOf(next));
        return obj("returnCode", "SUCCESS", "message", "操作成功", "shortOrderCode", user.get("shortCode"));
    }

    private Object setShortCode(Request r) {
        Map<String, String> user = userOf(r);
        String code = r.text("shortOrderCode");
        // Allows 1 to 9 digits, and parseLong strips leading zeros: "007" is stored as "7".
        if (!code.matches("\\d{1,9}")) {
            throw new Failure("短单号格式不正确");
        }
        user.put("shortCode", String.valueOf(Long.parseLong(code)));
        return obj("returnCode", "SUCCESS", "message", "初始化成功", "shortOrderCode", user.get("shortCode"));
    }

    // ---- customers, destinations, third parties ----

    private static Map<String, Object> customerView(Map<String, String> c) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (String k : new String[]{"code", "customerName", "customerPhone", "customerType", "frequentCargo",
                "accountName", "bankName", "bankAccount", "membershipNumber", "sitesCode"}) {
            // Always the same ten keys, with absent values sent as "".
            out.put(k, c.get(k) == null ? "" : c.get(k));
        }
        return out;
    }

    private Object customersByName(Request r) {
        String site = r.text("sitesCode");
        String name = r.text("customerName");
        String type = r.text("customerType");
        List<Object> list = new ArrayList<Object>();
        for (Map<String, String> c : s.customers) {
            // An empty site or type filters nothing, and an empty name matches every customer. The
            // list goes out bare, without an envelope.
            if ((site.isEmpty() || site.equals(c.get("sitesCode"))) && (type.isEmpty() || type.equals(c.get("customerType")))
                    && c.get("customerName").contains(name)) {
                list.add(customerView(c));
            }
        }
        return list;
    }

    private List<Object> members(Request r) {
        String number = r.text("membershipNumber");
        List<Object> list = new ArrayList<Object>();
        for (Map<String, String> c : s.customers) {
            // An empty membership number matches no one.
            if (!number.isEmpty() && number.equals(c.get("membershipNumber"))) {
                list.add(customerView(c));
            }
        }
        return list;
    }

    private Object customersByMember(Request r) {
        return all(members(r));
    }

    private Object customerByMemberBlank(Request r) {
        List<Object> list = members(r);
        // SUCCESS either way; object holds the first match or null, and the message tells which.
        Map<String, Object> reply = ok(list.isEmpty() ? "未查询到会员" : "查询成功");
        reply.put("object", list.isEmpty() ? null : list.get(0));
        return reply;
    }

    private Object destinations(Request r) {
        String site = r.text("sitesCode");
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, String> d : s.destinations) {
            if (site.equals(d.get("sites_code"))) {
                rows.add(new LinkedHashMap<String, String>(d));
            }
        }
        return paged(r, rows);
    }

    private Object thirdParty(Request r) {
        String flag = r.text("selectFlag");
        String site = r.text("sitesCode");
        String park = r.text("parkCode");
        List<Object> list = new ArrayList<Object>();
        // appointLogistics lists the site's logistics companies. selectParkByParkCode lists the
        // site's parks, narrowed by parkCode when one is sent. consigneeArea lists all the site's
        // parks regardless of parkCode. Any other flag is refused.
        if ("appointLogistics".equals(flag)) {
            for (Map<String, String> l : s.logistics) {
                if (site.equals(l.get("sitesCode"))) {
                    list.add(obj("logistics_name", l.get("logistics_name"), "packCode", l.get("packCode"), "sites_code", site));
                }
            }
        } else if ("selectParkByParkCode".equals(flag) || "consigneeArea".equals(flag)) {
            for (Map<String, String> p : s.parks) {
                boolean company = "consigneeArea".equals(flag) || park.isEmpty() || park.equals(p.get("packCode"));
                if (site.equals(p.get("sitesCode")) && company) {
                    list.add(obj("parkName", p.get("parkName"), "packCode", p.get("packCode"), "sites_code", site));
                }
            }
        } else {
            throw new Failure("查询类型不正确");
        }
        return all(list);
    }

    // ---- authentication ----

    private List<Object> authItems(String userCode) {
        List<Object> list = new ArrayList<Object>();
        // One entry per auth type, with this user's state for it from Store.authState.
        for (Map<String, String> type : s.authTypes) {
            Map<String, String> state = s.authState(userCode, type.get("pcCode"));
            list.add(obj("pcCode", type.get("pcCode"), "pcName", type.get("pcName"), "auStatus", state.get("auStatus"),
                    "auOpinion", state.get("auOpinion"), "imgPath", state.get("imgPath")));
        }
        return list;
    }

    private Object authList(Request r) {
        Map<String, String> user = userOf(r);
        return all(authItems(user.get("code")));
    }

    private Object authenticate(Request r) {
        Map<String, String> user = userOf(r);
        String pcCode = r.text("typeCode", "pcCode");
        Map<String, String> type = null;
        for (Map<String, String> t : s.authTypes) {
            if (t.get("pcCode").equals(pcCode)) {
                type = t;
            }
        }
        if (type == null) {
            throw new Failure("认证类型不存在");
        }
        // Only the first uploaded part is used, and it must hold data.
        if (r.files.isEmpty() || r.files.get(0).data.length == 0) {
            throw new Failure("请选择图片");
        }
        Request.Part file = r.files.get(0);
        boolean png = file.contentType != null && file.contentType.contains("png");
        // The serial keeps repeated uploads apart: user U1, type 2, serial 15 and a JPEG give
        // "/img/auth/U1_2_15.jpg". handle later serves it from the store's files.
        String path = "/img/auth/" + user.get("code") + "_" + pcCode + "_" + s.nextSerial() + (png ? ".png" : ".jpg");
        s.files.put(path, file.data);
        Map<String, String> state = s.authState(user.get("code"), pcCode);
        // Each upload resets the state to "0" and clears the opinion. imgPath is made absolute
        // with r.self.
        state.put("auStatus", "0");
        state.put("auOpinion", "");
        state.put("imgPath", r.self + path);
        Map<String, Object> reply = ok("提交成功");
        reply.put("info", obj("pcCode", pcCode, "pcName", type.get("pcName"), "auStatus", "0", "auOpinion", "",
                "imgPath", state.get("imgPath")));
        return reply;
    }
}
