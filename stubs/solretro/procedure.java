// Stand-in for the solretro runtime: a procedure; subclasses take the calls they know.
package solretro;

public abstract class procedure {
	public int index;
	public int arity;

	public Object funcall0() {
		return wrongArity();
	}

	public Object funcall1(Object first) {
		return wrongArity();
	}

	public Object funcall2(Object first,Object second) {
		return wrongArity();
	}

	public Object funcall4(Object first,Object second,Object third,Object fourth) {
		return wrongArity();
	}

	public Object apply(Object args) {
		return wrongArity();
	}

	private Object wrongArity() {
		throw foreign.fail("funcall","Wrong number of arguments",this);
	}
}
