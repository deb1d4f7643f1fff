// Stand-in for the statistics server: checks a report's signature (MD5 of the values in key order)
// and prints it; it listens on loopback and points http.proxyHost/http.proxyPort at itself.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.PrintStream;
import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.util.TreeMap;

public class StatisticsServer {
    public static HttpServer start(PrintStream out) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log/appStartup", exchange -> {
            TreeMap<String, String> report = new TreeMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                String[] kv = pair.split("=", 2);
                report.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            String signature = report.remove("signature");
            byte[] digest = md5.digest(String.join("", report.values()).getBytes("UTF-8"));
            boolean ok = String.format("%032x", new BigInteger(1, digest)).equals(signature);
            out.println("statistics server: " + report + " -> signature " + (ok ? "ok" : "bad"));
            exchange.sendResponseHeaders(ok ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }
}
