// Stand-in for the condominium's PHP server (the API behind ApiService), used by the tests and the
// start command. It is not the real server: everything lives in memory, seeded from /seed.json.
//
// Seeded resident: e-mail "ana@residencial.test", password "senha123", name "Ana Souza",
// apartment "101", street "Rua das Flores"; condominium "Residencial Jardim das Flores".
// Seeded ids: billing 1 open with pix_code, billing 2 open without pix_code, billing 3 paid;
// ticket 1 closed ("Fechado"), ticket 2 open with response and reply 1, ticket 3 open and bare.
package condominio.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> API = Set.of("ocorrencias.php", "atendimento.php", "cobrancas.php",
            "expenses.php", "services_gallery.php", "checkout.php", "chat.php", "mural.php", "notifications.php");

    private record Res(int code, String json) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private JsonObject db;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.load();
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- hooks for tests (no such endpoints exist in the API) ----

    /** Stores an announcement as if the administration had posted it. */
    public synchronized void addAnnouncement(String title, String content) {
        list("announcements").add(obj("id", nextId("announcements"), "title", title, "content", content, "created_at", now()));
    }

    /** Invalidates every issued token, as when the session expires on the server. */
    public synchronized void revokeTokens() {
        tokens.clear();
    }

    /** How many requests reached a path such as "login.php" or "img/logo.png". */
    public synchronized int requestCount(String path) {
        return counts.getOrDefault(path.replaceFirst("^/+", ""), 0);
    }

    // ---- state ----

    private void load() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("/seed.json is not on the class path");
            String text = new String(in.readAllBytes(), UTF_8).replace("{base}", baseUrl());
            db = JsonParser.parseString(text).getAsJsonObject();
        }
        for (String kind : List.of("announcements", "tickets", "incidents", "chat")) lastIds.put(kind, maxId(list(kind)));
        lastIds.put("replies", maxId(allReplies()));
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private static JsonArray replies(JsonObject ticket) {
        if (!ticket.has("replies") || !ticket.get("replies").isJsonArray()) ticket.add("replies", new JsonArray());
        return ticket.getAsJsonArray("replies");
    }

    private JsonArray allReplies() {
        JsonArray all = new JsonArray();
        for (JsonElement t : list("tickets")) all.addAll(replies(t.getAsJsonObject()));
        return all;
    }

    private static JsonObject newest(JsonArray items) {
        return items.isEmpty() ? null : sortedById(items, true).get(0).getAsJsonObject();
    }

    private static int maxId(JsonArray items) {
        JsonObject o = newest(items);
        return o == null ? 0 : o.get("id").getAsInt();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonArray sortedById(JsonArray items, boolean newestFirst) {
        List<JsonElement> copy = new ArrayList<>(items.asList());
        Comparator<JsonElement> byId = Comparator.comparingInt(e -> e.getAsJsonObject().get("id").getAsInt());
        copy.sort(newestFirst ? byId.reversed() : byId);
        JsonArray out = new JsonArray();
        copy.forEach(out::add);
        return out;
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id == null ? "" : id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private int nextId(String kind) {
        return lastIds.merge(kind, 1, Integer::sum);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
            }
            if (path.startsWith("img/") || path.startsWith("files/")) {
                serveResource(ex, path);
            } else {
                Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
                JsonObject body = parseBody(ex.getRequestBody().readAllBytes());
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Res res = route(ex.getRequestMethod(), path, auth, query, body);
                send(ex, res.code(), "application/json; charset=utf-8", res.json().getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", envelope("error", "Erro interno: " + e, null).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveResource(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        InputStream in = name.isEmpty() || name.contains("/") || name.contains("..") ? null
                : StubServer.class.getResourceAsStream("/" + path);
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Arquivo não encontrado.".getBytes(UTF_8));
            return;
        }
        try (in) {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
            send(ex, 200, type, in.readAllBytes());
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    private static JsonObject parseBody(byte[] bytes) {
        try {
            JsonElement e = JsonParser.parseString(new String(bytes, UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String envelope(String status, String message, JsonElement data) {
        return GSON.toJson(obj("status", status, "message", message, "data", data));
    }

    private static Res ok(String message, JsonElement data) {
        return new Res(200, envelope("success", message, data));
    }

    private static Res error(int code, String message) {
        return new Res(code, envelope("error", message, null));
    }

    private synchronized Res route(String method, String path, String auth, Map<String, String> q, JsonObject b) {
        if (path.equals("login.php")) return method.equals("POST") ? login(b) : error(405, "Método não permitido.");
        if (path.startsWith("pagamento/")) return pay(path.substring("pagamento/".length()));
        if (!API.contains(path)) return error(404, "Endpoint não encontrado.");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        if (token == null || !tokens.contains(token)) return error(401, "Não autorizado");
        return switch (method + " " + path) {
            case "GET ocorrencias.php" -> ok(null, sortedById(list("incidents"), true));
            case "POST ocorrencias.php" -> createIncident(b);
            case "GET atendimento.php" -> ok(null, sortedById(list("tickets"), true));
            case "POST atendimento.php" -> "reply".equals(str(b, "action")) ? replyTicket(b) : createTicket(b);
            case "DELETE atendimento.php" -> deleteTicket(q.get("id"));
            case "GET cobrancas.php" -> ok(null, list("billings"));
            case "GET expenses.php" -> ok(null, list("expenses"));
            case "GET services_gallery.php" -> ok(null, list("services_gallery"));
            case "GET checkout.php" -> checkout(q.get("billing_id"));
            case "GET chat.php" -> ok(null, sortedById(list("chat"), false));
            case "POST chat.php" -> sendChat(b);
            case "DELETE chat.php" -> {
                db.add("chat", new JsonArray());
                yield ok("Conversa apagada.", null);
            }
            case "GET mural.php" -> mural();
            case "GET notifications.php" -> notifications();
            default -> error(405, "Método não permitido.");
        };
    }

    // ---- endpoints ----

    private Res login(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (blank(email) || blank(password)) return error(200, "Informe e-mail e senha.");
        JsonObject r = db.getAsJsonObject("resident");
        if (!email.trim().equalsIgnoreCase(str(r, "email")) || !password.equals(str(r, "password"))) {
            return error(200, "E-mail ou senha inválidos.");
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte x : raw) token.append(String.format("%02x", x));
        tokens.add(token.toString());
        JsonObject user = obj("id", r.get("id"), "name", r.get("name"),
                "apartment_number", r.get("apartment_number"), "street_name", r.get("street_name"));
        return ok("Login realizado com sucesso.", obj("token", token.toString(), "user", user,
                "condominium_name", db.get("condominium_name"), "condominium_logo", db.get("condominium_logo")));
    }

    private Res createIncident(JsonObject b) {
        String title = str(b, "title"), description = str(b, "description"), severity = str(b, "severity");
        if (blank(title) || blank(description)) return error(200, "Título e descrição são obrigatórios.");
        JsonObject i = obj("id", nextId("incidents"), "title", title.trim(), "description", description.trim(),
                "severity", blank(severity) ? "Média" : severity.trim(), "status", "Aberta", "created_at", now());
        list("incidents").add(i);
        return ok("Ocorrência registrada com sucesso.", i);
    }

    private Res createTicket(JsonObject b) {
        String type = str(b, "type"), message = str(b, "message");
        if (blank(type) || blank(message)) return error(200, "Tipo e mensagem são obrigatórios.");
        JsonObject t = obj("id", nextId("tickets"), "type", type.trim(), "message", message.trim(), "status", "Aberto",
                "response", null, "created_at", now(), "replies", new JsonArray());
        list("tickets").add(t);
        return ok("Chamado aberto com sucesso.", t);
    }

    private Res replyTicket(JsonObject b) {
        String message = str(b, "message");
        JsonObject t = findById(list("tickets"), str(b, "ticket_id"));
        if (t == null) return error(200, "Chamado não encontrado.");
        if ("Fechado".equalsIgnoreCase(str(t, "status"))) return error(200, "Este chamado está fechado.");
        if (blank(message)) return error(200, "A mensagem não pode ficar vazia.");
        JsonObject r = obj("id", nextId("replies"), "sender_role", "morador", "message", message.trim(), "created_at", now());
        replies(t).add(r);
        return ok("Resposta enviada.", r);
    }

    private Res deleteTicket(String id) {
        JsonObject t = findById(list("tickets"), id);
        if (t == null) return error(200, "Chamado não encontrado.");
        list("tickets").remove(t);
        return ok("Chamado excluído.", null);
    }

    private Res checkout(String billingId) {
        JsonObject bill = findById(list("billings"), billingId);
        if (bill == null) return error(200, "Fatura não encontrada.");
        if ("Pago".equalsIgnoreCase(str(bill, "status"))) return error(200, "Esta fatura já foi paga.");
        return ok(null, obj("checkout_url", baseUrl() + "pagamento/" + bill.get("id").getAsInt()));
    }

    /** The checkout link's page: opening it pays the billing, as the payment provider would. */
    private Res pay(String billingId) {
        JsonObject bill = findById(list("billings"), billingId);
        if (bill == null) return error(404, "Fatura não encontrada.");
        bill.addProperty("status", "Pago");
        return ok("Pagamento confirmado.", bill);
    }

    private Res sendChat(JsonObject b) {
        String message = str(b, "message");
        if (blank(message)) return error(200, "A mensagem não pode ficar vazia.");
        JsonObject m = obj("id", nextId("chat"), "sender_role", "morador", "message", message.trim(), "created_at", now());
        list("chat").add(m);
        return ok("Mensagem enviada.", m);
    }

    private Res mural() {
        return ok(null, obj("announcements", sortedById(list("announcements"), true), "documents", list("documents"),
                "gallery", list("gallery"), "condominium_name", db.get("condominium_name"),
                "condominium_logo", db.get("condominium_logo")));
    }

    private Res notifications() {
        JsonObject a = newest(list("announcements")), t = newest(list("tickets"));
        JsonObject r = newest(allReplies()), c = newest(list("chat"));
        return ok(null, obj("latest_announcement_id", a == null ? null : a.get("id"),
                "latest_announcement_title", a == null ? null : a.get("title"),
                "latest_ticket_id", t == null ? null : t.get("id"), "latest_ticket_type", t == null ? null : t.get("type"),
                "latest_reply_id", r == null ? null : r.get("id"), "latest_chat_id", c == null ? null : c.get("id")));
    }
}
