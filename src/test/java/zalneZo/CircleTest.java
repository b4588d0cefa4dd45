/*
 * Tests Circle on a 600 by 600 area. iterate moves it toward the point given to setPoint, less (9,
 * 29). paint draws an opaque disc whose red grows with distance to that point, and the Dimension
 * turns it back at the edge.
 */
package zalneZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CircleTest {
	private final Dimension d = new Dimension(600, 600);
	private final BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_ARGB);

	@Test
	public void ballChasesThePointAndPaints() {
		Circle c = new Circle(10, 300, 300, 2, d);
		c.setPoint(new Point(109, 129)); // less (9, 29): the ball heads for (100, 100)
		double before = Point.distance(c.getXVar(), c.getYVar(), 100, 100);
		for(int i = 0; i < 20; i++) {
			c.iterate();
		}
		assertTrue(Point.distance(c.getXVar(), c.getYVar(), 100, 100) < before);

		c.paint(image.getGraphics());
		// The pixel 5 right and 5 down of the Circle's position lies inside the disc, where only
		// red may be nonzero.
		Color ball = new Color(image.getRGB((int)c.getXVar() + 5, (int)c.getYVar() + 5), true);
		assertEquals(255, ball.getAlpha());
		assertEquals(0, ball.getGreen() + ball.getBlue());
	}

	@Test
	public void colourGrowsWithDistanceUpToFullRed() {
		// setPoint takes (9, 29) off the point, so (109, 129) is the ball's own place.
		assertEquals(Color.black, painted(109, 129));
		// A point 100 pixels right gives red 100, and 1000 pixels away caps red at 255.
		assertEquals(new Color(100, 0, 0), painted(209, 129));
		assertEquals(new Color(255, 0, 0), painted(1109, 129));
	}

	private Color painted(int pointX, int pointY) {
		Circle c = new Circle(10, 100, 100, 2, d);
		c.setPoint(new Point(pointX, pointY));
		c.paint(image.getGraphics());
		return new Color(image.getRGB(105, 105));
	}

	@Test
	public void ballTurnsBackAtTheEdge() {
		// Both start at x 595 heading for x 991, and only the Dimension differs. The bounded one
		// ending more than 10 left shows the edge turned it.
		Circle bounded = new Circle(10, 595, 300, 2, d);
		Circle free = new Circle(10, 595, 300, 2, new Dimension(6000, 6000));
		for(Circle c : new Circle[]{bounded, free}) {
			c.setPoint(new Point(1000, 329));
			c.iterate(); // crosses x = 600
			c.iterate();
		}
		assertTrue(bounded.getXVar() < free.getXVar() - 10);
	}
}
