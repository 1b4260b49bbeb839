/*
 * Caches the four text views of one log row, so RecordLogAdapter can fill recycled rows without
 * looking them up again.
 */
package com.WelveTor.kevin.adapter;

import android.widget.TextView;

final class LogViewHolder {
    final RecordLogAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView weightView;
    TextView repeatView;
    LogViewHolder(RecordLogAdapter adapter) {
        this.adapter = adapter;
    }
}
