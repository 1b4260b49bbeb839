/*
 * Caches the child views of one plan row so that PlanListAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PlanViewHolder
{
    ImageView picture;
    TextView nameView;
    TextView equipmentView;
    TextView daysView;
    TextView levelView;
    TextView goalView;
    TextView placeView;
    LinearLayout menuLayout;
}
