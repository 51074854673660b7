package com.raltenia.ycvideostopwatch.Utils;

import java.io.File;

public class FileUtils {
    /**
     * Deletes the file at the path if it is there.
     */
    public static void delete_File(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
