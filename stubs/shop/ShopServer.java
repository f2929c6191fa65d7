package shop;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop server, which can't be had here. GET /api_pike/list-widget.php answers
 * {"listSefareshatpike":[{"Sefaresh_id":"..","vrify_sefaresh":".."},..]} for the courier whose
 * phone and hash match a line of the data file, re-read on each request; any other request gets a
 * body without that key. A line is: phone hash id:status id:status ...; # starts a comment.
 * Run alone: java stubs/shop/ShopServer.java PORT DATAFILE
 */
public class ShopServer {
    /** The query of each request received, in order. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    public ShopServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api_pike/list-widget.php", exchange -> {
            Map<String, String> q = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            received.add(q);
            System.out.println("shop: lat=" + q.get("lat") + " lon=" + q.get("lon") + " time=" + q.get("time"));
            byte[] body = answer(Files.readAllLines(data, StandardCharsets.UTF_8), q).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    private static String answer(List<String> lines, Map<String, String> q) {
        for (String line : lines) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            if (f.length < 2 || !f[0].equals(q.get("phone")) || !f[1].equals(q.get("hash")))
                continue;
            StringBuilder list = new StringBuilder();
            for (int i = 2; i < f.length; i++) {
                String[] order = f[i].split(":");
                list.append(i > 2 ? "," : "").append("{\"Sefaresh_id\":\"").append(order[0])
                        .append("\",\"vrify_sefaresh\":\"").append(order[1]).append("\"}");
            }
            return "{\"listSefareshatpike\":[" + list + "]}";
        }
        return "{\"error\":\"unknown courier\"}";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("shop: serving " + args[1] + " on http://127.0.0.1:" + server.port());
    }
}
