/*
 * Defines the abstract class mixer and three generics, close, volume-get and volume-set!, which
 * take one, two and four arguments. Each generic is an instance of this class. Its index picks a
 * branch in funcall1, funcall2, funcall4 and apply, and that branch finds the method for the first
 * argument and calls it with the same arguments. Initialization runs once: it sets up the library
 * modules, reads the class and module names into constants, and then registers the class, which
 * needs those constants.
 */
package solretro.multimedia;

import solretro.bbool;
import solretro.foreign;
import solretro.input_port;
import solretro.pair;
import solretro.procedure;
import solretro.runtime.Ieee.port;
import solretro.runtime.Llib.object;
import solretro.runtime.Read.reader;
import solretro.unspecified;

import java.io.Serializable;

public class mixer extends procedure implements Serializable {
	public static String __the_module_name__ = "__multimedia-mixer";
	private static Object[] constants = new Object[2];
	private static Object requireInitialization;
	public static Object mixer;
	public static procedure BgL_mixerzd2closezd2envz00;
	public static procedure BgL_mixerzd2volumezd2getzd2envzd2;
	public static procedure BgL_mixerzd2volumezd2setz12zd2envzc0;
	private static byte[] constantsSource;

	public mixer() {
		super();
	}

	// Each generic calls the method that its first argument's class holds for it.
	@Override
	public Object funcall1(Object first) {
		// Only index 0, the close generic, takes one argument; any other index goes to the base
		// procedure.
		switch(super.index) {
			case 0:
				// this, the generic itself, is the key for find-method, which picks the method for
				// first's class.
				return ((procedure) object.BgL_findzd2methodzd2(first,this)).funcall1(first);
			default:
				return super.funcall1(first);
		}
	}

	@Override
	public Object funcall2(Object first,Object second) {
		switch(super.index) {
			case 1:
				return ((procedure) object.BgL_findzd2methodzd2(first,this)).funcall2(first,second);
			default:
				return super.funcall2(first,second);
		}
	}

	@Override
	public Object funcall4(Object first,Object second,Object third,Object fourth) {
		switch(super.index) {
			case 2:
				return ((procedure) object.BgL_findzd2methodzd2(first,this)).funcall4(first,second,third,fourth);
			default:
				return super.funcall4(first,second,third,fourth);
		}
	}

	@Override
	public Object apply(Object args) {
		switch(super.index) {
			case 0:
			case 1:
			case 2:
				// All three generics accept apply: the car of the argument list is the dispatch
				// object, and the whole list is passed on unchanged.
				return ((procedure) object.BgL_findzd2methodzd2(((pair) args).car,this)).apply(args);
			default:
				return super.apply(args);
		}
	}

	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		// the flag is set to #f once the module has been initialized
		if(requireInitialization!=bbool.faux) {
			requireInitialization=bbool.faux;
			initLibraryModules();
			initConstants();
			return initObjects();
		} else
			return unspecified.unspecified;
	}

	private static Object initLibraryModules() {
		object.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-mixer"));
		reader.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-mixer"));
		return port.BgL_modulezd2initializa7ationz75(0,foreign.jstring_to_bstring("__multimedia-mixer"));
	}

	private static Object initConstants() {
		input_port p=port.BgL_openzd2inputzd2stringz12z12(constantsSource,foreign.BINT(0),foreign.BINT(constantsSource.length));
		// read the constants back to front
		for(int i=1;i!=(-1);i--)
			constants[i]=reader.read(p,bbool.faux);
		return unspecified.unspecified;
	}

	private static Object initObjects() {
		// The abstract class mixer: no super, fields or virtuals, and nothing to create it.
		mixer=object.BgL_registerzd2classz12zc0(constants[0],constants[1],foreign.BFALSE,54918,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,foreign.BFALSE,new Object[0],new Object[0]);
		return unspecified.unspecified;
	}

	static {
		{
			// The index must match a case in funcallN and apply, and arity gives the argument
			// count: index 2 takes 4 arguments through funcall4.
			procedure subprocedure=new mixer();
			subprocedure.index=2;
			subprocedure.arity=4;
			BgL_mixerzd2volumezd2setz12zd2envzc0=subprocedure;
		}
		{
			procedure subprocedure=new mixer();
			subprocedure.index=1;
			subprocedure.arity=2;
			BgL_mixerzd2volumezd2getzd2envzd2=subprocedure;
		}
		{
			procedure subprocedure=new mixer();
			subprocedure.index=0;
			subprocedure.arity=1;
			BgL_mixerzd2closezd2envz00=subprocedure;
		}
		constantsSource=foreign.jstring_to_bstring("__multimedia-mixer mixer ");
	}
}
