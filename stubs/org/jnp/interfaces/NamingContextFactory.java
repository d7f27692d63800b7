/*
 * Stand-in for JBoss's naming client (jnp), which can't be had outside the application server.
 * Its Context answers only what the library calls, lookup(name) and close(): "java:/Mail" gives a
 * javax.mail Session on the system properties (mail.smtp.host, mail.smtp.port), and every other
 * name, a data source name, a DataSource on the JDBC URL in the system property jdbc.url (with
 * jdbc.user and jdbc.password if set), handed on to that URL's driver.
 */
package org.jnp.interfaces;

import java.lang.reflect.Proxy;
import java.sql.DriverManager;
import java.util.Hashtable;

import javax.mail.Session;
import javax.naming.Context;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

public class NamingContextFactory implements InitialContextFactory {

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "lookup":
						return lookup(String.valueOf(args[0]));
					case "close":
						return null;
					default:
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}

	/**
	 * Any name other than java:/Mail gives a DataSource here, whereas jnp throws
	 * NameNotFoundException for unbound names.
	 */
	private Object lookup(String name) {
		if (name.equals("java:/Mail"))
			return Session.getInstance(System.getProperties());
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DataSource.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("getConnection") || args != null)
						throw new UnsupportedOperationException(method.getName());
					return DriverManager.getConnection(System.getProperty("jdbc.url"), System.getProperty("jdbc.user"),
							System.getProperty("jdbc.password"));
				});
	}
}
