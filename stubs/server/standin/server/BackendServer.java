// Stand-in for the app's REST backend: an in-memory HTTP server (JDK HttpServer + Gson) that the tests and the start
// command run in-process on a free port of the loopback address. Every answer is computed from what was stored and sent.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Raw bytes answered as they are (served images). */
    static final class Raw {
        final byte[] data;
        final String type;

        Raw(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private final Core core = new Core();
    private final Router router = new Router();
    private HttpServer http;
    private String baseUrl;

    public BackendServer() {
        AuthApi.register(router, core);
        VenueApi.register(router, core);
        PeopleApi.register(router, core);
        BillingApi.register(router, core);
        ImageApi.register(router, core);
        EventApi.register(router, core);
        ReservationApi.register(router, core);
        GuestApi.register(router, core);
        TableApi.register(router, core);
        TagApi.register(router, core);
        ClickerState.register(router, core);
        MiscApi.register(router, core);
        TicketApi.register(router, core);
        CompApi.register(router, core);
        ReportApi.register(router, core);
        ChatApi.register(router, core);
    }

    /** Binds the loopback address on a free port and starts answering. */
    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        InetSocketAddress bound = http.getAddress();
        baseUrl = "http://" + bound.getAddress().getHostAddress() + ":" + bound.getPort() + "/";
        core.baseUrl = baseUrl;
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /** "http://<loopback address>:PORT/" — the app's services hold their paths from the host root. */
    public String getBaseUrl() { return baseUrl; }

    public int getPort() { return http.getAddress().getPort(); }

    /** The last SMS code sent to this phone number (as the app sent it, or the same number in another form), or null. */
    public String lastCode(String phoneNumber) {
        String code = core.codes.get(phoneNumber);
        return code != null ? code : core.codes.get(Core.phone(phoneNumber));
    }

    /** The stored venues by id; tests may set a venue's plan fields (subscriptionPlan, activeUntilDate) here. */
    public Map<Long, JsonObject> venues() { return core.db.table(Core.VENUES); }

    /** The stored users by id. */
    public Map<Long, JsonObject> users() { return core.db.table(Core.USERS); }

    /** The stored menu items (nomenclatures) by id, which the real service reads from the venue's POS; tests add
     *  them here as {venueId, name, size, price, categoryTO{id, name}}. */
    public Map<Long, JsonObject> nomenclatures() { return core.db.table(Core.NOMENCLATURES); }

    /** A check rung up at the venue's POS system, which the real service reads from the POS on a sync; tests play the
     *  POS: {ticketNumber, tableName, open, openedAtDate, openedAtTime, subTotal, tax, total, payments}. The venue
     *  counts as POS-connected from then on. */
    public JsonObject posCheck(long venueId, JsonObject check) {
        core.venue(venueId).addProperty("posConfigured", true);
        check.addProperty("venueId", venueId);
        return core.db.add(Core.POS_CHECKS, check);
    }

    /** The guest pays a deposit request at Stripe with a card {name, last4, brand}, as Stripe would tell the real service;
     *  tests play the guest. */
    public JsonObject depositPaid(long reservationId, long requestId, JsonObject card) {
        synchronized (core) {
            return ReservationApi.paid(core, reservationId, requestId, card);
        }
    }

    /** Any stored table by kind (e.g. "help", "alerts", "comps", "misc"), for tests to read what the app sent. */
    public Map<Long, JsonObject> table(String kind) { return core.db.table(kind); }

    /** A text message from a guest's phone to the venue's number, as the SMS gateway would deliver it. */
    public JsonObject guestSms(String fromPhone, String text) {
        synchronized (core) {
            return ChatApi.incoming(core, fromPhone, text);
        }
    }

    /** Where live updates go (MQTT in the real service); no-op until set. */
    public void setPublisher(Publisher publisher) { core.publisher = publisher == null ? Publisher.NONE : publisher; }

    /** Requests being answered now, and when the last one came or went (System.currentTimeMillis). */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    public volatile long lastServed;

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        lastServed = System.currentTimeMillis();
        try {
            answer(ex);
        } finally {
            lastServed = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getRawPath();
        String decodedPath = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            Req r = new Req(ex.getRequestMethod(), decodedPath, query, body, ex.getRequestHeaders().getFirst("Content-Type"), baseUrl);
            Object result;
            synchronized (core) {
                Map<String, String> params = new HashMap<>();
                Router.Route route = router.find(r.method, decodedPath, params);
                if (route == null) throw Fail.notFound("No such endpoint: " + r.method + " " + decodedPath);
                r.params.putAll(params);
                r.user = core.userForKey(r.q("api_key"));
                if (!route.open && r.user == null) throw new Fail(401, "Invalid api key");
                result = route.handler.handle(r);
            }
            if (result instanceof Raw) {
                out = ((Raw) result).data;
                type = ((Raw) result).type;
            } else {
                JsonElement json = result == null ? Core.ok()
                        : result instanceof String ? Json.o("response", result) : Json.el(result);
                out = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            out = Json.GSON.toJson(Json.o("error", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            out = Json.GSON.toJson(Json.o("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer().start();
        System.out.println("Backend stand-in listening at " + s.getBaseUrl());
        Thread.currentThread().join();
    }
}
