// Stand-in for the remote config and block-check servers that MyApps reads (they can't be had
// here). It serves an answer for each on this machine, by default the files in stubs/server,
// and points MyApps' settings "config.url" and "blockcheck.url" at them.
package configserver;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ConfigServer {
    /** The answers served now; a run may change them. */
    public static volatile String config, block;
    private static HttpServer server;

    /**
     * Starts serving, once per process, and points the settings at this server.
     */
    public static synchronized void start() throws IOException {
        if (server != null)
            return;
        config = Files.readString(Paths.get("stubs/server/config.json"));
        block = Files.readString(Paths.get("stubs/server/block.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config.json", exchange -> answer(exchange, config));
        server.createContext("/block.json", exchange -> answer(exchange, block));
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty("config.url", base + "/config.json");
        System.setProperty("blockcheck.url", base + "/block.json");
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Waits until MyApps' fetches, queued on AsyncTask's serial executor, have finished: what the
     * 3 s pause in MyApps.onCreate is meant for on a device (under Robolectric it returns at once).
     */
    public static void awaitFetches() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(30, TimeUnit.SECONDS);
    }
}
