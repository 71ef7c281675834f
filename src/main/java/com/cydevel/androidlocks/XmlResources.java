/*
 * Holds XML resource ids as compile-time int constants. All share the upper half 0x7f05, and the
 * password_kbd_ entries take consecutive values 0x0001 through 0x0006 after device_admin.
 */
package com.cydevel.androidlocks;

public final class XmlResources {
	public static final int device_admin=0x7f050000;
	public static final int password_kbd_numeric=0x7f050001;
	public static final int password_kbd_popup_template=0x7f050002;
	public static final int password_kbd_qwerty=0x7f050003;
	public static final int password_kbd_qwerty_shifted=0x7f050004;
	public static final int password_kbd_symbols=0x7f050005;
	public static final int password_kbd_symbols_shift=0x7f050006;
}
