package dbconfig;

/**
 * Switches the database log lines on or off; DbMigrationHelper writes its steps to the log only
 * while enabled is true.
 */
public final class DbLogConfig {
    public static boolean enabled = false;

    private DbLogConfig() {
    }
}
