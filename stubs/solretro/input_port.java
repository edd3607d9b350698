// Stand-in for the solretro runtime: an input port over a byte string.
package solretro;

public class input_port {
	public final byte[] buffer;
	public int position;
	public final int end;

	public input_port(byte[] buffer,int start,int end) {
		this.buffer=buffer;
		this.position=start;
		this.end=end;
	}
}
