/*
 * Marker interface with no members, held as MyPlanFragment.selection.
 */
package com.WelveTor.kevin.useless;

public interface PlanSelectable {
}
