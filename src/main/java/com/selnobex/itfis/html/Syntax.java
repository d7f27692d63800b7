/*
 * Produces runs of repeated HTML spacing markup, namely non-breaking spaces, line breaks or
 * paragraph tags, either one or a given count.
 */
package com.selnobex.itfis.html;

/**
 * Java HTML Syntax
 *
 */
public class Syntax {
	StringBuffer strBuf = new StringBuffer();
	
	/**
	 * Clears the shared buffer, then appends strHtml iCnt times. Zero or a negative count gives
	 * "", and getSpace(3) gives three &nbsp; entities.
	 */
	private String getHtml(int iCnt, String strHtml) {
		strBuf.delete(0,strBuf.length());
		for (int i=0; i<iCnt; i++) {
			strBuf.append(strHtml);
		}
		return strBuf.toString();
	}
	
	public String getSpace() {
		return getHtml(1, "&nbsp;");
	}
	public String getSpace(int iCnt) {
		return getHtml(iCnt, "&nbsp;");
	}
	
	public String getBreak() {
		return getHtml(1, "<BR>");
	}
	public String getBreak(int iCnt) {
		return getHtml(iCnt, "<BR>");
	}
	
	public String getParagraph() {
		return getHtml(1, "<P>");
	}
	public String getParagraph(int iCnt) {
		return getHtml(iCnt, "<P>");
	}
}
