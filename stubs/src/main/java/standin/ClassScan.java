// Stand-in host's part: finds a mod's annotated classes from their bytes, loading none of them.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ClassScan {
    /**
     * Names of the classes annotated with the annotation class, in every class path root that holds
     * the marker resource (a mod's metadata file).
     */
    public static List<String> annotated(String markerResource, Class<?> annotation) {
        String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        List<String> found = new ArrayList<>();
        try {
            Enumeration<URL> markers = ClassLoader.getSystemClassLoader().getResources(markerResource);
            while (markers.hasMoreElements()) {
                URL marker = markers.nextElement();
                if (marker.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) marker.openConnection()).getJarFile()) {
                        for (var entry : jar.stream().filter(e -> e.getName().endsWith(".class")).toList()) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                check(in.readAllBytes(), descriptor, found);
                            }
                        }
                    }
                } else {
                    String url = marker.toString();
                    Path root = Path.of(URI.create(url.substring(0, url.length() - markerResource.length())));
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                            check(Files.readAllBytes(file), descriptor, found);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    private static void check(byte[] bytes, String descriptor, List<String> found) {
        ClassReader reader = new ClassReader(bytes);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (desc.equals(descriptor)) {
                    found.add(reader.getClassName().replace('/', '.'));
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
