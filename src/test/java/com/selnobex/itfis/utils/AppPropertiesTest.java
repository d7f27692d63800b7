/*
 * Checks AppProperties, which loads key=value text from a stream, its default file or a class-path
 * resource. It also checks single and array lookups, defaults for missing keys, and the string
 * splitter.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class AppPropertiesTest {
	/**
	 * Loaded from bytes in properties format, so no file is needed. LIST holds both a comma and a
	 * semicolon for the split checks.
	 */
	private final AppProperties props = new AppProperties(new ByteArrayInputStream("A=1\nB=2\nLIST=x,y;z".getBytes()));

	@Test
	void valuesWithDefaultsAndArrays() {
		assertEquals("1", props.getProperties("A"));
		assertEquals("dflt", props.getProperties("Missing", "dflt"));
		assertEquals("1", props.getProperties("A", "dflt"));
		assertNull(props.getProperties("Missing"));
		String[] names = { "A", "B", "C" };
		// The array lookup gives null for a missing key and also writes the values into the names
		// array passed in, so pass a copy to keep the keys.
		assertArrayEquals(new String[] { "1", "2", null }, props.getProperties(names));
		assertArrayEquals(new String[] { "1", "2", null }, names);
	}

	@Test
	void defaultFileAndResourceLoad() {
		// A missing file or resource leaves the properties empty rather than throwing, so only
		// defaults come back.
		assertEquals("dflt", new AppProperties().getProperties("Missing", "dflt"));
		assertEquals("org.apache.log4j.ConsoleAppender",
				new AppProperties("log4j.properties").getProperties("log4j.appender.console"));
		assertEquals("dflt", new AppProperties("no-such.properties").getProperties("A", "dflt"));
	}

	@Test
	void splitSkipsEmptyFieldsAndGivesNullForNothing() {
		// The default split is on commas only. A delimiter string splits on each of its characters
		// and skips empty fields, and input with no fields, or null, yields null.
		assertArrayEquals(new String[] { "x", "y;z" }, props.stringToStringArray(props.getProperties("LIST")));
		assertArrayEquals(new String[] { "x", "y", "z" }, props.stringToStringArray("x,,y;z", ",;"));
		assertNull(props.stringToStringArray(",,"));
		assertNull(props.stringToStringArray(null));
	}
}
