package zalneZo;

import java.util.HashMap;

public class SimpleClassTwo {
	int x;
	SimpleClassTwo(int x){
		// p and hm are local and are dropped at the end; the field x keeps the x it is given.
		int p = 3;
		HashMap<String, String> hm = new HashMap<String, String>();
		this.x = x;
	}

	public int getX() {
		return x;
	}
}
