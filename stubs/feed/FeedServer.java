/*
 * Stand-in for the feed server behind https://tvlist.example/, which can't be had here. It serves
 * the files under DIR over HTTPS on 127.0.0.1:443, read on each request, and 404 for any other
 * path. Its certificate is the self-signed one for tvlist.example that the build makes with
 * keytool; the hosts file beside this one points tvlist.example at this machine.
 *
 *   java -Djavax.net.ssl.keyStore=target/tvlist.p12 -Djavax.net.ssl.keyStorePassword=changeit \
 *       stubs/feed/FeedServer.java DIR
 */
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.net.ssl.SSLContext;

public class FeedServer {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        // The default context takes its key from javax.net.ssl.keyStore.
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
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
        System.out.println("Feed server listening on https://127.0.0.1:443/ for " + root);
    }
}
