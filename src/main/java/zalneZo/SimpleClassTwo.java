package zalneZo;

import java.util.HashMap;

public class SimpleClassTwo {
	int x;
	SimpleClassTwo(int x){
		// p and hm are local and are dropped at the end; the field x is never set and stays 0.
		int p = 3;
		HashMap<String, String> hm = new HashMap<String, String>();
	}

	public int getX() {
		return x;
	}
}
