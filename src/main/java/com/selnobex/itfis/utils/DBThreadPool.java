package com.selnobex.itfis.utils;

/**
 * databese utilities.
 * 
 * <li>Usage::
 * <pre>
 * DBThreadPool[] db = new DBThreadPool[3];
 * db[0] = new DBThreadPool(dataSource,&quot;SELECT DESCRIPTION FROM CUSTOMER WHERE C_KEY='FULLY'&quot;);
 * db[1] = new DBThreadPool(dataSource,&quot;SELECT DESCRIPTION FROM CUSTOMER WHERE C_KEY='NONE'&quot;);
 * db[2] = new DBThreadPool(dataSource,&quot;SELECT DESCRIPTION FROM CUSTOMER WHERE C_KEY='NONE'&quot;);
 * ExecutorService threadExecutor = Executors.newFixedThreadPool(2);
 * for(int i=0;i&lt;3;i++)
 * 		threadExecutor.execute(db[i]);
 * threadExecutor.shutdown();
 * try{threadExecutor.awaitTermination(10, TimeUnit.SECONDS);}catch(InterruptedException e){System.out.println(e);}
 * for(int i=0; i&lt;3; i++)
 * 	System.out.println(Arrays.toString(db[i].getDataArrayDB()[0]));
 * </pre>
 * 
 * <li>result</li>
 * 
 * <pre>
 * [FULL STRUCTURE]
 * [NO STRUCTURE]
 * [NO STRUCTURE]
 * </pre>
 * 
 */

public class DBThreadPool implements Runnable{
	private String dataSource = "";
	private String query = "";
	private boolean isOracleDirect = false;
	private String username = "";
	private String password = "";
	
	String[][] strAry = null;
	boolean isExecuteCompleted = true;
	private boolean isDebug = false;

	public void isDebug() {
		isDebug = true;
	}

	public DBThreadPool(String dataSource, String query){
		this.dataSource = dataSource;
		this.query = (query==null)?"":query;
	}
	public DBThreadPool(String dataSource, String query, String username, String password){
		this.dataSource = dataSource;
		this.query = (query==null)?"":query;
		this.isOracleDirect = true;
		this.username = username;
		this.password = password;
	}

	public String[][] getDataArrayDB(){
		return strAry;
	}

	public boolean isExecuteCompleted(){
		return isExecuteCompleted;
	}

	public void run(){
		// Queries shorter than six characters are ignored, leaving strAry null.
		if(query.length()>=6){
			// Uses self-connect mode, so each run opens and closes its own connection.
			DB db = new DB(dataSource);
			if(isDebug) db.isDebug();
			if(isOracleDirect) db.isOracleDirect(dataSource, username, password);//Oracle Direct
			if(query.substring(0,6).toUpperCase().equals("SELECT")){
				// A SELECT fills strAry in column-major order; other statements set
				// isExecuteCompleted only.
				strAry = db.getDataArrayDB(query);
			}else{
				isExecuteCompleted = db.updateStatus(query);
			}
			db=null;
		}
	}
}
