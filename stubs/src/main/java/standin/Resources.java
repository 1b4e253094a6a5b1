// Stand-in host's part: lists the resources under a folder across every class path root.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class Resources {
    /** Resource path (e.g. "data/morefrogs/tags/x.json") to its text, for each file below the folder. */
    public static Map<String, String> read(String folder) {
        Map<String, String> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = ClassLoader.getSystemClassLoader().getResources(folder);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    try (JarFile jar = connection.getJarFile()) {
                        jar.stream().filter(e -> !e.isDirectory() && e.getName().startsWith(folder + "/")).forEach(e -> {
                            try (InputStream in = jar.getInputStream(e)) {
                                found.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            } catch (IOException ex) {
                                throw new UncheckedIOException(ex);
                            }
                        });
                    }
                } else {
                    Path base = Path.of(URI.create(root.toString()));
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            found.put(folder + "/" + base.relativize(file).toString().replace('\\', '/'), Files.readString(file));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
