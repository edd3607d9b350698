// Stand-in for the solretro runtime: the empty list.
package solretro;

public class nil {
	public static final nil nil=new nil();
}
