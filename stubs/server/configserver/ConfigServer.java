// Replacement for the app's config server (not reachable here): answers the form posts of
// api/queryConfigByKey and api/getPolicyInfo under /m/ from config-server.properties beside it.
// Start: java stubs/server/configserver/ConfigServer.java [port]   (default port 8089)
// then point the app at it with -Dtv.server=http://127.0.0.1:<port>/m/
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigServer {
    public static final Path DATA = Path.of("stubs", "server", "config-server.properties");

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns it; its port is getAddress().getPort(). */
    public static HttpServer start(int port, Path data) throws IOException {
        Properties answers = new Properties();
        try (InputStream in = Files.newInputStream(data)) {
            answers.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            Map<String, String> form = form(exchange);
            answer(exchange, answers.getProperty("queryConfigByKey/" + form.get("key")));
        });
        server.createContext("/m/api/getPolicyInfo", exchange -> {
            Map<String, String> form = form(exchange);
            answer(exchange, answers.getProperty("getPolicyInfo/" + form.get("umengid") + "/" + form.get("channelId")));
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        if (json == null) {
            json = "{\"code\":0,\"msg\":\"unknown key\"}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port, DATA);
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }
}
