/*
 * Turns font bytes into memory-mapped buffers or temp files. Raw resources and streams are copied
 * into a uniquely named file in the app cache dir, files and content URIs are mapped read-only,
 * and readFontsByUri maps a batch of provider results. Callers create the temp file with
 * createTempFontFile, fill it with a copy method, use it and then delete it, as mmapResource does.
 * Failures come back as null or false rather than exceptions, except unchecked errors during a
 * copy, which are rethrown.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FontFileUtil {
    private static final String TAG = "TypefaceCompatUtil";

    /**
     * Returns null when no temp file can be made, the copy fails or mapping fails; the file is
     * deleted in finally on every path, after the buffer has been mapped from it.
     */
    public static ByteBuffer mmapResource(Context context, Resources res, int id) {
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (copyResourceToFile(tmpFile, res, id)) {
                return mmapFile(tmpFile);
            }
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * openRawResource sits inside the try, so a stream that was opened is closed in finally;
     * closeQuietly tolerates the null left when opening throws.
     */
    public static boolean copyResourceToFile(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    // Copies the stream in 1 KiB chunks while disk writes are allowed on this thread.
    public static boolean copyStreamToFile(File file, InputStream is) {
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    int readLen = is.read(buffer);
                    if (readLen != -1) {
                        fos.write(buffer, 0, readLen);
                    } else {
                        // Each exit path closes the output and restores the saved StrictMode
                        // policy; the caller's input stream is left open.
                        closeQuietly(fos);
                        StrictMode.setThreadPolicy(old);
                        return true;
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
                closeQuietly(fos);
                StrictMode.setThreadPolicy(old);
                return false;
            }
        } catch (Throwable t) {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(old);
            throw t;
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // With pid 1234 and tid 1240 the first candidate is .font1234-1240-0, then -1 and so on up
        // to -99; createNewFile returns false for a name that already exists, so the loop moves
        // on.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            // An IOException for one name just moves on to the next; the result is null after 100
            // failed names or when there is no cache dir.
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    // Maps the content behind the URI read-only; any I/O failure yields null.
    public static ByteBuffer mmapUri(Context context, CancellationSignal canceller, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", canceller);
            if (pfd == null) {
                return null;
            }
            MappedByteBuffer map;
            try {
                FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel fc = fis.getChannel();
                    long size = fc.size();
                    map = fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable mapError) {
                    // Closing the stream after a mapping failure keeps it from leaking; a close
                    // error is attached to the original as a suppressed exception.
                    try {
                        fis.close();
                    } catch (Throwable closeError) {
                        mapError.addSuppressed(closeError);
                    }
                    throw mapError;
                }
                fis.close();
            } catch (Throwable streamError) {
                try {
                    pfd.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
                throw streamError;
            }
            // Closing the descriptor does not invalidate the mapping, which stays usable after
            // return.
            pfd.close();
            return map;
        } catch (IOException e) {
            return null;
        }
    }

    private static ByteBuffer mmapFile(File file) {
        // try-with-resources closes the stream, and with it the channel, while the returned buffer
        // stays mapped.
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel fc = fis.getChannel();
            long size = fc.size();
            return fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Only fonts whose result code is RESULT_CODE_OK are mapped, and each distinct URI only once. A failed mapping is
     * stored as a null value, and the returned map is read-only.
     */
    public static Map<Uri, ByteBuffer> readFontsByUri(Context context, FontInfo[] fonts, CancellationSignal canceller) {
        Map<Uri, ByteBuffer> buffers = new HashMap<>();
        for (FontInfo font : fonts) {
            if (font.getResultCode() == FontsContractCompat.Columns.RESULT_CODE_OK) {
                Uri uri = font.getUri();
                // For example, three OK entries where two share a URI give a map with two keys and
                // two mmapUri calls; an empty array gives an empty map.
                if (!buffers.containsKey(uri)) {
                    buffers.put(uri, mmapUri(context, canceller, uri));
                }
            }
        }
        return Collections.unmodifiableMap(buffers);
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored and an IOException on close is swallowed, so the call can sit in finally
        // blocks without replacing the original outcome.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
