/*
 * Moves the tab cursor when the plans pager settles on a page, animating it from the old tab's
 * offset to the new one's over 300 ms.
 */
package com.WelveTor.kevin.useless;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class ReferPlansPageListener implements OnPageChangeListener {

	final ReferPlansViewPage page;

	ReferPlansPageListener(ReferPlansViewPage page) {
		this.page = page;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int pageIndex, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int pageIndex) {
		int tabWidth = page.tabWidth;
		// Offsets are index times tabWidth; with tabWidth 120, going from page 0 to 2 slides 0 to
		// 240. currentIndex is updated only after this line, so the start point uses the old
		// index.
		Animation anim = new TranslateAnimation(page.currentIndex * tabWidth, pageIndex * tabWidth, 0, 0);
		page.currentIndex = pageIndex;
		anim.setFillAfter(true);
		anim.setDuration(300);
		page.cursor.startAnimation(anim);
	}
}
