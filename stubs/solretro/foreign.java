// Stand-in for the solretro runtime: the primitives that compiled modules call.
package solretro;

import java.nio.charset.StandardCharsets;

public class foreign {
	public static final Object BFALSE=bbool.faux;
	// a class number is the class's place in the class vector plus OBJECT_TYPE
	public static final int OBJECT_TYPE=100;

	public static byte[] jstring_to_bstring(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	public static Object BINT(int n) {
		return n;
	}

	public static boolean EQ(Object a,Object b) {
		return a==b;
	}

	public static boolean BGL_OBJECTP(Object o) {
		return o instanceof object;
	}

	public static object BGL_AS_OBJECT(Object o) {
		return (object) o;
	}

	public static Object[] BGL_AS_VECTOR(Object o) {
		return (Object[]) o;
	}

	public static klass BGL_AS_CLASS(Object o) {
		return (klass) o;
	}

	public static int BGL_CLASS_INDEX(Object c) {
		return ((klass) c).index;
	}

	public static int BGL_CLASS_DEPTH(Object c) {
		return ((klass) c).ancestors.length-1;
	}

	public static Object BGL_CLASS_ANCESTORS_REF(klass c,int depth) {
		return c.ancestors[depth];
	}

	public static int BGL_OBJECT_CLASS_NUM(object o) {
		return o.classNum;
	}

	public static void BGL_OBJECT_CLASS_NUM_SET(object o,int num) {
		o.classNum=num;
	}

	public static failure fail(Object proc,Object msg,Object obj) {
		return proc instanceof failure ? (failure) proc : new failure(proc,msg,obj);
	}
}
