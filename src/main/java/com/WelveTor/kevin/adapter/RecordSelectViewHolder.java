/*
 * Caches the child views of one selectable record row so that RecordSelectAdapter can rebind a
 * recycled row without new lookups.
 */
package com.WelveTor.kevin.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RecordSelectViewHolder
{
    TextView nameView;
    TextView musclesView;
    TextView orderView;
    TextView setView;
    TextView repeatView;
    ImageView picture;
    CheckBox checkBox;
    /** 选项头的自定义布局 */
    LinearLayout indexLayout;
    TextView indexView;
}
