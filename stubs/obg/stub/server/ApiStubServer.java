// A stand-in for the operator's HTTP API, which can't be had here. It runs on a localhost port
// for tests and for the start command, holds accounts in memory and checks each request against
// them, answering with the status codes and bodies the app's post-processors read.
package obg.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints the authentication service calls: sessions (password, two-factor code, SSO),
 * logout, forgotten passwords, password change, two-factor code sending and the legacy
 * accept-terms-and-login; the legal texts the content service reads and the acceptances of terms
 * and privacy policy. Mail and SMS go to an outbox that tests and the log read. The app
 * configuration: the latest version of each app id and the routes, as tests set them.
 */
public class ApiStubServer {

    /** The header that carries the session token of a logged-in customer. */
    public static final String SESSION_HEADER = "SessionToken";
    static final int CODE_ATTEMPTS = 3;
    static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A customer. The flags are the checks a login goes through, in the order of the fields. */
    public static class Account {
        public final String email;
        public final String customerId = UUID.randomUUID().toString();
        public String password;
        public boolean selfExcluded;
        public boolean verified = true;
        public boolean termsAccepted = true;
        /** Terms are accepted through the legacy endpoint (no acceptance token). */
        public boolean legacyTerms;
        /** The part of the terms that changed ("Sga": the Swedish licence's update), or null. */
        public String termsField;
        public boolean privacyPolicyAccepted = true;
        public String jurisdiction = "MGA";
        public boolean suspicious;
        public boolean twoFactor;
        public boolean locked;
        /** When each session of the account began, oldest first. */
        public final List<Long> logins = new ArrayList<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** A two-factor challenge: issued on a login that needs a code, filled when a code is sent. */
    private static class Challenge {
        final Account account;
        final List<String> channels;
        String channel;
        String code;
        long validUntil;
        int attemptsLeft = CODE_ATTEMPTS;

        Challenge(Account account, List<String> channels) {
            this.account = account;
            this.channels = channels;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    /** The two tokens of an SSO session, each to the other, so a logout ends both. */
    private final Map<String, String> linkedTokens = new HashMap<>();
    private final Map<String, Challenge> challenges = new HashMap<>();
    private final Map<String, Account> resetTokens = new HashMap<>();
    private final Map<String, Account> consentTokens = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    /** App id to its latest version's specification. */
    private final Map<String, JsonObject> appVersions = new HashMap<>();
    /** Route key to the page path it opens. */
    private final Map<String, String> routes = new HashMap<>();
    private int routeRequests;
    /** The legal texts by path; a text that is removed answers 404. */
    public final Map<String, JsonObject> content = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer server;

    public synchronized Account addAccount(String email, String password) {
        Account account = new Account(email, password);
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    public ApiStubServer() {
        String terms = "<h1>Terms and conditions</h1><p>You must be 18 or older to play. Read about "
                + "<a href=\"/responsible-gaming\">responsible gaming</a>.</p>";
        content.put("/v1/content/terms-and-conditions", text("terms-and-conditions.content", body(terms)));
        content.put("/v1/content/legacy-terms-and-conditions", text("terms-and-conditions.content",
                body("<h1>Terms and conditions</h1><p>These terms replace the terms of your old account.</p>")));
        JsonObject newTerms = text("id", "tc-2");
        JsonArray sections = new JsonArray();
        sections.add(body(terms));
        sections.add(body("<p>Winnings are paid to the account the deposit came from.</p>"));
        newTerms.add("sections", sections);
        content.put("/v2/content/terms-and-conditions", newTerms);
        content.put("/v1/content/sga-terms-and-conditions/updated-content", text("sga-terms-and-conditions.updated-content",
                "<p>Under the Swedish licence, deposit limits are now required.</p>"));
        for (String product : new String[]{"casino", "sportsbook"}) {
            content.put("/v1/content/sga-terms-and-conditions/updated-summary/" + product,
                    text("sga-terms-and-conditions.updated-summary", "We have updated our " + product + " terms."));
        }
        JsonObject section = text("documentKey", "privacy-policy");
        section.add("content", body("<h1>Privacy policy</h1><p>We keep your data for five years after your last login.</p>"));
        JsonArray policySections = new JsonArray();
        policySections.add(section);
        JsonObject documents = new JsonObject();
        documents.add("privacyPolicyContentSection", policySections);
        JsonObject policy = text("id", "pp-3");
        policy.add("documents", documents);
        content.put("/v1/content/privacy-policy", policy);
    }

    private static JsonObject text(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) {
            object.add(key, (JsonElement) value);
        } else {
            object.addProperty(key, (String) value);
        }
        return object;
    }

    /** A text item: its HTML as the one entry of its body. */
    private static JsonObject body(String html) {
        JsonArray body = new JsonArray();
        body.add(html);
        return text("body", body);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public ApiStubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The API base URL, as the app's apiEndpoint setting wants it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The text of the last message (a code or a reset token) sent to the account, on any channel. */
    public synchronized String lastMessageTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i)[0].equalsIgnoreCase(email)) {
                return outbox.get(i)[2];
            }
        }
        return null;
    }

    /** The version an app id's update check finds; an app id never set is unknown. */
    public synchronized ApiStubServer setLatestVersion(String appId, String version, boolean forcedUpdate, String updateLink) {
        JsonObject specification = new JsonObject();
        specification.addProperty("version", version);
        specification.addProperty("forcedUpdate", forcedUpdate);
        specification.addProperty("updateLink", updateLink);
        appVersions.put(appId, specification);
        return this;
    }

    public synchronized ApiStubServer setRoute(String key, String path) {
        routes.put(key, path);
        return this;
    }

    /** How often the routes were asked for. */
    public synchronized int routeRequests() {
        return routeRequests;
    }

    public synchronized boolean hasSession(String token) {
        return token != null && sessions.containsKey(token);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        JsonObject body = readBody(exchange);
        Matcher m;
        Reply reply;
        if ("POST".equals(method) && path.equals("/v1/sessions")) {
            reply = login(body, false);
        } else if ("POST".equals(method) && path.equals("/v1/single-sign-on-sessions")) {
            reply = login(body, true);
        } else if ("DELETE".equals(method) && (m = match("/v1/sessions/([^/]+)", path)) != null) {
            reply = endSession(m.group(1)) ? new Reply(200, new JsonObject()) : error(404, "E_SESSIONS_NOTFOUND");
        } else if ("POST".equals(method) && path.equals("/v1/forgottenpasswords")) {
            reply = forgotPassword(str(body, "email"));
        } else if ("PATCH".equals(method) && (m = match("/v1/forgottenpasswords/([^/]+)", path)) != null) {
            reply = resetPassword(m.group(1), str(body, "newPassword"));
        } else if ("PATCH".equals(method) && (m = match("/v1/credentials/up/([^/]+)", path)) != null) {
            reply = changePassword(m.group(1), exchange.getRequestHeaders().getFirst(SESSION_HEADER),
                    str(body, "oldPassword"), str(body, "newPassword"));
        } else if ("POST".equals(method) && path.equals("/v1/authentication-challenges")) {
            reply = sendCode(str(body, "token"), str(body, "channel"));
        } else if ("POST".equals(method) && path.equals("/Login/AcceptTermsAndConditionsAndLogin")) {
            reply = legacyAcceptAndLogin(str(body, "Email"), str(body, "Password"));
        } else if ("POST".equals(method) && (m = match("/v1/customers/(termsandconditions|privacypolicies)/acceptances", path)) != null) {
            reply = accept(str(body, "token"), m.group(1).equals("termsandconditions"));
        } else if ("GET".equals(method) && path.matches("/v[12]/content/.+")) {
            JsonObject text = content.get(path);
            reply = text != null ? new Reply(200, text) : error(404, "E_CONTENT_NOTFOUND");
        } else if ("GET".equals(method) && path.equals("/v1/customers/current/lastlogins")) {
            reply = lastLogins(exchange.getRequestHeaders().getFirst(SESSION_HEADER));
        } else if ("GET".equals(method) && (m = match("/v1/appconfiguration/apps/([^/]+)/versions/latest", path)) != null) {
            JsonObject specification = appVersions.get(m.group(1));
            reply = specification != null ? new Reply(200, specification) : error(404, "E_APPCONFIGURATION_APPVERSION_VERSIONNOTFOUND");
        } else if ("GET".equals(method) && path.equals("/v1/appconfiguration/routes")) {
            reply = routes();
        } else {
            reply = error(404, "E_NOTFOUND");
        }
        send(exchange, reply);
    }

    private Reply login(JsonObject body, boolean sso) {
        String username = str(body, "username");
        Account account = username == null ? null : accounts.get(username.toLowerCase());
        if (account == null) {
            return error(400, "E_SESSIONS_LOGIN_INVALIDCREDENTIALS");
        }
        if (account.locked) {
            return error(500, "E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED");
        }
        if ("tfa".equals(str(body, "type"))) {
            return loginWithCode(account, str(body, "password"), str(body, "authenticationMethod"), sso);
        }
        if (!account.password.equals(str(body, "password"))) {
            return error(400, "E_SESSIONS_LOGIN_INVALIDCREDENTIALS");
        }
        if (account.selfExcluded) {
            return error(403, "E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED");
        }
        if (!account.verified) {
            return error(403, "E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED");
        }
        if (!account.termsAccepted) {
            Reply reply = error(403, "E_SESSIONS_LOGIN_TERMSANDCONDITIONSNOTACCEPTED");
            if (!account.legacyTerms) {
                JsonObject response = new JsonObject();
                response.addProperty("token", consentToken(account));
                response.addProperty("field", account.termsField);
                reply.body.add("response", response);
            }
            return reply;
        }
        if (!account.privacyPolicyAccepted) {
            Reply reply = error(403, "E_SESSIONS_LOGIN_LATESTPRIVACYPOLICYNOTACCEPTED");
            JsonObject response = new JsonObject();
            response.addProperty("privacyPolicyToken", consentToken(account));
            response.addProperty("latestAcceptedPolicyJurisdiction", account.jurisdiction);
            reply.body.add("latestPrivacyPolicyNotAcceptedLoginResponse", response);
            return reply;
        }
        if (account.suspicious) {
            return challenge(403, "E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED", account, List.of("email"));
        }
        if (account.twoFactor) {
            return challenge(401, "E_SESSIONS_LOGIN_2FAREQUIRED", account, List.of("email", "sms"));
        }
        return session(account, sso);
    }

    private Reply loginWithCode(Account account, String code, String method, boolean sso) {
        Challenge challenge = null;
        for (Challenge c : challenges.values()) {
            if (c.account == account && c.code != null && (c.channel + "TwoFactorAuthenticationMethod").equals(method)) {
                challenge = c;
            }
        }
        if (challenge == null || System.currentTimeMillis() > challenge.validUntil) {
            return error(500, "E_SESSIONS_LOGIN");
        }
        if (!challenge.code.equals(code)) {
            if (--challenge.attemptsLeft <= 0) {
                // the challenge stays, so asking it for a new code answers "locked"
                account.locked = true;
                return error(500, "E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED");
            }
            Reply reply = error(400, "E_SESSIONS_LOGIN_INVALIDCREDENTIALS");
            reply.body.addProperty("remainingAttempts", challenge.attemptsLeft);
            return reply;
        }
        challenges.values().removeIf(c -> c.account == account);
        return session(account, sso);
    }

    private Reply challenge(int status, String code, Account account, List<String> channels) {
        String token = UUID.randomUUID().toString();
        challenges.put(token, new Challenge(account, channels));
        Reply reply = error(status, code);
        reply.body.addProperty("challengeToken", token);
        JsonElement methods = gson.toJsonTree(channels.stream().map(channel -> {
            Map<String, String> method = new HashMap<>();
            method.put("channel", channel);
            method.put("details", "email".equals(channel) ? mask(account.email) : "+46 *** ** 12");
            return method;
        }).toArray());
        reply.body.add("communicationMethods", methods);
        return reply;
    }

    private Reply sendCode(String token, String channel) {
        Challenge challenge = token == null ? null : challenges.get(token);
        if (challenge == null) {
            return error(404, "E_AUTHENTICATIONCHALLENGES_NOTFOUND");
        }
        if (challenge.account.locked) {
            return error(500, "E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED");
        }
        if (!challenge.channels.contains(channel)) {
            return error(400, "E_AUTHENTICATIONCHALLENGES_INVALIDCHANNEL");
        }
        challenge.channel = channel;
        challenge.code = String.format("%06d", random.nextInt(1_000_000));
        challenge.validUntil = System.currentTimeMillis() + CODE_VALID_MILLIS;
        challenge.attemptsLeft = CODE_ATTEMPTS;
        outbox.add(new String[]{challenge.account.email, channel, challenge.code});
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject reply = new JsonObject();
        reply.addProperty("tokenValidUntil", format.format(new Date(challenge.validUntil)));
        return new Reply(201, reply);
    }

    private Reply session(Account account, boolean sso) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        account.logins.add(System.currentTimeMillis());
        JsonObject body = new JsonObject();
        body.addProperty("sessionToken", token);
        body.addProperty("customerId", account.customerId);
        body.addProperty("sessionLimitMillis", 60 * 60 * 1000);
        Reply reply = new Reply(201, body);
        if (sso) {
            // SSO: the web session travels in a cookie (a padded base64 token), the body's token
            // stays the API's one
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            String cookieToken = Base64.getUrlEncoder().encodeToString(bytes);
            sessions.put(cookieToken, account);
            linkedTokens.put(token, cookieToken);
            linkedTokens.put(cookieToken, token);
            reply.cookie = "auth=" + cookieToken + "; Path=/; HttpOnly";
        }
        return reply;
    }

    /** The session's customer's logins, newest first; the current session's is among them. */
    private Reply lastLogins(String sessionToken) {
        Account account = sessionToken == null ? null : sessions.get(sessionToken);
        if (account == null) {
            return error(401, "E_CUSTOMERS_NOTAUTHENTICATED");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray logins = new JsonArray();
        for (int i = account.logins.size() - 1; i >= 0; i--) {
            JsonObject login = new JsonObject();
            login.addProperty("loginDate", format.format(new Date(account.logins.get(i))));
            logins.add(login);
        }
        Reply reply = new Reply(200, new JsonObject());
        reply.json = logins;
        return reply;
    }

    /** Each route key with the slug of its page. */
    private Reply routes() {
        routeRequests++;
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> route : routes.entrySet()) {
            JsonObject slug = new JsonObject();
            slug.addProperty("slug", route.getValue());
            body.add(route.getKey(), slug);
        }
        return new Reply(200, body);
    }

    private boolean endSession(String token) {
        String linked = linkedTokens.remove(token);
        if (linked != null) {
            linkedTokens.remove(linked);
            sessions.remove(linked);
        }
        return sessions.remove(token) != null;
    }

    private Reply forgotPassword(String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            Reply reply = error(400, "E_FORGOTTENPASSWORDS_INVALIDEMAILADDRESS");
            JsonObject field = new JsonObject();
            field.addProperty("field", "email");
            field.addProperty("code", "E_VALIDATION_EMAILADDRESS");
            JsonArray fields = new JsonArray();
            fields.add(field);
            reply.body.add("validationErrors", fields);
            return reply;
        }
        Account account = accounts.get(email.toLowerCase());
        if (account == null) {
            return error(404, "E_FORGOTTENPASSWORDS_EMAILNOTFOUND");
        }
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, account);
        outbox.add(new String[]{account.email, "email", token});
        return new Reply(200, new JsonObject());
    }

    private Reply resetPassword(String token, String newPassword) {
        Account account = resetTokens.get(token);
        if (account == null) {
            return error(404, "E_FORGOTTENPASSWORDS_TOKENNOTFOUND");
        }
        if (!strong(newPassword)) {
            return error(400, "E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD");
        }
        resetTokens.remove(token);
        account.password = newPassword;
        return new Reply(200, new JsonObject());
    }

    private Reply changePassword(String username, String sessionToken, String oldPassword, String newPassword) {
        Account account = sessionToken == null ? null : sessions.get(sessionToken);
        if (account == null || !account.email.equalsIgnoreCase(username)) {
            return error(401, "E_CREDENTIALS_NOTAUTHENTICATED");
        }
        if (!account.password.equals(oldPassword)) {
            return error(400, "E_CREDENTIALS_INVALIDCREDENTIALS");
        }
        if (!strong(newPassword)) {
            return error(400, "E_FORGOTTENPASSWORDS_INVALIDNEWPASSWORD");
        }
        account.password = newPassword;
        return new Reply(200, new JsonObject());
    }

    /** The legacy endpoint answers 200 with a Success flag and a LoginStatusText. */
    private Reply legacyAcceptAndLogin(String email, String password) {
        Account account = email == null ? null : accounts.get(email.toLowerCase());
        JsonObject body = new JsonObject();
        String status;
        if (account == null) {
            status = "InvalidCredentials";
        } else if (!account.password.equals(password)) {
            status = "IncorrectPassword";
        } else if (account.selfExcluded) {
            status = "SelfExcluded";
        } else if (account.locked || account.suspicious) {
            status = "Blocked";
        } else {
            status = "Success";
        }
        body.addProperty("Success", "Success".equals(status));
        body.addProperty("LoginStatusText", status);
        Reply reply = new Reply(200, body);
        if (account != null && "Success".equals(status)) {
            account.termsAccepted = true;
            String token = UUID.randomUUID().toString();
            sessions.put(token, account);
            body.addProperty("IsFirstLogin", account.logins.isEmpty());
            account.logins.add(System.currentTimeMillis());
            reply.cookie = "auth=" + token + "; Path=/; HttpOnly";
        }
        return reply;
    }

    /** Accepting with the token of a refused login lets the account's next login pass that check. */
    private Reply accept(String token, boolean terms) {
        Account account = token == null ? null : consentTokens.remove(token);
        if (account == null) {
            return error(404, "E_CUSTOMERS_TOKENNOTFOUND");
        }
        if (terms) {
            account.termsAccepted = true;
        } else {
            account.privacyPolicyAccepted = true;
        }
        return new Reply(200, new JsonObject());
    }

    /** The token that authorises accepting terms or a privacy policy for the account. */
    private String consentToken(Account account) {
        String token = UUID.randomUUID().toString();
        consentTokens.put(token, account);
        return token;
    }

    private static boolean strong(String password) {
        return password != null && password.length() >= 8 && password.matches(".*\\d.*") && password.matches(".*[A-Za-z].*");
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    private static Matcher match(String regex, String path) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static Reply error(int status, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", code);
        return new Reply(status, body);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        if (reply.cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A status, a JSON body and an optional cookie. */
    private static class Reply {
        final int status;
        final JsonObject body;
        /** What is sent: the body, unless an endpoint answers with a list. */
        JsonElement json;
        String cookie;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
            this.json = body;
        }
    }

    /**
     * Seeds one account per login path, so the app can be tried by hand: each e-mail says what it
     * checks; every password is "Secret123".
     */
    public ApiStubServer addDemoAccounts() {
        addAccount("player@example.com", "Secret123");
        addAccount("twofactor@example.com", "Secret123").twoFactor = true;
        addAccount("suspicious@example.com", "Secret123").suspicious = true;
        Account terms = addAccount("terms@example.com", "Secret123");
        terms.termsAccepted = false;
        terms.termsField = "Sga";
        Account legacy = addAccount("legacy@example.com", "Secret123");
        legacy.termsAccepted = false;
        legacy.legacyTerms = true;
        addAccount("privacy@example.com", "Secret123").privacyPolicyAccepted = false;
        addAccount("excluded@example.com", "Secret123").selfExcluded = true;
        return this;
    }

    /** Runs the stand-in alone: {@code java obg.stub.server.ApiStubServer [port]}. */
    public static void main(String[] args) throws IOException {
        ApiStubServer stub = new ApiStubServer().addDemoAccounts().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in API on " + stub.baseUrl());
    }
}
