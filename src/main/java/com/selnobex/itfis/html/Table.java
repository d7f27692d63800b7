/*
 * Renders a TableProperty as an HTML table nested inside a fixed outer frame table. getTable reads
 * the table-wide settings once, then walks each row and column, calling setRow and setCol on the
 * property before reading the per-row and per-cell getters, so those getters answer for the
 * current position. Optional table-wide attributes are added only when non-empty, and per-row or
 * per-cell ones only when non-null.
 */
package com.selnobex.itfis.html;

public class Table {
	//*** get Table
	public String getTable(TableProperty pro) {
		StringBuffer strBuf = new StringBuffer();
		// Suffix for the CSS classes t, h and f, which mark title, header and footer cells.
		String SInd = pro.getStyleIndex();
		
		strBuf.append("<!-- begin table -->\n");
		strBuf.append(pro.getStyleSheet());
		strBuf.append("<table");
		// Table-wide getters are compared with equals(""), so they must not return null; an empty
		// string means the attribute is left out.
		strBuf.append((pro.getTableWidth().equals("") ? "" : " width=\"" + pro.getTableWidth() + "\""));		
		strBuf.append(" border=\"1\" cellpadding=\"3\" cellspacing=\"0\" style=\"border-collapse: collapse\" bordercolor=\"#E0E0E0\"");
		strBuf.append(">\n");

		strBuf.append(" <tr>\n");
		strBuf.append("  <td>\n");

		strBuf.append("  <table width=\"100%\"");
		strBuf.append((pro.getBorder().equals("") ? "" : " border=\"" + pro.getBorder() + "\""));
		strBuf.append((pro.getBorderColor().equals("") ? "" : " bordercolor=\"" + pro.getBorderColor() + "\""));
		strBuf.append((pro.getTableBGColor().equals("") ? "" : " bgcolor=\"" + pro.getTableBGColor() + "\""));
		strBuf.append((pro.getCellPadding().equals("") ? "" : " cellpadding=\"" + pro.getCellPadding() + "\""));
		strBuf.append((pro.getCellSpacing().equals("") ? "" : " cellspacing=\"" + pro.getCellSpacing() + "\""));
		strBuf.append(">\n");
		
		strBuf.append((pro.getTitle().equals("") ? "" : "   <tr><td class=\"t" + SInd + "\"colspan=\"" + pro.getCols() + "\">&nbsp;::. " + pro.getTitle() + "</td></tr>\n"));
		for(int iR=0; iR < pro.getRows(); iR++) {
			// Must come before the row getters below, which report values for this row.
			pro.setRow(iR);
			// A non-empty table style adds a one-pixel grey separator row above every data row,
			// and one more after the last row.
			strBuf.append((pro.getTableStyle().equals("") ? "" : "   <tr height=\"1\" bgcolor=\"#C0C0C0\"><td colspan=\"" + pro.getCols() + "\"></td></tr>\n"));
			strBuf.append("   <tr");
			strBuf.append((pro.getTextRowBGColor()==null ? "" : " bgcolor=\"" + pro.getTextRowBGColor() + "\""));
			strBuf.append((pro.getRowAlignment()==null ? "" : " align=\"" + pro.getRowAlignment() + "\""));
			strBuf.append((pro.getRowVAlignment()==null ? "" : " valign=\"" + pro.getRowVAlignment() + "\""));
			strBuf.append(">\n");

			for(int iC=0; iC < pro.getCols(); iC++) {
				pro.setCol(iC);
				strBuf.append("    <td");
				// Cells in the first getFixedRows rows or the first getFixedCols columns get the
				// header class. With one fixed row and one fixed column, cells (0,3) and (2,0) are
				// headers and (2,3) is not.
				strBuf.append((iC >= pro.getFixedCols() && iR >= pro.getFixedRows() ? "" : " class=\"h" + SInd + "\""));
				// Cell alignment takes precedence over column alignment; with neither set, no
				// align attribute is written.
				strBuf.append((pro.getCellAlignment()==null ? ( pro.getColAlignment()==null ? "" : " align=\"" + pro.getColAlignment() + "\"") : " align=\"" + pro.getCellAlignment() + "\""));
				strBuf.append((pro.getCellVAlignment()==null ? ( pro.getColVAlignment()==null ? "" : " valign=\"" + pro.getColVAlignment() + "\"") : " valign=\"" + pro.getCellVAlignment() + "\""));
				// Column widths are written only on the first row.
				strBuf.append((iR==0 ? (pro.getColWidth()==null ? "" : " width=\"" +  pro.getColWidth() + "\"") : ""));
				strBuf.append((pro.getTextBGColor()==null ? "" : " bgcolor=\"" + pro.getTextBGColor() + "\""));				
				strBuf.append(">");
				strBuf.append((pro.getTextFontColor()==null ? "" : "<font color=\"" + pro.getTextFontColor() + "\">"));
				// Opened as bold, italic, underline and closed in reverse order, so the tags nest
				// properly.
				strBuf.append((pro.getTextStyleBold() ? "<B>" : "") + (pro.getTextStyleItalic() ? "<I>" : "") + (pro.getTextStyleUnderline() ? "<U>" : ""));
				// A null text becomes &nbsp;, so the cell is never empty.
				strBuf.append((pro.getText()==null ? "&nbsp;" : pro.getText()));		
				strBuf.append((pro.getTextStyleUnderline() ? "</U>" : "") + (pro.getTextStyleItalic() ? "</I>" : "") + (pro.getTextStyleBold() ? "</B>" : ""));
				strBuf.append((pro.getTextFontColor()==null ? "" : "</font>"));
				strBuf.append("</td>\n");					
			}
			strBuf.append("   </tr>\n");
		}
		strBuf.append((pro.getTableStyle().equals("") ? "" : " <tr height=\"1\" bgcolor=\"#C0C0C0\"><td colspan=\"" + pro.getCols() + "\"></td></tr>\n"));
		strBuf.append((pro.getFooter().equals("") ? "" : "   <tr><td class=\"f" + SInd + "\"colspan=\"" + pro.getCols() + "\">" + pro.getFooter() + " </td></tr>\n"));
		strBuf.append("  </table>\n");
		strBuf.append("  </td>\n");
		strBuf.append(" </tr>\n");
		strBuf.append("</table>\n");

		strBuf.append("<!-- end table -->\n");
		return strBuf.toString();
	}
	
	//*** returns an empty two-row array sized to the input
	private String[][] MerCol(String[] strAry) {
		String[][] strRet = new String[2][strAry.length];
		
		return strRet;
	}
}
