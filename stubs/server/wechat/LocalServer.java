package server.wechat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.lib.core.base.util.QueryParser;

/**
 * Base of the local stand-in servers: an HTTP server on 127.0.0.1 (a free port) that answers GET
 * requests with the text that answer(path, query) gives.
 */
abstract class LocalServer {

    private HttpServer server;

    /** Starts the server and returns its base URL, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = QueryParser.parse(exchange.getRequestURI().getRawQuery());
        byte[] body = answer(exchange.getRequestURI().getPath(), query == null ? new HashMap<>() : query)
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    abstract String answer(String path, Map<String, String> query);
}
