// Stand-in for the install-channel reader: returns the APK's zip comment (the channel JSON), or null when there is none.
package apkreader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ApkCommentReader {

    /** Size of the zip end-of-central-directory record without its comment. */
    private static final int EOCD_SIZE = 22;

    private ApkCommentReader() {
    }

    public static String readChannelJson(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            int tail = (int) Math.min(file.length(), EOCD_SIZE + 0xFFFF);
            byte[] buf = new byte[tail];
            file.seek(file.length() - tail);
            file.readFully(buf);
            // The record starts with PK\5\6 and ends with the comment length; its comment runs to the end of the file.
            for (int i = tail - EOCD_SIZE; i >= 0; i--) {
                if (buf[i] != 'P' || buf[i + 1] != 'K' || buf[i + 2] != 5 || buf[i + 3] != 6) {
                    continue;
                }
                int length = (buf[i + 20] & 0xFF) | (buf[i + 21] & 0xFF) << 8;
                if (i + EOCD_SIZE + length == tail) {
                    return length == 0 ? null : new String(buf, i + EOCD_SIZE, length, StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            // No readable APK: no channel.
        }
        return null;
    }
}
