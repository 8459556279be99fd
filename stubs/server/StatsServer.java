// Stand-in for the ad stats server: a small HTTP server on the JDK that answers 200 to each GET on
// the stats path (res/values/ad_settings.xml, stats_url) and prints the query that it got.
// Run: java stubs/server/StatsServer.java [port]
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StatsServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/stats", exchange -> {
            int code = "GET".equals(exchange.getRequestMethod()) ? 200 : 405;
            if (code == 200) {
                System.out.println("stats: " + exchange.getRequestURI().getRawQuery());
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        System.out.println("stats server listening on port " + port);
    }
}
