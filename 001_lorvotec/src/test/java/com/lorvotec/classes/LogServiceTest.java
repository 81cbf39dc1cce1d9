/*
 * Captures System.out while two messages go through `LogService`, then checks that the console
 * output carries each level with the logger name JSFLog.
 */
package com.lorvotec.classes;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The war's log4j configuration sends the logger JSFLog to the console.
 */
public class LogServiceTest {

	@Test
	public void writeToLogReachesTheConsole() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The capture must be installed before logging; the finally block puts back the real
		// stream even when logging throws.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try {
			LogService.writeToLog(LogService.LogType.TRACE, "trace line");
			LogService.writeToLog(LogService.LogType.ERROR, "error line");
		} finally {
			System.setOut(out);
		}
		String text = console.toString("UTF-8");
		// Passing the captured text as the assertion message shows the actual output when the
		// check fails.
		assertTrue(text, text.contains("TRACE JSFLog - trace line"));
		assertTrue(text, text.contains("ERROR JSFLog - error line"));
	}
}
