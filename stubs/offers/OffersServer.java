/*
 * Stand-in for the offers server, which can't be had here: a small file server on 127.0.0.1
 * serving a folder, by default this one, whose data/offers.txt is a sample offers file and whose
 * images its entries point at (on PORT).
 */
package offers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * start maps each request path onto a file under root and returns the running server, whose bound
 * port configUrl reads to build the offers address.
 */
public class OffersServer {

    public static final int PORT = 8089;
    public static final File SAMPLE = new File("stubs/offers");

    /** Serves the files under root at http://127.0.0.1:port/ (port 0 picks a free one). */
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The address of data/offers.txt on a started server. */
    public static String configUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/offers.txt";
    }
}
