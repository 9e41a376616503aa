// Stand-in: a replacement of the app's payment backend (which is not part of this repository), for tests and
// local runs. It serves the endpoints that the app calls (login and sessions, registration, profile, news, balance,
// mutations, deposit, transfer, helpdesk, pulsa, PLN, PDAM, postpaid bills, push ids) on 127.0.0.1, all hosts on
// one address routed by path, with the app's transport (gzip or form bodies, AES/CBC hex) and works on its own data, loaded
// fresh from stubs/server/data/seed.json (classpath resource /seed.json) at every start.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class Backend {
    /** One endpoint: takes the decoded request, returns the reply body in the endpoint's reply style. */
    interface Endpoint {
        String handle(JSONObject request) throws Exception;
    }

    /** Thrown by an endpoint that answers with an HTTP error code (the app then reads no reply). */
    static final class Refused extends Exception {
        final int code;

        Refused(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** The one endpoint whose request and reply are plain JSON. */
    private static final String PLAIN_PATH = "/gatewayppob/ppobpasca.php";
    private static final byte[] KEY = "KEY_PLACEHOLDER1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "IV_PLACEHOLDER16".getBytes(StandardCharsets.US_ASCII);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private Backend(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    public static Backend start(int port) throws IOException {
        Store store = Store.fromSeed();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        Backend backend = new Backend(server, executor, store);
        new Accounts(store).register(backend.routes);
        new NewsAndBalance(store).register(backend.routes);
        new Deposit(store).register(backend.routes);
        new Transfer(store).register(backend.routes);
        new Helpdesk(store).register(backend.routes);
        new Purchases(store).register(backend.routes);
        new Postpaid(store).register(backend.routes);
        server.createContext("/", backend::serve);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Lines the backend would send by SMS, inquiry logs, stored registration ids (also printed to stdout). */
    public List<String> log() {
        return store.log();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port()
                + "  (run the app with -Dppob.server=http://127.0.0.1:" + backend.port() + ")");
        synchronized (backend.store) {
            for (Store.User user : backend.store.users) {
                System.out.println("  account " + user.username + " / " + user.password + "  PIN " + user.pin
                        + "  phone " + user.vacc + "  group " + user.group + "  balance " + user.balance);
            }
        }
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Endpoint endpoint = routes.get(exchange.getRequestURI().getPath());
            if (endpoint == null || !exchange.getRequestMethod().equals("POST")) {
                send(exchange, endpoint == null ? 404 : 405, "");
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-encoding"))) {
                raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            JSONObject request;
            try {
                request = new JSONObject(exchange.getRequestURI().getPath().equals(PLAIN_PATH) ? body : dec(body));
            } catch (Exception e) {
                send(exchange, 400, "");
                return;
            }
            try {
                String reply;
                synchronized (store) {
                    reply = endpoint.handle(request);
                }
                send(exchange, 200, reply.replace("##", "#"));
            } catch (Refused refused) {
                send(exchange, refused.code, "");
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "");
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** enc(x): x right-padded with spaces to whole 16-byte blocks (a full block when already whole), AES/CBC, hex. */
    static String enc(String plain) {
        try {
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[(bytes.length / 16 + 1) * 16];
            java.util.Arrays.fill(padded, (byte) ' ');
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(padded)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String dec(String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8).trim();
    }

    /** Reply style W: the whole body is enc(JSON). */
    static String w(JSONObject reply) {
        return enc(reply.toString());
    }

    /** Reply style F: a JSON object whose values are enc(value); pairs of key and value (numbers as digits). */
    static String f(Object... pairs) throws Exception {
        JSONObject reply = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], enc(String.valueOf(pairs[i + 1])));
        }
        return reply.toString();
    }

    /** The token of F replies: "OPEN" while the session is valid. */
    static String token(Store.User user) {
        return user != null ? "OPEN" : "CLOSED";
    }
}
