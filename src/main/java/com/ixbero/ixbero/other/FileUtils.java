package com.ixbero.ixbero.other;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the recorded ECG data.
 */
public final class FileUtils {

    /**
     * Returns the file in the folder, creating both when missing; an existing file is kept as is.
     */
    public static File makeFilePath(String filePath, String fileName) {
        File dir = new File(filePath);
        // The result is ignored; a failure shows only when the file is opened.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            // Returns false for an existing file and leaves its content.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even if creating it failed.
        return file;
    }

    /**
     * Appends the bytes to the file, creating it when missing.
     */
    public static void appendToFile(byte[] content, String filePath, String fileName) {
        // true opens the file for appending; the stream closes when the block exits.
        try (FileOutputStream out = new FileOutputStream(makeFilePath(filePath, fileName), true)) {
            out.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole file's bytes, or null when it can't be read.
     */
    public static byte[] readByte(String path) {
        File file = new File(path);
        // A missing file has length 0, so opening it throws and the method returns null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the file if it exists.
     */
    public static void delete(String path) {
        // The result is ignored; a missing file raises no error.
        new File(path).delete();
    }
}
