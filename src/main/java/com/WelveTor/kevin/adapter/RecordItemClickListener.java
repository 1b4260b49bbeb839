/*
 * Holds the id and name of one record, taken when its row was bound, and passes them to the
 * RecordListAdapter's OnRecordClickListener when the row's menu area is clicked.
 */
package com.WelveTor.kevin.adapter;

import android.view.View;

final class RecordItemClickListener implements View.OnClickListener
{
    private final int recordId;
    private final String recordName;
    final RecordListAdapter adapter;
    RecordItemClickListener(RecordListAdapter adapter, int recordId, String recordName)
    {
        this.adapter = adapter;
        this.recordId = recordId;
        this.recordName = recordName;
    }
    
    @Override
    public final void onClick(final View v)
    {
        // The listener is read at click time and must be set before then.
        adapter.listener.onRecordClick(recordId, recordName);
    }
    
}
