package com.selnobex.itfis.utils;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.driver.OracleDriver;

/**
 * databese utilities.
 * 
 * <li>Usage::get Data Array
 * 
 * <pre>
 * DB db = new DB(&quot;javax/jdbc/jdbcCU5&quot;);
 * db.setSelfConnect(false);
 * db.getConnection();
 * for (int i = 0; i &lt; 1000; i++) {
 * 	db.getDataArrayDB(&quot;select ADMIN from table where USER = 'admin'&quot;);
 * }
 * db.dbClose();
 * db=null;
 * </pre>
 * 
 * <li>result</li>
 * 
 * <pre>
 * Data
 * </pre>
 * 
 * <li>Usage::get Blob
 * 
 * <pre>
 * try{
 * 	DB db = new DB(&quot;javax/jdbc/jdbcCU5&quot;);
 * 	byte[] bytes = db.getBlob(&quot;select DATAS from table where KEY='1234'&quot;);
 * 	OutputStream os=new FileOutputStream(&quot;C:/temp.zip&quot;);
 * 	os.write(bytes);
 * 	os.close();
 * 	os=null;
 * 	db=null;
 * }catch(Exception e){
 * 	System.out.println(&quot;getBlob: &quot;+e);
 * }
 * </pre>
 * 
 * <li>result</li> Data Blob
 * 
 * <li>Usage::set Blob
 * 
 * <pre>
 * String file_name = &quot;GLODATA.zip&quot;;
 * File f = new File(file_name);
 * FileInputStream fis = new FileInputStream(f);
 * DB db = new DB(&quot;javax/jdbc/jdbcCU5&quot;);
 * db.isDebug();
 * db.setBlob(&quot;UPDATE table SET DATAS=? WHERE KEY='1234'&quot;, fis, (int) f.length());
 * db.dbClose();
 * db = null;
 * fis.close();
 * fis = null;
 * f = null;
 * </pre>
 * 
 * <li>result</li> Success
 * 
 * <li>DB driver source</li> - Application Server DataSource name(JNDI)
 */

public class DB {
	private String app_name = "<> ";
	
	public DB(){}
	
	/**
	 * dataSource is a JNDI name, or a JDBC URL once isOracleDirect is called.
	 */
	public DB(String dataSource){
		this.dataSource = dataSource;
	}

	public DB(String dataSource, String app_name){
		this.dataSource = dataSource;
		this.app_name = "<" + app_name + "> ";
	}
	
	public void setAppName(String app_name){
		this.app_name = "<" + app_name + "> ";
	}

	public String getAppName(){
		return app_name;
	}

	private String dataSource = "";

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	
	public void setDataSource(String dataSource, String app_name) {
		this.dataSource = dataSource;
		this.app_name = "<" + app_name + "> ";
	}
	private String username = null;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	private String password = null;
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Set by getInitialContext as a prefix on JNDI lookups.
	 */
	public String addLookupName = "";
	private boolean isDebug = false;
	public void isDebug() {
		isDebug = true;
	}

	private boolean isOracleDirect = false;
	/**
	 * Switch to a direct Oracle connection.
	 * @param dataSource
	 * @param username
	 * @param password
	 */
	public void isOracleDirect(String dataSource, String username, String password) {
		isOracleDirect = true;
		this.dataSource = dataSource;
		this.username = username;
		this.password = password;
	}

	/**
	 * When true, every query method opens its own connection and closes all resources afterwards;
	 * set false to reuse one connection across calls.
	 */
	private boolean self_connect = true;
	public void setSelfConnect(boolean self_connect) {
		this.self_connect = self_connect;
	}

	public boolean getSelfConnect() {
		return self_connect;
	}

	private Connection conn = null;
	private Context ctx = null;
	private Statement stmt = null;
	private PreparedStatement pstmt = null;

	public Connection getConnection() {
		// Opens only when no connection exists; a failed open leaves conn null and the next call
		// retries.
		if(conn==null)
			dbConnection();
		return conn;
	}

	public void dbConnection() {
		try {
			if (isOracleDirect) {// Direct Connection - Just Oracle
				DriverManager.registerDriver(new OracleDriver());
				conn = DriverManager.getConnection(dataSource, username, password);				
			} else {
				ctx = getInitialContext();
				DataSource ds = (DataSource) ctx.lookup(addLookupName + dataSource);
				conn = ds.getConnection();
			}
		} catch (NamingException e) {
			// A failed lookup leaves conn unchanged, so callers get a NullPointerException on
			// their next use of it.
			System.out.println(app_name + "Naming error occured: " + e);
		} catch (SQLException e) {
			dbSQLException("", e);
		}
	}

	/**
	 * Closes everything but keeps the references, so getConnection does not reopen after this
	 * call.
	 */
	public void dbClose() {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (Exception e) {
				System.out.println(app_name + "Error. Try to close Statement:" + e);
			}
		}
		if(pstmt != null) {
			try {
				pstmt.close();
			} catch(Exception e) {
				System.out.println(app_name + "Error. Try to close Prepared Statement:" + e);
			}
		}
		if(conn != null) {
			try {
				conn.close();
			} catch(Exception e) {
				System.out.println(app_name + "Error. Try to close Connection:" + e);
			}
		}
		if (ctx != null) {
			try {
				ctx.close();
			} catch (Exception e) {
				System.out.println(app_name + "Error. Try to close Context name:" + e);
			}
		}
	}

	private void dbSQLException(String query, SQLException e) {
		// conn is null when opening it failed; then there is nothing to roll back.
		if (conn != null) try{
			// Rolls back only inside a manual transaction; the commit in finally then runs on
			// whatever state remains.
			if (!conn.getAutoCommit()) {
				conn.rollback();
			}
		}catch(SQLException ee){
			System.out.println(app_name + "SQL error occured (so ROLLBACK):" + ee);
		}finally{
			try{
				conn.commit();
			}catch(SQLException ee){
				System.out.println(app_name + " Error conn.commit();");
			}
		}
		System.out.println(app_name + "\n" + query + "\n " + e);
	}

	/**
	 * binary file download
	 * 
	 * @param query
	 *            - SQL statement
	 * @return byte[] - binary data
	 */
	public byte[] getBlob(String query) {
		byte[] bytes = null;
		Blob blob = null;

		try {
			if(self_connect) dbConnection();
			if (stmt != null) stmt.close(); // the last call's statement, when the connection is kept
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (isDebug)
				System.out.println(app_name + "\n" + query);
			ResultSet rs = stmt.executeQuery(query);
			// Only the blob in the last row's first column is kept; no rows, or a NULL blob, gives
			// null.
			while (rs.next()) {
				blob = rs.getBlob(1);
			}
			// getBytes takes a 1-based position, and the int cast limits reads to blobs under 2
			// GB.
			if (blob != null) bytes = blob.getBytes(1, (int) blob.length());
		} catch (SQLException e) {
			dbSQLException(query, e);
		}finally{
			if(self_connect) dbClose();
		}
		return bytes;
	}

	/**
	 * set Blob File to Database
	 * 
	 * @param sql
	 *            - SQL statement
	 * @param inputStream
	 *            - binary data
	 * @param file_size
	 *            - binary data size
	 * @return boolean - true=good, false=no good
	 */
	public boolean setBlob(String sql, InputStream inputStream, int file_size) {
		String[] strSql = new String[1];
		strSql[0] = sql;
		InputStream[] iStream = new InputStream[1];
		iStream[0] = inputStream;
		int[] fileSize = new int[1];
		fileSize[0] = file_size;
		return setBlob(strSql, iStream, fileSize);
	}

	/**
	 * set Blob File to Database
	 * 
	 * @param sql
	 *            - SQL statement
	 * @param inputStream
	 *            - binary data
	 * @param file_size
	 *            - binary data size
	 * @return boolean - true=good, false=no good
	 */
	public boolean setBlob(String[] sql, InputStream[] inputStream, int[] file_size) {
		boolean b = false;
		String query = "";
		try {
			if(self_connect) dbConnection();
			// All statements run in one transaction, committed only after the whole array
			// succeeds.
			conn.setAutoCommit(false);
			if (sql != null) {
				for (int i = 0; i < sql.length; i++) {
					if (sql[i] != null) {
						query = sql[i];
						if (isDebug)
							System.out.println(app_name + "\n" + query);
						// Each loop closes the previous pstmt before it replaces it; dbClose closes
						// the last.
						if (pstmt != null) pstmt.close();
						pstmt = conn.prepareStatement(query);
						// Each statement binds its stream and size at the same index, so the three
						// arrays must line up.
						pstmt.setBinaryStream(1, inputStream[i], file_size[i]);
						pstmt.executeUpdate();
					}
				}
				conn.commit();
			}
			// True also when sql is null and nothing runs.
			b=true;
		} catch (SQLException e) {
			dbSQLException(query, e);
		}finally{
			if(self_connect) dbClose();
		}
		return b;
	}

	/**
	 * Update DB Status when one query at a time
	 * 
	 * @param strQuery
	 *            - query statement
	 * @return boolean - true=good, false=no good
	 */
	public boolean updateStatus(String strQuery) {
		String[] strAry = new String[1];
		strAry[0] = strQuery;
		return updateStatus(strAry);
	}

	/**
	 * Update DB Status when Array
	 * 
	 * @param strQuery
	 *            - query statement
	 * @return boolean - true=good, false=no good
	 */
	public boolean updateStatus(String[] strQuery) {
		boolean b = false;
		String query = "";
		try {
			if(self_connect) dbConnection();
			if (stmt != null) stmt.close(); // the last call's statement, when the connection is kept
			stmt = conn.createStatement();
			conn.setAutoCommit(false);
			if (strQuery != null) {
				for (int i = 0; i < strQuery.length; i++) {
					query = strQuery[i];
					if (isDebug)
						System.out.println(app_name + "\n" + query);
					stmt.execute(query);
				}
				conn.commit();
			}
			b = true;
		} catch (SQLException e) {
			// unique constraint violations (ORA-00001) are rolled back but not reported
			String str = e.toString();
			// Compares the exception text prefix, so duplicate-key errors leave no log, yet are
			// rolled back and return false.
			if(str.length()>=32){
				if(!str.substring(0,32).equals("java.sql.SQLException: ORA-00001"))
					dbSQLException(query, e);
				else
					try {
						conn.rollback();
					} catch (SQLException ee) {
						System.out.println(app_name + "SQL error occured (so ROLLBACK):" + ee);
					}
			}else{
				dbSQLException(query, e);
			}
		} finally {
			if(self_connect) dbClose();
		}
		return b;
	}

	private String[] columnName = null;

	public String[] getColumnName() {
		return columnName;
	}

	/**
	 * Retrieving DataSource(non binary)
	 * 
	 * @param query
	 *            - SQL statement
	 * @return Object[][] - Results
	 */
	public Object[][] getDataArrayObject(String query) {
		Object[][] arrayTemp = null;
		int iRow = 0;

		try {
			if(self_connect) dbConnection();
			if (stmt != null) stmt.close(); // the last call's statement, when the connection is kept
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (isDebug)
				System.out.println(app_name + "\n" + query);
			ResultSet rs = stmt.executeQuery(query);
			// Jumping to the last row gives the row count for sizing, which is why a scrollable
			// statement is needed.
			rs.last();
			ResultSetMetaData rsmdt = rs.getMetaData();
			int iCntRows = rs.getRow();
			int iCntCols = rsmdt.getColumnCount();
			columnName = new String[iCntCols];
			String[] columnType = new String[iCntCols];
			for (int i = 1; i <= iCntCols; i++) {
				columnName[i - 1] = rsmdt.getColumnName(i);
				columnType[i - 1] = rsmdt.getColumnTypeName(i);
			}
			// An empty result returns null, not an empty array; columnName is still filled.
			if (iCntRows != 0) { // check none data
				// The result is column-major: arrayTemp[column][row].
				arrayTemp = new Object[iCntCols][iCntRows];
				rs.beforeFirst();
				while (rs.next()) {
					for (int iCol = 1; iCol <= iCntCols; iCol++) {
						arrayTemp[iCol - 1][iRow] = rs.getObject(iCol);
					}
					iRow++;
				}
			}
		} catch (SQLException e) {
			dbSQLException(query, e);
		} finally {
			if(self_connect) dbClose();
		}
		return arrayTemp;
	}

	/**
	 * Retrieving DataSource
	 * 
	 * @param query
	 *            - SQL statement
	 * @return String[][] - Results
	 */
	public String[][] getDataArrayDB(String query) {
		return getDataArrayDB(query, null);
	}

	/**
	 * Retrieving DataSource
	 * 
	 * @param query
	 *            - SQL statement
	 * @return String[][] - Results
	 */
	public String[][] getDataArrayDB(String query, String alter) {
		String[][] arrayTemp = null;
		int iRow = 0;
		// Caps each blob read at 327670 bytes, turned into a String with the platform charset.
		int maxBufSize = 32767 * 10;
		byte[] bytes = null;
		try {
			if(self_connect) dbConnection();
			if (stmt != null) stmt.close(); // the last call's statement, when the connection is kept
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			if (isDebug) {
				if (alter != null) {
					System.out.println(alter + "\n");
				}
				System.out.println(app_name + "\n" + query);
			}
			if (alter != null) {
				// alter runs on the same statement before the query, so session settings such as
				// date formats apply to it.
				stmt.execute(alter);
			}
			ResultSet rs = stmt.executeQuery(query);
			rs.last();
			ResultSetMetaData rsmdt = rs.getMetaData();
			int iCntRows = rs.getRow();
			int iCntCols = rsmdt.getColumnCount();
			columnName = new String[iCntCols];
			String[] columnType = new String[iCntCols];
			for (int i = 1; i <= iCntCols; i++) {
				columnName[i - 1] = rsmdt.getColumnName(i);
				columnType[i - 1] = rsmdt.getColumnTypeName(i);
			}
			if (iCntRows != 0) { // check none data
				arrayTemp = new String[iCntCols][iCntRows];
				rs.beforeFirst();
				while (rs.next()) {
					for (int iCol = 1; iCol <= iCntCols; iCol++) {
						if (columnType[iCol - 1].equals("BLOB")) {
							Blob blob = rs.getBlob(iCol);
							bytes = (blob == null ? null : blob.getBytes(1, maxBufSize));
							arrayTemp[iCol - 1][iRow] = (bytes == null ? null : new String(bytes));
						} else {
							arrayTemp[iCol - 1][iRow] = rs.getString(iCol);
						}
					}
					iRow++;
				}
			}
		} catch (SQLException e) {
			dbSQLException(query, e);
		} finally {
			if(self_connect) dbClose();
		}
		return arrayTemp;
	}

	/**
	 * Execution Procedure
	 * 
	 * @param procedure
	 *            - SQL statement
	 * @return String - Procedure result
	 */
	public String callProcedure(String procedure) {
		String str_return = null;
		String query = "";
		try {
			if(self_connect) dbConnection();
			// procedure must be a function call whose single return value is read as VARCHAR.
			query = "{?=call " + procedure + "}";
			if (isDebug)
				System.out.println(app_name + "\n" + query);
			CallableStatement cs = conn.prepareCall(query);
			cs.registerOutParameter(1, java.sql.Types.VARCHAR);			
			cs.execute();
			str_return = cs.getString(1);
			cs.close();
		} catch (SQLException e) {
			dbSQLException(query, e);
		} finally {
			if(self_connect) dbClose();
		}

		return str_return;
	}

	/**
	 * set InitialContext of using WebLogic J2EE Application Server Or JBoss
	 * Application Server
	 * 
	 * @return InitialContext for DataSource(JNDI)
	 * @throws NamingException
	 */
	public Context getInitialContext() throws NamingException {
		Properties p = new Properties();
		// Chooses WebLogic when the class loader's description starts with "weblogic", otherwise
		// JBoss; a description shorter than 8 characters throws.
		if (this.getClass().getClassLoader().toString().substring(0, 8).toLowerCase().equals("weblogic")) {
			addLookupName = "";
			p.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
			p.put(Context.PROVIDER_URL, "t3://localhost");
			if (username != null) {
				p.put(Context.SECURITY_PRINCIPAL, username);
				if (password == null)
					password = "";
				p.put(Context.SECURITY_CREDENTIALS, password);
			}
		} else {// JBoss
			// JBoss binds data sources under "java:/", so lookups get that prefix.
			addLookupName = "java:/";
			p.put(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
			p.put(Context.URL_PKG_PREFIXES, "org.jboss.naming:org.jnp.interfaces");
			p.put(Context.PROVIDER_URL, "localhost");
		}
		return new InitialContext(p);
	}
}
