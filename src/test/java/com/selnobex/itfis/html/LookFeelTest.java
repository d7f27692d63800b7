/*
 * Checks the page frame LookFeel writes: headers, footers, framed boxes in two styles, buttons,
 * tab bars built from name and link arrays, and the login page. Headers take their extra head
 * markup and body attributes from setters called beforehand. Most checks search for fragments or
 * compare their positions with indexOf, which pins the order of pieces without fixing the whole
 * page.
 */
package com.selnobex.itfis.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LookFeelTest {
	private final LookFeel page = new LookFeel();
	private final String[] names = { "A", "B", "C" };
	private final String[] links = { "a.jsp", "b.jsp", "c.jsp" };

	@Test
	void headersAndFooters() {
		// Both setters must run before getHeader. The header places the extra markup just before
		// the closing head tag and the attributes inside the body tag, followed by the pageLoading
		// script call.
		page.setBody("onload=init()");
		page.setBetweenHead("<meta name=x>");
		String header = page.getHeader("Top", "Center");
		assertTrue(header.contains("<title> Top </title>"));
		assertTrue(header.contains("<meta name=x>\n</head>\n<body onload=init()>\n<script type=\"text/javascript\">pageLoading();</script>"));
		assertTrue(header.contains("width=\"100%\">Center</td>\n    <td colspan=\"1\" class=\"header\" height=\"45\"></td>"));
		assertTrue(page.getHeaderHST("T").contains("images/logos/SeaTrackV2Reverse.gif"));
		// The basic header lacks the BEGIN HEADER marker but still ends with the loading script
		// and END HEADER. The basic footer is only the pageClosing script and the closing tags.
		String basic = page.getHeaderBasic("B");
		assertFalse(basic.contains("BEGIN HEADER"));
		assertTrue(basic.endsWith("pageLoading();</script>\n<!-- END HEADER -->\n"));
		assertEquals("<script type=\"text/javascript\">pageClosing();</script>\n</body>\n</html>\n", page.getFooterBasic());
		assertTrue(page.getFooter().endsWith("<!-- END FOOTER --><script type=\"text/javascript\">pageClosing();</script>\n</body>\n</html>\n"));
	}

	@Test
	void framedBoxStyles() {
		// getTable is static. In the Yahoo style the width goes unquoted into the outer table, and
		// the title cell sits on the given colour, padded with spaces, in white text.
		String yahoo = LookFeel.getTable("Box", "200", "body", LookFeel.RED(), LookFeel.StyleYahoo());
		assertTrue(yahoo.contains("<table border=0 cellpadding=0 cellspacing=0 width=200>"));
		assertTrue(yahoo.contains("color=#FFFFFF\">"));
		assertTrue(yahoo.contains("<td bgcolor=#FF0000 height=15 rowspan=2 nowrap>&nbsp;&nbsp;Box&nbsp;</td>"));
		// An empty title drops the row-spanning title cell, and a null width and the plain string
		// Yahoo as the style are both accepted.
		assertFalse(LookFeel.getTable("", null, "body", LookFeel.RED(), "Yahoo").contains("rowspan=2"));
		// The normal style with an empty width writes a styled outer table on the blue background,
		// with the title bold and left-aligned.
		String normal = LookFeel.getTable("Box", "", "body", LookFeel.BLUE(), LookFeel.StyleNormal());
		assertTrue(normal.startsWith("<table border=\"0\" cellspacing=\"0\" cellpadding=\"1\" style=\"font-family:Verdana,Arial,Helvetica,Sans-serif;font-size:12px;background:#84AFDD;\">"));
		assertTrue(normal.contains("color:#003063;\">\n  <td width=\"100%\" align=\"left\"><B>&nbsp;Box&nbsp;</B></td>"));
		// getButton wraps the given markup in two non-breaking spaces on each side.
		assertTrue(page.getButton("<a href=x>Go</a>").contains("&nbsp;&nbsp;<a href=x>Go</a>&nbsp;&nbsp;"));
	}

	@Test
	void tabEdgesAroundTheSelectedTab() {
		// Tab images come in order: the head, the right overlap before the selected tab, the bold
		// selected name, then the left overlap after it. Unselected tabs link with white bold
		// text.
		String tab = page.getTab(names, links, "B", "100%");
		assertTrue(tab.startsWith("<table border=0 WIDTH=\"100%\" cellpadding=0 cellspacing=0><tr><td>\n"));
		assertTrue(tab.indexOf("tab_head.gif") < tab.indexOf("tab_overlap_down_r.gif"));
		assertTrue(tab.indexOf("tab_overlap_down_r.gif") < tab.indexOf("<b>B</b>"));
		assertTrue(tab.indexOf("<b>B</b>") < tab.indexOf("tab_overlap_down_l.gif"));
		assertTrue(tab.contains("images/tabs/tab_tail.gif"));
		assertTrue(tab.contains("<a class=\"aTab\" HREF=\"a.jsp\"><font color=\"#FFFFFF\"><b>A</b>"));
		// Selecting by name B equals selecting by index 1, so indexes count from zero.
		assertEquals(page.getTab(names, links, "B"), page.getTab(names, links, 1));
		// an index past the last tab selects the first
		assertTrue(page.getTab(names, links, 7).contains("tab_head_down.gif"));
		// Selecting the last tab swaps in the down version of the tail image, as selecting the
		// first does for the head image.
		assertTrue(page.getTab(names, links, "C").contains("tab_tail_down.gif"));
	}

	@Test
	void oldTabsSelectByLinkThroughTabMenu() {
		// The old tabs select by link rather than name. A null link falls back to the first tab,
		// and other tabs link through a tabMenu script call.
		String tab = page.getTabOld(names, links, null);
		assertTrue(tab.contains("tab_head_down.gif"));
		assertTrue(tab.contains("HREF=\"javascript:tabMenu('b.jsp')\""));
		assertTrue(page.getTabOld(names, links, "c.jsp").contains("tab_tail_down.gif"));
	}

	@Test
	void loginPageShowsTheMessageOnlyForFalse() {
		// The failure message appears only for false. True gives the form without it, still with
		// its password input.
		assertTrue(page.loginSeagate(false).contains("Fail Login, please try again!"));
		String html = page.loginSeagate(true);
		assertFalse(html.contains("Fail Login"));
		assertTrue(html.contains("<INPUT class=formSmlFieldInput type=password name=PASSWORD>"));
	}
}
