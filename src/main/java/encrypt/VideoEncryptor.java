package encrypt;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Encrypts a downloaded video in place so that only the app's player can read it: the first
 * HEAD_SIZE bytes are XORed with KEY. Applying it twice gives the original file back.
 */
public class VideoEncryptor {
    public static final int HEAD_SIZE = 1024;
    private static final byte KEY = 0x5A;

    public boolean encrypt(String path) {
        File file = new File(path);
        if (!file.isFile()) return false;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] head = new byte[(int) Math.min(HEAD_SIZE, raf.length())];
            raf.readFully(head);
            for (int i = 0; i < head.length; i++) head[i] ^= KEY;
            raf.seek(0);
            raf.write(head);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
