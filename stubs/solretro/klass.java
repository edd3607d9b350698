// Stand-in for the solretro runtime: a class object, as register-class! makes it.
package solretro;

import java.util.IdentityHashMap;

public class klass {
	public Object name, module, creator, allocator, constructor, nil;
	public Object[] fields;
	// from the root class down to this one
	public Object[] ancestors;
	public int index;
	public final IdentityHashMap<Object,Object> methods=new IdentityHashMap<>();
}
