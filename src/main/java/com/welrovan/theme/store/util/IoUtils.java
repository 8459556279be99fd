package com.welrovan.theme.store.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    /**
     * Closes c, ignoring a null and any error on close.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
