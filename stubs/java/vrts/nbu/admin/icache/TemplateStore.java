/*
 * Part of the stand-in for the backup server layer (the real server layer is not available):
 * keeps the database templates in plain text files in a store folder on this machine.
 *
 * Layout under the folder named by the setting dbext.store (default target/dbext-store):
 *   <kind>/<URL-encoded template name>.tpl   one template: "type=", "description=", "user=" lines,
 *                                            then "[pairs]" and its key=value lines
 *   <kind>/work/summary-*.nvp                the key=value lines kept under a summary handle
 *   jobs.log                                 one line per job run: time, kind, template or handle,
 *                                            type, server, client, user (tab-separated)
 */
package vrts.nbu.admin.icache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class TemplateStore {

    /** One stored template; pairs are "key=value" lines (a key may repeat, e.g. datafile). */
    public record Template(String name, String type, String description, String user, List<String> pairs) {
    }

    /** Keys that belong to one request only: job type, password keys and login; not loaded back. */
    private static final Set<String> REQUEST_KEYS = Set.of("job_type", "template_id1", "template_id2",
            "oper_sys_login", "oper_sys_passwd", "TEMPLATE_TYPE", "TEMPLATE_ID1", "TEMPLATE_ID2");

    /** Keys of the objects selected in the tree; a new selection replaces the old one as a whole. */
    private static final Set<String> SELECTION_KEYS = Set.of("oracle_sid", "oracle_home", "oracle_version",
            "obj_type", "tablespace", "datafile", "user", "user_object", "DB_INSTANCE", "DB_HOME",
            "DB_VERSION", "DB_NAME", "PARTITION", "TABLESP_FOLDER", "ARCHLOG_FOLDER", "TABLESPACE", "ARCHIVELOG");

    private static final String PAIRS = "[pairs]";

    private final String kind;
    private final String jobTypeKey;
    private final Map<String, String> types;
    private final Function<String, ? extends PortalException> failure;

    /**
     * @param kind       the store subfolder and the kind written to the jobs log ("oracle", "db2")
     * @param jobTypeKey the key whose value is the job type code
     * @param types      template type by job type code
     * @param failure    makes the exception thrown for a failed request
     */
    public TemplateStore(String kind, String jobTypeKey, Map<String, String> types,
            Function<String, ? extends PortalException> failure) {
        this.kind = kind;
        this.jobTypeKey = jobTypeKey;
        this.types = types;
        this.failure = failure;
    }

    private static File root() {
        return new File(System.getProperty("dbext.store", "target/dbext-store"));
    }

    /** The jobs log of the store, one line per job run. */
    public static File jobsLog() {
        return new File(root(), "jobs.log");
    }

    private File folder() {
        File folder = new File(root(), kind);
        folder.mkdirs();
        return folder;
    }

    private File file(String name) {
        return new File(folder(), URLEncoder.encode(name, StandardCharsets.UTF_8) + ".tpl");
    }

    public boolean exists(String name) {
        return name != null && !name.isEmpty() && file(name).isFile();
    }

    /** The stored template, or null when there is none of that name. */
    public Template read(String name) throws PortalException {
        if (!exists(name)) {
            return null;
        }
        List<String> lines = readLines(file(name));
        int split = lines.indexOf(PAIRS);
        List<String> header = lines.subList(0, Math.max(split, 0));
        List<String> pairs = split < 0 ? List.of() : lines.subList(split + 1, lines.size());
        return new Template(name, value(header, "type"), value(header, "description"), value(header, "user"),
                new ArrayList<>(pairs));
    }

    /** The stored templates of the given types, sorted by name. */
    public List<Template> list(String... types) throws PortalException {
        List<String> wanted = Arrays.asList(types);
        List<Template> templates = new ArrayList<>();
        File[] files = folder().listFiles((dir, file) -> file.endsWith(".tpl"));
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            Template template = read(URLDecoder.decode(name.substring(0, name.length() - 4), StandardCharsets.UTF_8));
            if (template != null && wanted.contains(template.type())) {
                templates.add(template);
            }
        }
        return templates;
    }

    public boolean delete(String name) {
        return exists(name) && file(name).delete();
    }

    public boolean rename(String oldName, String newName) {
        return exists(oldName) && newName != null && !newName.isEmpty() && !exists(newName)
                && file(oldName).renameTo(file(newName));
    }

    /**
     * The default set of the given defaults resource (name "") or the stored template's pairs over it,
     * as key=value lines.
     */
    public String[] load(String name, String defaultsResource) throws PortalException {
        List<String> defaults = new ArrayList<>();
        try (InputStream in = TemplateStore.class.getResourceAsStream(defaultsResource)) {
            if (in == null) {
                throw failure.apply("The template defaults " + defaultsResource + " are missing.");
            }
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                if (line.contains("=") && !line.startsWith("#")) {
                    defaults.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw failure.apply("Cannot read the template defaults: " + e.getMessage());
        }
        if (name == null || name.isEmpty()) {
            return defaults.toArray(new String[0]);
        }
        Template template = read(name);
        if (template == null) {
            throw failure.apply("Template " + name + " does not exist.");
        }
        List<String> stored = new ArrayList<>(template.pairs());
        stored.removeIf(pair -> REQUEST_KEYS.contains(key(pair)));
        return overlay(defaults, stored).toArray(new String[0]);
    }

    /**
     * The pairs of the named stored template overlaid with the given name="value" lines. A missing
     * template is an error if mustExist, else it counts as empty (name "" is the default set).
     */
    public List<String> summaryPairs(String name, boolean mustExist, String[] nameValuePairs) throws PortalException {
        Template template = read(name);
        if (template == null && mustExist) {
            throw failure.apply("Template " + name + " does not exist.");
        }
        List<String> given = new ArrayList<>();
        for (String line : nameValuePairs == null ? new String[0] : nameValuePairs) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                String value = line.substring(eq + 1).replaceAll("[\r\n]+", " ");
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                given.add(line.substring(0, eq) + "=" + value);
            }
        }
        return overlay(template == null ? List.of() : template.pairs(), given);
    }

    /** Keeps the pairs in the work folder and answers their handle. */
    public String keep(List<String> pairs) throws PortalException {
        try {
            File work = new File(folder(), "work");
            work.mkdirs();
            File file = File.createTempFile("summary-", ".nvp", work);
            Files.write(file.toPath(), pairs, StandardCharsets.UTF_8);
            return file.getName();
        } catch (IOException e) {
            throw failure.apply("Cannot keep the template values: " + e.getMessage());
        }
    }

    /** The pairs kept under handle, or null for an unknown handle. */
    private List<String> kept(String handle) throws PortalException {
        if (handle == null || !handle.equals(new File(handle).getName())) {
            return null;
        }
        File file = new File(new File(folder(), "work"), handle);
        return file.isFile() ? readLines(file) : null;
    }

    /** Readable summary lines of the pairs; password values and per-request keys are left out. */
    public String[] summary(List<String> pairs, String server, String client) {
        List<String> lines = new ArrayList<>();
        lines.add("Operation: " + type(pairs));
        lines.add("Server: " + server);
        lines.add("Client: " + client);
        for (String pair : pairs) {
            String key = key(pair);
            String lower = key.toLowerCase();
            if (!REQUEST_KEYS.contains(key) && !lower.contains("passwd") && !lower.contains("password")) {
                lines.add(key + ": " + pair.substring(key.length() + 1));
            }
        }
        return lines.toArray(new String[0]);
    }

    /**
     * Stores the pairs kept under handle as the named template, replacing one of the same name.
     * The user defaults to the login recorded in the pairs.
     */
    public void save(String handle, String name, String description, String user) throws PortalException {
        List<String> pairs = kept(handle);
        if (pairs == null) {
            throw failure.apply("The template has no summary to save; show its summary first.");
        }
        if (name == null || name.trim().isEmpty()) {
            throw failure.apply("A template name is required.");
        }
        List<String> lines = new ArrayList<>();
        lines.add("type=" + type(pairs));
        lines.add("description=" + (description == null ? "" : description.replaceAll("[\r\n]+", " ")));
        lines.add("user=" + (user == null || user.isEmpty() ? value(pairs, "oper_sys_login") : user));
        lines.add(PAIRS);
        lines.addAll(pairs);
        try {
            Files.write(file(name.trim()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw failure.apply("Cannot save template " + name + ": " + e.getMessage());
        }
    }

    /**
     * Runs the job kept under handle: appends it to the jobs log. Answers false for an unknown
     * handle. The user defaults to the login recorded in the pairs.
     */
    public boolean run(String label, String handle, String server, String client, String user) throws PortalException {
        List<String> pairs = kept(handle);
        if (pairs == null) {
            return false;
        }
        String line = String.join("\t", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(), kind,
                label == null || label.trim().isEmpty() ? handle : label.trim(), type(pairs), server, client,
                user == null || user.isEmpty() ? value(pairs, "oper_sys_login") : user);
        try {
            Files.write(jobsLog().toPath(), List.of(line), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return true;
        } catch (IOException e) {
            throw failure.apply("Cannot start the job: " + e.getMessage());
        }
    }

    private String type(List<String> pairs) {
        return types.getOrDefault(value(pairs, jobTypeKey), "Unknown");
    }

    /** base without the keys that over sets (and without its selection if over has one), then over. */
    private static List<String> overlay(List<String> base, List<String> over) {
        Set<String> replaced = new HashSet<>();
        over.forEach(pair -> replaced.add(key(pair)));
        boolean newSelection = replaced.stream().anyMatch(SELECTION_KEYS::contains);
        List<String> result = new ArrayList<>();
        for (String pair : base) {
            String key = key(pair);
            if (!replaced.contains(key) && !(newSelection && SELECTION_KEYS.contains(key))) {
                result.add(pair);
            }
        }
        result.addAll(over);
        return result;
    }

    private static String key(String pair) {
        int eq = pair.indexOf('=');
        return eq < 0 ? pair : pair.substring(0, eq);
    }

    /** The value of the last key=value line with that key, or "". */
    private static String value(List<String> lines, String key) {
        String value = "";
        for (String line : lines) {
            if (line.startsWith(key + "=")) {
                value = line.substring(key.length() + 1);
            }
        }
        return value;
    }

    private List<String> readLines(File file) throws PortalException {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw failure.apply("Cannot read " + file + ": " + e.getMessage());
        }
    }
}
