/*
 * A stand-in for the app's backend, TrailerService, which can't be had: a small HTTP server on
 * 127.0.0.1 under /TrailerService/ that answers every call the app makes (NetworkApi, ServiceUtil
 * and the two multipart uploads) in the JSON the app parses, {"status":1,"transData":...}.
 * It keeps drivers, orders and messages in memory, seeded from stubs/backend/seed.json each time it
 * starts; uploaded files go to a temp folder.
 */
package trailerservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TrailerService {

    //司机状态码
    static final String RWZ = "1000000", KX = "1000001", ZT = "1000002", LX = "1000003";
    static final Map<String, String> DRIVER_STATUS = new HashMap<String, String>();
    //订单状态码及名称
    static final Map<String, String> ORDER_STATUS = new LinkedHashMap<String, String>();
    //提交费用时的付款方式
    static final Map<String, String> CHARGE_WAY = new HashMap<String, String>();
    //历史订单的时段: 含今天在内的天数
    static final Map<String, Integer> PERIOD_DAYS = new HashMap<String, Integer>();

    static {
        DRIVER_STATUS.put("KX", KX);
        DRIVER_STATUS.put("ZT", ZT);
        DRIVER_STATUS.put("LX", LX);
        ORDER_STATUS.put("WJD", "未接单");
        ORDER_STATUS.put("JD", "已接单");
        ORDER_STATUS.put("SJQRDD", "司机确认订单");
        ORDER_STATUS.put("QWJYXC", "前往救援现场");
        ORDER_STATUS.put("DDJYXC", "到达救援现场");
        ORDER_STATUS.put("QWMDD", "前往目的地");
        ORDER_STATUS.put("DDMDD", "到达目的地");
        ORDER_STATUS.put("JYWC", "救援完成");
        CHARGE_WAY.put("1000000", "现金线上");
        CHARGE_WAY.put("1000001", "现金线下");
        CHARGE_WAY.put("1000002", "签单");
        PERIOD_DAYS.put("curr", 1);
        PERIOD_DAYS.put("three", 3);
        PERIOD_DAYS.put("seven", 7);
        PERIOD_DAYS.put("month", 30);
    }

    static class Driver {
        int id;
        String phone, password, name, company, services, status;
        String token, channelId, regId, csys, area, orderId;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Map<String, String> texts = new HashMap<String, String>();
    private final List<Driver> drivers = new ArrayList<Driver>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>();
    private final List<JsonObject> messages = new ArrayList<JsonObject>();
    private final Path uploadDir;
    private HttpServer server;

    TrailerService(Path seedFile, Path uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        JsonObject seed;
        try (Reader reader = new InputStreamReader(Files.newInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> text : seed.getAsJsonObject("texts").entrySet()) {
            texts.put(text.getKey(), text.getValue().getAsString());
        }
        for (JsonElement element : seed.getAsJsonArray("drivers")) {
            Driver driver = gson.fromJson(element, Driver.class);
            driver.password = md5(driver.password);
            drivers.add(driver);
        }
        //订单时间: daysAgo 天前再往前 minutes 分钟 (不早于那天零点), 已完成的订单用时 minutes 分钟
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            long time = now - order.remove("daysAgo").getAsInt() * 86400000L;
            long minutes = order.remove("minutes").getAsLong() * 60000L;
            long orderTime = Math.max(time - minutes, dayStart(time, 0));
            order.addProperty("orderTime", sdf.format(new Date(orderTime)));
            if (order.has("rescueResultInfo")) {
                order.addProperty("endTime", sdf.format(new Date(orderTime + minutes)));
            }
            setStatus(order, order.getAsJsonObject("statusInfo").get("status").getAsString());
            orders.put(order.get("id").getAsString(), order);
        }
        for (JsonElement element : seed.getAsJsonArray("messages")) {
            JsonObject msg = element.getAsJsonObject();
            long time = now - msg.remove("daysAgo").getAsInt() * 86400000L;
            addMessage(msg.get("reviever").getAsInt(), time, msg.get("title").getAsString(), msg.get("msgInfo").getAsString());
        }
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed data.
     */
    public static TrailerService start(int port) throws IOException {
        TrailerService service = new TrailerService(Paths.get("stubs/backend/seed.json"),
                Files.createTempDirectory("trailer-uploads"));
        service.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        service.server.createContext("/TrailerService/", service::handle);
        service.server.start();
        return service;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The position last reported for the driver: csys ("lng,lat") and area, or null. */
    public synchronized String[] position(String driverId) {
        Driver driver = byId(driverId);
        return driver == null || driver.csys == null ? null : new String[]{driver.csys, driver.area};
    }

    public static void main(String[] args) throws IOException {
        TrailerService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("TrailerService stand-in: http://127.0.0.1:" + service.port() + "/TrailerService/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/TrailerService/".length());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<String, String>();
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        int code = 200;
        String reply;
        try {
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("upload/img/")) {
                serveFile(exchange, path.substring("upload/img/".length()));
                return;
            }
            reply = route(path, params, files);
            if (reply == null) {
                code = 404;
                reply = answer(0, "未知请求: " + path);
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = answer(0, "服务器错误: " + e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String route(String path, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "sysApp/getDisclaimer":
                return text("disclaimer");
            case "sysApp/getNotice":
                return text(p.get("type"));
            case "driverApp/register":
                return register(p);
            case "driverApp/login":
                return login(p);
            case "driverApp/checkLogin": {
                Driver driver = byPhone(p.get("phoneNum"));
                boolean valid = driver != null && driver.token != null && driver.token.equals(p.get("token"));
                return valid ? answer(1, "success") : answer(0, "登录已失效,请重新登录");
            }
            case "driverApp/getStatusByDriver":
                return driverStatus(p.get("driverId"));
            case "driverApp/changeStatus":
                return changeDriverStatus(p.get("driverId"), p.get("driverStatus"));
            case "driverApp/getDriverMain":
                return driverMain(p.get("driverId"));
            case "driverApp/updateLocation": {
                Driver driver = byId(p.get("driver"));
                if (driver == null) {
                    return answer(0, "司机不存在");
                }
                driver.csys = p.get("csys");
                driver.area = p.get("area");
                return answer(1, "success");
            }
            case "msgApp/getMsgByDriver": {
                JsonArray list = new JsonArray();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).getAsJsonObject("id").get("reviever").getAsString().equals(p.get("driverId"))) {
                        list.add(messages.get(i));
                    }
                }
                return answer(1, list);
            }
            case "orderApp/getOrderById": {
                JsonObject order = orders.get(p.get("orderId"));
                return order == null ? answer(0, JsonNull.INSTANCE) : answer(1, order);
            }
            case "orderApp/getOrderHistory":
                return history(p.get("driverId"), p.get("page"));
            case "orderApp/changeOrderStatus":
                return changeOrderStatus(p.get("orderId"), p.get("orderStatus"), p.get("distance"));
            case "orderApp/submitOrder":
                return submitOrder(p);
            case "upload/uploadCertImg":
            case "upload/uploadOrderImg":
                return upload(path, p, files);
            default:
                return null;
        }
    }

    private String text(String key) {
        String text = key == null ? null : texts.get(key);
        return text == null ? answer(0, "没有该信息") : answer(1, text);
    }

    private String register(Map<String, String> p) {
        String[] fields = {"companyName", "carNo", "userName", "password", "phoneNum", "selectedServiceType"};
        for (String field : fields) {
            if (p.get(field) == null || p.get(field).isEmpty()) {
                return answer(0, "注册信息不完整");
            }
        }
        if (byPhone(p.get("phoneNum")) != null) {
            return answer(0, "该手机号已注册");
        }
        Driver driver = new Driver();
        for (Driver other : drivers) {
            driver.id = Math.max(driver.id, other.id + 1);
        }
        driver.phone = p.get("phoneNum");
        driver.password = p.get("password");
        driver.name = p.get("userName");
        driver.company = p.get("companyName");
        driver.services = p.get("selectedServiceType");
        driver.status = LX;
        drivers.add(driver);
        return answer(1, "success");
    }

    private String login(Map<String, String> p) {
        Driver driver = byPhone(p.get("phoneNum"));
        if (driver == null) {
            return answer(0, "该手机号未注册");
        }
        if (!driver.password.equals(p.get("password"))) {
            return answer(0, "密码错误");
        }
        //已登录司机的令牌不变: 应用启动时经登录接口上报推送 id, 不取新令牌
        if (driver.token == null) {
            driver.token = UUID.randomUUID().toString().replace("-", "");
        }
        driver.channelId = p.get("channelId");
        driver.regId = p.get("regId");
        //离线司机登录后在线空闲; 暂停、空闲、任务中的司机状态不变 (应用每次启动都会经登录接口上报推送 id)
        if (LX.equals(driver.status)) {
            driver.status = KX;
        }
        return answer(1, driver.id + ":" + driver.token);
    }

    /** The push ids the driver last logged in with: Baidu channel id and Xiaomi reg id, or null. */
    public synchronized String[] pushIds(String phone) {
        Driver driver = byPhone(phone);
        return driver == null ? null : new String[]{driver.channelId, driver.regId};
    }

    private String driverStatus(String driverId) {
        Driver driver = byId(driverId);
        if (driver == null) {
            return answer(0, "司机不存在");
        }
        dispatch(driver);
        JsonObject status = new JsonObject();
        status.addProperty("driverStatus", driver.status);
        status.addProperty("orderId", RWZ.equals(driver.status) ? driver.orderId : null);
        return answer(1, status);
    }

    private String changeDriverStatus(String driverId, String status) {
        Driver driver = byId(driverId);
        if (driver == null || !DRIVER_STATUS.containsKey(status)) {
            return answer(0, "司机或状态不存在");
        }
        if (RWZ.equals(driver.status)) {
            return answer(0, "任务中,无法切换司机状态");
        }
        driver.status = DRIVER_STATUS.get(status);
        dispatch(driver);
        return answer(1, "success");
    }

    /**
     * An idle driver gets the first waiting order of a rescue type the driver offers and is then
     * tasking with it.
     */
    private void dispatch(Driver driver) {
        if (!KX.equals(driver.status)) {
            return;
        }
        for (JsonObject order : orders.values()) {
            String typeId = order.getAsJsonObject("rescueTypeInfo").get("id").getAsString();
            if ("WJD".equals(status(order)) && ("," + driver.services).contains("," + typeId + ",")) {
                JsonObject driverInfo = new JsonObject();
                driverInfo.addProperty("id", driver.id);
                order.add("driverInfo", driverInfo);
                setStatus(order, "JD");
                driver.status = RWZ;
                driver.orderId = order.get("id").getAsString();
                addMessage(driver.id, System.currentTimeMillis(), "新订单",
                        "您有新的" + order.getAsJsonObject("rescueTypeInfo").get("rescueType").getAsString()
                                + "订单, 救援地点: " + order.get("rescueArea").getAsString());
                return;
            }
        }
    }

    private String driverMain(String driverId) {
        Driver driver = byId(driverId);
        if (driver == null) {
            return answer(0, JsonNull.INSTANCE);
        }
        int rescueTime = 0, successTime = 0, rated = 0;
        float attitude = 0;
        for (JsonObject order : ordersOf(driver)) {
            if (order.has("rescueResultInfo")) {
                rescueTime++;
                if ("成功".equals(order.getAsJsonObject("rescueResultInfo").get("rescueResult").getAsString())) {
                    successTime++;
                }
                if (order.has("attitude")) {
                    attitude += order.get("attitude").getAsFloat();
                    rated++;
                }
            }
        }
        JsonObject main = new JsonObject();
        main.addProperty("name", driver.name);
        main.addProperty("company", driver.company);
        main.addProperty("rescueTime", rescueTime);
        main.addProperty("successTime", successTime);
        main.addProperty("failTime", rescueTime - successTime);
        main.addProperty("attitude", rated == 0 ? 0 : attitude / rated);
        return answer(1, main);
    }

    /**
     * page: curr = today, three / seven / month = the last 3 / 7 / 30 days counting today, by
     * order time, newest first.
     */
    private String history(String driverId, String page) {
        Driver driver = byId(driverId);
        Integer days = page == null ? null : PERIOD_DAYS.get(page);
        if (driver == null || days == null) {
            return answer(0, new JsonArray());
        }
        String from = sdf.format(new Date(dayStart(System.currentTimeMillis(), 1 - days)));
        JsonArray list = new JsonArray();
        List<JsonObject> mine = ordersOf(driver);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).get("orderTime").getAsString().compareTo(from) >= 0) {
                list.add(mine.get(i));
            }
        }
        return answer(1, list);
    }

    private String changeOrderStatus(String orderId, String status, String distance) {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || status == null || "WJD".equals(status) || !ORDER_STATUS.containsKey(status)) {
            return answer(0, "订单或状态不存在");
        }
        setStatus(order, status);
        if (distance != null) {
            order.addProperty("distance", Math.round(Double.parseDouble(distance)));
        }
        if ("JYWC".equals(status)) {
            order.addProperty("endTime", sdf.format(new Date()));
        }
        return answer(1, "success");
    }

    /**
     * Fees of a finished (JYWC) order: the order is closed as a success and the driver is idle
     * again.
     */
    private String submitOrder(Map<String, String> p) {
        Driver driver = byId(p.get("driverId"));
        JsonObject order = p.get("orderId") == null ? null : orders.get(p.get("orderId"));
        if (driver == null || order == null || !p.get("orderId").equals(driver.orderId) || !"JYWC".equals(status(order))) {
            return answer(0, "订单未完成或不属于该司机");
        }
        String way = CHARGE_WAY.get(p.get("chargeType"));
        if (way == null || p.get("travelPay") == null || p.get("allPaySum") == null) {
            return answer(0, "费用信息不完整");
        }
        order.addProperty("trailStake", Double.parseDouble(p.get("travelPay")));
        order.addProperty("cost", Double.parseDouble(p.get("allPaySum")));
        order.addProperty("receiptNum", p.get("receiptNum"));
        order.getAsJsonObject("chargeWay").addProperty("wayName", way);
        order.addProperty("chargeStatus", "签单".equals(way) ? "N" : "Y");
        JsonObject result = new JsonObject();
        result.addProperty("rescueResult", "成功");
        order.add("rescueResultInfo", result);
        order.addProperty("editTime", sdf.format(new Date()));
        driver.status = KX;
        driver.orderId = null;
        return answer(1, "success");
    }

    private String upload(String path, Map<String, String> p, Map<String, byte[]> files) {
        boolean cert = path.equals("upload/uploadCertImg");
        String[] fields = cert ? new String[]{"driverTel", "certType"} : new String[]{"orderId"};
        for (String field : fields) {
            if (p.get(field) == null || p.get(field).isEmpty()) {
                return uploadReply("0", "statusMessage", "缺少参数 " + field);
            }
        }
        if (files.get("image") == null) {
            return uploadReply("0", "statusMessage", "缺少图片");
        }
        Driver driver = cert ? byPhone(p.get("driverTel")) : null;
        JsonObject order = cert ? null : orders.get(p.get("orderId"));
        if (cert ? driver == null : order == null) {
            return uploadReply("0", "statusMessage", cert ? "司机不存在" : "订单不存在");
        }
        String name = (cert ? "cert_" + p.get("driverTel") + "_" + p.get("certType") : "order_" + p.get("orderId")
                + "_" + System.nanoTime()) + ".jpg";
        try {
            Files.write(uploadDir.resolve(name), files.get("image"));
        } catch (IOException e) {
            return uploadReply("0", "statusMessage", "图片保存失败");
        }
        if (!cert) {
            if (!order.has("images")) {
                order.add("images", new JsonArray());
            }
            order.getAsJsonArray("images").add(new JsonPrimitive(name));
        }
        return uploadReply("1", "imageUrl", "http://127.0.0.1:" + port() + "/TrailerService/upload/img/" + name);
    }

    private String uploadReply(String status, String key, String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty(key, value);
        return gson.toJson(reply);
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = uploadDir.resolve(name).normalize();
        boolean found = file.startsWith(uploadDir) && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- helpers ----

    private String answer(int status, Object transData) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.add("transData", transData instanceof JsonElement ? (JsonElement) transData : new JsonPrimitive((String) transData));
        return gson.toJson(reply);
    }

    private Driver byId(String id) {
        for (Driver driver : drivers) {
            if (String.valueOf(driver.id).equals(id)) {
                return driver;
            }
        }
        return null;
    }

    private Driver byPhone(String phone) {
        for (Driver driver : drivers) {
            if (driver.phone.equals(phone)) {
                return driver;
            }
        }
        return null;
    }

    private List<JsonObject> ordersOf(Driver driver) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject order : orders.values()) {
            JsonElement driverInfo = order.get("driverInfo");
            if (driverInfo != null && driverInfo.isJsonObject() && driverInfo.getAsJsonObject().get("id").getAsInt() == driver.id) {
                list.add(order);
            }
        }
        list.sort((a, b) -> a.get("orderTime").getAsString().compareTo(b.get("orderTime").getAsString()));
        return list;
    }

    private static String status(JsonObject order) {
        return order.getAsJsonObject("statusInfo").get("status").getAsString();
    }

    private void setStatus(JsonObject order, String status) {
        JsonObject statusInfo = new JsonObject();
        statusInfo.addProperty("status", status);
        statusInfo.addProperty("statusName", ORDER_STATUS.get(status));
        order.add("statusInfo", statusInfo);
        order.addProperty("editTime", sdf.format(new Date()));
    }

    private void addMessage(int driverId, long time, String title, String info) {
        JsonObject id = new JsonObject();
        id.addProperty("msgTime", sdf.format(new Date(time)));
        id.addProperty("title", title);
        id.addProperty("msgInfo", info);
        id.addProperty("reviever", driverId);
        JsonObject msg = new JsonObject();
        msg.add("id", id);
        messages.add(msg);
    }

    private static long dayStart(long time, int plusDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, plusDays);
        return calendar.getTimeInMillis();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Splits a multipart body on "--" + boundary; text parts go to params, parts with a filename
     * to files. ISO-8859-1 keeps every byte as one char, so file bytes come back unchanged.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            if (headers.contains("filename=\"")) {
                files.put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
