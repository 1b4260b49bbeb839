/*
 * Generic final class holding a private int count that starts at 0.
 */
package cn.drarenex.library.task;

public final class Counter<T> {
	private int count = 0;
}
