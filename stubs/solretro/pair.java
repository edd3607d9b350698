// Stand-in for the solretro runtime: a list cell.
package solretro;

public class pair {
	public Object car;
	public Object cdr;

	public pair(Object car,Object cdr) {
		this.car=car;
		this.cdr=cdr;
	}
}
