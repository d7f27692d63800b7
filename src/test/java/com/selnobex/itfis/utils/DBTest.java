/*
 * Exercises DB against a data source looked up by JNDI name, recreating ITEM with two rows through
 * updateStatus before each test. It covers queries returned as column-major string arrays along
 * with the last query's column names, object arrays, and multi-statement updates in one
 * transaction. It also covers BLOB write and read, a function call, and a DB connected straight to
 * a JDBC URL.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** DB as a servlet uses it under JBoss: a JNDI data source name, here the naming stand-in on H2. */
class DBTest {
	private final DB db = new DB("jdbc/itfisDS", "DBTest");

	@BeforeEach
	void table() {
		// DROP IF EXISTS makes this setup repeatable whatever an earlier test left in the table.
		assertTrue(db.updateStatus(new String[] { "DROP TABLE IF EXISTS ITEM",
				"CREATE TABLE ITEM (ID NUMBER PRIMARY KEY, NAME VARCHAR2(20), DATA BLOB)",
				"INSERT INTO ITEM (ID, NAME) VALUES (1, 'one')", "INSERT INTO ITEM (ID, NAME) VALUES (2, 'two')" }));
	}

	@Test
	void queryToColumnMajorStringsWithColumnNames() {
		// Results are column-major: the first array is the ID column as strings, the second the
		// NAME column.
		assertArrayEquals(new String[][] { { "1", "2" }, { "one", "two" } }, db.getDataArrayDB("SELECT ID, NAME FROM ITEM ORDER BY ID"));
		assertArrayEquals(new String[] { "ID", "NAME" }, db.getColumnName());
		// No rows gives null rather than an empty array, yet getColumnName still reports the
		// columns of that last query.
		assertNull(db.getDataArrayDB("SELECT NAME FROM ITEM WHERE ID = 0"));
		assertArrayEquals(new String[] { "NAME" }, db.getColumnName());
	}

	@Test
	void queryToObjects() {
		Object[][] data = db.getDataArrayObject("SELECT ID, NAME FROM ITEM ORDER BY ID");
		// data[0][1] is the second row's ID, so object arrays are column-major too, and IDs come
		// back as a Number.
		assertEquals(2, ((Number) data[0][1]).intValue());
		assertEquals("two", data[1][1]);
		assertNull(db.getDataArrayObject("SELECT ID FROM ITEM WHERE ID = 0"));
	}

	@Test
	void updatesRunInOneTransaction() {
		assertTrue(db.updateStatus(new String[] { "UPDATE ITEM SET NAME = 'uno' WHERE ID = 1",
				"INSERT INTO ITEM (ID, NAME) VALUES (3, 'three')" }));
		assertArrayEquals(new String[] { "uno", "two", "three" }, db.getDataArrayDB("SELECT NAME FROM ITEM ORDER BY ID")[0]);
		// the second statement breaks the key, so the first is rolled back too
		assertFalse(db.updateStatus(new String[] { "UPDATE ITEM SET NAME = 'x' WHERE ID = 1",
				"INSERT INTO ITEM (ID, NAME) VALUES (2, 'dup')" }));
		// A single failing statement also returns false instead of throwing, and the read after it
		// shows that neither failed call changed the table.
		assertFalse(db.updateStatus("UPDATE NO_SUCH_TABLE SET A = 1"));
		assertArrayEquals(new String[] { "uno", "two", "three" }, db.getDataArrayDB("SELECT NAME FROM ITEM ORDER BY ID")[0]);
	}

	@Test
	void blobWrittenAndReadBack() {
		byte[] bytes = "zip of GLODATA".getBytes();
		// setBlob binds the stream and its length to the one placeholder. getBlob reads the bytes
		// back, and the string query returns the same BLOB as text.
		assertTrue(db.setBlob("UPDATE ITEM SET DATA = ? WHERE ID = 2", new ByteArrayInputStream(bytes), bytes.length));
		assertArrayEquals(bytes, db.getBlob("SELECT DATA FROM ITEM WHERE ID = 2"));
		assertEquals("zip of GLODATA", db.getDataArrayDB("SELECT DATA FROM ITEM WHERE ID = 2")[0][0]);
		assertNull(db.getBlob("SELECT DATA FROM ITEM WHERE ID = 0"));
	}

	@Test
	void storedFunctionCall() {
		// callProcedure evaluates the given call text and returns the result as a string, here
		// padding 7 to 007.
		assertEquals("007", db.callProcedure("LPAD('7', 3, '0')"));
	}

	@Test
	void directUrlOnOneConnection() {
		DB direct = new DB();
		// Connects straight to the URL in the jdbc.url system property. With self-connect off,
		// getConnection keeps returning the same connection object, and the update and query below
		// run on it.
		direct.isOracleDirect(System.getProperty("jdbc.url"), null, null);
		direct.setSelfConnect(false);
		assertTrue(direct.getConnection() == direct.getConnection());
		assertTrue(direct.updateStatus("UPDATE ITEM SET NAME = 'eins' WHERE ID = 1"));
		assertEquals("eins", direct.getDataArrayDB("SELECT NAME FROM ITEM WHERE ID = 1")[0][0]);
		direct.dbClose();
		DB broken = new DB();
		// An unknown JDBC URL makes getConnection return null rather than throw.
		broken.isOracleDirect("jdbc:nosuch:itfis", null, null);
		assertNull(broken.getConnection());
	}
}
