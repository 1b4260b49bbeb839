/*
 * Receives the popup's five set values when the user saves.
 */
package com.WelveTor.kevin.plan;

public interface SetsResultCallback {
	public void onSetsChanged(int[] setValues);
}
