/*
 * Caches the child views of one exercise row so that ExerciseListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.WelveTor.kevin.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExerciseViewHolder
{
    TextView nameView;
    TextView musclesView;
    TextView orderView;
    ImageView picture;
    CheckBox checkBox;
    /** 选项头的自定义布局 */
    LinearLayout indexLayout;
    TextView indexView;
}
