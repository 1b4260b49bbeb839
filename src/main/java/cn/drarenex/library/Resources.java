/*
 * Declares an empty final class with no members or methods.
 */
package cn.drarenex.library;

public final class Resources {

}
