/*
 * Soundcard instances: mixer's devices field plus device bytes, %devices and %mixer.
 */
package solretro.multimedia;

public class _KBGl_soundcardz00zz__multimediazd2soundcardzd2 extends _KBGl_mixerz00zz__multimediazd2mixerzd2 {
	public byte[] BgL_devicez00;
	public Object BgL_z52devicesz52;
	public Object BgL_z52mixerz52;
}
