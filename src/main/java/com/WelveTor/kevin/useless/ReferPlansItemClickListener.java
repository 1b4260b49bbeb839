/*
 * Row click listener for ReferPlansFragment's list. Row clicks take no action; plan selection
 * reaches the page through the adapter's OnPlanClickListener instead.
 */
package com.WelveTor.kevin.useless;

import android.view.View;
import android.widget.AdapterView;

final class ReferPlansItemClickListener implements AdapterView.OnItemClickListener {
	
	ReferPlansFragment fragment;
	ReferPlansItemClickListener(ReferPlansFragment _fragment)
	{
		fragment = _fragment;
	}
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {	
    }
}
