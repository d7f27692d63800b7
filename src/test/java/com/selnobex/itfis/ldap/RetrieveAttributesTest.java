/*
 * Runs RetrieveAttributes against an in-memory LDAP directory that is started once on a free port
 * and shut down after all tests. Environment.MY_SERVICE is a static server list that the login
 * reads, and tests below replace it, so it is reset to the one live server before each test. The
 * tests cover the attributes read after a good bind and what remains after a wrong password. They
 * also cover falling through to the next server, the login page HTML and the command-line entry
 * point run in a child JVM.
 */
package com.selnobex.itfis.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import directory.DirectoryServer;

/** Login against the directory stand-in (stubs/directory). */
class RetrieveAttributesTest {
	private static InMemoryDirectoryServer server;
	private static String url;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the server pick a free port, which is read back to build the URL.
		server = DirectoryServer.start(0);
		url = "ldap://localhost:" + server.getListenPort();
	}

	@AfterAll
	static void stop() {
		server.shutDown(true);
	}

	@BeforeEach
	void oneServer() {
		// Reset here because tests below store other server lists in this shared static field.
		Environment.MY_SERVICE = new String[] { url };
	}

	/**
	 * Binds a socket to a free port and closes it on return, so the URL names a port that nothing
	 * listens on afterwards and connecting there is refused.
	 */
	private static String closedPort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "ldap://localhost:" + socket.getLocalPort();
		}
	}

	@Test
	void loginReadsTheEmployeesAttributes() {
		RetrieveAttributes login = new RetrieveAttributes("jdoe", "secret1");
		// A correct password authenticates and fills the employee object, and each getter returns
		// the stored directory value.
		assertTrue(login.getAuthentication());
		EmployeeAttributes employee = login.getSeagateAttributes();
		assertEquals("jdoe", employee.getGlobalID());
		assertEquals("John Doe", employee.getCN());
		assertEquals("john.doe@corp.example", employee.getMail());
		assertEquals("Teparuk", employee.getLocation());
		assertEquals("uid=vpops, ou=people, o=corp.example, o=SDS", employee.getManagementChainVP());
		assertEquals("CN=John Doe/OU=TH/O=Corp", employee.getNameduid_notesname());
		assertEquals("Y", employee.getIsTermsAndConditionSign());
	}

	@Test
	void wrongPasswordKeepsOnlyTheGlobalID() {
		RetrieveAttributes login = new RetrieveAttributes("jdoe", "secret2");
		// A failed bind still gives an attributes object holding the given ID, with its other
		// fields empty strings rather than null.
		assertFalse(login.getAuthentication());
		assertEquals("jdoe", login.getSeagateAttributes().getGlobalID());
		assertEquals("", login.getSeagateAttributes().getCN());
	}

	@Test
	void nextServerWhenOneCannotBeReached() throws Exception {
		Environment.MY_SERVICE = new String[] { closedPort(), url };
		// The first URL refuses the connection, so the second is tried and the bind succeeds.
		assertTrue(new RetrieveAttributes("asmith", "secret2").getAuthentication());
		// a refused bind still ends the search
		Environment.MY_SERVICE = new String[] { url, closedPort() };
		assertFalse(new RetrieveAttributes("asmith", "wrong").getAuthentication());
		Environment.MY_SERVICE = new String[] { closedPort() };
		// With no reachable server the attributes object is null, unlike the object with empty
		// fields after a wrong password.
		assertNull(new RetrieveAttributes("asmith", "secret2").getSeagateAttributes());
	}

	@Test
	void loginPageWithAndWithoutItsFailureMessage() {
		// The no-argument page leaves out the failure text, and passing false adds it in red bold.
		assertFalse(RetrieveAttributes.loginPage().contains("Login Fail"));
		String failed = RetrieveAttributes.loginPage(false);
		assertTrue(failed.contains("<FONT SIZE=\"3\" COLOR=\"#FF0000\"><B>Login Fail, please try again!</B></FONT></td>"));
		assertTrue(failed.contains("<input class=formSmlFieldInput name=USER>"));
	}

	@Test
	void commandLinePrintsTheAttributesFromTheLdapUrlSetting() throws Exception {
		// The child JVM does not see the MY_SERVICE set here, so its only route to the server is
		// the ldap.url system property. It reuses this JVM's java home and class path, and stderr
		// is merged into the output read below.
		Process java = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Dldap.url=" + url, RetrieveAttributes.class.getName(),
				"asmith", "secret2").redirectErrorStream(true).start();
		String out = new String(java.getInputStream().readAllBytes());
		// All output is read before waitFor, so a full pipe cannot block the child. Exit code 0 is
		// expected.
		assertEquals(0, java.waitFor());
		assertTrue(out.contains("cn (Common name): Anna Smith\n"));
		assertTrue(out.contains("Employee Number: 100101\n"));
		assertTrue(out.contains("Location: Korat\n"));
		assertTrue(out.contains("getAuthentication: true\n"));
	}
}
