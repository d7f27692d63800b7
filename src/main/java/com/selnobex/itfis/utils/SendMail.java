/*
 * Sends one HTML email through a javax.mail Session looked up by JNDI name. Callers fill the
 * fields through the setters and then call sendMailNow, which reads all current values at once,
 * builds a MimeMessage, wraps the body text between a fixed notice and a closing note, and hands
 * it to Transport. Only the To list must be set; every failure is printed to standard output and
 * reported as a false result instead of being thrown.
 */
package com.selnobex.itfis.utils;

import java.util.Date;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/*
	Method: 
	--------------
		setDataSource(...);				// Optional, default=java:/Mail		*** case sensitive
		setSendTo(...);					// Required
		setCC(...);						// Optional
		setBCC(...);					// Optional
		setSendFrom(...);				// Optional
		setSubject(...);				// Optional
		setMessageText(...);			// Optional
		sendMailNow();					// Send email
	
	Description:
	--------------
		The component is to sent email to each or multiple parties.
*/

public class SendMail {
	/**
	 * JNDI name looked up in sendMailNow; the result is cast to Session, so the name must be bound
	 * to a mail Session.
	 */
	private String dataSource = "java:/Mail";  
	public String getDataSource() {
		return dataSource;
	}
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	private String[] sendTo = null; // Required
	public String[] getSendTo() {
		return sendTo;
	}
	public void setSendTo(String[] sendTo) {
		// The caller's array is copied, so later changes to it don't reach the message; a null
		// argument throws NullPointerException here because its length is read.
		this.sendTo = new String[sendTo.length];
		System.arraycopy(sendTo, 0, this.sendTo, 0, sendTo.length);
	}

	private String[] CC = null; // Optional
	public String[] getCC() {
		return CC;
	}
	public void setCC(String[] CC) {
		this.CC = new String[CC.length];
		System.arraycopy(CC, 0, this.CC, 0, CC.length);
	}

	private String[] BCC = null; // Optional
	public String[] getBCC() {
		return BCC;
	}
	public void setBCC(String[] BCC) {
		this.BCC = new String[BCC.length];
		System.arraycopy(BCC, 0, this.BCC, 0, BCC.length);
	}

	/**
	 * Parsed by InternetAddress in sendMailNow, so it must be a valid address, optionally with a
	 * display name in the "Name<address>" form.
	 */
	private String sendFrom = "IT-FIS eMessaging Center<notify@acme.example>";	// Optional
	public String getSendFrom() {
		return sendFrom;
	}
	public void setSendFrom(String sendFrom) {
		this.sendFrom = sendFrom;
	}

	private String subject = "IT-FIS eMessaging Center";	// Optional
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	private String messageText = "Body of message";	// Optional
	public String getMessageText() {
		return messageText;
	}
	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public boolean sendMailNow() {
		boolean b = false;
		// Without a To list nothing is sent and false is returned; CC or BCC alone are not enough.
		if (sendTo != null) {
			try {
				Context initial = new InitialContext();
				Session mail_session = (Session) initial.lookup(dataSource);
				Message msg = new MimeMessage(mail_session);
				msg.setFrom(new InternetAddress(sendFrom));
				// The subject text also fills the X-Mailer header.
				msg.setHeader("X-Mailer", subject);
				msg.setHeader("Logo", "StdNotesLtr25");
				InternetAddress[] addressTO = new InternetAddress[sendTo.length];
				for (int i = 0;i < sendTo.length; i++) {
					// Each entry is parsed on its own; one invalid address throws, is caught
					// below, and stops the mail for every recipient.
					addressTO[i] = new InternetAddress(sendTo[i]);
				}
				msg.setRecipients(Message.RecipientType.TO,addressTO);
				// CC and BCC headers are added only when their setters were called.
				if (CC != null) {
					InternetAddress[] addressCC = new InternetAddress[CC.length];
					for (int i = 0;i < CC.length; i++) {
						addressCC[i] = new InternetAddress(CC[i]);
					}
					msg.setRecipients(Message.RecipientType.CC,addressCC);
				}
				if (BCC != null) {
					InternetAddress[] addressBCC = new InternetAddress[BCC.length];
					for (int i = 0;i < BCC.length; i++) {
						addressBCC[i] = new InternetAddress(BCC[i]);
					}
					msg.setRecipients(Message.RecipientType.BCC,addressBCC);
				}
				msg.setSubject(subject);
				msg.setSentDate(new Date());
				// messageText is inserted as HTML without escaping, so any markup in it is
				// rendered.
				String htmlText = new StringBuffer().append("<FONT SIZE=\"1\">This message was sent to you by the eMessaging Center as part of a larger distribution.</FONT>\n<HR><BR><BR>\n").append(messageText).append("<BR><BR><BR><FONT COLOR=\"#0080C0\">Please delete this message when you no longer need it.  Thank you.<BR>\n").toString();
				msg.setContent(htmlText,"text/html");
				Transport.send(msg);
				// Reached only when Transport.send returns without an exception.
				b = true;
			} catch (NamingException e) {
				System.out.println("Naming error occured: " + e);
			} catch (Throwable e) {
				System.out.println("Unable to send Message: "+e);
			}
		} else {
			System.out.println("Unable to send Message: SendTo=null");
		}
		return b;
	}
	
}
