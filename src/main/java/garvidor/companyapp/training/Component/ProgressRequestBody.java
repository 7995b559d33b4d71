/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports to a listener after
 * each chunk. Progress, error and finish callbacks run on the thread that writes the request.
 */
package garvidor.companyapp.training.Component;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file's request body that reports, as it is written, the percentage sent so far.
 */
public class ProgressRequestBody extends RequestBody {
    private final File file;
    private final UploadCallbacks listener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[2048];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // Math.max keeps an empty file from dividing by zero. The product is a long, so
                // large files don't overflow. For example, 5000 bytes report 40, 81 and 100.
                listener.onProgressUpdate((int) (100 * sent / Math.max(1, total)));
            }
        } catch (IOException e) {
            listener.onError();
            // The error is rethrown so the call fails. onFinish is then skipped, so a listener
            // gets either onError or onFinish.
            throw e;
        }
        listener.onFinish();
    }
}
