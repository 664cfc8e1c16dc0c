/*
 * Stand-in for the app's content/API server and its analytics upload, which can't be had here.
 * It serves each path's JSON from the data files of a sample app (stubs/server/data: GET /a/b is
 * data/a/b.json) and does the small real work of the posting calls in memory: device and member id
 * registration, favourites, likes, coupon use, GPS check-in, form submit and zip-code lookup, sign-in and
 * the member's device relation, stamp card stamps, Atom block data, the point card's sign-in and card,
 * analytics, the store's cart. Some answers are computed from the request and that state: the store's
 * products (search, category, sort, page), coupons' used state, the favourites list and the news search.
 * GET /a/b.html is the web page data/a/b.html. GET /a/b with a data/a/b.pdf is that document.
 * GET /a/b.jpg (or .png, .pdf, .mp3, .mp4, .m3u8) is the file data/a/b.jpg, with its content type.
 * In the data, {{base}} stands for this server's own address, so links point back at it.
 *
 * Start: java stubs/server/StandInServer.java [port] [data folder]   (default 8089, stubs/server/data)
 * The app finds it through the endpoint setting (system property content.endpoint, see YLAPIUtil).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern CHECKIN = Pattern.compile("/api/tab/shop/checkin/([^/]+)");
    private static final Pattern FORM = Pattern.compile("/api/tab/form2/([^/]+)");
    private static final Pattern PHOTO = Pattern.compile("/api/tab/photo/([^/]+)");
    private static final Pattern PR = Pattern.compile("/api/tab/pr/([^/]+)");
    private static final Pattern LIKE_COUNT = Pattern.compile("(bio\\?like-count\",\\s*\"term\":\\s*\")(\\d+)");
    private static final Pattern STAMP = Pattern.compile("/api/qr/stampcard/([^/]+)");
    private static final Pattern STAMPCARD = Pattern.compile("/api/tab/stampcard/([^/]+)");
    private static final Pattern POINT = Pattern.compile("/api/tab/point/([^/]+)");
    private static final Pattern MEDIA = Pattern.compile("/.+\\.(jpg|png|pdf|mp3|mp4|m3u8)");
    private static final Map<String, String> MEDIA_TYPES = Map.of("jpg", "image/jpeg", "png", "image/png",
            "pdf", "application/pdf", "mp3", "audio/mpeg", "mp4", "video/mp4", "m3u8", "application/x-mpegURL");
    private static final Pattern COUPONS = Pattern.compile("/api/tab/coupon/(detail/)?[^/]+");
    private static final Pattern FAVORITES = Pattern.compile("/api/tab/favorite/[^/]+");
    private static final Pattern PR_SEARCH = Pattern.compile("/api/tab/pr/search/[^/]+");
    private static final Pattern PRODUCTS = Pattern.compile("/api/tab/ec_connect/products/([^/]+)");
    private static final String EMPTY_STAMP = "\"stamp\": {}";

    private final HttpServer server;
    private final Path data;
    private final String base;

    /** What the posting calls left behind, for the app and for tests to read. */
    public final Map<String, String> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> memberIds = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Set<String> favorites = Collections.synchronizedSet(new LinkedHashSet<>());
    public final Set<String> likes = Collections.synchronizedSet(new LinkedHashSet<>());
    public final Set<String> usedCoupons = Collections.synchronizedSet(new LinkedHashSet<>());
    public final List<String> checkins = Collections.synchronizedList(new ArrayList<>());
    public final List<String> forms = Collections.synchronizedList(new ArrayList<>());
    public final List<String> analytics = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> deviceRelations = Collections.synchronizedSet(new LinkedHashSet<>());
    public final Map<String, Integer> stamps = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The store's cart: each SKU added, with its quantity. */
    public final Map<String, Integer> cart = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Point card tokens handed out at the card's sign-in, and the member each belongs to. */
    public final Map<String, String> pointTokens = Collections.synchronizedMap(new LinkedHashMap<>());

    public StandInServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** This server's address, e.g. http://127.0.0.1:8089 */
    public String base() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        StandInServer s = new StandInServer(port, data).start();
        System.out.println("stand-in server on " + s.base() + " serving " + data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parse(body);
            Matcher m;
            if (method.equals("POST") && path.equals("/api/device/register")) {
                devices.put(query.getOrDefault("token", ""), query.getOrDefault("fcm_token", ""));
                send(ex, 200, "");
            } else if (method.equals("POST") && path.equals("/api/device/member_id")) {
                String id = jsonString(body, "member_id");
                memberIds.put(ex.getRequestHeaders().getFirst("X-UUID") + "", id);
                send(ex, 200, "{\"member_id\":" + quote(id) + "}");
            } else if (path.equals("/api/favorite") && !method.equals("GET")) {
                if (method.equals("POST")) favorites.add(form.get("id")); else favorites.remove(form.get("id"));
                send(ex, 200, "");
            } else if (path.equals("/api/favorite")) {
                StringBuilder ids = new StringBuilder("{");
                synchronized (favorites) {
                    for (String id : favorites) ids.append(ids.length() > 1 ? "," : "").append(quote(id)).append(":true");
                }
                send(ex, 200, ids.append("}").toString());
            } else if (path.equals("/api/tab/pr/like")) {
                String id = jsonString(body, "id");
                if (method.equals("POST")) likes.add(id); else likes.remove(id);
                send(ex, 200, "");
            } else if (path.equals("/api/action/use")) {
                String id = query.getOrDefault("id", "");
                String coupon = file("api/tab/coupon/detail/" + id);
                boolean accepted = usedCoupons.add(id) || coupon != null && jsonString(coupon, "reusable").equals("true");
                send(ex, accepted ? 200 : 409, "");
            } else if (method.equals("POST") && (m = CHECKIN.matcher(path)).matches()) {
                checkin(ex, m.group(1), query);
            } else if (method.equals("GET") && path.equals("/api/tab/form2/address")) {
                address(ex, query.getOrDefault("zip_code", ""));
            } else if (method.equals("POST") && (m = FORM.matcher(path)).matches()) {
                forms.add(m.group(1) + " " + body);
                send(ex, 200, file("api/tab/form2/" + m.group(1) + "_complete"));
            } else if (method.equals("GET") && query.containsKey("id") && (m = PHOTO.matcher(path)).matches()) {
                photoDetail(ex, m.group(1), query.get("id"));
            } else if (method.equals("GET") && query.containsKey("entry") && (m = PR.matcher(path)).matches()) {
                prArticle(ex, m.group(1), query.get("entry"));
            } else if (method.equals("POST") && path.equals("/api/v1/atom/data")) {
                atomData(ex, body);
            } else if (method.equals("POST") && path.equals("/api/app")) {
                login(ex, form);
            } else if (method.equals("POST") && path.equals("/api/enterpriseusers/create_device_relation")) {
                relateDevice(ex, body);
            } else if (method.equals("POST") && path.equals("/")) {
                analytics.add(body);
                send(ex, 200, "");
            } else if (method.equals("POST") && path.equals("/api/tab/point/login")) {
                pointLogin(ex, form);
            } else if (method.equals("POST") && (m = POINT.matcher(path)).matches()) {
                pointCard(ex, m.group(1), body);
            } else if (method.equals("POST") && path.equals("/api/member/logout")) {
                send(ex, 200, "");
            } else if (method.equals("GET") && (m = COUPONS.matcher(path)).matches() && file(path.substring(1)) != null) {
                send(ex, 200, coupons(file(path.substring(1)), m.group(1) != null));
            } else if (method.equals("GET") && FAVORITES.matcher(path).matches() && file(path.substring(1)) != null) {
                send(ex, 200, only(file(path.substring(1)), "entry", entry -> favorites.contains(jsonString(entry, "id"))));
            } else if (method.equals("GET") && PR_SEARCH.matcher(path).matches() && file(path.substring(1)) != null) {
                // The news tab's search bar sends its word URL-encoded twice.
                String word = URLDecoder.decode(query.getOrDefault("q", ""), StandardCharsets.UTF_8);
                send(ex, 200, only(file(path.substring(1)), "entry",
                        entry -> (jsonString(entry, "title") + " " + jsonString(entry, "summary")).contains(word)));
            } else if (method.equals("GET") && (m = PRODUCTS.matcher(path)).matches() && file(path.substring(1)) != null) {
                send(ex, 200, products(file(path.substring(1)), query));
            } else if (method.equals("GET") && path.equals("/ec/cart/add")) {
                String sku = query.getOrDefault("sku", "");
                if (!sku.isEmpty()) cart.merge(sku, Integer.parseInt(query.getOrDefault("qty", "1")), Integer::sum);
                send(ex, sku.isEmpty() ? 400 : 200, sku.isEmpty() ? "{\"message\":\"no sku\"}" : file("ec/cart/add"));
            } else if (method.equals("GET") && path.equals("/ec/cart") && file("ec/cart") != null) {
                send(ex, 200, cart(file("ec/cart")));
            } else if (method.equals("GET") && path.endsWith(".html")) {
                page(ex, path.substring(1, path.length() - ".html".length()));
            } else if (method.equals("GET") && (m = MEDIA.matcher(path)).matches()) {
                media(ex, path.substring(1), m.group(1));
            } else if ((m = STAMP.matcher(path)).matches()) {
                stamp(ex, m.group(1));
            } else if (method.equals("GET") && (m = STAMPCARD.matcher(path)).matches() && file(path.substring(1)) != null) {
                send(ex, 200, stampcard(m.group(1), file(path.substring(1))));
            } else if (method.equals("GET") && document(ex, path.substring(1))) {
                // sent: a PDF document of the data
            } else if (method.equals("HEAD")) {
                String location = file(path.substring(1) + ".redirect");
                ex.getResponseHeaders().add("Location", location == null ? base + "/" : location.trim());
                ex.sendResponseHeaders(location == null ? 404 : 302, -1);
                ex.close();
            } else {
                String json = file(path.substring(1));
                send(ex, json == null ? 404 : 200, json == null ? "{\"message\":\"not found\"}" : json);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"message\":" + quote(String.valueOf(e)) + "}");
        }
    }

    /**
     * A check-in succeeds within the shop's radius (metres) of its latitude and longitude. The
     * answer (GPSCheckinJSON) lists the check-in's shops when near, none when too far.
     */
    private void checkin(HttpExchange ex, String id, Map<String, String> query) throws IOException {
        String shop = file("api/tab/shop/checkin/" + id);
        if (shop == null) {
            send(ex, 404, "{\"message\":\"no such shop\"}");
            return;
        }
        double lat = Double.parseDouble(query.getOrDefault("latitude", "0"));
        double lng = Double.parseDouble(query.getOrDefault("longitude", "0"));
        double distance = metres(lat, lng, jsonNumber(shop, "latitude"), jsonNumber(shop, "longitude"));
        boolean near = distance <= jsonNumber(shop, "radius");
        if (near) checkins.add(id + " " + lat + "," + lng);
        send(ex, 200, "{\"result\":" + near + ",\"message\":"
                + quote(near ? jsonString(shop, "success_message") : jsonString(shop, "failure_message"))
                + ",\"shops\":" + (near ? jsonArray(shop, "shops") : "[]") + "}");
    }

    /**
     * One page of the store's products (data/api/tab/ec_connect/products/{id}.json, newest first): those
     * whose name or brand holds the keyword and whose category_ids hold the category_id, sorted by price
     * (price_asc, price_desc; the sale price where there is one), "per_page" of the data (20 by default)
     * a page; total_count counts them all.
     */
    private static String products(String json, Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        String category = query.getOrDefault("category_id", "");
        List<String> found = new ArrayList<>();
        for (String item : jsonObjects(jsonArray(json, "items"))) {
            if ((jsonString(item, "name") + " " + jsonString(item, "brand")).toLowerCase(Locale.ROOT).contains(keyword)
                    && (category.isEmpty() || jsonArray(item, "category_ids").contains(quote(category)))) found.add(item);
        }
        String sort = query.getOrDefault("sort", "");
        Comparator<String> byPrice = Comparator.comparingDouble(
                item -> jsonNumber(item.substring(Math.max(0, item.indexOf("\"sale_price\""))), "value"));
        if (sort.equals("price_asc")) found.sort(byPrice);
        if (sort.equals("price_desc")) found.sort(byPrice.reversed());
        int size = json.contains("\"per_page\"") ? (int) jsonNumber(json, "per_page") : 20;
        int from = Math.min(found.size(), (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size);
        List<String> page = found.subList(from, Math.min(found.size(), from + size));
        return json.replace(jsonArray(json, "items"), "[" + String.join(",", page) + "]")
                .replaceFirst("\"total_count\"\\s*:\\s*\\d+", "\"total_count\": " + found.size());
    }

    /** A coupon list's entries, or a coupon's detail, with "is_used" true for each coupon used here. */
    private String coupons(String json, boolean detail) {
        for (String coupon : detail ? List.of(json) : jsonObjects(jsonArray(json, "entry"))) {
            if (usedCoupons.contains(jsonString(coupon, "id"))) {
                json = json.replace(coupon, coupon.replaceFirst("(\"is_used\"\\s*:\\s*)false", "$1true"));
            }
        }
        return json;
    }

    /** The cart page (data/ec/cart.json), its "cart" listing each SKU added with its quantity ("qty"). */
    private String cart(String json) {
        StringBuilder items = new StringBuilder();
        synchronized (cart) {
            cart.forEach((sku, qty) -> items.append(items.length() > 0 ? "," : "")
                    .append("{\"sku\":").append(quote(sku)).append(",\"qty\":").append(qty).append("}"));
        }
        return json.replace(jsonArray(json, "cart"), "[" + items + "]");
    }

    /** The JSON text with its "key" array holding only the objects that pass. */
    private static String only(String json, String key, Predicate<String> pass) {
        List<String> kept = new ArrayList<>(jsonObjects(jsonArray(json, key)));
        kept.removeIf(pass.negate());
        return json.replace(jsonArray(json, key), "[" + String.join(",", kept) + "]");
    }

    /** The objects of a JSON array text (as jsonArray gives it), each as its text. */
    static List<String> jsonObjects(String array) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < array.length(); i++) {
            if (array.charAt(i) != '{') continue;
            int close = closing(array, i);
            out.add(array.substring(i, close + 1));
            i = close;
        }
        return out;
    }

    /** The array value of the first "key" in a JSON text, brackets included, or "[]" */
    static String jsonArray(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\\[").matcher(json);
        if (!m.find()) return "[]";
        int close = closing(json, m.end() - 1);
        return close < 0 ? "[]" : json.substring(m.end() - 1, close + 1);
    }

    /** The index of the bracket that closes the one at open (strings skipped), or -1. */
    private static int closing(String json, int open) {
        int depth = 0;
        boolean inString = false;
        for (int i = open; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks a zip code up in data/api/tab/form2/zip_codes.json ({"1000001": {"prefecture": ..., "city": ...,
     * "address1": ..., "address2": ..., "address3": ...}, ...}); the code is matched on its digits, so
     * "100-0001" finds "1000001". An unknown code answers 404.
     */
    private void address(HttpExchange ex, String zipCode) throws IOException {
        String codes = file("api/tab/form2/zip_codes");
        String digits = zipCode.replaceAll("[^0-9]", "");
        Matcher m = codes == null || digits.isEmpty() ? null
                : Pattern.compile("\"" + digits + "\"\\s*:\\s*(\\{[^}]*\\})").matcher(codes);
        if (m == null || !m.find()) {
            send(ex, 404, "{\"message\":\"no such zip code\"}");
            return;
        }
        String entry = m.group(1);
        StringBuilder out = new StringBuilder("{");
        for (String key : new String[]{"prefecture", "city", "address1", "address2", "address3"}) {
            out.append(out.length() > 1 ? "," : "").append(quote(key)).append(":").append(quote(jsonString(entry, key)));
        }
        send(ex, 200, out.append("}").toString());
    }

    /** A gallery of a photo album: GET /api/tab/photo/{id}?id={gallery} is data/api/tab/photo/{id}/{gallery}.json. */
    private void photoDetail(HttpExchange ex, String id, String galleryId) throws IOException {
        String json = file("api/tab/photo/" + id + "/" + galleryId);
        send(ex, json == null ? 404 : 200, json == null ? "{\"message\":\"not found\"}" : json);
    }

    /**
     * An article of a news category: GET /api/tab/pr/{id}?entry={n} is data/api/tab/pr/{id}/{n}.json. While
     * the like "{id}-{n}" is held, its like button is marked liked ("bio?liked") and counts it ("bio?like-count").
     */
    private void prArticle(HttpExchange ex, String id, String entry) throws IOException {
        String json = file("api/tab/pr/" + id + "/" + entry);
        if (json != null && likes.contains(id + "-" + entry)) {
            Matcher count = LIKE_COUNT.matcher(json);
            if (count.find()) {
                json = json.substring(0, count.start(2)) + (Long.parseLong(count.group(2)) + 1) + json.substring(count.end(2));
            }
            json = json.replaceFirst("(bio\\?liked\",\\s*\"term\":\\s*\")0", "$11");
        }
        send(ex, json == null ? 404 : 200, json == null ? "{\"message\":\"not found\"}" : json);
    }

    /**
     * One Atom block's content: data/api/v1/atom/data/{page_id}/{block_id}.json, or its _member
     * variant when the request carries a session cookie (a signed-in member's point card).
     */
    private void atomData(HttpExchange ex, String body) throws IOException {
        String name = "api/v1/atom/data/" + jsonString(body, "page_id") + "/" + jsonString(body, "block_id");
        String json = jsonString(body, "cookie").isEmpty() ? null : file(name + "_member");
        if (json == null) json = file(name);
        send(ex, json == null ? 404 : 200, json == null ? "{\"message\":\"no such block\"}" : json);
    }

    /** Signs a member in against data/api/app_members.json ({"email":"password", ...}). */
    private void login(HttpExchange ex, Map<String, String> form) throws IOException {
        String members = file("api/app_members");
        String email = form.getOrDefault("email", "");
        String password = form.get("password");
        if (members != null && !email.isEmpty() && password != null && password.equals(jsonString(members, email))) {
            send(ex, 200, file("api/app"));
        } else {
            send(ex, 401, "{\"message\":\"invalid email or password\"}");
        }
    }

    /** Ties the device (X-UUID) to a signed-in member's email; only members are accepted. */
    private void relateDevice(HttpExchange ex, String body) throws IOException {
        String members = file("api/app_members");
        String email = jsonString(body, "email");
        if (members == null || email.isEmpty() || jsonString(members, email).isEmpty()) {
            send(ex, 404, "{\"message\":\"no such member\"}");
            return;
        }
        deviceRelations.add(ex.getRequestHeaders().getFirst("X-UUID") + " " + email);
        send(ex, 200, "");
    }

    /**
     * The point card (POST /api/tab/point/{id} with {"token": ...}): data/api/tab/point/{id}_member.json
     * for a token handed out at the card's sign-in, else data/api/tab/point/{id}.json, the card asking
     * for a sign-in.
     */
    private void pointCard(HttpExchange ex, String id, String body) throws IOException {
        String token = jsonString(body, "token");
        String json = !token.isEmpty() && pointTokens.containsKey(token) ? file("api/tab/point/" + id + "_member") : null;
        if (json == null) json = file("api/tab/point/" + id);
        send(ex, json == null ? 404 : 200, json == null ? "{\"message\":\"no such point card\"}" : json);
    }

    /**
     * The point card's sign-in form posts here (email, password, card): a member of
     * data/api/app_members.json gets a token and a page that leaves it as the card's "token" cookie
     * and tells the app the member's id; anyone else gets the form page again with its error.
     */
    private void pointLogin(HttpExchange ex, Map<String, String> form) throws IOException {
        String members = file("api/app_members");
        String email = form.getOrDefault("email", "");
        String password = form.get("password");
        if (members == null || email.isEmpty() || password == null || !password.equals(jsonString(members, email))) {
            String login = pageText("api/tab/point/login");
            sendPage(ex, 401, login == null ? "" : login.replace("<!--error-->", "<p class=\"error\">invalid email or password</p>"));
            return;
        }
        String token = java.util.UUID.randomUUID().toString();
        pointTokens.put(token, email);
        String card = form.getOrDefault("card", base + "/api/tab/point/1");
        sendPage(ex, 200, "<!DOCTYPE html><html><body><p>signed in</p><script>"
                + "yappli.setc(" + quote(card) + ", " + quote("token=" + token) + ");"
                + "yappli.setMemberId(" + quote(email) + ");</script></body></html>");
    }

    /** A media file of the data: GET /a/b.mp3 is the file data/a/b.mp3, typed by its extension, or 404. */
    private void media(HttpExchange ex, String name, String kind) throws IOException {
        Path p = data.resolve(name).normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) {
            send(ex, 404, "{\"message\":\"not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(p);
        ex.getResponseHeaders().add("Content-Type", MEDIA_TYPES.get(kind));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A web page of the data: data/{name}.html, or 404. */
    private void page(HttpExchange ex, String name) throws IOException {
        String html = pageText(name);
        sendPage(ex, html == null ? 404 : 200, html == null ? "not found" : html);
    }

    /** Sends data/{name}.pdf when there is one; false when there is none. */
    private boolean document(HttpExchange ex, String name) throws IOException {
        Path p = data.resolve(name + ".pdf").normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) return false;
        byte[] bytes = Files.readAllBytes(p);
        ex.getResponseHeaders().add("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        return true;
    }

    private String pageText(String name) throws IOException {
        Path p = data.resolve(name + ".html").normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) return null;
        return Files.readString(p).replace("{{base}}", base);
    }

    private static void sendPage(HttpExchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A QR code of the stamp card adds a stamp to its next empty slot; a full card refuses it. */
    private void stamp(HttpExchange ex, String card) throws IOException {
        String json = file("api/tab/stampcard/" + card);
        if (json == null) {
            send(ex, 404, "{\"feed\":{\"notice\":[\"no such stamp card\"]}}");
            return;
        }
        int slots = json.split(Pattern.quote(EMPTY_STAMP), -1).length - 1;
        synchronized (stamps) {
            int stamped = stamps.getOrDefault(card, 0);
            if (stamped >= slots) {
                send(ex, 409, "{\"feed\":{\"notice\":[\"the card is full\"]}}");
                return;
            }
            stamps.put(card, stamped + 1);
        }
        send(ex, 200, "");
    }

    /** The card with its first stamps filled in and, once stamped, the time of the last stamp. */
    private String stampcard(String card, String json) {
        int stamped = stamps.getOrDefault(card, 0);
        for (int i = 0; i < stamped; i++) {
            json = json.replaceFirst(Pattern.quote(EMPTY_STAMP), Matcher.quoteReplacement(
                    "\"stamp\": {\"src\": \"" + base + "/static/stampcard/stamp.png\", \"type\": \"image/png\", \"size\": {\"width\": 100, \"height\": 100}}"));
        }
        return stamped == 0 ? json : json.replaceFirst("\"updated\": \"[^\"]*\"", "\"updated\": \"2026-12-01T10:0" + stamped + ":00+09:00\"");
    }

    private String file(String name) throws IOException {
        Path p = data.resolve(name.endsWith(".redirect") ? name : name + ".json").normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) return null;
        return Files.readString(p).replace("{{base}}", base);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty() || raw.startsWith("{")) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The string or number value of the first "key" in a flat JSON text, or "" */
    static String jsonString(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[-0-9.eE+]+|true|false)")
                .matcher(json);
        if (!m.find()) return "";
        return m.group(2) != null ? m.group(2).replace("\\\"", "\"").replace("\\\\", "\\") : m.group(1);
    }

    static double jsonNumber(String json, String key) {
        String v = jsonString(json, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
