package zalneZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class Circle {

	private double Vx; // velocity second
	private double Vy; // velocity second

	private double div;
	private double x; // current
	private double y; // current

	private int radius;

	private Point p; // target

	private Dimension d;
	/**
	 * Offsets that line up the window mouse point with the ball's centre; the constructor adds
	 * radius/2, so radius 10 gives 9 and 29.
	 */
	private int fixX = 4;
	private int fixY = 24;
	private double damping = 15;

	Circle(int radius, double x, double y, double div, Dimension d){
		this.radius = radius;
		this.fixX += radius/2;
		this.fixY += radius/2;
		this.x = x;
		this.y = y;
		this.p = new Point((int)x, (int)y);
		this.div = div;
		Vx = 0;
		Vy = 0;
		this.d = d;
	}

	private double getRealDistance(){
		double dx = p.getX() - x;
		double dy = p.getY() - y;
		return Math.sqrt(dx*dx + dy*dy);
	}

	private Color getColor(){
		double d = getRealDistance();
		// The red channel is capped at 255, so the ball is black on the target and full red 255 or
		// more pixels away.
		if(d > 255) {
			d = 255;
		}
		return new Color((int)d, 0, 0);
	}

	public void paint(Graphics g){
		g.setColor(this.getColor());
		g.fillOval((int)x, (int)y, radius, radius);
	}

	public Dimension getDimensions(){
		return this.d;
	}

	public void setPoint(Point p) {
		this.p = p;
		this.p.x = this.p.x - fixX;
		this.p.y = this.p.y - fixY;
	}

	public double getXVar(){
		return this.x;
	}

	public double getYVar(){
		return this.y;
	}

	/**
	 * Velocity eases toward the gap divided by div, damped again by div and damping: with div 2
	 * and damping 15, it closes 1/30 of the difference each tick.
	 */
	public void iterate(){
		double dVx = (p.getX() - x)/div;
		double dVy = (p.getY() - y)/div;
		Vx += (dVx - Vx)/div/damping;
		Vy += (dVy - Vy)/div/damping;
		x += Vx;
		y += Vy;

		// bounce off the container edges
		if(x <= fixX || x >= d.getWidth()) {
			Vx *= -1;
		}

		if(y <= fixY || y >= d.getHeight()) {
			Vy *= -1;
		}

	}
}
