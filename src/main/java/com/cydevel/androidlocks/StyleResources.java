/*
 * Holds style resource ids as compile-time int constants. All 12 values share the upper half
 * 0x7f0c, and their lower halves cover 0x0000 through 0x000b with no gaps, though not in
 * declaration order.
 */
package com.cydevel.androidlocks;

public final class StyleResources {
	public static final int AppTheme=0x7f0c0001;
	public static final int AppBaseTheme=0x7f0c0000;

	
	public static final int LockScreen=0x7f0c000a;
	public static final int WallpaperLockScreen=0x7f0c000b;

	/**
	 * Animation (0x08) and Animation_LockScreen (0x09) are adjacent, as are Widget, Widget_Button
	 * and Widget_Button_Transparent (0x05 to 0x07).
	 */
	public static final int Animation=0x7f0c0008;
	public static final int Animation_LockScreen=0x7f0c0009;
	public static final int DialogTranslucentNoTitleBar=0x7f0c0002;
	public static final int TextAppearance_SlidingTabActive=0x7f0c0004;
	public static final int TextAppearance_SlidingTabNormal=0x7f0c0003;
	public static final int Widget=0x7f0c0005;
	public static final int Widget_Button=0x7f0c0006;
	public static final int Widget_Button_Transparent=0x7f0c0007;
}
