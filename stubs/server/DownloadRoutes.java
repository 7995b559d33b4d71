package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Stands in for the academy's file host: serves the bytes of each training file under the path
 * data.json lists for it (generated from the path, {@link #SIZE} bytes), to a signed-in user
 * ("api_token") who bought its training, or to anyone for a free file (else 403), from the
 * offset a "Range: bytes=N-" asks (206) so a stopped download resumes, in chunks at a modest
 * rate. Its address is the settings' file_url.
 */
public final class DownloadRoutes {
    public static final int SIZE = 256 * 1024;
    private static final int CHUNK = 4 * 1024;

    private DownloadRoutes() {
    }

    static void install(ApiServer s) {
        s.store.getAsJsonObject("settings").getAsJsonObject("general").addProperty("file_url", "http://127.0.0.1:" + s.port() + "/");
        s.http.createContext("/files/", ex -> serve(s, ex));
    }

    /** The bytes of the file at a path. */
    public static byte[] bytes(String path) {
        byte[] bytes = new byte[SIZE];
        new Random(path.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private static void serve(ApiServer s, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String query = ex.getRequestURI().getQuery();
        String token = query != null && query.startsWith("api_token=") ? query.substring("api_token=".length()) : "";
        int status = 404;
        synchronized (s) {
            String uuid = s.sessions.get(token);
            JsonObject user = uuid == null ? null : s.find("users", "uuid", uuid);
            for (JsonObject t : s.items("trainings")) {
                for (JsonObject f : ApiServer.items(t.getAsJsonArray("files"))) {
                    if (!f.get("path").getAsString().equals(path)) continue;
                    boolean bought = user != null && user.getAsJsonArray("bought").contains(t.get("uuid"));
                    status = f.get("free").getAsInt() == 1 || bought ? 200 : 403;
                }
            }
        }
        System.out.println("[files] GET /" + path + " -> " + status);
        if (status != 200) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Math.min(SIZE, Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")));
        if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (SIZE - 1) + "/" + SIZE);
        ex.sendResponseHeaders(range == null ? 200 : 206, SIZE - from == 0 ? -1 : SIZE - from);
        try (OutputStream os = ex.getResponseBody()) {
            byte[] bytes = bytes(path);
            for (int at = from; at < SIZE; at += CHUNK) {
                os.write(bytes, at, Math.min(CHUNK, SIZE - at));
                os.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException ignored) {
            // the app stopped the download
        }
    }
}
