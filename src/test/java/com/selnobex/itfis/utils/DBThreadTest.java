/*
 * Checks three ways of running SQL off the caller's thread. DBThread loops on its own thread and
 * runs the current query each time it is set active. DBThreadPool is a Runnable handed to an
 * executor, and DBThread_old runs its one query as soon as it is built. A WORKER table is
 * recreated before each test, and results or completion flags are read only after the work has
 * finished.
 */
package com.selnobex.itfis.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DBThreadTest {
	private static final String DS = "jdbc/itfisDS";

	@BeforeEach
	void table() {
		assertTrue(new DB(DS).updateStatus(new String[] { "DROP TABLE IF EXISTS WORKER",
				"CREATE TABLE WORKER (ID NUMBER PRIMARY KEY, NAME VARCHAR2(20))",
				"INSERT INTO WORKER VALUES (1, 'a')", "INSERT INTO WORKER VALUES (2, 'b')" }));
	}

	/**
	 * Polls every 5 ms for up to about 10 s until the thread clears its active flag after a
	 * request, then fails the test if it is still active.
	 */
	private static void waitIdle(DBThread db) throws InterruptedException {
		for (int i = 0; i < 2000 && db.getActive(); i++)
			Thread.sleep(5);
		assertFalse(db.getActive());
	}

	@Test
	void pollingThreadRunsEachRequestOnceUntilStopped() throws Exception {
		DBThread db = new DBThread(DS, "app", "thread_1", "SELECT NAME FROM WORKER ORDER BY ID");
		// the caller may set stop after the thread has reached its loop
		db.t.join(500);
		// Here true keeps the loop running; the thread leaves it only after setStop(false) near
		// the end.
		db.setStop(true);
		// Setting active hands the current query to the thread, which clears the flag once it has
		// run.
		db.setActive(true);
		waitIdle(db);
		assertArrayEquals(new String[] { "a", "b" }, db.getDataArrayDB()[0]);
		// A new query replaces the last one. For an update the completion flag reports success,
		// and the failing statement below leaves it false.
		db.setQuery("UPDATE WORKER SET NAME = 'c' WHERE ID = 1");
		db.setActive(true);
		waitIdle(db);
		assertTrue(db.isExecuteCompleted());
		db.setQuery("UPDATE NO_SUCH_TABLE SET A = 1");
		db.setActive(true);
		waitIdle(db);
		assertFalse(db.isExecuteCompleted());
		db.setStop(false);
		// Waits up to 5 s for the thread to end, then checks through a fresh DB that the update it
		// ran was stored.
		db.t.join(5000);
		assertFalse(db.t.isAlive());
		assertArrayEquals(new String[] { "c", "b" }, new DB(DS).getDataArrayDB("SELECT NAME FROM WORKER ORDER BY ID")[0]);
	}

	@Test
	void poolRunsEachQueryUnderAnExecutor() throws Exception {
		DBThreadPool select = new DBThreadPool(DS, "SELECT NAME FROM WORKER WHERE ID = 2");
		DBThreadPool update = new DBThreadPool(DS, "UPDATE WORKER SET NAME = 'z' WHERE ID = 1");
		DBThreadPool broken = new DBThreadPool(DS, "DELETE FROM NO_SUCH_TABLE");
		// Two workers share three tasks, and shutdown followed by awaitTermination makes all
		// results visible before the checks.
		ExecutorService threadExecutor = Executors.newFixedThreadPool(2);
		threadExecutor.execute(select);
		threadExecutor.execute(update);
		threadExecutor.execute(broken);
		threadExecutor.shutdown();
		assertTrue(threadExecutor.awaitTermination(10, TimeUnit.SECONDS));
		assertArrayEquals(new String[] { "b" }, select.getDataArrayDB()[0]);
		assertTrue(update.isExecuteCompleted());
		assertFalse(broken.isExecuteCompleted());
	}

	@Test
	void oneShotThreadRunsItsQuery() throws Exception {
		// The thread starts in the constructor, so joining its t field waits for the single query.
		// The delete is checked through a separate DB.
		DBThread_old select = new DBThread_old(DS, "app", "old_1", "select ID from WORKER order by ID");
		select.t.join(5000);
		assertArrayEquals(new String[] { "1", "2" }, select.getDataArrayDB()[0]);
		DBThread_old update = new DBThread_old(DS, "app", "old_2", "DELETE FROM WORKER WHERE ID = 2");
		update.t.join(5000);
		assertArrayEquals(new String[] { "1" }, new DB(DS).getDataArrayDB("SELECT ID FROM WORKER")[0]);
	}
}
