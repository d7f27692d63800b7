/*
 * Builds HTML form-control markup as strings: drop-down selects, text and password inputs, radio
 * groups, hidden fields and a two-list option-transfer widget. Setters store each attribute as a
 * ready-to-concatenate fragment with a leading space and an escaped value, and the no-argument
 * builders splice those fragments into a tag. Each argument-taking overload first calls reset,
 * then the setters it needs, then its no-argument builder, so attributes from an earlier call
 * never carry over. The select and radio builders share one instance buffer, which they clear
 * before use.
 */
package com.selnobex.itfis.html;

/**
 * Java HTML FORM
 *
 */
public class Form {
	
	/**
	 * Used by getDropDownBox and getRadio, which each clear it before appending; toString hands
	 * back a separate String, so a returned result is not changed by later calls.
	 */
	StringBuffer strBuf = new StringBuffer();
	
	/**
	 * Puts every attribute back to empty: fragment fields to "", arrays to null, the read-only
	 * flag to false. The builder overloads depend on this, so that a size set for one text box
	 * does not show up on the next.
	 */
	public void reset () {
		name = "";
		value = "";
		size = "";
		readonly = "";
		isReadonly = false;
		choice = null;
		values = null;
		selectedValues = "";
		javaScript = "";
		radioValue = null;
		radioDescription = null;
	}
	
	private String javaScript = "";

	public String getJavaScript() {
		return javaScript;
	}

	/**
	 * Null is ignored and the previous value is kept. The text is stored as given with only a
	 * leading space added, so it must already be a complete attribute list such as onChange="f()".
	 */
	public void setJavaScript(String javaScript) {
		if(javaScript != null) this.javaScript = " " + javaScript;
	}

	private String name = "";

	public String getName() {
		return name;
	}

	/**
	 * Stores the whole attribute, not the bare name: setName("a\"b") makes getName return
	 * name="a&quot;b". Null leaves the current fragment in place.
	 */
	public void setName(String name) {
		if(name != null) this.name = " name=\"" + escapeHtml(name) + "\"";
	}

	private String value = "";

	public String getValue() {
		return value;
	}

	/**
	 * Like setName, stores an escaped value="..." fragment and ignores null.
	 */
	public void setValue(String value) {
		if(value != null) this.value = " value=\"" + escapeHtml(value) + "\"";
	}

	private String size = "";

	public String getSize() {
		return size;
	}

	/**
	 * Stores an escaped SIZE fragment; null is ignored.
	 */
	public void setSize(String size) {
		if(size != null) this.size = " SIZE=\"" + escapeHtml(size) + "\"";
	}

	private String readonly = "";
	
	private boolean isReadonly = false;
	
	public boolean isReadonly() {
		return this.isReadonly;
	}
	
	/**
	 * Sets the flag and the fragment together. True gives READONLY plus an inline grey bordered
	 * style, and false clears the fragment, so the two always agree.
	 */
	public void isReadonly(boolean isR) {
		this.isReadonly = isR;
		if (isReadonly) {
			this.readonly = " READONLY style=\"border-style:solid; border-width:1; padding-left:4" +
					"; padding-right:4; padding-top:1; padding-bottom:1; background-color:#D6D3CE\"";			
		} else {
			this.readonly = "";
		}
	}
	
	private String[] choice = null;

	public String[] getChoice() {
		return choice;
	}

	/**
	 * Also points values at the same array, so each option label doubles as its submitted value.
	 * To submit different values, call setValues after this, because a later setChoice overwrites
	 * them. Null leaves both fields unchanged.
	 */
	public void setChoice(String[] choice) {
		if (choice != null ) {
			this.choice = choice;
			this.values = choice;
		}
	}

	private String[] values = null;

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		if (values != null) this.values = values;
	}

	private String selectedValues = "";

	public String getSelectedValues() {
		return selectedValues;
	}

	/**
	 * Compared with equals against each option or radio value, so only an exact, case-sensitive
	 * match is marked. Because reset sets it to "" and null is ignored, it is never null when
	 * getRadio reads it.
	 */
	public void setSelectedValues(String selectedValues) {
		if (selectedValues != null) this.selectedValues = selectedValues;
	}

	private String[] radioValue = null;
	
	public String[] getRadioValue(String strRadioValue[]) {
		return radioValue;
	}
	
	public void setRadioValue(String[] radioValue) {
		if (radioValue != null ) this.radioValue = radioValue;
	}
	
	private String[] radioDescription = null;
	
	public String[] getRadioDescription(String strRadioDescription[]) {
		return radioDescription;
	}
	
	public void setRadioDescription(String[] radioDescription) {
		if (radioDescription != null ) this.radioDescription = radioDescription;
	}

	/**
	 * Loops to choice.length and reads values[i], so values needs at least as many entries as
	 * choice, and they must be non-null because checkSelected calls equals on them. With choice
	 * {"A","B"} and selectedValues "B", two options are produced and only the second carries
	 * selected. If either array is null, an empty select is returned.
	 */
	public String getDropDownBox() {
		strBuf.delete(0,strBuf.length());
		
		strBuf.append("<select").append(this.name).append(this.javaScript).append(
				">\n");
		if (this.choice != null && this.values != null) {
			for (int i = 0; i < this.choice.length; i++) {
				strBuf.append("  <option value=\"").append(escapeHtml(this.values[i])).append(
						"\"").append(checkSelected(this.values[i], this.selectedValues)).append(
						">").append(escapeHtml(this.choice[i])).append("</option>\n");
			}
		}
		strBuf.append("</select>\n");
		return strBuf.toString();
	}

	/**
	 * Resetting first leaves choice null, so this yields a select with no options.
	 */
	public String getDropDownBox(String name) {
		reset();
		setName(name);
		return getDropDownBox() ;
	}

	public String getDropDownBox(String name, String[] choice) {
		reset();
		setName(name);
		setChoice(choice);
		return getDropDownBox() ;
	}

	public String getDropDownBox(String name, String[] choice, String selectedValues) {
		reset();
		setName(name);
		setChoice(choice);
		setSelectedValues(selectedValues);
		return getDropDownBox() ;
	}

	public String getDropDownBox(String name, String[] choice, String selectedValues, String javaScript) {
		reset();
		setName(name);
		setChoice(choice);
		setSelectedValues(selectedValues);
		setJavaScript(javaScript);
		return getDropDownBox() ;
	}
	
	public String getTextBox () {
		return "<input type=\"text\"" + this.name + this.value + this.size + this.readonly + this.javaScript + ">";
	}

	public String getTextBox (String name) {
		reset();
		setName(name);
		return getTextBox();
	}
	
	public String getTextBox (String name, String value) {
		reset();
		setName(name);
		setValue(value);
		return getTextBox();
	}

	/**
	 * Besides name and value, this applies size and the read-only flag. javaScript stays empty,
	 * because reset cleared it and the null passed to setJavaScript is ignored.
	 */
	public String getTextBox (String name, String value, String size, boolean isReadonly) {
		reset();
		setName(name);
		setValue(value);
		setSize(size);
		isReadonly(isReadonly);
		setJavaScript(null);
		return getTextBox();
	}
	
	public String getTextBoxPassword () {
		return "<input type=\"password\"" + this.name + this.value + this.size + this.readonly + this.javaScript + ">";
	}
	
	public String getTextBoxPassword (String name) {
		reset();
		setName(name);
		return getTextBoxPassword();
	}

	public String getTextBoxPassword (String name, String value) {
		reset();
		setName(name);
		setValue(value);
		return getTextBoxPassword();
	}

	public String getTextBoxPassword (String name, String value, String size, boolean isReadonly) {
		reset();
		setName(name);
		setValue(value);
		setSize(size);
		isReadonly(isReadonly);
		setJavaScript(null);
		return getTextBoxPassword();
	}

	/**
	 * With radioValue set, this emits one input per entry, each followed by its escaped
	 * description, or by nothing when radioDescription is null. A non-null radioDescription must
	 * be at least as long as radioValue. An entry equal to selectedValues is checked: values
	 * {"M","F"} with selection "F" checks only the second. Without radioValue, a single bare radio
	 * input is returned.
	 */
	public String getRadio () {
		strBuf.delete(0,strBuf.length());
		if (radioValue != null) {
			for (int i=0; i<radioValue.length; i++) {
				strBuf.append("<input type=\"radio\" value=\"").append(escapeHtml(radioValue[i])).append("\"")
					  .append((selectedValues.equals(radioValue[i]) ? " checked" : ""))
					  .append(" ").append(name).append("> ").append((radioDescription == null ? "" : escapeHtml(radioDescription[i])));
			}
		}
		else {
			strBuf.append("<input type=\"radio\"").append(name).append(">");
		}		
		return strBuf.toString();
	}

	public String getRadio (String name, String[] radioValue, String[] radioDescription) {
		reset();
		setName(name);
		setRadioValue(radioValue);
		setRadioDescription(radioDescription);
		return getRadio();
	}

	public String getRadio (String name, String[] radioValue, String[] radioDescription, String selectedValues) {
		reset();
		setName(name);
		setRadioValue(radioValue);
		setRadioDescription(radioDescription);
		setSelectedValues(selectedValues);
		return getRadio();
	}

	public String getHidden () {
		return "<input type=\"hidden\"" + this.name + this.value + ">";
	}
	
	public String getHidden (String name) {
		reset();
		setName(name);
		return getHidden() ;
	}

	public String getHidden (String name, String value) {
		reset();
		setName(name);
		setValue(value);
		return getHidden() ;
	}

	public String getOptionButton () {
		return getRadio() ;
	}
	
	public String getDropDownBoxAddALL(String name) {
		return getDropDownBoxAddALL(name, null, "", null);
	}

	public String getDropDownBoxAddALL(String name, String[] choice) {
		return getDropDownBoxAddALL(name, choice, "", null);
	}

	public String getDropDownBoxAddALL(String name, String[] choice, String selectedValues) {
		return getDropDownBoxAddALL(name, choice, selectedValues, null);
	}

	/**
	 * Puts "ALL" first, and because setChoice reuses the array for values, its submitted value is
	 * also "ALL". choice {"X","Y"} becomes {"ALL","X","Y"}, and a null choice gives just {"ALL"}.
	 * Passing selectedValues "ALL" preselects that entry.
	 */
	public String getDropDownBoxAddALL(String name, String[] choice, String selectedValues, String javaScript) {
		String[] strChoice = null;
		if (choice != null) {
			strChoice = new String[choice.length + 1];
			strChoice[0] = "ALL";
			for (int i = 0; i < choice.length; i++) {
				strChoice[i + 1] = choice[i];
			}
		}
		else {
			strChoice = new String[1];
			strChoice[0] = "ALL";
		}
		
		return getDropDownBox(name, strChoice, selectedValues, javaScript) ;		
	}

	/**
	 * Each name also serves as its option value in both lists.
	 */
	public String optionTransfer(String[] availableName, String[] chosenName) {
		return optionTransfer(availableName, availableName, chosenName, chosenName);
	}
	
	public String optionTransfer(String[] availableName, String[] availableValue, String[] chosenName, String[] chosenValue) {
		// A local buffer, so building this widget leaves the shared field untouched.
		StringBuffer strBuf = new StringBuffer();

		strBuf.append("<table border=\"1\" cellpadding=\"0\" cellspacing=\"8\" bgcolor=\"lightgrey\">\n");
		strBuf.append("<tr align=\"center\">\n");
		strBuf.append("  <td width=\"150\" bgcolor=\"orange\"><B>Available</B></td>\n");
		strBuf.append("  <td width=\"60\"></td>\n");
		strBuf.append("  <td width=\"150\"  bgcolor=\"orange\"><B>Chosen</B></td>\n");
		strBuf.append("</tr>\n");

		strBuf.append("<tr align=\"center\">\n");
		
		strBuf.append("  <td width=\"150\">\n");
		// The left list (list1) holds available entries, and double-clicking moves the selected
		// ones right through the script object opt set up below.
		strBuf.append("    <select name=\"list1\" size=\"14\" style=\"width:100%;\" width=\"100%\" multiple=\"true\" onDblClick=\"opt.transferRight()\">\n");
		if (availableName != null ) {
			for (int i=0; i < availableName.length; i++) {
				// A null value array makes each option fall back to its name. Otherwise the value
				// array must be at least as long as the name array.
				strBuf.append("      <option value=\"").append(escapeHtml(availableValue != null ? availableValue[i] : availableName[i])).append("\">").append(escapeHtml(availableName[i])).append("</option>\n");
			}
		}
		strBuf.append("    </select>\n");			
		strBuf.append("  </td>\n");
		
		strBuf.append("  <td width=\"60\" bordercolor=\"lightgrey\">\n");
		strBuf.append("    <input type=\"button\" name=\"right\" value=\"  &gt;&gt;  \" onClick=\"opt.transferRight()\"><BR>\n");
		strBuf.append("    <input type=\"button\" name=\"left\" value=\"  &lt;&lt;  \" onClick=\"opt.transferLeft()\"><BR><BR>\n");
		strBuf.append("    <input type=\"button\" name=\"rightAll\" value=\"All &gt;&gt;\" onClick=\"opt.transferAllRight()\"><BR>\n");
		strBuf.append("    <input type=\"button\" name=\"leftAll\" value=\"All &lt;&lt;\" onClick=\"opt.transferAllLeft()\"><BR><BR>\n");
		strBuf.append("    <input type=\"button\" name=\"apply\" value=\" Apply \" onClick=\"jsApply()\"><BR><BR>\n");
		strBuf.append("    <input type=\"button\" name=\"cancel\" value=\"Cancel\" onClick=\"jsCancel()\">\n");
		strBuf.append("  </td>\n");
		
		strBuf.append("  <td width=\"150\">\n");
		strBuf.append("    <select name=\"list2\" size=\"14\" style=\"width:100%;\" width=\"100%\" multiple=\"true\" onDblClick=\"opt.transferLeft()\">\n");
		if (chosenName != null ) {
			for (int i=0; i < chosenName.length; i++) {
				strBuf.append("      <option value=\"").append(escapeHtml(chosenValue != null ? chosenValue[i] : chosenName[i])).append("\">").append(escapeHtml(chosenName[i])).append("</option>\n");
			}
		}
		strBuf.append("    </select>\n");

		strBuf.append("  </td>\n");

		strBuf.append("</tr>\n");

		strBuf.append("</table>\n");

		// These start empty, and the script below registers each one by name through its save
		// calls, so a name changed here must also be changed there.
		strBuf.append("<input type=\"hidden\" name=\"removedLeft\" value=\"\">\n");
		strBuf.append("<input type=\"hidden\" name=\"removedRight\" value=\"\">\n");
		strBuf.append("<input type=\"hidden\" name=\"addedLeft\" value=\"\">\n");
		strBuf.append("<input type=\"hidden\" name=\"addedRight\" value=\"\">\n");
		strBuf.append("<input type=\"hidden\" name=\"newLeft\" value=\"\">\n");
		strBuf.append("<input type=\"hidden\" name=\"newRight\" value=\"\">\n");
		strBuf.append("<script language=\"JavaScript\" SRC=\"javaScript/OptionTransfer.js\"></script>\n");
		strBuf.append("<script language=\"JavaScript\">\n");
		strBuf.append("var opt = new OptionTransfer(\"list1\",\"list2\");\n");
		strBuf.append("opt.setAutoSort(true);\n");
		strBuf.append("opt.setDelimiter(\",\");\n");
		strBuf.append("opt.saveRemovedLeftOptions(\"removedLeft\");\n");
		strBuf.append("opt.saveRemovedRightOptions(\"removedRight\");\n");
		strBuf.append("opt.saveAddedLeftOptions(\"addedLeft\");\n");
		strBuf.append("opt.saveAddedRightOptions(\"addedRight\");\n");
		strBuf.append("opt.saveNewLeftOptions(\"newLeft\");\n");
		strBuf.append("opt.saveNewRightOptions(\"newRight\");\n");
		// Binds the object to document.forms[0], the first form on the page.
		strBuf.append("opt.init(document.forms[0]);\n");
		strBuf.append("</script>\n");
		return strBuf.toString();
	}

	/**
	 * Exact equals match; list must be non-null, while a null selectedList just yields "".
	 */
	private String checkSelected(String list, String selectedList) {
		return (list.equals(selectedList) ? " selected" : "");
	}

	/**
	 * Replaces the five characters that matter in HTML text and quoted attributes with entities
	 * and copies all others unchanged: "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Null yields
	 * null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) return null;
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
}
