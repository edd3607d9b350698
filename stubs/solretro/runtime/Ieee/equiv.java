// Stand-in for the solretro runtime: the equiv library module, with nothing to set up.
package solretro.runtime.Ieee;

import solretro.unspecified;

public class equiv {
	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		return unspecified.unspecified;
	}
}
