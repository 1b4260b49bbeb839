package com.WelveTor.kevin;

import android.view.View;
import android.widget.AdapterView;

final class MainListItemClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	MainListItemClickListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,	int position, long id)
	{
		// Only the row position is passed on to MainActivity.selectItem; the view and row id are
		// ignored.
		MainActivity.selectItem( activity, position );
	}
}
