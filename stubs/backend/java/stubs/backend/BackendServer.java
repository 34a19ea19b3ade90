/*
 * Stand-in for the app's backend (the real server can't be had). A plain JDK HTTP server on
 * 127.0.0.1 serving every endpoint the app calls (POST index.php?r=module/action, answered with
 * the envelope {err, msg, data}), the handout PDFs, placeholder images, uploaded heads, and the
 * pages the app opens in its web view (cashier, exam, notices). The work is done by Backend over
 * the shipped data file (Data). It is a billing stand-in: orders stay unpaid until a test calls
 * markOrderPaid. SMS codes are not sent; they are written to its log.
 *
 * Start: new BackendServer().start(0) in a test (0 = any free port), or
 *        java -cp <test classes>:<gson jar> stubs.backend.BackendServer [port]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Serves HTTP on the loopback address once start has run; port and baseUrl read the running
 * server, so they need start first. Each request's listed header parameters, its query and its
 * form or multipart body are merged into one map, with later sources overwriting equal keys and
 * text parts of a multipart body going to that map while file parts go to a separate one.
 * index.php routes go to Backend.call and come back as an err/msg/data JSON envelope, while other
 * paths give generated PDFs and PNGs, stored uploads, HTML pages, article pages or a 404. An
 * uncaught RuntimeException gives a 500 with the exception text. API calls, page builders, upload
 * lookups and the test hooks all synchronize on the shared backend object.
 */
public class BackendServer {

    /** Common parameters the app may send as headers (see LoginInOutHelper.initUser). */
    private static final String[] HEADER_PARAMS = {"X-Api-Key", "userId", "v", "app_id", "platform", "uuid", "registrationid", "token"};

    private final Backend backend = new Backend(Data.load());
    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] stand-in listening on " + server.baseUrl() + "/");
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ------------------------------------------------------------------ test hooks

    /** Marks a NEW order paid (DEAL) and enrols its user; only tests call this. */
    public void markOrderPaid(int orderId) {
        synchronized (backend) {
            backend.markOrderPaid(orderId);
        }
    }

    /** Adds a redeemable exchange code for a product; validUntilMillis 0 = never expires. */
    public void addExchangeCode(String code, int productId, long validUntilMillis) {
        synchronized (backend) {
            backend.addExchangeCode(code, productId, validUntilMillis);
        }
    }

    /** Changes the latest app version the update check compares with. */
    public void setLatestVersion(String version, int isCompel) {
        synchronized (backend) {
            backend.data.app.version = version;
            backend.data.app.is_compel = isCompel;
        }
    }

    /** The stand-in's log lines (SMS codes, logins, orders, reports), oldest first. */
    public List<String> log() {
        synchronized (backend) {
            return new ArrayList<>(backend.log);
        }
    }

    /** The last SMS code written to the log for a mobile number, or null. */
    public String lastSmsCode(String mobile) {
        String code = null;
        for (String line : log()) {
            if (line.startsWith("SMS to " + mobile + ": code ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            for (String name : HEADER_PARAMS) {
                String v = ex.getRequestHeaders().getFirst(name);
                if (v != null) params.put(name, v);
            }
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            }
            Backend.Req req = new Backend.Req(params, files, baseUrl());
            boolean post = "POST".equals(ex.getRequestMethod());
            if (path.endsWith("/index.php")) {
                api(ex, params.get("r"), req);
            } else if (path.startsWith("/files/") && isHandout(path.substring(7))) {
                send(ex, 200, "application/pdf", pdf(path.substring(7)));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/upload/")) {
                byte[] file;
                synchronized (backend) {
                    file = backend.uploads.get(path.substring(8));
                }
                if (file == null) notFound(ex);
                else send(ex, 200, "image/png", file);
            } else if (path.equals("/pay/cashier.html")) {
                page(ex, "确认订单", () -> backend.cashierPage(req));
            } else if (path.equals("/exam.html")) {
                page(ex, "考试", () -> backend.examPage(req, post));
            } else if (path.equals("/product.html")) {
                page(ex, "课程", () -> backend.productPage(req));
            } else {
                Data.Article article = null;
                for (Data.Article a : backend.data.articles) if (a.path.equals(path)) article = a;
                if (article == null) notFound(ex);
                else send(ex, 200, "text/html; charset=utf-8", html(article.title, article.body));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route, Backend.Req req) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (backend) {
            try {
                Object data = backend.call(route == null ? "" : route, req);
                envelope.put("err", 0);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (Backend.ApiError e) {
                envelope.put("err", e.err);
                envelope.put("msg", e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex, String title, Supplier<String> html) throws IOException {
        String body;
        synchronized (backend) {
            try {
                body = html.get();
            } catch (Backend.ApiError e) {
                body = "<p id='error'>" + Backend.esc(e.getMessage()) + "</p>";
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html(title, body));
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + Backend.esc(title) + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Repeated keys (checkboxes of the exam form) are joined with ",". */
    private static void parseQuery(String query, Map<String, String> params) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) return;
        Map<String, String> parsed = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            parsed.put(key, parsed.containsKey(key) ? parsed.get(key) + "," + value : value);
        }
        params.putAll(parsed);
    }

    /** Text parts go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) files.put(name, content);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        int i = headers.indexOf(" " + attr + "=\"");
        if (i < 0) i = headers.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int from = i + attr.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ handouts and images

    private boolean isHandout(String file) {
        for (Data.Product p : backend.data.products) {
            for (Data.Material m : p.materials) if (m.file.equals(file)) return true;
            for (Data.Chapter c : p.chapters) for (Data.Lesson l : c.lessons) if (file.equals(l.material)) return true;
        }
        return false;
    }

    /** A one-page PDF showing the handout's file name. */
    static byte[] pdf(String name) {
        String text = "BT /F1 20 Tf 72 760 Td (Handout: " + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A placeholder image: one solid disc whose colour comes from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
