/*
 * Tab click listener that moves the plans pager to its fixed position and slides the pager in from
 * the side the target page lies on.
 */
package com.WelveTor.kevin.useless;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.WelveTor.kevin.BaseApplication;

public final class ReferPlansPageClickListener implements View.OnClickListener {

	final ReferPlansViewPage page;

	private int position = 0;

	public ReferPlansPageClickListener(ReferPlansViewPage page, int index) {
		this.page = page;
		this.position = index;
	}

	@Override
	public final void onClick(View v) {
		// The slide distance is BaseApplication.screenWidth, and the animation plays only when
		// that value is positive.
		int slideDistance = BaseApplication.screenWidth;
		// Used when the target is already the current page: a 2-pixel shift to the left.
		Animation anim = new TranslateAnimation(0, -2, 0, 0);

		int currentPageIndex = page.pager.getCurrentItem();

		// With current page 0 and target 2, the pager slides in from +screenWidth to 0, from the
		// right; with current page 2 and target 0, it comes from the left.
		if (currentPageIndex < position) {
			anim = new TranslateAnimation(slideDistance, 0, 0, 0);
		} else if (currentPageIndex > position) {
			anim = new TranslateAnimation(-slideDistance, 0, 0, 0);
		}

		// setFillAfter keeps the view at the animation's end position; the animation lasts 300 ms.
		anim.setFillAfter(true);
		anim.setDuration(300);

		page.pager.setCurrentItem(position);

		if (slideDistance > 0) {
			page.pager.startAnimation(anim);
		}
	}
}
