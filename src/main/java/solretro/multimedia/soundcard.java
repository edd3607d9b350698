/*
 * Defines a soundcard object class as a subclass of the mixer class, with a string device field
 * plus fields for a devices list and a mixer value. It binds the mixer close, volume-set and
 * volume-get generics to soundcard methods that only report an unsupported-back-end error. Each
 * exported procedure is a soundcard instance whose index selects a static method in the funcall
 * and apply dispatchers. Module initialization runs once: it reads the symbol constants from a
 * string, initializes the mixer module, registers the class with its accessors, allocators and
 * init procedure, then adds the generic methods.
 */
package solretro.multimedia;

import solretro.bbool;
import solretro.foreign;
import solretro.input_port;
import solretro.nil;
import solretro.pair;
import solretro.procedure;
import solretro.runtime.Ieee.equiv;
import solretro.runtime.Ieee.fixnum;
import solretro.runtime.Ieee.port;
import solretro.runtime.Ieee.string;
import solretro.runtime.Ieee.vector;
import solretro.runtime.Llib.error;
import solretro.runtime.Llib.object;
import solretro.runtime.Read.reader;
import solretro.symbol;
import solretro.unspecified;

import java.io.Serializable;

/**
 * Every instance built in the static block acts as one callable procedure: its inherited index
 * picks a method in the dispatchers below, and its arity records how many arguments it takes.
 */
public class soundcard extends procedure implements Serializable {
	public static String __the_module_name__ = "__multimedia-soundcard";
	/**
	 * Holds eight symbols read from constantsSource: slots 0 to 5 are field names and field types,
	 * slot 6 is the class name and slot 7 is the module name.
	 */
	private static Object[] constants = new Object[8];
	private static procedure mixerCloseProc;
	private static procedure volumeSetProc;
	private static procedure volumeGetProc;
	/**
	 * Starts as null, which differs from #f, so the first initialization call runs its steps and
	 * then sets this to #f.
	 */
	private static Object requireInitialization;
	/**
	 * Stays null until initObjects registers the class, so both allocators and the type check in
	 * openSoundcardChecked depend on module initialization having run.
	 */
	public static Object soundcard;
	/**
	 * Procedure with index 3, so calling it runs openSoundcardChecked; it is also handed to class
	 * registration in initObjects.
	 */
	public static procedure BgL_soundcardzd2openzd2envz00;
	private static byte[] mixerOpenName;
	private static byte[] unsupportedMessage;
	private static byte[] sourceFileName;
	private static byte[] openErrorName;
	private static byte[] typeName;
	private static procedure deviceSetProc;
	private static procedure deviceGetProc;
	private static byte[] emptyString;
	private static procedure defaultDevicesProc;
	private static procedure devicesSetProc;
	private static procedure devicesGetProc;
	private static byte[] mixerCloseName;
	private static procedure defaultMixerProc;
	private static procedure mixerSetProc;
	private static procedure mixerGetProc;
	private static byte[] volumeSetName;
	private static procedure initProc;
	private static byte[] volumeGetName;
	private static procedure allocateEmptyProc;
	private static procedure allocateProc;
	private static byte[] moduleName;
	private static byte[] constantsSource;

	public soundcard() {
		super();
	}

	@Override
	public Object funcall0() {
		// Zero-argument entries: 6 and 9 return the field defaults and 13 allocates a bare
		// instance; any other index is passed to the procedure base class.
		switch(super.index) {
			case 6:
				return defaultDevices(this);
			case 9:
				return defaultMixer(this);
			case 13:
				return allocateEmptySoundcard(this);
			default:
				return super.funcall0();
		}
	}

	@Override
	public Object funcall1(Object first) {
		switch(super.index) {
			case 0:
				return mixerCloseSoundcard(this,first);
			case 3:
				return openSoundcardChecked(this,first);
			case 5:
				return getDevice(this,first);
			case 8:
				return getDevices(this,first);
			case 11:
				return getMixer(this,first);
			case 12:
				return initSoundcard(this,first);
			default:
				return super.funcall1(first);
		}
	}

	@Override
	public Object funcall2(Object first,Object second) {
		switch(super.index) {
			case 2:
				return mixerVolumeGetSoundcard(this,first,second);
			case 4:
				return setDevice(this,first,second);
			case 7:
				return setDevices(this,first,second);
			case 10:
				return setMixer(this,first,second);
			default:
				return super.funcall2(first,second);
		}
	}

	@Override
	public Object funcall4(Object first,Object second,Object third,Object fourth) {
		switch(super.index) {
			case 1:
				return mixerVolumeSetSoundcard(this,first,second,third,fourth);
			case 14:
				return allocateSoundcard(this,first,second,third,fourth);
			default:
				return super.funcall4(first,second,third,fourth);
		}
	}

	@Override
	public Object apply(Object args) {
		// Arguments arrive as a list and are taken by walking cdr links, so the list must hold at
		// least as many elements as the selected method takes.
		switch(super.index) {
			case 0:
				return mixerCloseSoundcard(this,((pair) args).car);
			case 1:
				// Example: for the list (card dev l r), car gives card, then the second, third and
				// fourth elements give dev, l and r in that order.
				return mixerVolumeSetSoundcard(this,((pair) args).car,((pair) ((pair) args).cdr).car,((pair) ((pair) ((pair) args).cdr).cdr).car,((pair) ((pair) ((pair) ((pair) args).cdr).cdr).cdr).car);
			case 2:
				return mixerVolumeGetSoundcard(this,((pair) args).car,((pair) ((pair) args).cdr).car);
			case 3:
				return openSoundcardChecked(this,((pair) args).car);
			case 4:
				return setDevice(this,((pair) args).car,((pair) ((pair) args).cdr).car);
			case 5:
				return getDevice(this,((pair) args).car);
			case 6:
				return defaultDevices(this);
			case 7:
				return setDevices(this,((pair) args).car,((pair) ((pair) args).cdr).car);
			case 8:
				return getDevices(this,((pair) args).car);
			case 9:
				return defaultMixer(this);
			case 10:
				return setMixer(this,((pair) args).car,((pair) ((pair) args).cdr).car);
			case 11:
				return getMixer(this,((pair) args).car);
			case 12:
				return initSoundcard(this,((pair) args).car);
			case 13:
				return allocateEmptySoundcard(this);
			case 14:
				return allocateSoundcard(this,((pair) args).car,((pair) ((pair) args).cdr).car,((pair) ((pair) ((pair) args).cdr).cdr).car,((pair) ((pair) ((pair) ((pair) args).cdr).cdr).cdr).car);
			default:
				return super.apply(args);
		}
	}

	public static void solretro_dlopen_init() {
		// Starts module initialization with checksum 0 and no caller name.
		BgL_modulezd2initializa7ationz75(0,null);
	}

	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		// the flag is set to #f once the module has been initialized
		if(requireInitialization!=bbool.faux) {
			// Setting the flag before running the steps makes a nested or repeated call return
			// unspecified instead of starting over. The order matters: constants come before
			// objects because the class fields use them, the mixer module comes before objects
			// because it supplies the superclass, and the class is registered before methods are
			// attached to it.
			requireInitialization=bbool.faux;
			initLibraryModules();
			initConstants();
			initImportedModules();
			initObjects();
			initGenerics();
			initMethods();
			return initToplevel();
		} else
			return unspecified.unspecified;
	}

	private static Object initLibraryModules() {
		
		// Initializes each runtime library this module uses, passing this module's name as the
		// caller.
		error.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		object.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		reader.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		port.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		equiv.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		fixnum.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		string.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		vector.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-soundcard"));
		return unspecified.unspecified;
	}

	private static Object initConstants() {
		// Opens a string port over the whole constants text, from offset 0 up to its length.
		input_port p=port.BgL_openzd2inputzd2stringz12z12(constantsSource,foreign.BINT(0),foreign.BINT(constantsSource.length));
		int i=7;
		// read the constants back to front
		do{
			// Example: the first datum read, __multimedia-soundcard, lands in slot 7 and soundcard
			// lands in slot 6, continuing down to device in slot 0.
			constants[i]=reader.read(p,bbool.faux);}
		while((--i)!=(-1));
		return unspecified.unspecified;
	}

	private static Object initToplevel() {
		return unspecified.unspecified;
	}

	public static Object BgL_soundcardzd2openzd2(_KBGl_soundcardz00zz__multimediazd2soundcardzd2 card) {
		// Reports the unsupported-back-end error under the name mixer-open, with the card
		// attached; nothing is opened.
		return error.error(mixerOpenName,unsupportedMessage,card);
	}

	private static Object initObjects() {
		Object[] fields=new Object[3];
		// Field 0 is device with type bstring, read through index 5 and written through index 4;
		// it passes true where the other two fields pass false, and it has no default procedure.
		fields[0]=object.BgL_makezd2classzd2fieldz00((symbol)constants[0],deviceGetProc,deviceSetProc,true,false,foreign.BFALSE,foreign.BFALSE,(symbol)constants[1]);
		// Field 1 is %devices with type pair-nil, and its default comes from defaultDevicesProc,
		// which returns the empty list.
		fields[1]=object.BgL_makezd2classzd2fieldz00((symbol)constants[2],devicesGetProc,devicesSetProc,false,false,foreign.BFALSE,defaultDevicesProc,(symbol)constants[3]);
		// Field 2 is %mixer with type obj, and its default comes from defaultMixerProc, which
		// returns unspecified.
		fields[2]=object.BgL_makezd2classzd2fieldz00((symbol)constants[4],mixerGetProc,mixerSetProc,false,false,foreign.BFALSE,defaultMixerProc,(symbol)constants[5]);
		// Registers class soundcard in module __multimedia-soundcard under superclass mixer.mixer,
		// passing the four-argument allocator, the bare allocator, the open procedure, the init
		// procedure, the three fields and an empty trailing array.
		soundcard=object.BgL_registerzd2classz12zc0((symbol)constants[6],(symbol)constants[7],mixer.mixer,29670,allocateProc,allocateEmptyProc,BgL_soundcardzd2openzd2envz00,initProc,foreign.BFALSE,fields,new Object[0]);
		return unspecified.unspecified;
	}

	private static Object initGenerics() {
		return unspecified.unspecified;
	}

	private static Object initMethods() {
		// Each call adds a soundcard method to one mixer generic, so the class must already be
		// registered by initObjects.
		object.BgL_genericzd2addzd2methodz12z12(mixer.BgL_mixerzd2closezd2envz00,soundcard,mixerCloseProc,mixerCloseName);
		object.BgL_genericzd2addzd2methodz12z12(mixer.BgL_mixerzd2volumezd2setz12zd2envzc0,soundcard,volumeSetProc,volumeSetName);
		return object.BgL_genericzd2addzd2methodz12z12(mixer.BgL_mixerzd2volumezd2getzd2envzd2,soundcard,volumeGetProc,volumeGetName);
	}

	private static Object initImportedModules() {
		// Runs the mixer module's initialization, which provides the superclass that initObjects
		// needs.
		return mixer.BgL_modulezd2initializa7ationz75(176492886,moduleName);
	}

	private static _KBGl_soundcardz00zz__multimediazd2soundcardzd2 allocateSoundcard(procedure self,Object devices,Object device,Object soundcardDevices,Object soundcardMixer) {
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 instance=new _KBGl_soundcardz00zz__multimediazd2soundcardzd2();
		// Tags the new object with the registered class's index, which is what the class lookup in
		// openSoundcardChecked reads back.
		foreign.BGL_OBJECT_CLASS_NUM_SET(instance,foreign.BGL_CLASS_INDEX(soundcard));
		// The four arguments are stored in order: the inherited devices field, then device, then
		// %devices, then %mixer.
		instance.BgL_devicesz00=devices;
		// The device argument is cast to byte[], so a value that is not a Solretro string fails here
		// with ClassCastException.
		instance.BgL_devicez00=(byte[]) device;
		instance.BgL_z52devicesz52=soundcardDevices;
		instance.BgL_z52mixerz52=soundcardMixer;
		((procedure) (object.BgL_classzd2constructorzd2(soundcard))).funcall1(instance);
		return instance;
	}

	private static _KBGl_soundcardz00zz__multimediazd2soundcardzd2 allocateEmptySoundcard(procedure self) {
		_KBGl_soundcardz00zz__multimediazd2soundcardzd2 instance=new _KBGl_soundcardz00zz__multimediazd2soundcardzd2();
		// Only the class tag is set here; initSoundcard is what later gives the fields their
		// defaults.
		foreign.BGL_OBJECT_CLASS_NUM_SET(instance,foreign.BGL_CLASS_INDEX(soundcard));
		return instance;
	}

	/**
	 * Gives a card its defaults: the empty list for the inherited devices field and for %devices,
	 * the empty string for device, and unspecified for %mixer. The card must be a soundcard
	 * instance because it is cast to both classes. Returns the same card.
	 */
	private static Object initSoundcard(procedure self,Object card) {
		((_KBGl_mixerz00zz__multimediazd2mixerzd2) card).BgL_devicesz00=nil.nil;
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_devicez00=emptyString;
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52devicesz52=nil.nil;
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52mixerz52=unspecified.unspecified;
		return card;
	}

	private static Object getMixer(procedure self,Object card) {
		return ((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52mixerz52;
	}

	/**
	 * Setters store the value without any check and return unspecified.
	 */
	private static Object setMixer(procedure self,Object card,Object value) {
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52mixerz52=value;
		return unspecified.unspecified;
	}

	private static Object defaultMixer(procedure self) {
		return unspecified.unspecified;
	}

	private static Object getDevices(procedure self,Object card) {
		return ((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52devicesz52;
	}

	private static Object setDevices(procedure self,Object card,Object value) {
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_z52devicesz52=value;
		return unspecified.unspecified;
	}

	private static Object defaultDevices(procedure self) {
		return nil.nil;
	}

	private static byte[] getDevice(procedure self,Object card) {
		return ((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_devicez00;
	}

	/**
	 * The value is cast to byte[], so a value that is not a string fails with ClassCastException
	 * and the field is left unchanged.
	 */
	private static Object setDevice(procedure self,Object card,Object value) {
		((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card).BgL_devicez00=(byte[]) value;
		return unspecified.unspecified;
	}

	private static Object openSoundcardChecked(procedure self,Object card) {
		// Any argument that is not a runtime object skips straight to the type error at the end.
		if(foreign.BGL_OBJECTP(card)) {
			// the argument must be an instance of soundcard or of one of its subclasses
			solretro.object instance=foreign.BGL_AS_OBJECT(card);
			int depth=foreign.BGL_CLASS_DEPTH(soundcard);
			// Looks up the argument's class in the global class vector, indexing by its class
			// number minus OBJECT_TYPE.
			Object cardClass=foreign.BGL_AS_VECTOR(object.BgL_za2classesza2z00)[foreign.BGL_OBJECT_CLASS_NUM(instance)-foreign.OBJECT_TYPE];
			boolean sameClass=foreign.EQ(soundcard,cardClass);
			boolean isSoundcard;
			if(!sameClass) {
				// A class no deeper than soundcard, other than soundcard itself, cannot descend
				// from it; for a deeper class, its ancestor at soundcard's depth must be
				// soundcard. Example: if soundcard sits at depth 2, a depth-3 class passes only
				// when ancestor 2 is soundcard.
				if(depth>=foreign.BGL_CLASS_DEPTH(foreign.BGL_AS_CLASS(cardClass)))
					isSoundcard=false;
				else
					isSoundcard=foreign.EQ(foreign.BGL_CLASS_ANCESTORS_REF(foreign.BGL_AS_CLASS(cardClass),depth),soundcard);
			}else
				isSoundcard=sameClass;
			// A passing argument reaches BgL_soundcardzd2openzd2, which itself reports the
			// unsupported error.
			if(isSoundcard)
				return BgL_soundcardzd2openzd2(((_KBGl_soundcardz00zz__multimediazd2soundcardzd2) card));
		}
		// Every argument that fails the check ends here with a type error naming &soundcard-open
		// and the expected type soundcard.
		throw foreign.fail(error.BgL_typezd2errorzd2(sourceFileName,foreign.BINT(2390),openErrorName,typeName,card),foreign.BFALSE,foreign.BFALSE);
	}

	private static Object mixerVolumeGetSoundcard(procedure self,Object card,Object device) {
		// Ignores the device argument and reports the unsupported error under the name
		// mixer-volume-get.
		return error.error(volumeGetName,unsupportedMessage,card);
	}

	private static Object mixerVolumeSetSoundcard(procedure self,Object card,Object device,Object left,Object right) {
		// Ignores the device and both channel values, reporting the unsupported error under
		// mixer-volume-set!.
		return error.error(volumeSetName,unsupportedMessage,card);
	}

	private static Object mixerCloseSoundcard(procedure self,Object card) {
		// Reports the unsupported error under mixer-close, leaving the card untouched.
		return error.error(mixerCloseName,unsupportedMessage,card);
	}

	static {
		// Builds the name strings and procedure objects as soon as the class loads, before module
		// initialization reads them in initObjects and initMethods.
		moduleName=foreign.jstring_to_bstring("__multimedia-soundcard");
		volumeGetName=foreign.jstring_to_bstring("mixer-volume-get");
		{
			// Each block makes one dispatcher instance: its index must match a case label above
			// and its arity the funcall variant that handles it, here four for allocateSoundcard.
			procedure subprocedure=new soundcard();
			subprocedure.index=14;
			subprocedure.arity=4;
			allocateProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=13;
			subprocedure.arity=0;
			allocateEmptyProc=subprocedure;
		}
		volumeSetName=foreign.jstring_to_bstring("mixer-volume-set!");
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=12;
			subprocedure.arity=1;
			initProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=11;
			subprocedure.arity=1;
			mixerGetProc=subprocedure;
		}
		mixerCloseName=foreign.jstring_to_bstring("mixer-close");
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=10;
			subprocedure.arity=2;
			mixerSetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=9;
			subprocedure.arity=0;
			defaultMixerProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=8;
			subprocedure.arity=1;
			devicesGetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=7;
			subprocedure.arity=2;
			devicesSetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=6;
			subprocedure.arity=0;
			defaultDevicesProc=subprocedure;
		}
		// The shared empty string that initSoundcard uses as the device default.
		emptyString=foreign.jstring_to_bstring("");
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=5;
			subprocedure.arity=1;
			deviceGetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=4;
			subprocedure.arity=2;
			deviceSetProc=subprocedure;
		}
		typeName=foreign.jstring_to_bstring("soundcard");
		openErrorName=foreign.jstring_to_bstring("&soundcard-open");
		sourceFileName=foreign.jstring_to_bstring("/private/tmp/solretro-20260509-10592-t2pfdo/solretro-4.7a/api/multimedia/src/Llib/soundcard.scm");
		// The message shared by every unsupported-operation error this module reports.
		unsupportedMessage=foreign.jstring_to_bstring("Only supported by C back-end");
		mixerOpenName=foreign.jstring_to_bstring("mixer-open");
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=3;
			subprocedure.arity=1;
			BgL_soundcardzd2openzd2envz00=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=2;
			subprocedure.arity=2;
			volumeGetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=1;
			subprocedure.arity=4;
			volumeSetProc=subprocedure;
		}
		{
			procedure subprocedure=new soundcard();
			subprocedure.index=0;
			subprocedure.arity=1;
			mixerCloseProc=subprocedure;
		}
		// Space-separated data read by initConstants; its eight items must match the size of
		// constants and the slot numbers used in initObjects.
		constantsSource=foreign.jstring_to_bstring("__multimedia-soundcard soundcard obj %mixer pair-nil %devices bstring device ");
	}
}
