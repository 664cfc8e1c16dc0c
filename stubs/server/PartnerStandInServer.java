/*
 * Stand-in for the point-card partner SDK's servers, which can't be had here: the engine token
 * service (sign-in, refresh, validate, cancel), the one-time barcode, the point balance, the SMS
 * verification, the mail-magazine permission, the banners, the terms page and the analytics event
 * upload. The sign-in page (/engine/authorize, authorization-code flow) and the token call sign in
 * only the members of its data (partner-data/members.json, {"user":"password"}) for the clients of
 * its data (partner-data/clients.json, {"client_id":"client_secret"}) and refuse everyone else; it
 * keeps codes, tokens, SMS codes and verifications in memory. An SMS "sent" is printed on standard output
 * as "sms <tel_no> <code>", an uploaded event batch as "event <payload>". Any other GET serves
 * partner-data/<path> (as is, .json or /index.html).
 *
 * Start: java stubs/server/PartnerStandInServer.java [port] [data folder]
 *        (default 8090, stubs/server/partner-data)
 * The SDK finds it through the system property partner.endpoint (see net.rentarex.CacheableRequest
 * and RPCWebViewActivity), e.g. -Dpartner.endpoint=http://127.0.0.1:8090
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
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartnerStandInServer {
    private static final String API = "/engine/api/";
    private static final int MAX_WRONG_CODES = 3;

    private final HttpServer server;
    private final Path data;
    private final String base;
    private final SecureRandom random = new SecureRandom();

    /** Access token and refresh token to the member they were issued to. */
    public final Map<String, String> accessTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> refreshTokens = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Authorization code of the sign-in page to the member who signed in. */
    public final Map<String, String> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Member to the SMS code sent last, the wrong tries since, and the verified members. */
    public final Map<String, String> smsCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Integer> wrongCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Set<String> verified = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Member to the barcode number issued last, the mail-magazine choices and uploaded events. */
    public final Map<String, String> barcodes = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> mailMagazine = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public PartnerStandInServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    public PartnerStandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** This server's address, e.g. http://127.0.0.1:8090 */
    public String base() {
        return base;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/partner-data");
        PartnerStandInServer s = new PartnerStandInServer(port, data).start();
        System.out.println("partner stand-in server on " + s.base() + " serving " + data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parse(body);
            String member = member(ex);
            if (path.equals("/engine/authorize")) {
                authorize(ex, method.equals("POST") ? form : parse(ex.getRequestURI().getRawQuery()), method.equals("POST"));
            } else if (method.equals("POST") && (path.equals("/engine/token") || path.equals("/engine/gtoken"))) {
                token(ex, form);
            } else if (method.equals("POST") && path.equals("/engine/token_validate")) {
                boolean valid = client(form) && accessTokens.containsKey(form.getOrDefault("access_token", ""));
                send(ex, valid ? 200 : 400, valid ? "{}" : error("invalid_token", "The access token is not valid"));
            } else if (method.equals("POST") && path.equals("/engine/token_cancel")) {
                String user = accessTokens.remove(form.getOrDefault("access_token", ""));
                refreshTokens.values().removeIf(u -> u.equals(user));
                send(ex, 200, "{}");
            } else if (method.equals("POST") && path.equals("/")) {
                String payload = body.startsWith("cpkg_none=") ? body.substring("cpkg_none=".length()) : body;
                events.add(payload);
                System.out.println("event " + payload.replace("\n", " "));
                System.out.flush();
                send(ex, 200, "{\"status\":\"OK\"}");
            } else if (path.startsWith(API) && !path.contains("/ListContent/") && member == null) {
                send(ex, 401, error("invalid_token", "Access token is missing, expired or revoked"));
            } else if (method.equals("POST") && path.contains("/PointPartner/OneTimeBarcode/")) {
                barcode(ex, member);
            } else if (method.equals("GET") && path.contains("/MemberInformation/GetPoint/")) {
                String points = file("points/" + member);
                send(ex, points == null ? 404 : 200, points == null ? error("not_found", "No point account") : points);
            } else if (method.equals("POST") && path.contains("/PointPartner/RequestSMSAuthCode/")) {
                requestCode(ex, member, form.getOrDefault("tel_no", ""));
            } else if (method.equals("POST") && path.contains("/PointPartner/VerifySMSAuthCode/")) {
                verifyCode(ex, member, form.getOrDefault("code", ""));
            } else if (method.equals("POST") && path.contains("/PointPartner/CheckSMSAuthStatus/")) {
                send(ex, 200, auth("SUCCESS", verified.contains(member) ? "AUTHENTICATED" : "NEED_AUTHENTICATION", 0));
            } else if (method.equals("POST") && path.contains("/PointPartner/MailMagazinePermission/")) {
                mailMagazine.put(member, body);
                send(ex, 200, "{\"result_detail\":{\"value\":\"SUCCESS\"}}");
            } else if (method.equals("POST") && path.contains("/PointPartner/ListContent/")) {
                String banner = file("banner/" + form.getOrDefault("content_id", ""));
                send(ex, 200, "{\"status\":" + (banner == null ? 1 : 0) + ",\"content_data\":{"
                        + quote(form.getOrDefault("content_id", "")) + ":{\"json\":" + quote(banner == null ? "{}" : banner) + "}}}");
            } else if (method.equals("GET") && path.contains("/IdInformation/GetEncryptedEasyId/")) {
                send(ex, 200, "{\"easyId\":" + quote(UUID.nameUUIDFromBytes(member.getBytes(StandardCharsets.UTF_8)).toString()) + "}");
            } else if (method.equals("GET")) {
                serve(ex, path);
            } else {
                send(ex, 404, error("not_found", "No such call"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, error("server_error", String.valueOf(e)));
        }
    }

    /** Issues tokens for a known client: a member's password, a refresh token or the client alone. */
    private void token(HttpExchange ex, Map<String, String> form) throws IOException {
        if (!client(form)) {
            send(ex, 401, error("invalid_client", "Unknown client or wrong client secret"));
            return;
        }
        String grant = form.getOrDefault("grant_type", "");
        String user;
        if (grant.equals("password") || grant.equals("global_id")) {
            String members = file("members");
            String name = form.getOrDefault("username", "");
            String password = form.get("password");
            user = members != null && !name.isEmpty() && password != null && !password.isEmpty() && password.equals(jsonString(members, name)) ? name : null;
        } else if (grant.equals("authorization_code")) {
            user = codes.remove(form.getOrDefault("code", ""));
        } else if (grant.equals("refresh_token")) {
            user = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        } else if (grant.equals("client_credentials")) {
            user = "";
        } else {
            user = null;
        }
        if (user == null) {
            send(ex, 400, error("invalid_grant", "Wrong user name, password or token"));
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        // Tokens issued here never lapse: expires_in is always 3600, yet only token_cancel removes
        // an access token.
        send(ex, 200, "{\"access_token\":" + quote(access) + ",\"refresh_token\":" + quote(refresh)
                + ",\"token_type\":\"BEARER\",\"expires_in\":3600,\"scope\":" + quote(form.getOrDefault("scope", ""))
                + ",\"is_first_time\":false}");
    }

    /**
     * The sign-in page of the authorization-code flow: GET shows the form, POST checks the member's
     * password and sends the browser to redirect_uri?code=..., or shows the form again.
     */
    private void authorize(HttpExchange ex, Map<String, String> params, boolean post) throws IOException {
        String members = file("members");
        String name = params.getOrDefault("username", "");
        String password = params.getOrDefault("password", "");
        boolean known = members != null && !name.isEmpty() && !password.isEmpty() && password.equals(jsonString(members, name));
        String redirect = params.getOrDefault("redirect_uri", "");
        if (post && known && !redirect.isEmpty()) {
            String code = UUID.randomUUID().toString();
            codes.put(code, name);
            ex.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Sign in</title></head><body>")
                .append(post ? "<p id=\"error\">Wrong user name or password.</p>" : "")
                .append("<form method=\"post\" action=\"/engine/authorize\">");
        for (String key : new String[] {"client_id", "scope", "redirect_uri", "response_type", "service_id"}) {
            page.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                    .append(params.getOrDefault(key, "").replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
        }
        page.append("<input name=\"username\" placeholder=\"User ID\"><input name=\"password\" type=\"password\">")
                .append("<button type=\"submit\">Sign in</button></form></body></html>");
        byte[] bytes = page.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(post ? 401 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A one-time barcode for a member who passed the SMS verification. */
    private void barcode(HttpExchange ex, String member) throws IOException {
        if (!verified.contains(member)) {
            send(ex, 200, "{\"result_status\":{\"value\":\"BUSINESS_ERROR\"},\"result_detail\":{\"value\":\"NEED_AUTHENTICATION\"}}");
            return;
        }
        StringBuilder number = new StringBuilder("98");
        while (number.length() < 16) number.append(random.nextInt(10));
        barcodes.put(member, number.toString());
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(9)).truncatedTo(ChronoUnit.SECONDS);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        send(ex, 200, "{\"result_status\":{\"value\":\"SUCCESS\"},\"result_detail\":{\"value\":\"SUCCESS\"},\"barcode_no\":"
                + quote(number.toString()) + ",\"issue_at\":" + quote(now.format(f)) + ",\"should_renew_after\":"
                + quote(now.plusMinutes(5).format(f)) + ",\"is_point_usable\":1}");
    }

    /** "Sends" a code to an 11-digit phone number: prints it and remembers it for the member. */
    private void requestCode(HttpExchange ex, String member, String telNo) throws IOException {
        if (!telNo.matches("[0-9]{11}")) {
            send(ex, 200, auth("INPUT_ERROR", "INVALID_PHONE_NUMBER", 0));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(member, code);
        wrongCodes.put(member, 0);
        System.out.println("sms " + telNo + " " + code);
        System.out.flush();
        send(ex, 200, auth("SUCCESS", "NEED_VERIFICATION", 0));
    }

    /** Verifies the code sent last; after MAX_WRONG_CODES wrong tries the code is void. */
    private void verifyCode(HttpExchange ex, String member, String code) throws IOException {
        String sent = smsCodes.get(member);
        if (sent == null) {
            send(ex, 200, auth("BUSINESS_ERROR", verified.contains(member) ? "VERIFIED" : "NEED_AUTHENTICATION", 0));
        } else if (sent.equals(code)) {
            smsCodes.remove(member);
            verified.add(member);
            send(ex, 200, auth("SUCCESS", "VERIFIED", 0));
        } else {
            int wrong = wrongCodes.merge(member, 1, Integer::sum);
            if (wrong >= MAX_WRONG_CODES) smsCodes.remove(member);
            send(ex, 200, wrong >= MAX_WRONG_CODES ? auth("SUCCESS", "LOCKED", 30) : auth("SUCCESS", "WRONG_CODE", 0));
        }
    }

    /** The member of the request's "Authorization: OAuth2 <token>" header, or null */
    private String member(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("OAuth2 ")) return null;
        String user = accessTokens.get(header.substring("OAuth2 ".length()).trim());
        return user == null || user.isEmpty() ? null : user;
    }

    private boolean client(Map<String, String> form) throws IOException {
        String clients = file("clients");
        String id = form.getOrDefault("client_id", "");
        String secret = form.get("client_secret");
        return clients != null && !id.isEmpty() && secret != null && !secret.isEmpty() && secret.equals(jsonString(clients, id));
    }

    private void serve(HttpExchange ex, String path) throws IOException {
        for (String name : new String[] {path.substring(1), path.substring(1) + ".json", path.substring(1) + "/index.html"}) {
            Path p = data.resolve(name).normalize();
            if (!name.isEmpty() && p.startsWith(data.normalize()) && Files.isRegularFile(p)) {
                String text = Files.readString(p).replace("{{base}}", base);
                ex.getResponseHeaders().add("Content-Type", (name.endsWith(".html") ? "text/html" : "application/json") + "; charset=utf-8");
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
                return;
            }
        }
        send(ex, 404, error("not_found", "No such page"));
    }

    private String file(String name) throws IOException {
        Path p = data.resolve(name + ".json").normalize();
        if (!p.startsWith(data.normalize()) || !Files.isRegularFile(p)) return null;
        return Files.readString(p).replace("{{base}}", base);
    }

    private static String auth(String resultStatus, String authStatus, int lockCountdown) {
        return "{\"result_status\":{\"value\":" + quote(resultStatus) + "},\"result_detail\":{\"value\":" + quote(authStatus)
                + "},\"auth_status\":" + quote(authStatus) + ",\"lock_countdown\":" + lockCountdown + "}";
    }

    private static String error(String code, String description) {
        return "{\"error\":" + quote(code) + ",\"error_description\":" + quote(description) + "}";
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
            if (pair.isEmpty()) continue;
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

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
