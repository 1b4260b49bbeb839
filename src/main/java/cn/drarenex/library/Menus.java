/*
 * Integer menu id that MainActivity inflates into its options menu.
 */
package cn.drarenex.library;

public final class Menus {
	public static final int main = 0x7f0f0000;
}
