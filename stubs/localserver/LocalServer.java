package localserver;

import com.duowan.jce.Code;
import com.duowan.jce.wup.UniPacket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local replacement of the app's two servers, for running and testing the app on this machine.
 * <p>
 * It answers plain HTTP on 127.0.0.1. The app keeps its own URLs; it is pointed here with the JVM's
 * proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=the port), so requests arrive in
 * absolute form and are told apart by host and path:
 * <ul>
 * <li>http://wup.example: the daily content service (UniPacket "tReq" in, "tRsp" out);</li>
 * <li>http://app.example/wup: the session calls (UniPacket "session" and "dataReq" in; "code",
 * "message", "session", "dataRsp" and "scoreRsp" out);</li>
 * <li>http://app.example/apk/...: the games' APK files.</li>
 * </ul>
 * Everything is answered from an in-memory {@link Store} loaded from the data file at start.
 * <p>
 * Run alone: {@code java -cp target/classes localserver.LocalServer [port] [data file]}.
 */
public class LocalServer {
    public static final int DEFAULT_PORT = 8253;
    public static final String DEFAULT_DATA = "stubs/server-data.tsv";

    private final Store store;
    private final Map<String, Servant> servants = new HashMap<String, Servant>();
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    public LocalServer(Store store) {
        this.store = store;
        servants.put("appdaily", new AppDailyServant(store));
        servants.put("game", new GameServant(store));
        servants.put("video", new GameServant(store));
        servants.put("gift", new GiftServant(store));
        servants.put("oauth", new OauthServant(store));
    }

    public Store getStore() {
        return store;
    }

    /**
     * Starts listening on 127.0.0.1; port 0 takes a free one. Returns the port.
     */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        workers.execute(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        }, "local-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        workers.shutdownNow();
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            Map<String, String> headers = new HashMap<String, String>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
            for (int n = 0; n < body.length; ) {
                int r = in.read(body, n, body.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            String[] parts = requestLine.split(" ");
            URI uri = URI.create(parts[1]);
            String host = uri.getHost() != null ? uri.getHost() : headers.get("host");
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            respond(socket.getOutputStream(), route(parts[0], host == null ? "" : host.replaceFirst(":.*", ""), path, body));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * An answer: HTTP status, content type and body.
     */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private Answer route(String method, String host, String path, byte[] body) {
        if ("POST".equals(method) && ("wup.example".equals(host) && "/".equals(path)
                || "app.example".equals(host) && "/wup".equals(path))) {
            UniPacket request = new UniPacket();
            try {
                request.decode(body);
            } catch (RuntimeException e) {
                return new Answer(400, "text/plain", "bad packet".getBytes(StandardCharsets.UTF_8));
            }
            boolean daily = "wup.example".equals(host);
            Call call = new Call(store, request, daily);
            Servant servant = servants.get(request.getServantName());
            if (servant == null || !servant.handle(request.getFuncName(), call)) {
                call.status(Code.SERVER_ERROR, "unknown function " + request.getServantName() + "." + request.getFuncName());
            }
            return new Answer(200, "application/multipart-formdata", call.answer());
        }
        if ("GET".equals(method) && "app.example".equals(host) && path.startsWith("/apk/")) {
            byte[] apk = store.apk(path.substring("/apk/".length()));
            if (apk != null) {
                return new Answer(200, "application/vnd.android.package-archive", apk);
            }
        }
        return new Answer(404, "text/plain", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(OutputStream out, Answer answer) throws IOException {
        String head = "HTTP/1.1 " + answer.status + (answer.status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: " + answer.type + "\r\n"
                + "Content-Length: " + answer.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(answer.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("ISO-8859-1");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        LocalServer server = new LocalServer(Store.load(data));
        System.out.println("local server on 127.0.0.1:" + server.start(port) + " with " + data
                + "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
        Thread.currentThread().join();
    }
}
