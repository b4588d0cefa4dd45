/*
 * Opens a Swing window in which a row of circles chases the mouse pointer. A 10 ms Timer drives
 * actionPerformed, which steps every circle and then repaints. The inner Panel draws the same
 * circles list that the frame steps, so each tick's positions show on the next paint. Mouse
 * movement gives each circle the new target point.
 */
package zalneZo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Not a GUI Test in the standard sense.
 *
 * A small game: balls follow the mouse pointer.
 */

public class BouncyBall extends JFrame implements ActionListener, MouseMotionListener{

	private Timer timer;
	private Panel panel;
	private ArrayList<Circle> circles;
	private int size = 600;
	private Point p = new Point(0,0);

	BouncyBall(){
		Container pane = this.getContentPane();
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);

		timer = new Timer(10, this);

		circles = new ArrayList<Circle>();

		double n = 15; // num
		double m = 30; // max speed
		Dimension d = new Dimension(size, size); // layout

		// Integer division: 600/2 gives 300, the starting row shared by all circles.
		double y = size/2;

		// With n at 15 the loop makes 14 circles. i=1 gives x 40 and div 2, and i=14 gives x 560
		// and div 28, so the circles further right ease toward the pointer more slowly.
		for(int i = 1; i < n; i++) {
			double x = (size/n)*(i);
			double spd = (m/n)*(i);
			circles.add(new Circle(10, x, y, spd, d)); // different speeds
		}

		panel = new Panel(circles);

		setBackground(Color.white);

		this.addMouseMotionListener(this);

		this.setSize(size, size);

		pane.add(panel);

		this.setVisible(true);
		timer.start();
	}

	private class Panel extends JPanel{
		ArrayList<Circle> circles;

		Panel(ArrayList<Circle> circles){
			this.circles = circles;
			setBackground(Color.white);
			this.setVisible(true);
		}
		public void paintComponent(Graphics g){
			super.paintComponent(g);

			for(Circle c : circles) {
				c.paint(g);
			}
		}
	}

	public static void main(String[] args){
		new BouncyBall();
	}

	public void paintComponent(Graphics g){
		super.paintComponents(g);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for(Circle c : circles) {
			c.iterate();
		}
		repaint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {}

	@Override
	public void mouseMoved(MouseEvent e) {
		for(Circle c : circles) {
			// getPoint is called once per circle because setPoint shifts the point it receives in
			// place.
			c.setPoint(e.getPoint());
		}
		p = e.getPoint();
	}
}
