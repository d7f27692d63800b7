/*
 * Holds everything needed to render one HTML table: table-level attributes, a title and footer,
 * and per-cell, per-column and per-row settings kept in arrays indexed [col][row]. setColsRows,
 * directly or through setCols and setRows, must run before any cell, column or row accessor,
 * because it allocates those arrays and they start as null. Those accessors share a current
 * position (col, row): overloads that take coordinates move it before writing, and the no-argument
 * forms read or write wherever it points. setTableStyle can fill border, spacing and colour
 * settings from a colour set, and getStyleSheet turns the resulting CSS classes into a style
 * block.
 */
package com.selnobex.itfis.html;

public class TableProperty {
	// Text Alignment
	// Place in <td align="center">ok</td>
	public String align_CENTER = "center";
	public String align_LEFT = "left";
	public String align_RIGHT = "right";
	public String align_JUSTIFY = "justify";

	// Text Vertical Alignment
	// Place in <td valign="top">VALIGN</td>
	public String valign_TOP = "top";
	public String valign_MIDDLE = "middle";
	public String valign_BASELINE = "baseline";
	public String valign_BOTTOM = "bottom";

	// Table Styles
	public String tableStyleStock = "stock";
	public String tableStyleYahoo = "yahoo";
	public String tableStyleSeagate = "seagate";

	// Pre-Defined Color Set
	// colors{ BG, FG, CLASS_NAME(0~5) }
	public String[] color_PURPLE = {"#DEDFEF", "#9C71CE", "0"};
	/**
	 * Given to setTableStyle with the seagate style, this set makes the classes td.h1, td.t1 and
	 * td.f1 and sets the style index to "1".
	 */
	public String[] color_GREEN = {"#E7F7E7", "#398642", "1"};
	public String[] color_GRAY = {"#EFEFE7", "#9C9E73", "2"};
	public String[] color_BLUE = {"#D5EAFF", "#0000FF", "3"};
	public String[] color_RED = {"#FFC5C4", "#FF0000", "4"};
	public String[] color_YELLOW = {"#FFFFC6", "#996633", "5"};

	// Table Title
	private String title = "";

	/**
	 * Null becomes an empty string, so getTitle never returns null; the footer, width, colour,
	 * border, padding and spacing setters below follow the same rule.
	 */
	public void setTitle(String title) {
		this.title = (title == null) ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	// Table Footer
	private String footer = "";

	public void setFooter(String footer) {
		this.footer = (footer == null) ? "" : footer;
	}

	public String getFooter() {
		return footer;
	}

	// Table STYLE
	private String tableStyle = "";
	private String headerBGColor = "";
	private String headerFontColor = "";
	/**
	 * CSS rules built by setTableStyle and inserted as is by getStyleSheet; stays empty unless the
	 * seagate style is chosen.
	 */
	private String StyleSheetHeader = "";
	/**
	 * Third entry of the chosen colour set, the suffix on the h, t and f class names, e.g. "3" for
	 * color_BLUE.
	 */
	private String styleIndex = "";

	// table style
	public void setTableStyle(String tableStyle, String[] tableStyleColor) {
		// tableStyle must be non-null, since the next line calls equals on it.
		this.tableStyle = tableStyle;
		// Only the seagate style does more than store the name; for any other name tableStyleColor
		// is not read and may be null, while for seagate it needs at least three entries.
		if (tableStyle.equals(tableStyleSeagate)) {
			// These writes replace earlier setBorder, setCellPadding and setCellSpacing values,
			// and calling those setters afterwards replaces these in turn.
			border = "0";
			cellPadding = "0";
			cellSpacing = "0";
			headerBGColor = tableStyleColor[0];
			headerFontColor = tableStyleColor[1];

			// With color_BLUE this builds td.h3 (bold #0000FF text on #D5EAFF), td.t3 (8pt bold
			// left-aligned #0000FF) and td.f3 (8pt bold right-aligned #C0C0C0).
			StyleSheetHeader = "td.h" + tableStyleColor[2]
					+ " {font-weight: bold; color: " + tableStyleColor[1] + "; background-color: " + tableStyleColor[0]
					+ ";}\n" + "td.t" + tableStyleColor[2]
					+ " {font-size: 8pt; text-align: left; font-weight: bold; color: " + tableStyleColor[1] + ";}\n"
					+ "td.f" + tableStyleColor[2]
					+ " {font-size: 8pt; text-align: right; font-weight: bold; color: #C0C0C0;}\n";

			styleIndex = tableStyleColor[2];
		}
	}

	public String getTableStyle() {
		return tableStyle;
	}

	public String getStyleIndex() {
		return styleIndex;
	}

	// Table Width
	private String tableWidth = "";

	public void setTableWidth(String tableWidth) {
		this.tableWidth = (tableWidth == null) ? "" : tableWidth;
	}

	public String getTableWidth() {
		return tableWidth;
	}

	// Table Background Color
	private String tableBGColor = "";

	public void setTableBGColor(String tableBGColor) {
		this.tableBGColor = (tableBGColor == null) ? "" : tableBGColor;
	}

	public String getTableBGColor() {
		return tableBGColor;
	}

	// Border Color
	private String borderColor = "";

	public void setBorderColor(String borderColor) {
		this.borderColor = (borderColor == null) ? "" : borderColor;
	}

	public String getBorderColor() {
		return borderColor;
	}

	// Table Border Width
	private String border = "";

	public void setBorder(String border) {
		this.border = (border == null) ? "" : border;
	}

	public String getBorder() {
		return border;
	}

	// Cell Padding
	private String cellPadding = "";

	public void setCellPadding(String cellPadding) {
		this.cellPadding = (cellPadding == null) ? "" : cellPadding;
	}

	public String getCellPadding() {
		return cellPadding;
	}

	// Cell Spacing
	private String cellSpacing = "";

	public void setCellSpacing(String cellSpacing) {
		this.cellSpacing = (cellSpacing == null) ? "" : cellSpacing;
	}

	public String getCellSpacing() {
		return cellSpacing;
	}

	// Table Size
	private int cols = 0;
	private int rows = 0;

	/**
	 * Allocates fresh arrays every time, so all cell text, colours, styles, alignments, widths and
	 * merge flags set earlier are lost; strings start null and flags false. The current position
	 * is left as it was and may now lie outside the table. A negative count throws
	 * NegativeArraySizeException.
	 */
	public void setColsRows(int cols, int rows) {
		this.cols = cols;
		this.rows = rows;

		// text matrix
		text = new String[this.cols][this.rows];
		textRowBGColor = new String[this.rows];
		textBGColor = new String[this.cols][this.rows];
		textFontColor = new String[this.cols][this.rows];
		textBold = new boolean[this.cols][this.rows];
		textItalic = new boolean[this.cols][this.rows];
		textUnderline = new boolean[this.cols][this.rows];

		colWidth = new String[this.cols];
		colAlignment = new String[this.cols];
		colVAlignment = new String[this.cols];

		rowAlignment = new String[this.rows];
		rowVAlignment = new String[this.rows];

		cellAlignment = new String[this.cols][this.rows];
		cellVAlignment = new String[this.cols][this.rows];

		mergeCol = new boolean[this.cols];
		mergeRow = new boolean[this.rows];
	}

	// Table Rows
	public void setRows(int rows) {
		// Keeps the column count but reallocates through setColsRows, e.g. setCols(3) then
		// setRows(5) gives a 3 by 5 table, and anything set between the two calls is lost.
		setColsRows(cols, rows);
	}

	public int getRows() {
		return rows;
	}

	// Table Cols
	public void setCols(int cols) {
		setColsRows(cols, rows);
	}

	public int getCols() {
		return cols;
	}

	// Current Working Position
	private int col = 0; // col index starting from '0'
	private int row = 0; // row index starting from '0'

	/**
	 * Only stores the indices; nothing checks them, so an out-of-range position shows up as
	 * ArrayIndexOutOfBoundsException at the next accessor.
	 */
	public void setColRow(int col, int row) {
		this.col = col;
		this.row = row;
	}

	// Row
	public void setRow(int row) {
		setColRow(col, row);
	}

	public int getRow() {
		return row;
	}

	// Col
	public void setCol(int col) {
		setColRow(col, row);
	}

	public int getCol() {
		return col;
	}

	// Table Fixed Header Size
	private int fixedRows = 0;
	private int fixedCols = 0;

	/**
	 * Columns come first, matching setColsRows; the values are only stored, and nothing here uses
	 * them beyond the getters.
	 */
	public void setFixedColsRows(int fixedCols, int fixedRows) {
		this.fixedRows = fixedRows;
		this.fixedCols = fixedCols;
	}

	// Fixed Rows
	public void setFixedRows(int fixedRows) {
		setFixedColsRows(fixedCols, fixedRows);
	}

	public int getFixedRows() {
		return fixedRows;
	}

	// Fixed Cols
	public void setFixedCols(int fixedCols) {
		setFixedColsRows(fixedCols, this.fixedRows);
	}

	public int getFixedCols() {
		return fixedCols;
	}

	// TABLE TEXT PROPERTY
	// TABLE-CELL INFORMATION
	private String[] textRowBGColor = null;

	// set bg color of specified row
	public void setTextRowBGColor(String BGColor) {
		// Indexed by the current row alone; the current column plays no part.
		textRowBGColor[row] = BGColor;
	}

	public String getTextRowBGColor() {
		return textRowBGColor[row];
	}

	// table text matrix
	private String[][] text = null;

	// table bg color matrix
	private String[][] textBGColor = null;

	// table color matrix
	private String[][] textFontColor = null;

	// table text style (bold, italic, underline)
	private boolean[][] textBold = null;
	private boolean[][] textItalic = null;
	private boolean[][] textUnderline = null;

	// set matrix value
	public void setTextMatrix(int col, int row, String text) {
		// Also moves the current position, so following no-argument calls such as setTextColor or
		// setTextStyle act on this same cell.
		this.col = col;
		this.row = row;
		this.text[this.col][this.row] = text;
	}

	public void setTextMatrix(int col, int row, int text) {
		// For example, setTextMatrix(2, 0, 42) stores "42" at column 2, row 0 and leaves the
		// position there.
		setTextMatrix(col, row, Integer.toString(text));
	}

	// set text
	public void setText(int text) {
		setText(Integer.toString(text));
	}

	public void setText(String text) {
		this.text[col][row] = text;
	}

	public String getText() {
		return text[col][row];
	}

	/**
	 * Returns the field itself, indexed [col][row], so writes through it are seen by getText and
	 * the reverse.
	 */
	public String[][] getTextMatrix() {
		return text;
	}

	// Merge Table Cell
	private boolean[] mergeCol = null;
	private boolean[] mergeRow = null;

	// Merge Col
	public void setMergeCol(boolean b) {
		// One flag per column, set for the current column whatever the current row is.
		mergeCol[col] = b;
	}

	public boolean getMergeCol() {
		return mergeCol[col];
	}

	// Merge Row
	public void setMergeRow(boolean b) {
		// One flag per row, set for the current row whatever the current column is.
		mergeRow[row] = b;
	}

	public boolean getMergeRow() {
		return mergeRow[row];
	}

	// foreground and background color of a cell
	public void setTextColor(int col, int row, String BGColor, String FontColor) {
		// Moves the current position like setTextMatrix; null colours are stored as given, unlike
		// the table-level setters.
		this.col = col;
		this.row = row;
		textBGColor[this.col][this.row] = BGColor;
		textFontColor[this.col][this.row] = FontColor;
	}

	public void setTextColor(String BGColor, String FontColor) {
		textBGColor[col][row] = BGColor;
		textFontColor[col][row] = FontColor;
	}

	public void setTextFontColor(int col, int row, String FontColor) {
		this.col = col;
		this.row = row;
		textFontColor[this.col][this.row] = FontColor;
	}

	public void setTextFontColor(String FontColor) {
		textFontColor[col][row] = FontColor;
	}

	public String getTextFontColor() {
		return textFontColor[col][row];
	}

	public void setTextBGColor(int col, int row, String BGColor) {
		this.col = col;
		this.row = row;
		textBGColor[this.col][this.row] = BGColor;
	}

	public void setTextBGColor(String BGColor) {
		textBGColor[col][row] = BGColor;
	}

	public String getTextBGColor() {
		return textBGColor[col][row];
	}

	// set text appearance
	public void setTextStyle(boolean bold, boolean italic, boolean underline) {
		// Acts on the current position only, so call setColRow or a coordinate setter first to
		// pick the cell.
		textBold[col][row] = bold;
		textItalic[col][row] = italic;
		textUnderline[col][row] = underline;
	}

	public void setTextStyleBold(boolean bold) {
		textBold[col][row] = bold;
	}

	public boolean getTextStyleBold() {
		return textBold[col][row];
	}

	public void setTextStyleItalic(boolean italic) {
		textItalic[col][row] = italic;
	}

	public boolean getTextStyleItalic() {
		return textItalic[col][row];
	}

	public void setTextStyleUnderline(boolean underline) {
		textUnderline[col][row] = underline;
	}

	public boolean getTextStyleUnderline() {
		return textUnderline[col][row];
	}

	// Text Alignment
	// cell alignment
	private String[][] cellAlignment = null;
	private String[][] cellVAlignment = null;

	// set Cell Alignment
	public void setCellAlignment(int col, int row, String alignment) {
		// Any string is stored unchecked; the align_ fields give the HTML values, e.g. "center".
		this.col = col;
		this.row = row;
		cellAlignment[this.col][this.row] = alignment;
	}

	public void setCellAlignment(String alignment) {
		cellAlignment[col][row] = alignment;
	}

	public String getCellAlignment() {
		return cellAlignment[col][row];
	}

	// set Cell Vertical Alignment
	public void setCellVAlignment(int col, int row, String valignment) {
		this.col = col;
		this.row = row;
		cellVAlignment[this.col][this.row] = valignment;
	}

	public void setCellVAlignment(String valignment) {
		cellVAlignment[col][row] = valignment;
	}

	public String getCellVAlignment() {
		return cellVAlignment[col][row];
	}

	// COL and ROW Attribute
	// col width, alignment and vertical alignment
	private String[] colWidth = null;
	private String[] colAlignment = null;
	private String[] colVAlignment = null;

	// set Col of Table
	// set Col Width
	public void setColWidth(int col, String width) {
		// Moves only the current column; the current row stays.
		this.col = col;
		colWidth[this.col] = width;
	}
	public void setColWidth(String width) {
		colWidth[col] = width;
	}
	public String getColWidth() {
		return colWidth[col];
	}
	// set Col Alignment
	public void setColAlignment(int col, String alignment) {
		this.col = col;
		colAlignment[this.col] = alignment;
	}
	public void setColAlignment(String alignment) {
		colAlignment[col] = alignment;
	}
	public String getColAlignment() {
		return colAlignment[col];
	}
	// set Col Vertical Alignment
	public void setColVAlignment(int col, String valignment) {
		this.col = col;
		colVAlignment[this.col] = valignment;
	}
	public void setColVAlignment(String valignment) {
		colVAlignment[col] = valignment;
	}
	public String getColVAlignment() {
		return colVAlignment[col];
	}

	// row alignment and vertical alignment
	private String[] rowAlignment = null;
	private String[] rowVAlignment = null;
	// set Row Alignment
	public void setRowAlignment(int row, String alignment) {
		// Moves only the current row; the current column stays.
		this.row = row;
		rowAlignment[this.row] = alignment;
	}
	public void setRowAlignment(String alignment) {
		rowAlignment[row] = alignment;
	}
	public String getRowAlignment() {
		return rowAlignment[row];
	}
	// set Row Vertical Alignment
	public void setRowVAlignment(int row, String valignment) {
		this.row = row;
		rowVAlignment[this.row] = valignment;
	}
	public void setRowVAlignment(String valignment) {
		rowVAlignment[row] = valignment;
	}
	public String getRowVAlignment() {
		return rowVAlignment[row];
	}

	// class style (set up by setTableStyle)
	public String getStyleSheet() {
		// Always emits the common td rule, then StyleSheetHeader, so for any style but seagate the
		// block holds only that one rule.
		StringBuffer strBuf = new StringBuffer();

		// common style (applied for all tds)
		strBuf.append("<style TYPE=\"text/css\">\n");
		strBuf.append("td { font-family:Arial,helvetica,sans-serif; font-size:8pt; white-space:nowrap}\n");

		// style classes of the selected color set (h, t and f tds)
		strBuf.append(StyleSheetHeader);

		strBuf.append("</style>\n");

		return strBuf.toString();
	}
}
