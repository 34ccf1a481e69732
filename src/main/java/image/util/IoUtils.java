/*
 * Stream helpers: closing without raising errors, a buffered copy that a callback may stop partway
 * through, and reading a stream to its end before closing it.
 */
package image.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Returns true once the whole stream has been copied and flushed, and false when the callback
     * stops it; neither stream is closed here.
     */
    public static boolean copyStream(InputStream in, OutputStream out, CopyCallback callback, int bufferSize) throws IOException {
        // available() is only an estimate, so when it reports nothing the total given to the
        // callback falls back to 512000 bytes.
        int downloadedSize = in.available();
        if (downloadedSize <= 0) {
            downloadedSize = 512000;
        }
        byte[] bytes = new byte[bufferSize];
        int current = 0;
        // The callback is asked once before the first read, with current 0.
        if (shouldAbort(callback, current, downloadedSize)) {
            return false;
        }
        int read;
        while ((read = in.read(bytes, 0, bufferSize)) != -1) {
            out.write(bytes, 0, read);
            current += read;
            if (shouldAbort(callback, current, downloadedSize)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    private static boolean shouldAbort(CopyCallback callback, int current, int total) {
        // A stop request is honoured only below 75 percent; example: with total 1000 and current
        // 800, 800*100/1000 = 80, so the copy carries on.
        return callback != null && !callback.shouldContinue(current, total) && current * 100 / total < 75;
    }

    /**
     * Reads and discards data until end of stream, stops without error on an IOException, and
     * closes the stream in every case.
     */
    public static void drainStream(InputStream in) {
        byte[] buffer = new byte[32 * 1024];
        try {
            while (true) {
                int count = in.read(buffer, 0, buffer.length);
                if (count == -1) {
                    break;
                } else {
                    continue;
                }
            }
        } catch (IOException e) {

        } finally {
            closeQuietly(in);
        }
    }

    public interface CopyCallback {
        boolean shouldContinue(int current, int total);
    }

}
