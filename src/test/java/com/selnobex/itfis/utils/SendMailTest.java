/*
 * Tests two mail senders against a GreenMail SMTP server that each test starts on a free port and
 * stops afterwards, checking how many copies arrive and each message's headers and HTML body. The
 * server's host and port go into JVM-wide system properties, where a mail Session built from
 * System.getProperties() reads them. The second sender is given only the host, by setter.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/** Mail to a GreenMail SMTP server on a free local port, named by mail.smtp.host and mail.smtp.port. */
class SendMailTest {
	/**
	 * A fresh server per test, because JUnit makes a new instance of this class for each test
	 * method.
	 */
	private GreenMail smtp;

	@BeforeEach
	void start() {
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		// These properties are not cleared in stop, so they stay set for any later test in the
		// same JVM.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
	}

	@AfterEach
	void stop() {
		smtp.stop();
	}

	private static String addresses(Message msg, Message.RecipientType type) throws Exception {
		return InternetAddress.toString(msg.getRecipients(type));
	}

	@Test
	void sendMailThroughTheJndiSessionToToCcAndBcc() throws Exception {
		SendMail mail = new SendMail();
		mail.setSendTo(new String[] { "a@corp.example", "b@corp.example" });
		mail.setCC(new String[] { "c@corp.example" });
		mail.setBCC(new String[] { "d@hidden.example" });
		mail.setSubject("Week 200602");
		mail.setMessageText("<b>Report ready</b>");
		assertTrue(mail.sendMailNow());

		// one delivery a recipient: two TO, one CC and the BCC, which no header names
		MimeMessage[] received = smtp.getReceivedMessages();
		// GreenMail keeps one copy per envelope recipient: 2 TO + 1 CC + 1 BCC = 4.
		assertEquals(4, received.length);
		MimeMessage msg = received[0];
		assertEquals("Week 200602", msg.getSubject());
		assertEquals("a@corp.example, b@corp.example", addresses(msg, Message.RecipientType.TO));
		assertEquals("c@corp.example", addresses(msg, Message.RecipientType.CC));
		// The BCC recipient received a copy but appears in no header.
		assertNull(msg.getRecipients(Message.RecipientType.BCC));
		assertTrue(msg.getContentType().startsWith("text/html"));
		// Line ends are normalised to \n so the expected markup can be written without CRLF; the
		// text is wrapped in HR and BR tags.
		assertTrue(((String) msg.getContent()).replace("\r\n", "\n").contains("<HR><BR><BR>\n<b>Report ready</b><BR><BR><BR>"));
		// The test never sets a sender, so both the display name and the address come from
		// SendMail itself.
		assertEquals("IT-FIS eMessaging Center <notify@acme.example>", InternetAddress.toString(msg.getFrom()));
	}

	@Test
	void sendMailWithoutToSendsNothing() {
		SendMail mail = new SendMail();
		mail.setCC(new String[] { "c@corp.example" });
		// CC alone is not enough: with no TO set, sendMailNow returns false and nothing reaches
		// the server.
		assertFalse(mail.sendMailNow());
		assertEquals(0, smtp.getReceivedMessages().length);
	}

	@Test
	void sendMail2ToCommaListsThroughTheNamedServer() throws Exception {
		SendMail2 mail = new SendMail2();
		mail.setSmtpServerName("127.0.0.1");
		mail.setSendFROM("fis@corp.example");
		mail.setSendTO("a@corp.example,b@corp.example");
		mail.setSendCC("c@corp.example");
		// A space after the comma still yields two BCC recipients, so 2 TO + 1 CC + 2 BCC = 5
		// copies.
		mail.setSendBCC("d@hidden.example, e@hidden.example");
		mail.setSubject("Daily");
		mail.setAppName("Yield Report");
		mail.setBody("All lines up.");
		mail.sendNow();

		MimeMessage[] received = smtp.getReceivedMessages();
		assertEquals(5, received.length);
		MimeMessage msg = received[0];
		assertEquals("Daily", msg.getSubject());
		assertEquals("a@corp.example, b@corp.example", addresses(msg, Message.RecipientType.TO));
		assertEquals("c@corp.example", addresses(msg, Message.RecipientType.CC));
		assertNull(msg.getRecipients(Message.RecipientType.BCC));
		// The display name matches SendMail's, but the address is the one given to setSendFROM.
		assertEquals("IT-FIS eMessaging Center <fis@corp.example>", InternetAddress.toString(msg.getFrom()));
		String html = ((String) msg.getContent()).replace("\r\n", "\n");
		assertTrue(html.contains("<title>Daily</title>"));
		assertTrue(html.contains("<b>Yield Report</b>"));
		assertTrue(html.contains("<hr><br>\nAll lines up.\n"));
	}
}
