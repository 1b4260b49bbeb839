/*
 * Makes a span of text clickable so that tapping it calls openReferPlans on the owning
 * PlanInfoActivity.
 */
package com.WelveTor.kevin;

import android.text.style.ClickableSpan;
import android.view.View;

final class PlanInfoClickableSpan extends ClickableSpan
{
	final PlanInfoActivity activity;

	PlanInfoClickableSpan( PlanInfoActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick( View view )
	{
		activity.openReferPlans();
	}
}
