// Stand-in for the solretro runtime: the reader, for constant strings that hold symbols only.
package solretro.runtime.Read;

import java.nio.charset.StandardCharsets;
import solretro.input_port;
import solretro.symbol;
import solretro.unspecified;

public class reader {
	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		return unspecified.unspecified;
	}

	public static Object read(input_port p,Object location) {
		while(p.position<p.end && Character.isWhitespace(p.buffer[p.position]))
			p.position++;
		int start=p.position;
		while(p.position<p.end && !Character.isWhitespace(p.buffer[p.position]))
			p.position++;
		return symbol.intern(new String(p.buffer,start,p.position-start,StandardCharsets.UTF_8));
	}
}
