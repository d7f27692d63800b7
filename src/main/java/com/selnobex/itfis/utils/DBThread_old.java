/*
 * Runs one query on a thread that each constructor names and starts, and keeps the outcome for
 * polling. A query starting with SELECT in any case stores its table for getDataArrayDB; any other
 * query stores the boolean for isExecuteCompleted. The six-argument constructor also hands the
 * username and password on inside run.
 */
package com.selnobex.itfis.utils;

public class DBThread_old implements Runnable {
	private String			dataSource;
	private String			query;
	private boolean			isDebug;
	private boolean			isOracleDirect;
	private String			username;
	private String			password;
	private String[][]		strAry;
	boolean					isExecuteCompleted;

	public void isDebug() {
		isDebug = true;
	}

	public DBThread_old(String dataSource, String app_name, String thread_name, String query) {
		this.dataSource	= dataSource;
		this.app_name	= app_name;
		this.query		= query == null ? "" : query; 
		t = new Thread(this, thread_name);
		t.start();
	}
	public DBThread_old(String dataSource, String app_name, String thread_name, String query, String username, String password) {
		this.dataSource		= dataSource;
		this.app_name		= app_name;
		this.query			= query == null ? "" : query; 
		this.isOracleDirect	= true;
		this.username		= username;
		this.password		= password;
		t = new Thread(this, thread_name);
		t.start();
	}
	
	public String[][] getDataArrayDB() {
		return strAry;
	}
	public boolean isExecuteCompleted() {
		return isExecuteCompleted;
	}
	public void run() {
		// Queries under six characters do nothing, including the empty string that a null query
		// becomes, so both results keep their defaults of null and false.
		if (query.length()>=6) {
			DB db = new DB(dataSource, app_name);
			if (isDebug) db.isDebug();
			if (isOracleDirect) db.isOracleDirect(dataSource, username, password);
			if (query.substring(0,6).toUpperCase().equals("SELECT")) strAry = db.getDataArrayDB(query);
			else isExecuteCompleted = db.updateStatus(query);
			db = null;
		}
	}
	private String	app_name = "app_name";
	public	Thread	t;
}
