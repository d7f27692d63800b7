/*
 * Checks the framed index page that SystemInformation builds, the portal header and footer URLs
 * chosen by site name, and the text main prints to standard output.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SystemInformationTest {

	@Test
	void indexPageFramesHeaderMainAndFooterOfThisSite() {
		// The site depends on the machine running the test, so the expected frame URLs are derived
		// from it rather than written out.
		String site = SystemInformation.getSeagateSite();
		String html = SystemInformation.getIndexServlet("App");
		// With only a name given, the version defaults to 1.0.0, giving the title "App: V1.0.0"
		// and the category Miscellaneous.
		assertTrue(html.contains("<title> App: V1.0.0</title>"));
		assertTrue(html.contains("<frame src=\"" + SystemInformation.getUrlHeader(site)
				+ "?apptitle=App: V1.0.0&appcategory=Miscellaneous&showappcategory=Y&seatrackv2=Y\""));
		assertTrue(html.contains("<frame src=\"MainServlet\" NAME=\"appMain\" NoResize>"));
		assertTrue(html.contains("<frame src=\"" + SystemInformation.getUrlFooter(site) + "\" NAME=\"appFooter\""));
		// The four-argument form puts "2" into the title as "V2" and uses "Cat" as the category.
		assertTrue(SystemInformation.getIndexServlet("A", "2", "Cat", "Home").contains("?apptitle=A: V2&appcategory=Cat&"));
	}

	@Test
	void portalUrlPerSite() {
		assertEquals("http://portal.site-two.example:8080/fis/applications/myportal/header2.php", SystemInformation.getUrlHeader("KORAT"));
		assertEquals("http://portal.site-three.example/fis/applications/myportal/footer2.php", SystemInformation.getUrlFooter("WUXI"));
		// TEPARUK and SUZHOU resolve to the same header URL.
		assertEquals(SystemInformation.getUrlHeader("TEPARUK"), SystemInformation.getUrlHeader("SUZHOU"));
	}

	@Test
	void commandLinePrintsThePageAndTheSite() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush is on, so main's output is in buf before it is read; restoring in finally
		// keeps later output on the console even if main throws.
		System.setOut(new PrintStream(buf, true));
		try {
			SystemInformation.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// main fills the page with the literal placeholders app_name and app_version, and its last
		// printed line is the site.
		assertTrue(buf.toString().contains("<title> app_name: Vapp_version</title>"));
		assertTrue(buf.toString().trim().endsWith(SystemInformation.getSeagateSite()));
	}
}
