/*
 * Pairs each attribute id array with int constants that give positions inside it. For example,
 * TextClock_timeZone is 2, the third element of the three-element TextClock array. The arrays hold
 * values with upper half 0x7f01.
 */
package com.cydevel.androidlocks;

public final class StyleableResources {
	public static final int[] LockPatternView=new int[]{0x7f010001};
	public static final int LockPatternView_aspect=0;
	
	public static final int[] SlidingTab = new int[] { 0x7f010000 };
	public static final int SlidingTab_orientation = 0;
	
	/**
	 * The index constants must stay in step with element order: swapping the two values in this
	 * array without swapping the indexes would make windowEnterAnimation read the exit entry.
	 */
	public static final int[] WindowAnimation=new int[]{0x7f010002, 0x7f010003};
	public static final int WindowAnimation_windowEnterAnimation=0;
	public static final int WindowAnimation_windowExitAnimation=1;
	
	public static final int[] TextClock = { 0x7f010004, 0x7f010005, 0x7f010006 };
	public static final int TextClock_format12Hour = 0;
	public static final int TextClock_format24Hour = 1;
	public static final int TextClock_timeZone = 2;
}
