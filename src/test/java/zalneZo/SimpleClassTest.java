/*
 * Checks SimpleClass by tracing exact values: the inline sums give each expected x and y. The
 * second object starts below 2, so aWhile loops and anIf takes its other branch.
 */
package zalneZo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SimpleClassTest {

	@Test
	public void methodsChangeTheFields() {
		SimpleClass s = new SimpleClass(5);
		s.addToX(0); // 5 + 20*2 - 4 + 2
		s.addToY(2); // 20 + 2*55 - 4
		assertEquals(43, s.getX());
		assertEquals(126, s.getY());
		s.aWhile(); // x is already 2 or more
		s.anIf(); // x > 20: 43 - 7 + 10
		assertEquals(46, s.getX());
		assertEquals(128, s.getY());

		SimpleClass low = new SimpleClass(-3);
		low.aWhile(); // counts x up to 2
		low.anIf(); // x <= 20: 2 + 10
		assertEquals(12, low.getX());
		assertEquals(22, low.getY());
	}
}
