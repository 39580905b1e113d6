/*
 * Extends the SLF4J logger with numeric severity levels spaced by ten and a single handleLog entry
 * point.
 */
package logging;

import org.slf4j.Marker;

public interface LeveledLogger extends org.slf4j.Logger {
    /**
     * Levels rise with severity, from 0 for trace to 40 for error.
     */
    int TRACE_LEVEL = 0;
    int DEBUG_LEVEL = 10;
    int INFO_LEVEL = 20;
    int WARN_LEVEL = 30;
    int ERROR_LEVEL = 40;

    void handleLog(Marker marker, String source, int level, String message, Object[] arguments, Throwable throwable);
}
