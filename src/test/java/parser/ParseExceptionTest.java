/*
 * Checks how ParseException builds its message from an optional text, location and cause, and what
 * printStackTrace writes. The message drops each null part: text, then " (position:line:column) ",
 * then " caused by: " and the cause. printStackTrace is expected to print that header with ";
 * nested exception is:" and then the cause's trace. at builds a ParserImpl location and stderrOf
 * captures standard error.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

import parser.impl.ParserImpl;

public class ParseExceptionTest {

	private static ParserImpl at(int line, int column) {
		// ParserImpl implements ParseLocation, so it can fill the location argument directly.
		ParserImpl loc = new ParserImpl();
		loc.line = line;
		loc.column = column;
		return loc;
	}

	private static String stderrOf(Exception e) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Auto-flush makes the printed output reach the buffer before it is read.
		System.setErr(new PrintStream(out, true));
		try {
			e.printStackTrace();
		} finally {
			// Restores the real stderr even if printing throws, so later tests still write to the
			// console.
			System.setErr(err);
		}
		return out.toString();
	}

	@Test
	public void messageLeavesOutNullParts() {
		IOException eof = new IOException("eof");
		assertEquals("Unexpected token (position:3:7) caused by: java.io.IOException: eof",
			new ParseException("Unexpected token", at(3, 7), eof).getMessage());
		// With a null text the message starts straight at "(position", with no leading space.
		assertEquals("(position:3:7) caused by: java.io.IOException: eof", new ParseException(null, at(3, 7), eof).getMessage());
		assertEquals("Unexpected token caused by: java.io.IOException: eof", new ParseException("Unexpected token", null, eof).getMessage());
		// With a null cause the space after the position stays, leaving a trailing space.
		assertEquals("Unexpected token (position:3:7) ", new ParseException("Unexpected token", at(3, 7), null).getMessage());
	}

	@Test
	public void printStackTracePrintsHeaderThenCause() {
		String trace = stderrOf(new ParseException("Bad", null, new IOException("eof")));
		assertTrue(trace, trace.startsWith("Bad caused by: java.io.IOException: eof; nested exception is:"
			+ System.lineSeparator() + "java.io.IOException: eof" + System.lineSeparator() + "\tat "));

		// With text only, the standard Throwable form appears: the class name, a colon and the
		// message.
		assertTrue(stderrOf(new ParseException("Bad")).startsWith("parser.ParseException: Bad" + System.lineSeparator() + "\tat "));
	}
}
