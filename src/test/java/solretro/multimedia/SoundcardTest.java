/*
 * Loads the soundcard module once for all tests, then checks the class it registers, its creator,
 * allocator and nil procedures, its field descriptors, the type check in soundcard-open, and that
 * the mixer generics reach soundcard methods. Failures are checked through signals, which needs
 * the failing procedure to show as the expected text and the failure's object to be the very
 * object passed. Classes registered here stay in the global class vector for later tests, so the
 * check on the class count compares before and after rather than against a fixed number.
 */
package solretro.multimedia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import solretro.failure;
import solretro.foreign;
import solretro.klass;
import solretro.nil;
import solretro.pair;
import solretro.procedure;
import solretro.runtime.Llib.object;
import solretro.symbol;
import solretro.unspecified;

class SoundcardTest {
	/**
	 * Shared so that assertSame can check that this same byte array ends up in fields and
	 * failures.
	 */
	static final byte[] DSP=foreign.jstring_to_bstring("/dev/dsp");

	@BeforeAll
	static void load() {
		soundcard.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("test"));
	}

	static klass card() {
		return (klass) soundcard.soundcard;
	}

	static Object[] field(int i) {
		return (Object[]) card().fields[i];
	}

	static _KBGl_soundcardz00zz__multimediazd2soundcardzd2 bare() {
		return (_KBGl_soundcardz00zz__multimediazd2soundcardzd2) ((procedure) card().allocator).funcall0();
	}

	/**
	 * proc is compared by its shown text, so a plain String matches whatever form the failure
	 * stores; obj must be the identical object.
	 */
	static failure signals(Object proc,Object obj,Executable call) {
		failure f=assertThrows(failure.class,call);
		assertEquals(failure.show(proc),failure.show(f.proc));
		assertSame(obj,f.obj);
		return f;
	}

	static void unsupported(String proc,Object obj,Executable call) {
		assertEquals("Only supported by C back-end",failure.show(signals(proc,obj,call).msg));
	}

	/**
	 * Builds from the last item back, so list(a,b) is pair(a,pair(b,nil)) and the order is kept.
	 */
	static Object list(Object... items) {
		Object l=nil.nil;
		for(int i=items.length-1;i>=0;i--)
			l=new pair(items[i],l);
		return l;
	}

	@Test
	void loadRegistersSoundcardUnderMixerOnce() {
		klass c=card();
		assertSame(symbol.intern("soundcard"),c.name);
		assertSame(symbol.intern("__multimedia-soundcard"),c.module);
		assertArrayEquals(new Object[] {mixer.mixer,c},c.ancestors);
		// Names and types interleave: field i has name names[2i] and type names[2i+1]; only device
		// has slot 3 true.
		String[] names={"device","bstring","%devices","pair-nil","%mixer","obj"};
		for(int i=0;i<3;i++) {
			assertSame(symbol.intern(names[2*i]),field(i)[0]);
			assertSame(symbol.intern(names[2*i+1]),field(i)[7]);
			assertEquals(i==0,field(i)[3]);
		}
		// Calling solretro_dlopen_init after loading must not register the class again or change
		// soundcard.soundcard.
		int classes=((Object[]) object.BgL_za2classesza2z00).length;
		soundcard.solretro_dlopen_init();
		assertEquals(classes,((Object[]) object.BgL_za2classesza2z00).length);
		assertSame(c,soundcard.soundcard);
	}

	@Test
	void creatorFillsACardThenOpensIt() {
		Object devices=list(DSP), cardDevices=list(DSP,DSP), cardMixer=foreign.jstring_to_bstring("pcm");
		// The creator opens the card it filled; that open fails, and the failure's obj is the
		// filled card, which is inspected below.
		failure f=assertThrows(failure.class,() -> ((procedure) card().creator).funcall4(devices,DSP,cardDevices,cardMixer));
		assertEquals("mixer-open: Only supported by C back-end",f.getMessage());
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sc=(_KBGl_soundcardz00zz__multimediazd2soundcardzd2) f.obj;
		assertEquals(foreign.BGL_CLASS_INDEX(card()),foreign.BGL_OBJECT_CLASS_NUM(sc));
		assertSame(devices,sc.BgL_devicesz00);
		assertSame(DSP,sc.BgL_devicez00);
		assertSame(cardDevices,sc.BgL_z52devicesz52);
		assertSame(cardMixer,sc.BgL_z52mixerz52);
	}

	@Test
	void allocatorGivesABareCardThatNilInitResets() {
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sc=bare();
		assertEquals(foreign.BGL_CLASS_INDEX(card()),foreign.BGL_OBJECT_CLASS_NUM(sc));
		assertNull(sc.BgL_devicez00);
		// nil resets the bare card in place: devices and %devices become nil, device becomes empty
		// bytes, and %mixer becomes unspecified.
		assertSame(sc,((procedure) card().nil).funcall1(sc));
		assertSame(nil.nil,sc.BgL_devicesz00);
		assertArrayEquals(new byte[0],sc.BgL_devicez00);
		assertSame(nil.nil,sc.BgL_z52devicesz52);
		assertSame(unspecified.unspecified,sc.BgL_z52mixerz52);
	}

	@Test
	void fieldProceduresReadWriteAndGiveDefaults() {
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sc=bare();
		Object[] values={DSP,list(DSP),foreign.jstring_to_bstring("pcm")};
		for(int i=0;i<3;i++) {
			((procedure) field(i)[2]).funcall2(sc,values[i]);
			assertSame(values[i],((procedure) field(i)[1]).funcall1(sc));
		}
		assertArrayEquals(values,new Object[] {sc.BgL_devicez00,sc.BgL_z52devicesz52,sc.BgL_z52mixerz52});
		// Slot 6 holds the default: none for device, a procedure giving nil for %devices, and one
		// giving unspecified for %mixer.
		assertSame(foreign.BFALSE,field(0)[6]);
		assertSame(nil.nil,((procedure) field(1)[6]).funcall0());
		assertSame(unspecified.unspecified,((procedure) field(2)[6]).funcall0());
	}

	@Test
	void openTakesSoundcardsAndTheirSubclassesOnly() {
		procedure open=soundcard.BgL_soundcardzd2openzd2envz00;
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sc=bare();
		unsupported("mixer-open",sc,() -> open.funcall1(sc));
		unsupported("mixer-open",sc,() -> open.apply(list(sc)));
		// A subclass instance made by hand with hifi's class number must still be accepted by
		// open.
		Object hifi=object.BgL_registerzd2classz12zc0(symbol.intern("hifi"),symbol.intern("test"),soundcard.soundcard,0,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,new Object[0],new Object[0]);
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sub=new _KBGl_soundcardz00zz__multimediazd2soundcardzd2();
		foreign.BGL_OBJECT_CLASS_NUM_SET(sub,foreign.BGL_CLASS_INDEX(hifi));
		unsupported("mixer-open",sub,() -> open.funcall1(sub));
		_KBGl_mixerz00zz__multimediazd2mixerzd2 plain=new _KBGl_mixerz00zz__multimediazd2mixerzd2();
		foreign.BGL_OBJECT_CLASS_NUM_SET(plain,foreign.BGL_CLASS_INDEX(mixer.mixer));
		// A byte string and a plain mixer, the parent class, are both rejected with a type error
		// from &soundcard-open.
		for(Object other : new Object[] {DSP,plain}) {
			String msg=failure.show(signals("&soundcard-open",other,() -> open.funcall1(other)).msg);
			assertTrue(msg.contains("type soundcard") && msg.endsWith("soundcard.scm:2390"),msg);
			signals("&soundcard-open",other,() -> open.apply(list(other)));
		}
	}

	@Test
	void mixerGenericsReachSoundcardMethods() {
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 sc=bare();
		Object left=foreign.BINT(40), right=foreign.BINT(60);
		unsupported("mixer-close",sc,() -> mixer.BgL_mixerzd2closezd2envz00.funcall1(sc));
		unsupported("mixer-close",sc,() -> mixer.BgL_mixerzd2closezd2envz00.apply(list(sc)));
		unsupported("mixer-volume-get",sc,() -> mixer.BgL_mixerzd2volumezd2getzd2envzd2.funcall2(sc,DSP));
		unsupported("mixer-volume-get",sc,() -> mixer.BgL_mixerzd2volumezd2getzd2envzd2.apply(list(sc,DSP)));
		unsupported("mixer-volume-set!",sc,() -> mixer.BgL_mixerzd2volumezd2setz12zd2envzc0.funcall4(sc,DSP,left,right));
		unsupported("mixer-volume-set!",sc,() -> mixer.BgL_mixerzd2volumezd2setz12zd2envzc0.apply(list(sc,DSP,left,right)));
		// A byte string is no class instance, so no method exists; the failure names the generic
		// itself.
		failure f=signals(mixer.BgL_mixerzd2closezd2envz00,DSP,() -> mixer.BgL_mixerzd2closezd2envz00.funcall1(DSP));
		assertEquals("No method for this object",failure.show(f.msg));
	}
}
