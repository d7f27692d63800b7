/*
 * Checks that each of SystemLogger's five methods writes to the log4j logger named by its first
 * argument at the matching level.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

class SystemLoggerTest {

	@Test
	void logsAtFiveLevelsUnderTheApplicationName() {
		StringWriter out = new StringWriter();
		// The pattern prints logger name, level and message followed by "|", so all five events
		// join into one string; the appender is never removed. The DEBUG entry appears only if the
		// logger's effective level lets DEBUG through.
		Logger.getLogger("itfisApp").addAppender(new WriterAppender(new PatternLayout("%c %p %m|"), out));
		SystemLogger log = new SystemLogger();
		log.loggerDebug("itfisApp", "a");
		log.loggerInfo("itfisApp", "b");
		log.loggerWarn("itfisApp", "c");
		log.loggerError("itfisApp", "d");
		log.loggerFatal("itfisApp", "e");
		assertEquals("itfisApp DEBUG a|itfisApp INFO b|itfisApp WARN c|itfisApp ERROR d|itfisApp FATAL e|", out.toString());
	}
}
