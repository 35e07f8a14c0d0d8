// Stand-in for Minecraft's Language: en_us translations from every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    /**
     * A namespace without an en_us.json is skipped. A file that cannot be read or parsed makes
     * getInstance throw IllegalStateException, where Minecraft logs the failure and goes on.
     */
    private void load() {
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                FileSystem fs = null;
                Path assets;
                if ("jar".equals(url.getProtocol())) {
                    fs = FileSystems.newFileSystem(url.toURI(), Map.of());
                    assets = fs.getPath("assets");
                } else {
                    assets = Path.of(url.toURI());
                }
                try (DirectoryStream<Path> nss = Files.newDirectoryStream(assets)) {
                    for (Path ns : nss) {
                        Path lang = ns.resolve("lang").resolve("en_us.json");
                        if (Files.exists(lang)) {
                            try (Reader r = new InputStreamReader(Files.newInputStream(lang), StandardCharsets.UTF_8)) {
                                Map<String, String> m = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
                                entries.putAll(m);
                            }
                        }
                    }
                } finally {
                    if (fs != null) fs.close();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
    }
}
