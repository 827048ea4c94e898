package com.pelvatix.md_log

abstract class Tree{

    open fun log(log: Log) {
        if (!isLoggable(log.tag, log.priority)) {
            return
        }

        // Each line goes to logcat as a separate call so no single call exceeds the length cap.
        log.lines.forEach {
            android.util.Log.println(log.priority, log.tag, it)
        }

    }

    /**
     * Determine whether the log information corresponding to `tag` and `priority` should be logged.
     *
     * @param tag Explicit or inferred tag. May be `null`.
     * @param priority Log level. See [android.util.Log] for a list of values.
     */
    abstract fun isLoggable(tag: String?, priority: Int): Boolean

}
