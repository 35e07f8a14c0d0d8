package com.welnefen.ultimate_unicorn;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/** The custom horses' skin site for tests, on 127.0.0.1: serves index files and skins and counts requests per file. */
class SkinIndexSite {
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    final String base;

    SkinIndexSite() throws IOException {
        // Port 0 makes the system pick a free port, and base carries the chosen one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path minus its leading slash is the key into files, so "/a.txt" becomes "a.txt".
            String file = exchange.getRequestURI().getPath().substring(1);
            // Counted before the lookup, so requests for missing files are counted too.
            requests(file).incrementAndGet();
            byte[] body = files.get(file);
            // -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    AtomicInteger requests(String file) {
        // Creates the counter on first use, so a file that was never requested reads 0 rather than
        // null.
        return requests.computeIfAbsent(file, f -> new AtomicInteger());
    }

    int total() {
        return requests.values().stream().mapToInt(AtomicInteger::get).sum();
    }

    /** Publishes a letter's index file: name -> entry, each stored as the index format stores it. */
    void index(String letter, Map<String, String> entries) throws IOException {
        Properties props = new Properties();
        entries.forEach(props::setProperty);
        StringWriter out = new StringWriter();
        props.store(out, null);
        // Served at base + letter + ".txt".
        files.put(letter + ".txt", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An entry in the index format: a 3-digit checksum of the text, then the text ROT13'd and shifted up by 3. */
    static String stored(String entry, int checksumError) {
        // Sum of the char codes plus checksumError, mod 997, zero-padded. For example, "ab" gives
        // 97 + 98 = 195, written "195". A nonzero checksumError makes the checksum wrong.
        StringBuilder sb = new StringBuilder(String.format("%03d", (entry.chars().sum() + checksumError) % 997));
        for (char c : entry.toCharArray()) {
            char lower = Character.toLowerCase(c);
            // Only ASCII letters are rotated, keeping their case, but every char is then shifted
            // by 3. So 'a' becomes 'n' then 'q', and '.' becomes '1'.
            if (lower >= 'a' && lower <= 'z') c += lower <= 'm' ? 13 : -13;
            sb.append((char) (c + 3));
        }
        return sb.toString();
    }

    static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every pixel is 0, so the image is fully transparent.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }
}
