/*
 * Builds and sends an HTML notification through an SMTP host given by name. Setters only store
 * values; sendNow reads them all at once, so every setter must be called before it. The body is
 * wrapped in a fixed page: a banner table with the app name, a confidentiality line, a
 * distribution notice, and a footer of links. Any exception is printed and swallowed, so the
 * caller gets no result.
 */
package com.selnobex.itfis.utils;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendMail2 {
	/**
	 * Sender used when setSendFROM is never called or gets null or an empty string.
	 */
	private String send_from = "IT-FIS eMessaging Center<autoMail@acme.example>";
	private String send_to;
	private String send_cc;
	private String send_bcc;
	private String subject = "";
	private String body = "";
	private String smtp_server_name = "mail.acme.example";
	private String app_name = "";

	public void setSmtpServerName(String smtp_server_name) {
		this.smtp_server_name = smtp_server_name;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * Only the address is taken; a fixed display name is put in front of it and the address goes
	 * in angle brackets.
	 */
	public void setSendFROM(String send_from) {
		if (send_from != null) {
			if (!send_from.equals("")) {
				this.send_from = new StringBuffer().append("IT-FIS eMessaging Center<").append(send_from).append(">").toString();
			}
		}
	}
	/**
	 * May hold several comma-separated addresses, which InternetAddress.parse splits in sendNow;
	 * when it is null, no To header is set.
	 */
	public void setSendTO(String send_to) {
		this.send_to = send_to;
	}
	public void setSendCC(String send_cc) {
		this.send_cc = send_cc;
	}
	public void setSendBCC(String send_bcc) {
		this.send_bcc = send_bcc;
	}
	public void setAppName(String app_name) {
		this.app_name = app_name;
	}

	public void sendNow() {
		try {
			StringBuffer html_text = new StringBuffer();
			// System.getProperties returns the JVM-wide properties, so putting the host here
			// changes mail.smtp.host for the whole process, not just for this message.
			Properties props = System.getProperties();
			props.put("mail.smtp.host", smtp_server_name);
			// A new Session each time, so this host is used even when another default Session
			// exists in the JVM.
			Session session = Session.getInstance(props, null);
			Message msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(send_from));
			if (send_to != null) {
				// The false flag makes parsing lenient, so loosely formed address lists are
				// accepted instead of being rejected.
				msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(send_to,false));
			}
			if (send_cc != null) {
				msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(send_cc,false));
			}
			if (send_bcc != null) {
				msg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(send_bcc,false));
			}
			// The same subject is also placed, without escaping, in the HTML title below.
			msg.setSubject(subject);
			msg.setHeader("Logo", "StdNotesLtr29");
			msg.setSentDate(new Date());
			msg.setHeader("Importance","1");
			html_text.append("<html>\n");
			html_text.append("<head>\n");
			html_text.append("<title>").append(subject).append("</title>\n");
			html_text.append("</head>\n");
			html_text.append("<body>\n");
			html_text.append("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
			html_text.append(" <tr>\n");
			html_text.append("  <td bgcolor=\"#336699\" height=\"45\"><a href=\"http://www.acme.example/\"><img alt=\"Acme\" src=\"http://app.acme.example:18080/root3/images/logos/new_logo.gif\" border=\"0\" width=\"270\" height=\"44\"></a></td>\n");
			// app_name defaults to an empty string, which leaves the banner cell blank.
			html_text.append("  <td bgcolor=\"#336699\" height=\"45\" width=\"100%\"><font size=4 color=\"white\"><b>").append(app_name).append("</b></font></td>\n");
			html_text.append(" </tr>\n");
			html_text.append(" <tr>\n");
			html_text.append("  <td align=\"right\" colspan=\"2\" style=\"font-family: Verdana,Arial,Helvetica\"><font size=2 color=\"red\"><b>Acme Confidential</b></font></td>\n");
			html_text.append(" </tr>\n");
			html_text.append("</table>\n");
			html_text.append("<font size=\"1\" color=\"#808080\">This message was sent to you by the IT-FIS eMessaging Center as part of a larger distribution.</font><hr><br>\n");
			// body is inserted as raw HTML, so any markup in it is rendered.
			html_text.append(body).append("\n");
			html_text.append("<br><br><font size=\"2\" color=\"#0000FF\">Please delete this message when you no longer need it.  Thank you.</font>\n");
			html_text.append("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
			html_text.append(" <tr>\n");
			html_text.append("  <td align=\"right\" style=\"font-family: Verdana,Arial,Helvetica\"><font size=2 color=\"red\"><b>Acme Confidential</b></font></td>\n");
			html_text.append(" </tr>\n");
			html_text.append(" <tr>\n");
			html_text.append("  <td bgcolor=\"#336699\" style=\"font-size: 8pt;\">&nbsp;&nbsp;<font color=\"black\"><a href=\"http://home.acme.example\" style=\"color:white\">Home Thai</a>&nbsp;&nbsp;|&nbsp;&nbsp;<a href=\"http://home.acme.example/fis\" style=\"color:white\">IT-FIS Thailand</a></font></td>\n");
			html_text.append(" </tr>\n");
			html_text.append("</table>\n");
			// Declaring utf-8 keeps non-ASCII characters in the body and app name intact.
			msg.setContent(html_text.toString(),"text/html; charset=utf-8");
			Transport.send(msg);
		} catch (Exception ex) {
			System.out.println("com.selnobex.itfis.utils.SendMail2: " + ex);
		}
	}
}
