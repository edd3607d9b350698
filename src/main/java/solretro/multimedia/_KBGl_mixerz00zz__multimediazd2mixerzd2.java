/*
 * Java instance layout of mixer objects, carrying only the devices field.
 */
package solretro.multimedia;

public class _KBGl_mixerz00zz__multimediazd2mixerzd2 extends solretro.object {
	public Object BgL_devicesz00;
}
