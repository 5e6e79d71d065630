package app.text;

public final class StringUtil {
    /**
     * Quotes a value for a log line, so an empty or blank value stays visible; null is written
     * as null.
     */
    public static String toLogString(String str) {
        // A value that is itself the text null is quoted, so it stays distinct from a real null.
        return str == null ? "null" : "\"" + str + "\"";
    }
}
