// Stand-in for the solretro runtime: the base of class instances.
package solretro;

public class object {
	int classNum;
}
