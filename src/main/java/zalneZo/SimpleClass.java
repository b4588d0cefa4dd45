/*
 * Holds a few ints changed by small arithmetic, loop and branch methods; the constructor stores x
 * and raises y from its initial 10 to 20.
 */
package zalneZo;

import java.awt.Dimension;

public class SimpleClass {
	private int x;
	private int s;
	private int i;

	int p = 2;

	private int y = 10;
	private int q = 55;
	private int j = 99;

	SimpleClass(int x){
		Circle c = new Circle(1, 1, 1, 1, new Dimension(1,2));

		this.x = x;
		y = 20;
	}

	public void addToX(int z){
		x =  x + y*2 - 4 + 2;
	}

	public void addToY(int z){
		y = y + z*q - 4;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getQ() {
		return q;
	}

	public void aWhile(){
		// Lifts x to 2 when it is lower, e.g. 0 becomes 2.
		while(x < 2) {
			x++;
		}

		y += 2;
	}

	public void anIf(){
		if(x > 20) {
			x -=7;
		}

		x += 10;
	}

}
