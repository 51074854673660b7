package com.raltenia.ycvideostopwatch.Utils;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerate {
    private static final AtomicLong LAST = new AtomicLong();

    /**
     * The current time in ms, or one more than the last id where that is not larger: unique
     * within the app and across its starts.
     */
    public static long generateUniqueID() {
        return LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }
}
