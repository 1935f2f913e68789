/*
 * Part of the stand-in for the backup server layer (the real server layer is not available):
 * answers browse requests from a text file of the client's databases.
 *
 * File format: "[path]" starts the section of one tree node (e.g. "[Oracle:ORCL:Tablespaces:]");
 * each following line is one child row, fields comma-separated and double-quoted. A line
 * '@login "user","password"' makes the node and every node below it accept only that login.
 * Blank lines and lines starting with '#' are ignored.
 */
package vrts.nbu.admin.icache;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vrts.common.server.ServerRequestPacket;

public final class ClientData {

    /** Status of a browse request that found nothing. */
    public static final int NOTHING_FOUND = 227;
    /** Status of a refused or failed browse request. */
    public static final int FAILED = 1;

    private static final String SAMPLE = "/vrts/nbu/admin/icache/client-databases.txt";

    private ClientData() {
    }

    /** One node's section: its rows and the login it demands (null: any). */
    private static final class Section {
        final List<String> rows = new ArrayList<>();
        String[] login;
    }

    /** The rows of the node at path, without a credential check. */
    public static ServerRequestPacket fetch(String path) {
        return fetch(path, false, null, null);
    }

    /** The rows of the node at path, if the given login is accepted by it and the nodes above it. */
    public static ServerRequestPacket fetch(String path, String user, String password) {
        return fetch(path, true, user, password);
    }

    /** True when the client data has a section for path. */
    public static boolean hasSection(String path) {
        try {
            return read().containsKey(path);
        } catch (IOException e) {
            return false;
        }
    }

    private static ServerRequestPacket fetch(String path, boolean check, String user, String password) {
        Map<String, Section> sections;
        try {
            sections = read();
        } catch (IOException e) {
            return new ServerRequestPacket(FAILED, new String[0], "Cannot read the client data: " + e.getMessage());
        }
        if (check) {
            for (int i = path.indexOf(':'); i >= 0; i = path.indexOf(':', i + 1)) {
                Section above = sections.get(path.substring(0, i + 1));
                if (above != null && above.login != null
                        && !(above.login[0].equalsIgnoreCase(user) && above.login[1].equals(password))) {
                    return new ServerRequestPacket(FAILED, new String[0],
                            "Logon to " + path.substring(path.lastIndexOf(':', i - 1) + 1, i)
                            + " refused: invalid user name or password.");
                }
            }
        }
        Section section = sections.get(path);
        if (section == null) {
            return new ServerRequestPacket(NOTHING_FOUND, new String[0], "No objects found for " + path);
        }
        return new ServerRequestPacket(0, section.rows.toArray(new String[0]), null);
    }

    /** Reads the file named by the setting dbext.clientData, or else the sample on the class path. */
    private static Map<String, Section> read() throws IOException {
        String file = System.getProperty("dbext.clientData");
        InputStream in = file != null ? new FileInputStream(file) : ClientData.class.getResourceAsStream(SAMPLE);
        if (in == null) {
            throw new IOException(SAMPLE + " is not on the class path");
        }
        Map<String, Section> sections = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            Section current = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    current = new Section();
                    sections.put(line.substring(1, line.length() - 1), current);
                } else if (current == null) {
                    throw new IOException("row before the first [path]: " + line);
                } else if (line.startsWith("@login")) {
                    String[] login = fields(line.substring("@login".length()));
                    current.login = new String[] {login[0], login.length > 1 ? login[1] : ""};
                } else {
                    current.rows.add(line);
                }
            }
        }
        return sections;
    }

    /**
     * Splits one row into its fields: comma-separated, each optionally double-quoted
     * (a quoted field may hold commas). Surrounding blanks and the quotes are removed.
     */
    public static String[] fields(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (char c : line.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                fields.add(field.toString().trim());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString().trim());
        return fields.toArray(new String[0]);
    }

    /** Field i of a row, or "" when the row is shorter. */
    public static String text(String[] fields, int i) {
        return i < fields.length ? fields[i] : "";
    }

    /** Field i of a row as a whole number, or 0 when it is missing or not a number. */
    public static long number(String[] fields, int i) {
        try {
            return Long.parseLong(text(fields, i));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
