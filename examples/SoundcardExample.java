// Loads the soundcard module, shows its class, and makes each call on the devices named on the command line.
import solretro.failure;
import solretro.foreign;
import solretro.klass;
import solretro.multimedia.mixer;
import solretro.multimedia.soundcard;
import solretro.nil;
import solretro.procedure;
import solretro.unspecified;

public class SoundcardExample {
	public static void main(String[] args) {
		soundcard.solretro_dlopen_init();
		klass c=(klass) soundcard.soundcard;
		// Ancestors run from the root down to this class, so length-2 is the parent.
		System.out.println("class "+c.name+" of "+((klass) c.ancestors[c.ancestors.length-2]).name);
		for(Object field : c.fields)
			System.out.println("  field "+((Object[]) field)[0]+" : "+((Object[]) field)[7]);
		// Field 0 is device; slot 1 of a field reads it and slot 2 writes it.
		Object[] device=(Object[]) c.fields[0];
		for(String name : args) {
			// The allocator gives a card with null fields; nil fills in defaults and returns the
			// same card.
			Object card=((procedure) c.nil).funcall1(((procedure) c.allocator).funcall0());
			((procedure) device[2]).funcall2(card,foreign.jstring_to_bstring(name));
			System.out.println("device "+failure.show(((procedure) device[1]).funcall1(card)));
			signal(() -> soundcard.BgL_soundcardzd2openzd2envz00.funcall1(card));
			signal(() -> mixer.BgL_mixerzd2volumezd2getzd2envzd2.funcall2(card,foreign.jstring_to_bstring(name)));
			// The creator fills a card and then opens it, so this call also fails.
			signal(() -> ((procedure) c.creator).funcall4(nil.nil,foreign.jstring_to_bstring(name),nil.nil,unspecified.unspecified));
		}
		// A byte string is no soundcard, so open signals a type error.
		signal(() -> soundcard.BgL_soundcardzd2openzd2envz00.funcall1(foreign.jstring_to_bstring("/dev/dsp")));
	}

	static void signal(Runnable call) {
		try {
			call.run();
		} catch(failure f) {
			System.out.println("  error "+f.getMessage());
		}
	}
}
