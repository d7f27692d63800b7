package com.selnobex.itfis.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Load properties from a properties file.
 *
 * <li>Usage::</li>
 * 
 * <li>testData.properties</li>Field=Data
 * 
 * <pre>
 * getProperties("Field");
 * </pre>
 * 
 * <li>result</li>
 *   Data
 * 
 */

public class AppProperties {
	private String propertyFileDefault = "property.properties";
	private Properties Prop = null;
	
	public AppProperties(InputStream propertyFile) {
		init(propertyFile);
	}

	public AppProperties(String propertyFile) {
		init(getClass().getClassLoader().getResourceAsStream(propertyFile));
	}

	public AppProperties() {
		init(getClass().getClassLoader().getResourceAsStream(propertyFileDefault));
	}
		
	/**
	 * Always closes the stream, even if loading fails; a null stream from a missing resource loads
	 * nothing and is reported through the close catch block.
	 */
	public void init(InputStream is){
		try {
			Prop = new Properties();
			if (is != null) Prop.load(is);
		} catch (IOException e) {
			System.out.println("Error getProperties: " + e);
		}finally{
			try{
				is.close();
			}catch(Exception e){
				System.out.println("Error close InputStream: " + e);
			}
		}
	}

	public String getProperties(String name) {
		return getProperties(name, null);
	}

	public String getProperties(String name, String strReturn) {
		// A missing property or a null name returns strReturn.
		return (name != null) ? Prop.getProperty(name, strReturn) : strReturn;
	}

	/**
	 * Replaces each name in the caller's array with its value, so the argument array is changed in
	 * place.
	 */
	public String[] getProperties(String[] name) {
		if (name != null) {
			for (int i = 0; i < name.length; i++) {
				name[i] = this.getProperties(name[i]);
			}
		}
		return name;
	}

	public String[] stringToStringArray(String str) {
		return stringToStringArray(str, ",");
	}

	/**
	 * StringToStringArray(String)
	 * 
	 * @param str
	 *            - converted string type
	 * @param split
	 *            - split char
	 * @return StringArray
	 */
	public String[] stringToStringArray(String str, String split) {
		String[] strAry = null;
		if (str != null) {
			int i = 0;
			// Each character of split is a delimiter, and empty fields between adjacent delimiters
			// are skipped.
			StringTokenizer strToken = new StringTokenizer(str, split);
			if (strToken.countTokens() != 0) {
				strAry = new String[strToken.countTokens()];
				while (strToken.hasMoreTokens()) {
					strAry[i] = strToken.nextToken();
					i++;
				}
			}
		}
		// Null input and input made only of delimiters both return null, not an empty array.
		return strAry;
	}
}
