/*
 * Checks ZScore.getResult, which takes a lower and an upper limit, a mean and a sigma, where
 * either limit may be null for a one-sided case. It also checks the string overload that parses
 * each argument and the command-line entry point.
 */
package com.selnobex.itfis.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ZScoreTest {

	@Test
	void twoSidedAndOneSidedScores() {
		// Both limits sit 4 sigma from the mean. The two tails together are about 6.3e-5, whose
		// one-tail Z is about 3.83, and the 1.5 shift brings that to 5.33.
		assertEquals(5.3328, ZScore.getResult(1.0, 5.0, 3.0, 0.5), 1e-4);
		// upper limit 1.96 sigma above the mean: a 2.5 % tail, Z about 1.96, plus the 1.5 shift
		assertEquals(3.46, ZScore.getResult(null, 3.98, 3.0, 0.5), 0.01);
		// Mirrored one-sided cases, the upper limit at +4 sigma and the lower at -4 sigma, give
		// the same score.
		assertEquals(ZScore.getResult(null, 5.0, 3.0, 0.5), ZScore.getResult(1.0, null, 3.0, 0.5), 1e-9);
		// no fraction outside the limits still gives a finite score
		assertTrue(Double.isFinite(ZScore.getResult(0.0, 100.0, 50.0, 1.0)));
	}

	@Test
	void aProcessWhollyOutsideItsLimitsScoresBelowZero() {
		// With the mean far past the limits nearly everything is out of spec and the score drops
		// well below zero, for one-sided limits as well.
		assertTrue(ZScore.getResult(1.0, 5.0, 100.0, 0.5) < -5);
		assertTrue(ZScore.getResult(null, 5.0, 100.0, 0.5) < -5);
		assertTrue(ZScore.getResult(1.0, null, -100.0, 0.5) < -5);
	}

	@Test
	void textScoresLikeNumbersAndNonNumbersGiveNaNOrOneSided() {
		// Numeric strings give exactly the same result, and an unparsable limit counts as missing,
		// leaving a one-sided score. An unparsable mean, or both limits missing, gives NaN.
		assertEquals(ZScore.getResult(1.0, 5.0, 3.0, 0.5), ZScore.getResult("1", "5", "3", "0.5"));
		assertEquals(ZScore.getResult(1.0, null, 3.0, 0.5), ZScore.getResult("1", "x", "3", "0.5"));
		assertTrue(Double.isNaN(ZScore.getResult("1", "5", "mean", "0.5")));
		assertTrue(Double.isNaN(ZScore.getResult(null, null, "3", "0.5")));
	}

	@Test
	void commandLinePrintsTheInputsAndTheScore() {
		// System.out is swapped for a buffer and restored in finally, so a failure in main does
		// not leave the stream redirected for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			ZScore.main(new String[] { "1", "5", "3", "0.5" });
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("Upper Specs = 5.0"));
		assertTrue(buf.toString().contains("ZScore: 5.33"));
	}
}
