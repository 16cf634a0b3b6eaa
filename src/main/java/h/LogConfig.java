package h;

/**
 * The app's logging switch, set once when App is loaded.
 */
public final class LogConfig {
    private static boolean debug;

    private LogConfig() {
    }

    public static void setDebug(boolean debug) {
        LogConfig.debug = debug;
    }
}
