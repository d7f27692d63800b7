/*
 * Authenticates a user against a list of LDAP directory servers and, on success, loads that user's
 * directory entry into an EmployeeAttributes object. Each constructor replaces a null or empty
 * input and then calls Authentication straight away, so the results are ready through
 * getSeagateAttributes and getAuthentication as soon as the object exists. Authentication tries
 * the entries of Environment.MY_SERVICE in order. It binds as the user's own entry and reads that
 * entry's attributes, and it stops at the first server that gives a definite answer. The static
 * loginPage builds the HTML login form, and main is a command-line driver that prints every
 * attribute.
 */
package com.selnobex.itfis.ldap;

import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.Rdn;

/**
 * Each instance holds the result of one authentication attempt, made in its constructor. No member
 * changes stxAttributes or authentication after construction, so a new instance is needed to retry
 * with other credentials.
 */
public class RetrieveAttributes {

	/** EmployeeAttributes */
	EmployeeAttributes stxAttributes = null;

	/**
	 * @return The Employee's Attributes
	 */
	public EmployeeAttributes getSeagateAttributes() {
		// Returns null only when no server in MY_SERVICE could be reached. After a refused bind or
		// a failed read, it returns an object on which only setGlobalID was called. After a full
		// success it holds the entry's attributes as well.
		return this.stxAttributes;
	}
	
	/** authentication */
	private boolean authentication = false;
	/**
	 * True only when some server accepted the bind and also returned the entry's attributes; it
	 * stays false for refusals and when no server could be reached.
	 */
	public boolean getAuthentication() {
		return this.authentication;
	}
	

	/**
	 * Authentication
	 *
	 * @param globalID the user's ID
	 * @param password the user's password
	 */
	private void Authentication (String globalID, String password) {
		// A server that can't be reached leaves stxAttributes null, so the next entry of
		// MY_SERVICE is tried; a bind that succeeds or is refused sets it and ends the search. If
		// no server can be reached, stxAttributes stays null and authentication stays false.
		for (int i = 0; i < Environment.MY_SERVICE.length; i++) {
			/* Remaining servers are skipped once attributes are set */
			if (this.stxAttributes == null) {
				// Set up the environment for creating the initial context
				Hashtable env = new Hashtable();
				// The context factory comes from Environment.INITCTX, and the simple bind below
				// sends the DN and password as given.
				env.put(Context.INITIAL_CONTEXT_FACTORY,Environment.INITCTX);
				// Only one server URL goes into each environment, so the loop counter picks which
				// server this attempt contacts.
				env.put(Context.PROVIDER_URL, Environment.MY_SERVICE[i]);
				env.put(Context.SECURITY_AUTHENTICATION, "simple");
				// Rdn.escapeValue escapes characters that are special in a DN, so a user ID
				// holding a comma or plus sign stays inside the single uid value. For example,
				// "a,b" becomes "a\,b" rather than adding a new RDN. The same escaped DN is used
				// again for the read below.
				env.put(Context.SECURITY_PRINCIPAL, "uid=" + Rdn.escapeValue(globalID) + ", "
						+ Environment.ENTRYDN);
				// The password always arrives non-empty, because both constructors replace an
				// empty or null value before calling this method.
				env.put(Context.SECURITY_CREDENTIALS, password);

				DirContext ctx = null;
				// CommunicationException is a subclass of NamingException, so its catch clause
				// must come first. If the order were swapped, an unreachable server would be
				// treated as a refused login, and the loop would stop without trying the remaining
				// servers.
				try {
					// Creating the InitialDirContext performs the bind. A wrong password throws a
					// NamingException here, and ctx is then left null.
					ctx = new InitialDirContext(env);
					// The entry is read with the user's own bound context. If this read throws,
					// the authentication flag has not been set yet, so the refused branch below
					// handles it.
					Attributes attrs = ctx.getAttributes("uid=" + Rdn.escapeValue(globalID)
							+ ", " + Environment.ENTRYDN);

					// Able to authenticate this user
					this.authentication = true;

					// Once this object is assigned, stxAttributes is no longer null, which makes
					// the loop skip every remaining server.
					this.stxAttributes = new EmployeeAttributes();
					this.stxAttributes.setGlobalID(globalID);
					this.stxAttributes.setAttributes(attrs);
				} catch (CommunicationException e) {
					// can't reach this server: try the next
				} catch (NamingException e) {
					// can't Authenticate
					this.stxAttributes = new EmployeeAttributes();
					// Recording the ID on a new object marks this server's answer as final, so the
					// loop does not try other servers with the same credentials.
					this.stxAttributes.setGlobalID(globalID);
				} finally {
					// ctx is null when the bind itself threw, so only a context that was actually
					// opened gets closed.
					if (ctx != null) {
						try {
							// A failure while closing is ignored, because the outcome has already
							// been stored in the fields.
							ctx.close();
						} catch (NamingException e) {
							// Do nothing
						}
					}
				}
			}
		}
	}

	/**
	 * Constructor
	 *
	 * @param globalID the user's ID
	 * @param password the user's password
	 */
	public RetrieveAttributes (String globalID, String password) {
		// A null ID becomes an empty string, so the DN concatenation and the escaping always
		// receive a String.
		globalID = (globalID == null ? "" : globalID);
		// Both null and "" become the literal "null". The bind therefore always carries a
		// non-empty credential, and the server decides the result against that value.
		password = (password == null ? "null" : (password.equals("") ? "null": password));

		// The directory lookup runs inside the constructor, so creating an instance blocks on
		// network calls to the servers in MY_SERVICE.
		Authentication (globalID, password);
	}

	/**
	 * Constructor
	 *
	 * @param globalID the user's ID
	 */
	public RetrieveAttributes (String globalID) {
		// The ID is normalised the same way as in the two-argument constructor.
		globalID = (globalID == null ? "" : globalID);

		// As in the two-argument constructor, no empty credential is sent: a simple bind with an
		// empty password is an unauthenticated bind, which some servers accept.
		Authentication (globalID, "null");
	}

	public static String loginPage() {
		return loginPage(true);
	}
	/*
	 * Build the login page HTML
	 */
	public static String loginPage(boolean failLogin) {
		// The page is built in a local buffer, so the method keeps no state between calls.
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("<html><head><title>Login to my.portal.example</title>\n");
		strBuf.append("<META http-equiv=Content-Type content=text/html;charset=UTF-8>\n");
		// The onload handler below calls resetCredFields and loginFocus, which are expected to
		// come from this script.
		strBuf.append("<script language=JavaScript src=\"loginFiles/default.js\" type=text/javascript></script>\n");
		strBuf.append("<LINK title=default href=\"loginFiles/emp.css\" type=text/css rel=stylesheet>\n");
		strBuf.append("<META content=\"MSHTML 6.00.2800.1106\" name=GENERATOR></head>\n");
		strBuf.append("<body leftMargin=0 topMargin=0 onload=window.focus();resetCredFields();loginFocus(); marginwidth=\"0\" marginheight=\"0\">\n");
		strBuf.append("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=\"0\">\n");
		strBuf.append("<tbody>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td rowSpan=2><img height=97 alt=Examplecorp src=\"loginFiles/logo_home_seagate.gif\" width=\"335\" border=\"0\"></td>\n");
		strBuf.append("  <td vAlign=bottom width=\"100%\"><img height=25 alt=my.portal.example src=\"loginFiles/sitel_myseagate.gif\" width=\"198\" border=\"0\">");

		// When failLogin is true an empty string is appended here; when it is false a red "Login
		// Fail" notice follows the header image.
		strBuf.append( failLogin ? "" : "&nbsp;&nbsp;&nbsp;&nbsp;<FONT SIZE=\"3\" COLOR=\"#FF0000\"><B>Login Fail, please try again!</B></FONT>" );
		strBuf.append("</td>\n");
		strBuf.append("  <td><img height=73 alt=spacer src=\"loginFiles/t.gif\" width=\"1\" border=\"0\"></td></tr>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td vAlign=bottom><img height=27 alt=spacer src=\"loginFiles/t.gif\" width=\"410\" border=\"0\"></td>\n");
		strBuf.append("  <td>&nbsp;</td></tr></tbody>\n");
		strBuf.append("</table>\n");
		strBuf.append("<table class=headerHome cellSpacing=0 cellPadding=0 width=\"100%\" border=\"0\">\n");
		strBuf.append("<tbody>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td><img height=97 alt=Art src=\"loginFiles/photol_emp_blue.gif\" width=\"335\" border=\"0\"></td>\n");
		strBuf.append("  <td vAlign=center width=\"100%\">\n");
		strBuf.append("<table cellSpacing=0 cellPadding=0 border=\"0\">\n");
		strBuf.append("<tbody>\n");
		strBuf.append("<tr>\n");
		// An empty action makes the browser post the form back to the URL of the page itself, so
		// the same handler must read the posted credentials.
		strBuf.append("<form name=\"loginForm\" action=\"\" method=\"post\" target=\"_top\">\n");
		strBuf.append("  <td colSpan=5><img height=17 alt=\"Please Login\" src=\"loginFiles/txtl_emp_please_login.gif\" width=95 border=\"0\"></td></tr>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td class=headerHome vAlign=bottom colSpan=2><img height=5 alt=spacer src=\"loginFiles/t.gif\" width=1 border=\"0\"><BR>User ID</td>\n");
		strBuf.append("  <td class=headerHome vAlign=bottom colSpan=3>Password</td></tr>\n");
		strBuf.append("<tr>\n");
		// The posted field names USER and PASSWORD are what a request handler has to read to get
		// the credentials for the constructor.
		strBuf.append("  <td vAlign=center><input class=formSmlFieldInput name=USER></td>\n");
		strBuf.append("  <td class=headerHome>&nbsp;&nbsp;&nbsp; </td>\n");
		strBuf.append("  <td vAlign=center><input class=formSmlFieldInput type=password name=PASSWORD></td>\n");
		strBuf.append("  <td class=headerHome>&nbsp;&nbsp;&nbsp;</td>\n");
		// An image input submits the form when clicked, and by HTML rules it sends the click
		// coordinates as Submit.x and Submit.y.
		strBuf.append("  <td vAlign=center><input type=image height=13 alt=Login width=24 src=\"loginFiles/btn_go_grn.gif\" border=\"0\" name=\"Submit\">\n");
		strBuf.append("  </td></tr></tbody></table><img height=1 src=\"loginFiles/t.gif\" width=410 border=\"0\"></td>\n");
		strBuf.append("  <td><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=\"0\"></td></tr></tbody>\n");
		strBuf.append("</table>\n");
		strBuf.append("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=\"0\">\n");
		strBuf.append("<tbody>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td rowSpan=2><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=59 border=\"0\"></td>\n");
		strBuf.append("  <td><img height=25 alt=spacer src=\"loginFiles/t.gif\" width=256 border=\"0\"></td>\n");
		strBuf.append("  <td rowSpan=2><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=20 border=\"0\"></td>\n");
		strBuf.append("  <td><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=300 border=\"0\"></td>\n");
		strBuf.append("  <td width=\"100%\" rowSpan=2><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=126 border=\"0\"></td></tr>\n");
		strBuf.append("<tr>\n");
		strBuf.append("<td class=story vAlign=top>\n");
		// The help links point to an external registration site; the page itself does not handle
		// password changes or sign-ups.
		strBuf.append("<P><A href=\"https://apps1.register.example/weblogic/register/index.html\"><img height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=\"0\">I forgot my password</A><BR>\n");
		strBuf.append("<A href=\"https://apps1.register.example/weblogic/register/index.html\"><img height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=\"0\">I want to change my password</A><BR>\n");
		strBuf.append("<A href=\"https://apps1.register.example/weblogic/register/help.htm\"><img height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=\"0\">I need registration help</A><BR>\n");
		strBuf.append("<A href=\"https://apps1.register.example/weblogic/register/techsupp.jsp\"><img height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=\"0\">I want to contact technical support</A><BR>\n");
		strBuf.append("<P><SPAN class=txtHdr><img height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=\"0\">I'm a new user,\n");
		strBuf.append("<A href=\"https://apps1.register.example/weblogic/register/index.html\">sign me up!</A></SPAN> </P></td>\n");
		strBuf.append("<td class=story vAlign=top><P>&nbsp;<P>&nbsp;<P><BR>&nbsp;</P></td>\n");
		strBuf.append("</tr></tbody></table>\n");
		strBuf.append("<img height=25 alt=spacer src=\"loginFiles/t.gif\" width=1 border=\"0\"><BR>\n");
		strBuf.append("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=\"0\">\n");
		strBuf.append("<tbody>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td class=footer><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=\"0\"></td>\n");
		strBuf.append("  <td class=footer vAlign=center width=\"100%\">&nbsp;</td>\n");
		strBuf.append("  <td class=footer><img height=18 alt=spacer src=\"loginFiles/t.gif\" width=15 border=\"0\"></td></tr>\n");
		strBuf.append("<tr>\n");
		strBuf.append("  <td class=copyright><img height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=\"0\"></td>\n");
		strBuf.append("  <td class=copyright vAlign=center align=right>Copyright&nbsp;?2002,&nbsp;Examplecorp&nbsp;Inc&nbsp;&nbsp;\n");
		strBuf.append("<SPAN class=copyrightPipe>|</SPAN>&nbsp;&nbsp;Legal<BR>\n");
		strBuf.append("<img height=1 alt=spacer src=\"loginFiles/t.gif\" width=730 border=\"0\"></td>\n");
		strBuf.append("<td class=copyright><img height=18 alt=spacer src=\"loginFiles/t.gif\" width=15 border=\"0\"></td></tr></tbody></table>&nbsp;<BR>\n");
		// This script runs after all the markup above it, so the input fields already exist when
		// loginFocus is called.
		strBuf.append("<script language=JavaScript type=text/javascript>\n");
		strBuf.append("loginFocus();\n");
		strBuf.append("</script>\n");
		strBuf.append("</form>\n");
		strBuf.append("</body>\n");
		strBuf.append("</html>\n");
		return strBuf.toString();
	}

	/**
	 * This main() method is for testing
	 *
	 * @param args args[0] = UserID, args[1] = Password
	 */
	public static void main(String[] args) {
		// With no arguments only the usage line is printed. Exactly two arguments use the password
		// constructor, while one argument, or three or more, use the ID-only constructor and
		// ignore the extra arguments.
		if (args.length == 0) {
			System.out.println("Usage: RetrieveAttributes UserID [Password]");
			return;
		}

		/* Get a RetrieveAttributes() */
		RetrieveAttributes retAtt =
			(args.length == 2 ? new RetrieveAttributes(args[0], args[1]) : new RetrieveAttributes(args[0]));

		/* Use the RetrieveAttributes so far */
		if ( retAtt.getSeagateAttributes() != null ) {
			// This block runs whenever any server answered, which includes a refused bind. In that
			// case the attribute lines print whatever an EmployeeAttributes holds when
			// setAttributes was never called.
			retAtt.getSeagateAttributes().setGlobalID(args[0]);
			System.out.println("Active Status Global: " 	+ retAtt.getSeagateAttributes().getActiveStatusGlobal());
			System.out.println("Birth Date: "   			    + retAtt.getSeagateAttributes().getBirthDate());
			System.out.println("Car License: "   		    + retAtt.getSeagateAttributes().getCarLicense());
			System.out.println("City: "    		    	    + retAtt.getSeagateAttributes().getCity());
			System.out.println("cn (Common name): " 	    + retAtt.getSeagateAttributes().getCN());
			System.out.println("Company Code: "        	    + retAtt.getSeagateAttributes().getCompanyCode());
			System.out.println("Country ID: "        	    + retAtt.getSeagateAttributes().getCountryID());
			System.out.println("Department Name: "         + retAtt.getSeagateAttributes().getDepartmentName());
			System.out.println("Department Number: "       + retAtt.getSeagateAttributes().getDepartmentNumber());
			System.out.println("Devision: "                + retAtt.getSeagateAttributes().getDevision());
			System.out.println("Employee Number: "         + retAtt.getSeagateAttributes().getEmployeeNumber());
			System.out.println("Employee Type: "           + retAtt.getSeagateAttributes().getEmployeeType());
			System.out.println("Fax Number: "          	    + retAtt.getSeagateAttributes().getFacsimiletelephonenumber());
			System.out.println("Finance Department Code: " + retAtt.getSeagateAttributes().getFinanceDepartmentCode());
			System.out.println("Finance Division Code: "   + retAtt.getSeagateAttributes().getFinDivisionCode());
			System.out.println("Functional Group: "        + retAtt.getSeagateAttributes().getFunctionalGroup());
			System.out.println("First Name: "              + retAtt.getSeagateAttributes().getGivenName());
			System.out.println("Initials: "                + retAtt.getSeagateAttributes().getInitials());
			System.out.println("Location: "                + retAtt.getSeagateAttributes().getLocation());
			System.out.println("Mail: "           		    + retAtt.getSeagateAttributes().getMail());
			System.out.println("Mail Host: "         	    + retAtt.getSeagateAttributes().getMailHost());
			System.out.println("Mail Message Store: "      + retAtt.getSeagateAttributes().getMailMessageStore());
			System.out.println("Management Chain VP: "     + retAtt.getSeagateAttributes().getManagementChainVP());
			System.out.println("Management Chain EVP: "    + retAtt.getSeagateAttributes().getManagementChainEVP());
			System.out.println("Management Chain SVP: "    + retAtt.getSeagateAttributes().getManagementChainSVP());
			System.out.println("Management Level: "        + retAtt.getSeagateAttributes().getManagementLevel());
			System.out.println("Manager: "        	       + retAtt.getSeagateAttributes().getManager());
			System.out.println("Mobile: "            	    + retAtt.getSeagateAttributes().getMobile());
			System.out.println("Nameduid Notesname: "      + retAtt.getSeagateAttributes().getNameduid_notesname());
			System.out.println("Pager: "           		    + retAtt.getSeagateAttributes().getPager());
			System.out.println("Room Number: "             + retAtt.getSeagateAttributes().getRoomNumber());
			System.out.println("Secretary: "           	    + retAtt.getSeagateAttributes().getSecretary());
			System.out.println("Site Identitifier: "       + retAtt.getSeagateAttributes().getSiteIdentitifier());
			System.out.println("Last Name: "         	    + retAtt.getSeagateAttributes().getSN());
			System.out.println("State: "         			 + retAtt.getSeagateAttributes().getST());
			System.out.println("Telephone Number: "        + retAtt.getSeagateAttributes().getTelephoneNumber());
			System.out.println("Title: "         			 + retAtt.getSeagateAttributes().getTitle());
			System.out.println("UID: "               	    + retAtt.getSeagateAttributes().getUID());
			System.out.println("Worker Type: "             + retAtt.getSeagateAttributes().getWorkerType());

			// These account-status values are read through the same EmployeeAttributes getters as
			// the fields above.
			System.out.println("Account Status: " 		    + retAtt.getSeagateAttributes().getAccountStatus());
			System.out.println("Account Status Modified: " + retAtt.getSeagateAttributes().getAccountStatusModified());
			System.out.println("Country Code: "            + retAtt.getSeagateAttributes().getCountryCode());
			System.out.println("Last Login Date: " 	       + retAtt.getSeagateAttributes().getLastLoginDate());
			System.out.println("Is Initialized: "          + retAtt.getSeagateAttributes().getIsInitialized());
			System.out.println("Is Terms And Condition Sign: "    + retAtt.getSeagateAttributes().getIsTermsAndConditionSign());

			// This line is the only output that tells a successful login apart from a refused one,
			// since both reach this block.
			System.out.println("getAuthentication: "      + retAtt.getAuthentication());
		}
		retAtt = null;
	}
}
