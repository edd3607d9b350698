// Stand-in for the solretro runtime: the unspecified value.
package solretro;

public class unspecified {
	public static final unspecified unspecified=new unspecified();
}
