// Stand-in for the solretro runtime: the boolean false.
package solretro;

public class bbool {
	public static final bbool faux=new bbool();
}
