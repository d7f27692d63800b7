/*
 * Builds HTML fragments as strings for a server-rendered page: a head and banner to open the page,
 * a footer to close it, framed boxes for content, small buttons, tab strips and a standalone login
 * page. A caller normally wraps its own markup between getHeader (or getHeaderBasic) and getFooter
 * (or getFooterBasic), so that loading.js is included and its pageLoading and pageClosing hooks
 * both run. The instance methods share one StringBuffer, which each clears before building. Two
 * calls on the same object therefore must not overlap, though each returned String stays valid.
 * The colour, style and getTable members are static and use local buffers, so they need no
 * instance.
 */
package com.selnobex.itfis.html;

public class LookFeel
{
 /* Begin HTML Page */

  StringBuffer strBuf;
  /**
   * Written straight after "<body" in both header builders, so it holds attributes such as an
   * onload handler; setBody adds the leading space that separates them from the tag name, and the
   * default "" gives a bare "<body>".
   */
  protected String body;
  /**
   * Extra markup placed inside the head after the stylesheet and loading.js tags and before
   * "</head>", always followed by a newline even when empty.
   */
  protected String betweenHead;

  /**
   * Example: setBody("onload=\"init()\"") stores " onload=\"init()\"", which the header renders as
   * "<body onload=\"init()\">".
   */
  public void setBody (String body) {this.body=" "+body;}
  /**
   * Adds another space to the stored value, so after setBody("x") this returns two spaces followed
   * by "x", not what was passed in.
   */
  public String getBody () {return " "+body;}

  public void setBetweenHead (String betweenHead) {this.betweenHead=betweenHead;}
  public String getBetweenHead () {return betweenHead;}

  /**
   * Empty strings rather than null keep the header concatenations from writing the text "null"
   * into the head or the body tag.
   */
  public LookFeel ()
   {
     strBuf = new StringBuffer ();
     body = "";
     betweenHead = "";
   }

  /**
   * The no-argument and one-argument forms fill in blanks: with one title, the same text goes into
   * both the browser title and the centre banner cell.
   */
  public String getHeader ()
   { return getHeader ("", "", false); }
  public String getHeader (String titleNameTop)
   { return getHeader (titleNameTop, titleNameTop, false); }
  public String getHeader (String titleNameTop, String titleNameCenter)
   { return getHeader (titleNameTop, titleNameCenter, false); }

  /**
   * Same layout as getHeader, except that the banner's right-hand cell holds a logo image instead
   * of staying empty.
   */
  public String getHeaderHST ()
   { return getHeader ("", "", true); }
  public String getHeaderHST (String titleNameTop)
   { return getHeader (titleNameTop, titleNameTop, true); }
  public String getHeaderHST (String titleNameTop, String titleNameCenter)
   { return getHeader (titleNameTop, titleNameCenter, true); }

  /**
   * A lighter header with the same head section and body tag but no banner or confidentiality row;
   * pair it with getFooterBasic.
   */
  public String getHeaderBasic ()
   { return getHeaderBasic ("");
   }
  public String getHeaderBasic (String titleNameTop)
   {
    // Clears the shared buffer first, so leftovers from an earlier call on this object cannot leak
    // into the result.
    strBuf.delete (0, strBuf.length ());
    strBuf.append ("<html>\n");
    strBuf.append ("<head>\n");
    strBuf.append ("<title> "+titleNameTop+" </title>\n");
    strBuf.append ("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n");
    strBuf.append ("<link rel=\"stylesheet\" type=\"text/css\" href=\"styles/homepage.css\">\n");
    // The script include must come before pageLoading() runs just after the body tag, because that
    // call relies on it.
    strBuf.append (loadingJS ());
    strBuf.append (betweenHead+"\n");
    strBuf.append ("</head>\n");
    // The body value already starts with a space when it was set through setBody.
    strBuf.append ("<body"+body+">\n");
    // Runs the loading hook as the first thing in the body, before any page content is parsed.
    strBuf.append (pageLoading ());
    // Only the END marker is written here, with no matching BEGIN, because this form has no banner
    // block.
    strBuf.append ("<!-- END HEADER -->\n");
    return strBuf.toString();
   }

  /**
   * hst picks the third banner cell, which is either the logo image or an empty cell of the same
   * height. The first part, up to the pageLoading call, matches getHeaderBasic line for line, so a
   * change to the head section has to be made in both methods.
   */
  private String getHeader (String titleNameTop, String titleNameCenter, boolean hst)
   {
    // Shared buffer reset; see getHeaderBasic.
    strBuf.delete (0, strBuf.length ());
    strBuf.append ("<html>\n");
    strBuf.append ("<head>\n");
    strBuf.append ("<title> "+titleNameTop+" </title>\n");
    strBuf.append ("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n");
    strBuf.append ("<link rel=\"stylesheet\" type=\"text/css\" href=\"styles/homepage.css\">\n");
    strBuf.append (loadingJS ());
    strBuf.append (betweenHead+"\n");
    strBuf.append ("</head>\n");
    strBuf.append ("<body"+body+">\n");
    strBuf.append (pageLoading ());
    strBuf.append ("<!-- BEGIN HEADER -->\n");
    strBuf.append ("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
    strBuf.append ("  <tr>\n");
    strBuf.append ("    <td colspan=\"1\" class=\"header\" height=\"45\"><a href=\"http://www.corp.example/\"><img alt=\"Acme\" src=\"images/logos/new_seagate.gif\" border=\"0\" width=\"270\" height=\"44\"></a></td>\n");
    // titleNameCenter is inserted as raw HTML, so it may carry markup; the four-column span lets
    // it take up the width the logo cells leave over.
    strBuf.append ("    <td colspan=\"4\" class=\"header\" height=\"45\" width=\"100%\">"+titleNameCenter+"</td>\n");
    if (hst)
     strBuf.append ("    <td colspan=\"1\" class=\"header\" height=\"45\"><IMG SRC=\"images/logos/SeaTrackV2Reverse.gif\" width=\"120\" height=\"36\" BORDER=\"0\"></td>\n");
    else
     strBuf.append ("    <td colspan=\"1\" class=\"header\" height=\"45\"></td>\n");
    strBuf.append ("  </tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
    // A second full-width table adds the right-aligned confidentiality line under the banner;
    // getFooter repeats the same row above the footer bar.
    strBuf.append (" <tr><td class=\"txtBoldStop\" align=\"right\">Acme Confidential</td></tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<!-- END HEADER -->\n");
    return strBuf.toString();
   }

  /**
   * Closes only what getHeaderBasic opened: runs the closing hook and ends the body and html
   * elements.
   */
  public String getFooterBasic ()
   {
    strBuf.delete (0, strBuf.length ());
    strBuf.append (pageClosing ());
    strBuf.append ("</body>\n");
    strBuf.append ("</html>\n");
    return strBuf.toString();
   }

  public String getFooter ()
   {
    strBuf.delete (0, strBuf.length ());
    strBuf.append ("<!-- BEGIN FOOTER -->\n");
    strBuf.append ("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
    strBuf.append (" <tr><td class=\"txtBoldStop\" align=\"right\">Acme Confidential</td></tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n");
    strBuf.append ("  <tr class=\"FOOTERBAR\">\n");
    strBuf.append ("    <td class=\"FOOTER\">&nbsp;</td>\n");
    strBuf.append ("  </tr>\n");
    strBuf.append ("  <tr>\n");
    strBuf.append ("    <td align=\"right\" valign=\"center\" class=\"copyright\">Copyright&nbsp;&copy;&nbsp;2001-2002,&nbsp;Acme&nbsp;Corp&nbsp;&nbsp;<span class=\"copyrightPipe\">|</span>&nbsp;&nbsp;Legal<br></td>\n");
    strBuf.append ("  </tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<!-- END FOOTER -->");
    // pageClosing must run before "</body>" so the script still executes while the document is
    // open.
    strBuf.append (pageClosing ());
    strBuf.append ("</body>\n");
    strBuf.append ("</html>\n");
    return strBuf.toString();
   }

  /**
   * Each colour method returns a new two-element array on every call, so one caller changing it
   * does not affect another. getTable uses index 0 as the background and index 1 as the title text
   * colour; for example GREEN gives a background of #00D700 and text of #004000.
   */
  public static String[] GREEN () {String [] strAry = {"#00D700", "#004000"}; return strAry; }
  public static String[] RED () {String [] strAry = {"#FF0000", "#FFFFFF"}; return strAry; }
  public static String[] BLUE () {String [] strAry = {"#84AFDD", "#003063"}; return strAry; }
  public static String[] GRAY () {String [] strAry = {"#CCCCCC", "#666633"}; return strAry; }
  public static String[] YELLOW () {String [] strAry = {"#FFCC33", "#000000"}; return strAry; }
  public static String[] PURPLE () {String [] strAry = {"#9B72CF", "#FFFFFF"}; return strAry; }
  /**
   * Style keys for getTable: only the exact string from StyleYahoo picks the tab-shaped layout,
   * and any other non-null string, including StyleNormal, picks the plain one.
   */
  public static String StyleYahoo () { return "Yahoo";}
  public static String StyleNormal () { return "Normal";}
  /**
   * Wraps body in a coloured, titled box and returns it. Color needs at least two entries or
   * indexing throws, and a null Style throws because equals is called on it. Width is passed on
   * as-is; null or "" means no width attribute.
   */
  public static String getTable (String titleName, String width, String body, String[] Color, String Style)
   {
    // The comparison is case-sensitive, so "yahoo" falls through to the plain layout.
    if (Style.equals ("Yahoo"))
     return getTableYahoo (titleName, width, Color[0], Color[1], body);
    else
     return getTable (titleName, width, Color[0], Color[1], body);
   }
  /**
   * Draws a title tab above a frame. Example: getTable("News", "300", html, BLUE(), StyleYahoo())
   * gives an outer table with width=300, a tab cell coloured #84AFDD with "News" in #003063, and
   * html inside a white cell bordered by the same blue.
   */
  private static String getTableYahoo (String titleName, String width, String background, String color, String body)
   {
    StringBuffer strBuf = new StringBuffer ();
    strBuf.append ("<!-- begin windows -->\n");
    // The width value is written unquoted, so a value such as "100%" is left as it is but a value
    // with spaces would split the attribute.
    strBuf.append ("<table border=0 cellpadding=0 cellspacing=0"+(width==null?"":(width.equals("")?"":" width="+width))+">\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td>\n");
    strBuf.append ("  <table border=0 cellspacing=0 cellpadding=0 width=100% style=\"font-family:Verdana,Arial,Helvetica,Sans-serif;font-weight:bold;font-size:-2;color="+color+"\">\n");
    // An empty title drops the whole tab row and leaves only the thin coloured strip above the
    // frame; a null title throws here.
    if (!titleName.equals (""))
     {
      strBuf.append ("  <tr>\n");
      strBuf.append ("    <td bgcolor="+background+" height=15 rowspan=2 nowrap>&nbsp;&nbsp;"+titleName+"&nbsp;</td>\n");
      strBuf.append ("    <td bgcolor="+background+" valign=top><img src=\"images/tabs/tab.gif\" width=14 height=15></td>\n");
      strBuf.append ("    <td align=right width=\"100%\" nowrap></td>\n");
      strBuf.append ("  </tr>\n");
     }
    strBuf.append ("  <tr>\n");
    // The thin nested table draws a 3-pixel coloured strip that joins the tab to the frame below
    // it, and it is drawn whether or not there is a title.
    strBuf.append ("    <td bgcolor="+background+" colspan=2><table border=0 cellspacing=0 cellpadding=0><tr><td height=3></td></tr></table></td>\n");
    strBuf.append ("  </tr>\n");
    strBuf.append ("  </table>\n");
    strBuf.append ("  </td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td bgcolor="+background+">\n");
    // cellspacing=1 on a table inside the coloured cell lets one pixel of background show round
    // the white body cell, which forms the frame's border.
    strBuf.append ("  <table border=0 cellpadding=2 cellspacing=1 width=100%>\n");
    strBuf.append ("  <tr>\n");
    strBuf.append ("    <td bgcolor=white>\n");
    strBuf.append (body+"\n");
    strBuf.append ("    </td>\n");
    strBuf.append ("  </tr>\n");
    strBuf.append ("  </table>\n");
    strBuf.append ("  </td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<!-- end windows -->\n");
    return strBuf.toString();
   }

  /**
   * Unlike the "Yahoo" layout, a null title gives an empty title cell rather than an error. An
   * empty title still renders the surrounding <B>&nbsp;...&nbsp;</B>.
   */
  private static String getTable (String titleName, String width, String background, String color, String body)
   {
    StringBuffer strBuf = new StringBuffer ();
    // The box colour is set on the outer table and the body sits in an inner white table, so only
    // the title row and the cellpadding=1 edge show the colour.
    strBuf.append ("<table"+(width==null?"":(width.equals("")?"":" width="+width))+" border=\"0\" cellspacing=\"0\" cellpadding=\"1\" style=\"font-family:Verdana,Arial,Helvetica,Sans-serif;font-size:12px;background:"+background+";\">\n");
    strBuf.append ("<tr style=\"font-size:11px;font-weight:bold;color:"+color+";\">\n");
    // A null title gives an empty cell, while any other value, even "", is wrapped in bold with
    // non-breaking spaces.
    strBuf.append ("  <td width=\"100%\" align=\"left\">"+(titleName==null?"":("<B>&nbsp;"+titleName+"&nbsp;</B>"))+"</td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td valign=\"top\">\n");
    strBuf.append ("    <table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" style=\"font-family:Verdana,Arial,Helvetica,Sans-serif;font-size:12px;background:#FFFFFF;\">\n");
    strBuf.append ("    <tr>\n");
    strBuf.append ("      <td colspan=\"2\" valign=\"top\" align=\"left\">\n");
    strBuf.append (body+"\n");
    strBuf.append ("    </td>\n");
    strBuf.append ("    </tr>\n");
    strBuf.append ("  </table>\n");
    strBuf.append ("  </td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("</table>\n");
    strBuf.append ("<!-- end windows -->\n");
    return strBuf.toString();
   }


  /**
   * Draws a pill-shaped label from three background images, a left cap, a stretchable centre and a
   * right cap. strNameLink goes in unescaped, so callers can pass a full anchor tag to make it
   * clickable.
   */
  public String getButton (String strNameLink)
   {
    // Shared buffer reset, as in the header builders.
    strBuf.delete (0, strBuf.length ());
    strBuf.append ("<table border=0 cellpadding=0 cellspacing=0>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("        <td WIDTH=\"2\" HEIGHT=\"13\" BACKGROUND=\"images/buttons/bl.gif\"></td>\n");
    strBuf.append ("        <td HEIGHT=\"13\" BACKGROUND=\"images/buttons/bc.gif\" style=\"font-size: 8pt;\">&nbsp;&nbsp;"+strNameLink+"&nbsp;&nbsp;</td>\n");
    strBuf.append ("        <td WIDTH=\"2\" HEIGHT=\"13\" BACKGROUND=\"images/buttons/br.gif\"></td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("</TABLE>\n");
    return strBuf.toString();
   }

  /* Begin Tabs */
 public String getTab (String[] tabName, String[] tabLink, String tabSelect)
  { return getTab (tabName, tabLink, tabSelect, null); }

 // an index past the last tab selects the first tab
 public String getTab (String[] tabName, String[] tabLink, int tabSelect)
  { return getTab (tabName, tabLink, tabName[tabSelect<tabName.length?tabSelect:0], null); }

 /**
  * tabName must not be empty: with no tabs the fallback index 0 is still looked up and throws, and
  * a negative index also throws.
  */
 public String getTab (String[] tabName, String[] tabLink, int tabSelect, String width)
  { return getTab (tabName, tabLink, tabName[tabSelect<tabName.length?tabSelect:0], width); }


  /**
   * Renders a strip of tabs and highlights every tab whose name equals tabSelect. tabLink must be
   * at least as long as tabName, and a null tabSelect throws on the first comparison. Example with
   * names {A,B,C} and B selected: head (up), A as a link, overlap_down_r, bold B, overlap_down_l,
   * C as a link, tail (up).
   */
  public String getTab (String[] tabName, String[] tabLink, String tabSelect, String width)
   {
    // Shared buffer reset, as in the header builders.
    strBuf.delete (0, strBuf.length ());
    // null and "" both leave out the width; a non-empty value is written as a quoted WIDTH on the
    // outer wrapper table.
    if (width==null)
     strBuf.append ("<table border=0 cellpadding=0 cellspacing=0><tr><td>\n");
    else
     strBuf.append ("<table border=0 "+(width.equals("")?"":("WIDTH=\""+width+"\""))+" cellpadding=0 cellspacing=0><tr><td>\n");
    strBuf.append ("<table border=0 cellpadding=0 cellspacing=0 bgcolor=\"#FFFFFF\">\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("    <td width=\"5\" height=\"17\"><img src=\"images/tabs/tab_tile.gif\" border=\"0\"></td>\n");
    // Each tab writes a left edge piece, then its label, then, for the last tab only, a tail.
    // Because of this, the edge between two tabs is chosen from the selection state on both of its
    // sides.
    for (int i = 0; i < tabName.length; i++)
     {
      // The first tab's edge is the head image, drawn as a background, in its down form when that
      // tab is selected.
      if (i == 0)
       strBuf.append ("    <td width=\"13\" height=\"17\" background=\"images/tabs/"+(tabSelect.equals (tabName[i])?"tab_head_down.gif":"tab_head.gif")+"\"></td>\n");
      else if (tabSelect.equals (tabName[i]))
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap_down_r.gif\" border=\"0\"></td>\n");
      else if (tabSelect.equals (tabName[i-1]))
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap_down_l.gif\" border=\"0\"></td>\n");
      else
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap.gif\" border=\"0\"></td>\n");
      // The selected tab is shown as bold text with no link; every other tab links to its own
      // tabLink entry. Names and links are written as they are, without escaping.
      if (tabSelect.equals (tabName[i]))
       strBuf.append ("    <td height=\"17\" background=\"images/tabs/tab_down.gif\"><b>"+tabName[i]+"</b></td>\n");
      else
       strBuf.append ("    <td height=\"17\" background=\"images/tabs/tab_up.gif\"><a class=\"aTab\" HREF=\""+tabLink[i]+"\"><font color=\"#FFFFFF\"><b>"+tabName[i]+"</b></font></a></td>\n");
      // The tail follows the last tab and is in its down form only when that tab is selected.
      if (i==tabName.length-1)
       strBuf.append ("    <td width=\"13\" height=\"17\" background=\"images/tabs/"+(tabSelect.equals (tabName[i])?"tab_tail_down.gif":"tab_tail.gif")+"\"></td>\n");
     }
    // A wider tile pads the right end of the strip to match the 5-pixel tile before the first tab.
    strBuf.append ("    <td width=\"10\" height=\"17\"><img src=\"images/tabs/tab_tile.gif\" border=\"0\"></td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("</TABLE>\n");
    strBuf.append ("</td></tr></TABLE>\n");
    return strBuf.toString();
   }

  /**
   * An earlier form of the tab strip. It matches the selection against tabLink rather than
   * tabName, uses img tags instead of cell backgrounds and has no outer width wrapper. Unselected
   * tabs call a page-side tabMenu script function with their link value instead of following a
   * URL.
   */
  public String getTabOld (String[] tabName, String[] tabLink, String tabSelect)
   {
    strBuf.delete (0, strBuf.length ());
    // A null or empty selection falls back to the first link, so the first tab shows as selected.
    // With no links it becomes "" and no tab matches.
    if (tabSelect==null)
     tabSelect = tabLink.length>=1?tabLink[0]:"";
    else if (tabSelect.equals (""))
     tabSelect = tabLink.length>=1?tabLink[0]:"";
    strBuf.append ("<table border=0 cellpadding=0 cellspacing=0 bgcolor=\"#FFFFFF\">\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("    <td width=\"5\" height=\"17\"><img src=\"images/tabs/tab_tile.gif\" border=\"0\"></td>\n");
    for (int i = 0; i < tabName.length; i++)
     {
      // The nested if without braces binds its else to the inner test, so the head image is chosen
      // only for i == 0, and the outer else-if chain handles every later tab.
      if (i == 0)
       if (tabSelect.equals (tabLink[i]))
        strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_head_down.gif\" border=\"0\"></td>\n");
       else
        strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_head.gif\" border=\"0\"></td>\n");
      else if (tabSelect.equals (tabLink[i]))
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap_down_r.gif\" border=\"0\"></td>\n");
      else if (tabSelect.equals (tabLink[i-1]))
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap_down_l.gif\" border=\"0\"></td>\n");
      else
       strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_overlap.gif\" border=\"0\"></td>\n");
      // The link value is placed inside a single-quoted JavaScript string, so a link containing a
      // quote would end that string early.
      if (tabSelect.equals (tabLink[i]))
       strBuf.append ("    <td height=\"17\" background=\"images/tabs/tab_down.gif\"><b>"+tabName[i]+"</b></td>\n");
      else
       strBuf.append ("    <td height=\"17\" background=\"images/tabs/tab_up.gif\"><a class=\"aTab\" HREF=\"javascript:tabMenu('"+tabLink[i]+"')\"><font color=\"#FFFFFF\"><b>"+tabName[i]+"</b></font></a></td>\n");
      // As at the first tab, the inner if/else only picks between the tail images once the last
      // index is reached.
      if (i==tabName.length-1)
       if (tabSelect.equals (tabLink[i]))
        strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_tail_down.gif\" border=\"0\"></td>\n");
       else
        strBuf.append ("    <td width=\"13\" height=\"17\"><img src=\"images/tabs/tab_tail.gif\" border=\"0\"></td>\n");
     }
    strBuf.append ("    <td width=\"10\" height=\"17\"><img src=\"images/tabs/tab_tile.gif\" border=\"0\"></td>\n");
    strBuf.append ("</tr>\n");
    strBuf.append ("</TABLE>\n");
    return strBuf.toString();
   }

  /* End HTML Page */

  public String loginSeagate (boolean failLogin)
   {
    // A local buffer that hides the shared field, so building the login page does not disturb a
    // header or tab result the caller is still holding.
    StringBuffer strBuf = new StringBuffer ();
    // Holds the red message that is placed after the site image in the top row; the flag test
    // below can blank it.
    String error = "&nbsp;&nbsp;&nbsp;&nbsp;<FONT SIZE=\"3\" COLOR=\"#FF0000\"><B>Fail Login, please try again!</B></FONT>";
    if (failLogin)
     error = "";

    strBuf.append ("<HTML><HEAD><TITLE>Login to my.portal.example</TITLE>\n");
    strBuf.append ("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">\n");
    strBuf.append ("<SCRIPT language=JavaScript src=\"loginFiles/default.js\" type=text/javascript></SCRIPT>\n");
    strBuf.append ("<LINK title=default href=\"loginFiles/emp.css\" type=text/css rel=stylesheet>\n");
    strBuf.append ("<META content=\"MSHTML 6.00.2800.1106\" name=GENERATOR></HEAD>\n");
    // The onload handler calls script functions that the page expects to come from default.js, the
    // only external script it loads.
    strBuf.append ("<BODY leftMargin=0 topMargin=0 onload=window.focus();resetCredFields();loginFocus(); marginwidth=\"0\" marginheight=\"0\">\n");
    strBuf.append ("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n");
    strBuf.append ("<TBODY>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td rowSpan=2><IMG height=97 alt=Acme src=\"loginFiles/logo_home_seagate.gif\" width=335 border=0></td>\n");
    strBuf.append ("  <td vAlign=bottom width=\"100%\"><IMG height=25 alt=my.portal.example src=\"loginFiles/sitel_myseagate.gif\" width=198 border=0>"+error+"</td>\n");
    strBuf.append ("  <td><IMG height=73 alt=spacer src=\"loginFiles/t.gif\" width=1 border=0></td></tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td vAlign=bottom><IMG height=27 alt=spacer src=\"loginFiles/t.gif\" width=410 border=0></td>\n");
    strBuf.append ("  <td>&nbsp;</td></tr></TBODY>\n");
    strBuf.append ("</TABLE>\n");
    strBuf.append ("<table class=headerHome cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n");
    strBuf.append ("<TBODY>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td><IMG height=97 alt=Art src=\"loginFiles/photol_emp_blue.gif\" width=335 border=0></td>\n");
    strBuf.append ("  <td vAlign=center width=\"100%\">\n");
    strBuf.append ("<table cellSpacing=0 cellPadding=0 border=0>\n");
    strBuf.append ("<TBODY>\n");
    strBuf.append ("<tr>\n");
    // An empty action posts the form back to the URL of the current page. The fields it sends are
    // named USER and PASSWORD.
    strBuf.append ("<FORM name=\"loginForm\" action=\"\" method=\"post\">\n");
    strBuf.append ("  <td colSpan=5><IMG height=17 alt=\"Please Login\" src=\"loginFiles/txtl_emp_please_login.gif\" width=95 border=0></td></tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td class=headerHome vAlign=bottom colSpan=2><IMG height=5 alt=spacer src=\"loginFiles/t.gif\" width=1 border=0><BR>User&nbsp;ID</td>\n");
    strBuf.append ("  <td class=headerHome vAlign=bottom colSpan=3>Password</td></tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td vAlign=center><INPUT class=formSmlFieldInput name=USER></td>\n");
    strBuf.append ("  <td class=headerHome>&nbsp;&nbsp;&nbsp; </td>\n");
    strBuf.append ("  <td vAlign=center><INPUT class=formSmlFieldInput type=password name=PASSWORD></td>\n");
    strBuf.append ("  <td class=headerHome>&nbsp;&nbsp;&nbsp;</td>\n");
    // An image-type input acts as the submit button, so clicking the graphic posts the form.
    strBuf.append ("  <td vAlign=center><INPUT type=image height=13 alt=Login width=24 src=\"loginFiles/btn_go_grn.gif\" border=0 name=\"Submit\">\n");
    strBuf.append ("  </td></tr></TBODY></TABLE><IMG height=1 src=\"loginFiles/t.gif\" width=410 border=0></td>\n");
    strBuf.append ("  <td><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=0></td></tr></TBODY>\n");
    strBuf.append ("</TABLE>\n");
    strBuf.append ("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n");
    strBuf.append ("<TBODY>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td rowSpan=2><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=59 border=0></td>\n");
    strBuf.append ("  <td><IMG height=25 alt=spacer src=\"loginFiles/t.gif\" width=256 border=0></td>\n");
    strBuf.append ("  <td rowSpan=2><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=20 border=0></td>\n");
    strBuf.append ("  <td><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=300 border=0></td>\n");
    strBuf.append ("  <td width=\"100%\" rowSpan=2><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=126 border=0></td></tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("<td class=story vAlign=top>\n");
    strBuf.append ("<P><A href=\"https://apps1.corpweb.example/weblogic/register/index.html\"><IMG height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=0>I forgot my password</A><BR>\n");
    strBuf.append ("<A href=\"https://apps1.corpweb.example/weblogic/register/index.html\"><IMG height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=0>I want to change my password</A><BR>\n");
    strBuf.append ("<A href=\"https://apps1.corpweb.example/weblogic/register/help.htm\"><IMG height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=0>I need registration help</A><BR>\n");
    strBuf.append ("<A href=\"https://apps1.corpweb.example/weblogic/register/techsupp.jsp\"><IMG height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=0>I want to contact technical support</A><BR>\n");
    strBuf.append ("<P><SPAN class=txtHdr><IMG height=13 alt=* src=\"loginFiles/blt_square_black.gif\" width=7 border=0>I'm a new user,\n");
    strBuf.append ("<A href=\"https://apps1.corpweb.example/weblogic/register/index.html\">sign me up!</A></SPAN> </P></td>\n");
    strBuf.append ("<td class=story vAlign=top><P>&nbsp;<P>&nbsp;<P><BR>&nbsp;</P></td>\n");
    strBuf.append ("</tr></TBODY></TABLE>\n");
    strBuf.append ("<IMG height=25 alt=spacer src=\"loginFiles/t.gif\" width=1 border=0><BR>\n");
    strBuf.append ("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n");
    strBuf.append ("<TBODY>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td class=footer><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=0></td>\n");
    strBuf.append ("  <td class=footer vAlign=center width=\"100%\">&nbsp;</td>\n");
    strBuf.append ("  <td class=footer><IMG height=18 alt=spacer src=\"loginFiles/t.gif\" width=15 border=0></td></tr>\n");
    strBuf.append ("<tr>\n");
    strBuf.append ("  <td class=copyright><IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=15 border=0></td>\n");
    strBuf.append ("  <td class=copyright vAlign=center align=right>Copyright&nbsp;?2002,&nbsp;Acme&nbsp;Corp&nbsp;&nbsp;\n");
    strBuf.append ("<SPAN class=copyrightPipe>|</SPAN>&nbsp;&nbsp;Legal<BR>\n");
    strBuf.append ("<IMG height=1 alt=spacer src=\"loginFiles/t.gif\" width=730 border=0></td>\n");
    strBuf.append ("<td class=copyright><IMG height=18 alt=spacer src=\"loginFiles/t.gif\" width=15 border=0></td></tr></TBODY></TABLE>&nbsp;<BR>\n");
    // Calls loginFocus again after the markup is parsed, in addition to the onload call.
    strBuf.append ("<SCRIPT language=JavaScript type=text/javascript>\n");
    strBuf.append ("loginFocus();\n");
    strBuf.append ("</SCRIPT>\n");
    strBuf.append ("</FORM>\n");
    strBuf.append ("</BODY>\n");
    strBuf.append ("</HTML>\n");
    return strBuf.toString();
   }

   /**
    * Loads the script that defines the page hooks; both header builders include it in the head.
    */
   private String loadingJS ()
    {
     return "<script type=\"text/javascript\" src=\"javaScript/loading.js\"></script>\n";
    }

    /**
     * Called right after the body tag by both header builders, which start it off before any page
     * content.
     */
    private String pageLoading ()
     {
      return "<script type=\"text/javascript\">pageLoading();</script>\n";
    }

    /**
     * Called by both footer builders just before the body closes, so it is the other half of
     * pageLoading.
     */
    private String pageClosing ()
     {
      return "<script type=\"text/javascript\">pageClosing();</script>\n";
    }


}
