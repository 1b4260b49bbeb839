/*
 * Caches the child views of one record row so that RecordListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.WelveTor.kevin.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RecordViewHolder
{
    TextView orderView;
    ImageView picture;
    ImageView checkIcon;
    TextView nameView;
    TextView musclesView;
    TextView setView;
    TextView repeatView;
    ImageView menuIcon;
    LinearLayout menuLayout;
    LinearLayout indexLayout;
    TextView indexView;
}
