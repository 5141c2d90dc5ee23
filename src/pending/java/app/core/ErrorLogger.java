/*
 * Forwards reported throwables at level 1 to a shared logger; report does nothing while that
 * logger is null.
 */
package app.core;

public class ErrorLogger {
	
	/**
	 * report reads this on every call.
	 */
	public static ErrorLogger instance;
	
	public Thread.UncaughtExceptionHandler defaultHandler;
	
	public boolean enabled = true;
	
	public static void report (Throwable e,
							   String module,
							   String type) {
		ErrorLogger logger = ErrorLogger.instance;
		if (logger != null) {
			logger.log(e, 1, module, type);	
		}
	}
	
	
	public void init () {
	
	}
	
	public void log (Throwable e,
				    int level,
				    String module,
				    String type) {

	}

	public void logEvent (ErrorReport report, String after, String bstack) {
		
	}
	
	public void logDetail (ErrorReport report, boolean crash) {

	}
}
