/*
 * Checks the HTML strings that Form and Syntax build, by comparing whole output or searching for
 * fragments. It covers drop-down boxes with a selected option and an optional script attribute,
 * and text, password, hidden and radio inputs. It also covers the two-list option transfer widget.
 * JUnit makes a new test instance for each test, so each test starts with a fresh Form, and the
 * script-leak check calls twice within one test.
 */
package com.selnobex.itfis.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FormTest {
	private final Form form = new Form();

	@Test
	void spacersRepeatTheirTag() {
		Syntax syntax = new Syntax();
		assertEquals("&nbsp;&nbsp;&nbsp;", syntax.getSpace(3));
		assertEquals("<BR>", syntax.getBreak());
		assertEquals("<P><P>", syntax.getParagraph(2));
	}

	@Test
	void dropDownMarksTheSelectedValueAndCarriesTheScript() {
		// The value b&c is escaped as b&amp;c in both the value attribute and the label, yet the
		// raw b&c given as the selection still marks it selected. The script text is copied
		// unquoted after the name.
		assertEquals("<select name=\"m\" onChange=go()>\n  <option value=\"a\">a</option>\n"
				+ "  <option value=\"b&amp;c\" selected>b&amp;c</option>\n</select>\n",
				form.getDropDownBox("m", new String[] { "a", "b&c" }, "b&c", "onChange=go()"));
	}

	@Test
	void dropDownAddAllPutsAllFirst() {
		// ALL goes before the given values, and passing ALL as the selection marks it selected.
		// The one-argument overload still writes the ALL option, unselected.
		assertEquals("<select name=\"m\">\n  <option value=\"ALL\" selected>ALL</option>\n"
				+ "  <option value=\"x\">x</option>\n</select>\n",
				form.getDropDownBoxAddALL("m", new String[] { "x" }, "ALL"));
		assertTrue(form.getDropDownBoxAddALL("m").contains("<option value=\"ALL\">ALL</option>"));
	}

	@Test
	void textBoxesHiddenFieldAndRadio() {
		assertEquals("<input type=\"text\" name=\"n\" value=\"v\">", form.getTextBox("n", "v"));
		// False leaves out READONLY. The next check shows that true adds READONLY followed by a
		// style attribute after SIZE.
		assertEquals("<input type=\"password\" name=\"p\" value=\"v\" SIZE=\"8\">",
				form.getTextBoxPassword("p", "v", "8", false));
		assertTrue(form.getTextBox("n", "v", "10", true).contains(" SIZE=\"10\" READONLY style="));
		assertEquals("<input type=\"hidden\" name=\"h\" value=\"1\">", form.getHidden("h", "1"));
		// The selected radio gets checked plus two spaces, an unselected one just the two spaces,
		// and each label follows its input after a space. The overload without a selection escapes
		// the label's angle brackets.
		assertEquals("<input type=\"radio\" value=\"y\" checked  name=\"r\"> Yes"
				+ "<input type=\"radio\" value=\"n\"  name=\"r\"> No",
				form.getRadio("r", new String[] { "y", "n" }, new String[] { "Yes", "No" }, "y"));
		assertEquals("<input type=\"radio\" value=\"y\"  name=\"r\"> &lt;b&gt;Yes",
				form.getRadio("r", new String[] { "y" }, new String[] { "<b>Yes" }));
	}

	@Test
	void fourArgumentTextBoxesDoNotKeepAnEarlierScript() {
		// Each pair first gives the Form a script through the drop-down call, then shows that the
		// four-argument text box and password box do not include it.
		form.getDropDownBox("a", new String[] { "x" }, "x", "onChange=go()");
		assertFalse(form.getTextBox("n", "v", "10", false).contains("onChange"));
		form.getDropDownBox("a", new String[] { "x" }, "x", "onChange=go()");
		assertFalse(form.getTextBoxPassword("n", "v", "10", false).contains("onChange"));
	}

	@Test
	void radioWithoutValuesWritesTheNameOnceAndIsTheOptionButton() {
		// setName alone feeds the no-argument getRadio, and getOptionButton yields the same tag.
		form.setName("x");
		assertEquals("<input type=\"radio\" name=\"x\">", form.getRadio());
		assertEquals("<input type=\"radio\" name=\"x\">", form.getOptionButton());
	}

	@Test
	void optionTransferListsButtonsHiddenFieldsAndScript() {
		// With null as the fourth argument, the right list's option uses its label c as its value
		// too.
		String html = form.optionTransfer(new String[] { "a", "b" }, new String[] { "1", "2" },
				new String[] { "c" }, null);
		// The left list pairs labels a and b with values 1 and 2, and double-click moves items
		// right. In the right list double-click moves them left.
		assertTrue(html.contains("<select name=\"list1\" size=\"14\" style=\"width:100%;\" width=\"100%\" "
				+ "multiple=\"true\" onDblClick=\"opt.transferRight()\">\n"
				+ "      <option value=\"1\">a</option>\n      <option value=\"2\">b</option>\n"));
		assertTrue(html.contains("multiple=\"true\" onDblClick=\"opt.transferLeft()\">\n"
				+ "      <option value=\"c\">c</option>\n"));
		assertTrue(html.contains("name=\"left\" value=\"  &lt;&lt;  \" onClick=\"opt.transferLeft()\""));
		// The widget also writes hidden fields and a script that creates opt for list1 and list2
		// and initialises it against the page's first form.
		assertTrue(html.contains("<input type=\"hidden\" name=\"newRight\" value=\"\">"));
		assertTrue(html.contains("var opt = new OptionTransfer(\"list1\",\"list2\");"));
		assertTrue(html.contains("opt.init(document.forms[0]);"));
	}
}
