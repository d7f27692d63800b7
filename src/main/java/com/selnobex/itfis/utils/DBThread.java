package com.selnobex.itfis.utils;

/**
 * databese utilities.
 * Single Thread(use for select+table update each other)
 * 
 * <li>Usage::, please refer to the comments for class DB.java 
 * <pre>
 * DBThread db = new DBThread(&quot;javax/jdbc/jdbcCU5&quot;,&quot;app&quot;,&quot;thread_1&quot;,&quot;select _column from _table_name where _key='_value1'&quot;);
 * db.setStop(true);//keep the thread running
 * db.setActive(true);//execute the query once
 * ...
 * String[][] data = db.getDataArrayDB();
 * db.setStop(false);//stop thread
 * </pre>
 * 
 */

public class DBThread implements Runnable{
	private String dataSource = "";
	String app_name = "app_name";
	private boolean isOracleDirect = false;
	private String username = "";
	private String password = "";

	private String query = "";
	public void setQuery(String query)
	{
		this.query = query;
	}
	public String getQuery()
	{
		return query;
	}
	
	private volatile boolean active = false;
	public void setActive(boolean active){
		this.active = active;
	}

	public boolean getActive(){
		return active;
	}
	
	private volatile boolean stop = true;
	public void setStop(boolean stop){
		this.stop = stop;
	}

	public boolean getStop(){
		return stop;
	}
	
	String[][] strAry = null;
	boolean isExecuteCompleted = true;
	public Thread t;
	private boolean isDebug = false;

	public void isDebug() {
		isDebug = true;
	}

	/**
	 * The thread starts at once and loops while stop is true, which it is from the start, so a
	 * setStop(true) after the constructor still finds it running.
	 */
	public DBThread(String dataSource, String app_name, String thread_name, String query){
		this.dataSource = dataSource;
		this.app_name = app_name;
		this.query = (query==null)?"":query;
		t = new Thread(this,thread_name);
		t.start();
	}
	public DBThread(String dataSource, String app_name, String thread_name, String query, String username, String password){
		this.dataSource = dataSource;
		this.app_name = app_name;
		this.query = (query==null)?"":query;
		this.isOracleDirect = true;
		this.username = username;
		this.password = password;
		t = new Thread(this,thread_name);
		t.start();
	}

	public String[][] getDataArrayDB(){
		return strAry;
	}

	public boolean isExecuteCompleted(){
		return isExecuteCompleted;
	}

	public void run(){
			DB db = new DB(dataSource,app_name);
			if(isDebug) db.isDebug();
			if(isOracleDirect) db.isOracleDirect(dataSource, username, password);//Oracle Direct
			db.setSelfConnect(false);
			// One connection is held for the thread's lifetime and shared by every query.
			db.dbConnection();
			//Threaded DB Thread Start	
			try{
				while(stop){
					if(active){
						// Queries shorter than six characters throw here and end the thread.
						if(query.substring(0,6).toUpperCase().equals("SELECT")){
							strAry = db.getDataArrayDB(query);
						}else{
							// isExecuteCompleted is not reset beforehand, so it shows only the last
							// non-SELECT result.
							isExecuteCompleted = db.updateStatus(query);
						}
						// Clearing active means each setActive(true) runs the query once; strAry holds
						// the last SELECT result.
						active = false;
					}
					// Polls every 5 ms for a new request.
					try{Thread.sleep(5);}catch(InterruptedException e){System.out.println("Thread.sleep: "+e);}
				}
			}finally{
				//Threaded DB Thread End; the connection is closed however the loop ends
				db.dbClose();
				db=null;
			}
	}
}
