// Stand-in for the solretro runtime: the error that the runtime signals.
package solretro;

import java.nio.charset.StandardCharsets;

public class failure extends RuntimeException {
	public final Object proc, msg, obj;

	public failure(Object proc,Object msg,Object obj) {
		super(show(proc)+": "+show(msg));
		this.proc=proc;
		this.msg=msg;
		this.obj=obj;
	}

	public static String show(Object o) {
		return o instanceof byte[] ? new String((byte[]) o,StandardCharsets.UTF_8) : String.valueOf(o);
	}
}
