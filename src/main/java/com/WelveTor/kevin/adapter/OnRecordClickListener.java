/*
 * Receives the id and name of the record whose row menu was tapped in RecordListAdapter.
 */
package com.WelveTor.kevin.adapter;

public interface OnRecordClickListener
{
    void onRecordClick(int id,String name);
}
