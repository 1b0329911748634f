package localserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The local server's data: records loaded from the data file, and what users do with them
 * (sessions, codes handed out, subscriptions, points, sign-ins, messages read), kept in memory.
 * <p>
 * The data file has one record a line: its kind, then tab-separated key=value fields; a list
 * value separates its items with '|'. Lines starting with '#' are comments.
 */
public class Store {
    public static final int PAGE_SIZE = 10;

    /**
     * One record of the data file.
     */
    public static final class Record {
        final String kind;
        final Map<String, String> fields = new LinkedHashMap<String, String>();

        Record(String kind) {
            this.kind = kind;
        }

        public String getString(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key) {
            String value = fields.get(key);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        public long getLong(String key) {
            String value = fields.get(key);
            return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
        }

        public boolean getBoolean(String key) {
            return "true".equals(fields.get(key)) || "1".equals(fields.get(key));
        }

        public List<String> list(String key) {
            String value = fields.get(key);
            return value == null || value.isEmpty() ? new ArrayList<String>()
                    : new ArrayList<String>(Arrays.asList(value.split("\\|")));
        }
    }

    /**
     * A signed-in user and what the server remembers for them.
     */
    public static final class User {
        public final long uid;
        public int points;
        public long lastSign;
        public final Set<Integer> subscriptions = new LinkedHashSet<Integer>();
        /** gift id to the code handed out, in the order received */
        public final Map<Integer, String> codes = new LinkedHashMap<Integer, String>();
        public final Set<Integer> readMessages = new LinkedHashSet<Integer>();
        /** "yyyy-MM-dd/event code" to how many times that event earned points that day */
        public final Map<String, Integer> eventCounts = new HashMap<String, Integer>();

        User(long uid) {
            this.uid = uid;
        }
    }

    private final Map<String, List<Record>> records = new HashMap<String, List<Record>>();
    private final Map<Integer, Deque<String>> codePools = new HashMap<Integer, Deque<String>>();
    private final Map<Long, User> users = new HashMap<Long, User>();
    private final Map<String, Long> sessions = new HashMap<String, Long>();

    public static Store load(File file) throws IOException {
        Store store = new Store();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\t");
            Record record = new Record(parts[0].trim());
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                record.fields.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            store.all(record.kind).add(record);
        }
        for (Record gift : store.all("gift")) {
            store.codePools.put(gift.getInt("id"), new ArrayDeque<String>(gift.list("codes")));
        }
        return store;
    }

    /**
     * Every record of a kind, in file order.
     */
    public synchronized List<Record> all(String kind) {
        List<Record> list = records.get(kind);
        if (list == null) {
            list = new ArrayList<Record>();
            records.put(kind, list);
        }
        return list;
    }

    /**
     * The record of a kind with this id, or null.
     */
    public Record find(String kind, int id) {
        for (Record record : all(kind)) {
            if (record.getInt("id") == id) {
                return record;
            }
        }
        return null;
    }

    /**
     * One page (from 0) of PAGE_SIZE items.
     */
    public static <T> List<T> page(List<T> items, int pageIndex) {
        int from = Math.max(0, pageIndex) * PAGE_SIZE;
        if (from >= items.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    /**
     * How many pages the items fill; at least 1.
     */
    public static int pageCount(int size) {
        return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /**
     * The page index the app asks for next after this page: the next one while there are more,
     * else the same one, which the lists read as "last page".
     */
    public static int nextPage(int pageIndex, int size) {
        return pageIndex + 1 < pageCount(size) ? pageIndex + 1 : pageIndex;
    }

    /**
     * Hands out the next code of a gift's pool once; null when the pool is empty.
     */
    public synchronized String takeCode(int giftId) {
        Deque<String> pool = codePools.get(giftId);
        return pool == null ? null : pool.poll();
    }

    /**
     * The codes of a gift still in its pool.
     */
    public synchronized List<String> codesLeft(int giftId) {
        Deque<String> pool = codePools.get(giftId);
        return pool == null ? new ArrayList<String>() : new ArrayList<String>(pool);
    }

    public synchronized User user(long uid) {
        User user = users.get(uid);
        if (user == null) {
            user = new User(uid);
            // an account's points to start with, its "points" field
            for (Record account : all("account")) {
                if (account.getLong("yyuid") == uid) {
                    user.points = account.getInt("points");
                }
            }
            users.put(uid, user);
        }
        return user;
    }

    public synchronized String openSession(long uid) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, uid);
        user(uid);
        return sessionId;
    }

    public synchronized void closeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public synchronized User userOfSession(String sessionId) {
        Long uid = sessionId == null ? null : sessions.get(sessionId);
        return uid == null ? null : users.get(uid);
    }

    /**
     * How many users have subscribed to a game.
     */
    public synchronized int subscriberCount(int gameId) {
        int count = 0;
        for (User user : users.values()) {
            if (user.subscriptions.contains(gameId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The APK that a game's download URL names (.../apk/NAME): a small archive that says which
     * game and version it is. Null when no game has that URL.
     */
    public byte[] apk(String name) {
        for (Record game : all("game")) {
            if (game.getString("downloadUrl").endsWith("/apk/" + name)) {
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    ZipOutputStream zip = new ZipOutputStream(bytes);
                    ZipEntry entry = new ZipEntry("game.properties");
                    entry.setTime(0); // the same bytes on every request, as a stored file
                    zip.putNextEntry(entry);
                    zip.write(("package=" + game.getString("package") + "\nversionCode=" + game.getString("versionCode")
                            + "\nname=" + game.getString("name") + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                    zip.close();
                    return bytes.toByteArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
