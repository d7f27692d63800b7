package com.selnobex.itfis.ldap;

/**
 * Connection settings used by the ldap package.
 */
public class Environment {
	public static String INITCTX = "com.sun.jndi.ldap.LdapCtxFactory";

	/**
	 * The second entry contains a trailing space.
	 */
	public static String[] MY_SERVICE = { "ldap://directory-a.example:389", "ldap://directory-b.example:389 ",
			"ldap://directory-c.example:389", "ldap://directory-d.example:389" };

	// The system property ldap.url, when set, is the one directory used in place of the list.
	static {
		if (System.getProperty("ldap.url") != null) MY_SERVICE = new String[] { System.getProperty("ldap.url") };
	}

	// LDAP Search's base
	public static String MY_SEARCHBASE = "o=corp.example, o=SDS";

	// LDAP Entry DN
	public static String ENTRYDN = "ou=people, o=corp.example, o=SDS";
}
