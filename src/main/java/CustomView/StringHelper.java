package CustomView;

/**
 * Starts the string builders that join a base path and a file name.
 */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        // A null start gives an empty builder rather than an exception.
        return new StringBuilder(start == null ? "" : start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }
}
