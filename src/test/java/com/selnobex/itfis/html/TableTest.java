/*
 * Fills TableProperty settings, renders them with Table.getTable and checks the HTML. The checks
 * cover the style block, the outer and inner tables, the title and footer rows, the separator
 * rows, and per-cell alignment, width and colours. The second test shows what a one-cell table
 * with no style gives.
 */
package com.selnobex.itfis.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TableTest {

	@Test
	void seagateTableWithFixedHeaderAndCellSettings() {
		TableProperty pro = new TableProperty();
		// setColsRows takes columns first, so this is 2 columns by 3 rows. setTextMatrix likewise
		// takes column then row, and a number passed to it is shown as 42.
		pro.setColsRows(2, 3);
		pro.setTableStyle(pro.tableStyleSeagate, pro.color_BLUE);
		pro.setFixedColsRows(1, 1);
		pro.setTitle("Title");
		pro.setFooter("Foot");
		pro.setTableWidth("80%");
		pro.setTextMatrix(0, 0, "H");
		pro.setTextMatrix(1, 1, 42);
		// The 42 cell, the last one set, gets the first colour as its background and the second as
		// its font colour.
		pro.setTextColor("#111111", "#222222");
		pro.setColWidth(1, "30");
		// Column 1 is right-aligned and 30 wide, but the cell setting at column 1, row 2 overrides
		// that with left. Row 2 also gets centre alignment and the row background on its tr.
		pro.setColAlignment(1, pro.align_RIGHT);
		pro.setCellAlignment(1, 2, pro.align_LEFT);
		pro.setRowAlignment(2, pro.align_CENTER);
		pro.setTextRowBGColor("#333333");

		String html = new Table().getTable(pro);
		assertTrue(html.startsWith("<!-- begin table -->\n<style TYPE=\"text/css\">\n"));
		assertTrue(html.contains("td.h3 {font-weight: bold; color: #0000FF; background-color: #D5EAFF;}\n"));
		assertTrue(html.contains("<table width=\"80%\" border=\"1\""));
		assertTrue(html.contains("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"));
		assertTrue(html.contains("<tr><td class=\"t3\"colspan=\"2\">&nbsp;::. Title</td></tr>"));
		assertTrue(html.contains("<tr><td class=\"f3\"colspan=\"2\">Foot </td></tr>"));
		// Splitting with limit -1 keeps every piece, so 5 pieces means 4 one-pixel grey separator
		// rows in this 3-row table.
		assertEquals(5, html.split("<tr height=\"1\" bgcolor=\"#C0C0C0\">", -1).length);
		// header row: both cells; later rows: the fixed first column only
		assertTrue(html.contains("   <tr>\n    <td class=\"h3\">H</td>\n    <td class=\"h3\" align=\"right\" width=\"30\">&nbsp;</td>\n"));
		// Empty cells print as &nbsp;, and the fixed first column keeps the h3 class on every row.
		assertTrue(html.contains("    <td class=\"h3\">&nbsp;</td>\n    <td align=\"right\" bgcolor=\"#111111\"><font color=\"#222222\">42</font></td>\n"));
		assertTrue(html.contains("   <tr bgcolor=\"#333333\" align=\"center\">\n    <td class=\"h3\">&nbsp;</td>\n    <td align=\"left\">&nbsp;</td>\n"));
	}

	@Test
	void plainTableHasNoStyleRulesOrSeparators() {
		TableProperty pro = new TableProperty();
		// With no style set the output has only the td font rule and no separators, and setText
		// writes x into the only cell.
		pro.setColsRows(1, 1);
		pro.setText("x");
		String html = new Table().getTable(pro);
		assertTrue(html.contains("td { font-family:Arial,helvetica,sans-serif; font-size:8pt; white-space:nowrap}\n</style>\n"));
		assertTrue(html.contains("  <table width=\"100%\">\n   <tr>\n    <td>x</td>\n   </tr>\n  </table>\n"));
	}
}
