/*
 * Prints messages to standard output between dashed rules and also appends them to a static
 * in-memory buffer, but only for levels at or above a fixed threshold.
 */
package com.cyvenix.nhl.canucks.android.control;

public class Logger {
	public final static int ALL = 1;
	public final static int DEBUG = 11;
	public final static int INFO = 6;
	public final static int WARN = 16;
	public final static int ERROR = 21;
	public final static int FATAL = 26;

	public final static boolean ENABLE_CONSOLE_DEBUG = true;
	public final static boolean TEST_FLAG = false;

	/**
	 * With TEST_FLAG false the threshold is ALL (1), so every defined level passes. With it true,
	 * INFO (6) and higher pass, and ALL is dropped.
	 */
	private final static int CURRENT_LOGGING_LEVEL =TEST_FLAG ? INFO:ALL;
	public final static boolean ENABLE_JAVA_ERROR_MESSAGE_DISPLAY = false;

	private static StringBuffer errorLog = new StringBuffer(2048);

	public static void printMessage(String msg, int loggingLevel) {

		if (loggingLevel >= CURRENT_LOGGING_LEVEL) {
			if (ENABLE_CONSOLE_DEBUG) {
				System.out.println("\n-----------------------------\n");
				System.out.println(msg);
				System.out.println("\n-----------------------------\n");
			}

			// The buffer is emptied only before an append, so it can exceed 3200 characters by up
			// to one message.
			if (errorLog.length() > 3200) {
				errorLog = new StringBuffer();
			}

			errorLog.append("\n-----------------------------\n");
			errorLog.append(msg);
			errorLog.append("\n-------------------------------\n");
		}
	}
}
