/*
 * Wraps a public String-to-Object HashMap that the constructor creates.
 */
package cn.drarenex.library.task;

import java.util.HashMap;

public final class ParamMap {
	public ParamMap() {
		params = new HashMap<String, Object>();
	}

	public HashMap<String, Object> params = null;
}
