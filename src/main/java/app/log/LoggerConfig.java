package app.log;

/**
 * Names the Logger subclass that Logger.getInstance loads when the system property "logger" is unset.
 */
public final class LoggerConfig {
	public static String defaultLoggerClass = "app.log.ConsoleLogger";
}
