import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Copies the source folder (args[0]) to args[2], leaving out the files listed in args[1] (paths relative to the
 * source folder, one a line; blank lines and lines starting with # are skipped): the first-commit files that are not
 * yet in the build.
 */
public class IncludedSources {
    public static void main(String[] args) throws Exception {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                copied++;
            }
        }
        System.out.println("[sources] " + copied + " files in the build, " + excluded.size() + " left out (" + args[1] + ")");
    }
}
