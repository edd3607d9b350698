// Stand-in for the solretro runtime: the object library module (classes, fields, generics).
package solretro.runtime.Llib;

import java.util.Arrays;
import solretro.foreign;
import solretro.klass;
import solretro.unspecified;

public class object {
	public static Object BgL_za2classesza2z00=new Object[0];

	public static Object BgL_modulezd2initializa7ationz75(int checksum,byte[] from) {
		return unspecified.unspecified;
	}

	public static Object BgL_makezd2classzd2fieldz00(Object name,Object getter,Object setter,boolean ro,boolean virtual,Object info,Object defaultValue,Object type) {
		return new Object[] {name,getter,setter,ro,virtual,info,defaultValue,type};
	}

	public static Object BgL_registerzd2classz12zc0(Object name,Object module,Object sup,int hash,Object creator,Object allocator,Object constructor,Object nil,Object shrink,Object[] fields,Object[] virtuals) {
		klass c=new klass();
		c.name=name;
		c.module=module;
		c.creator=creator;
		c.allocator=allocator;
		c.constructor=constructor;
		c.nil=nil;
		c.fields=fields;
		Object[] supers=sup instanceof klass ? ((klass) sup).ancestors : new Object[0];
		c.ancestors=Arrays.copyOf(supers,supers.length+1);
		c.ancestors[supers.length]=c;
		Object[] classes=Arrays.copyOf((Object[]) BgL_za2classesza2z00,((Object[]) BgL_za2classesza2z00).length+1);
		c.index=classes.length-1+foreign.OBJECT_TYPE;
		classes[classes.length-1]=c;
		BgL_za2classesza2z00=classes;
		return c;
	}

	public static Object BgL_genericzd2addzd2methodz12z12(Object generic,Object c,Object method,Object name) {
		((klass) c).methods.put(generic,method);
		return unspecified.unspecified;
	}

	public static Object BgL_classzd2constructorzd2(Object c) {
		return ((klass) c).constructor;
	}

	public static Object BgL_findzd2methodzd2(Object obj,Object generic) {
		if(foreign.BGL_OBJECTP(obj)) {
			Object[] ancestors=((klass) foreign.BGL_AS_VECTOR(BgL_za2classesza2z00)[foreign.BGL_OBJECT_CLASS_NUM(foreign.BGL_AS_OBJECT(obj))-foreign.OBJECT_TYPE]).ancestors;
			for(int i=ancestors.length-1;i>=0;i--) {
				Object method=((klass) ancestors[i]).methods.get(generic);
				if(method!=null)
					return method;
			}
		}
		return error.error(generic,"No method for this object",obj);
	}
}
