// Stand-in for the solretro runtime: the error library module.
package solretro.runtime.Llib;

import solretro.failure;
import solretro.foreign;
import solretro.unspecified;

public class error {
	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		return unspecified.unspecified;
	}

	public static Object error(Object proc,Object msg,Object obj) {
		throw foreign.fail(proc,msg,obj);
	}

	public static Object BgL_typezd2errorzd2(Object fname,Object location,Object proc,Object type,Object obj) {
		return new failure(proc,"expected type "+failure.show(type)+", at "+failure.show(fname)+":"+location,obj);
	}
}
