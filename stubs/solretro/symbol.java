// Stand-in for the solretro runtime: a symbol, one object a name.
package solretro;

import java.util.HashMap;

public class symbol {
	private static final HashMap<String,symbol> table=new HashMap<>();
	private final String name;

	private symbol(String name) {
		this.name=name;
	}

	public static symbol intern(String name) {
		return table.computeIfAbsent(name,symbol::new);
	}

	@Override
	public String toString() {
		return name;
	}
}
