package feed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the news feed server of ads.feed.TabApi (not available): a small HTTP server on
 * 127.0.0.1 that answers its three routes from its data file (feeds.json beside this file).
 * GET msgApi/v4?vgtype=getTab gives the categories; GET msgApi/v4?vgtype=getMsg&ctype=c the next
 * page of category c (404 for an unknown category); GET qihooApi/v4 the next page of all items.
 * Each client (pid + appid) is paged through a list ten items at a time, starting over at its end.
 * The relative image paths the items name (img/1.png) are answered as addresses on this server,
 * which serves a plain placeholder image (a solid blue PNG made here) for each of them.
 * Run: java feed.server.FeedServer [port] [data file]; the app uses it when started with
 * -Dserver.feeds.service.example=http://127.0.0.1:port.
 */
public final class FeedServer {
    public static final int PAGE_SIZE = 10;
    public static final String DATA = "stubs/feed/server/feeds.json";

    private final HttpServer server;
    private final JsonArray tabs;
    private final List<JsonElement> items = new ArrayList<>();
    private final Map<String, Integer> cursors = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final byte[] placeholder;

    public FeedServer(int port, Path data) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        tabs = root.getAsJsonArray("tabs");
        root.getAsJsonArray("items").forEach(items::add);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        for (JsonElement item : items) {
            JsonObject fields = item.getAsJsonObject();
            String[] paths = fields.get("i").getAsString().split("\\|");
            for (int i = 0; i < paths.length; i++) {
                images.add("/" + paths[i]);
                paths[i] = url() + "/" + paths[i];
            }
            fields.addProperty("i", String.join("|", paths));
        }
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0x64B5F6);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath();
        if (images.contains(path)) {
            send(exchange, 200, "image/png", placeholder);
            return;
        }
        String client = query.get("pid") + "/" + query.get("appid");
        String type = query.get("vgtype");
        JsonElement data = null;
        if (path.equals("/msgApi/v4") && "getTab".equals(type)) {
            data = tabs;
        } else if (path.equals("/msgApi/v4") && "getMsg".equals(type)) {
            String category = query.get("ctype");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("c").getAsString().equals(category)) {
                    list.add(item);
                }
            }
            data = list.isEmpty() ? null : page("msg/" + category + "/" + client, list);
        } else if (path.equals("/qihooApi/v4")) {
            data = page("cards/" + client, items);
        }
        JsonObject body = new JsonObject();
        body.addProperty("errno", data == null ? 404 : 0);
        body.add("data", data);
        send(exchange, data == null ? 404 : 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject page(String key, List<JsonElement> list) {
        int start = cursors.getOrDefault(key, 0);
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(PAGE_SIZE, list.size()); i++) {
            page.add(list.get((start + i) % list.size()));
        }
        cursors.put(key, (start + PAGE_SIZE) % list.size());
        JsonObject data = new JsonObject();
        data.add("items", page);
        return data;
    }

    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("feed server at " + server.url());
    }
}
