/*
 * Integer layout ids; MainActivity passes activity_main to setContentView.
 */
package cn.drarenex.library;

public final class Layouts {

	public static final int activity_main = 0x7f030019;
	public static final int slidingmenu_main = 0x7f030062;

}
