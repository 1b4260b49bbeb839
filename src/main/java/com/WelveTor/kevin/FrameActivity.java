/*
 * Puts a single fragment into frame_content, chosen from the launching intent's typeKey extra, and
 * builds it only on first creation.
 */
package com.WelveTor.kevin;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.WelveTor.kevin.data.PortalArticleTitle;
import com.WelveTor.kevin.exercise2.ExtraKeys;
import com.WelveTor.kevin.fragment.AboutFragment;
import com.WelveTor.kevin.fragment.NewsContentFragment;
import com.WelveTor.kevin.fragment.TestMainFragment;

/**
 * Shows one fragment picked by the typeKey extra: 0 About, 1 the body calculators, 2 a news
 * article (the article_title extra becomes the fragment's argument).
 */
public class FrameActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_activity);
		// Skipped after recreation, when the fragment manager restores the fragment already shown;
		// replacing again would put a new, blank fragment in its place.
		if (savedInstanceState == null) {
			// A missing extra reads as 0, and any value besides 1 or 2 also gets AboutFragment.
			int type = getIntent().getIntExtra(ExtraKeys.typeKey, 0);
			Fragment fragment;
			if (type == 1) {
				fragment = new TestMainFragment();
			} else if (type == 2) {
				fragment = NewsContentFragment.newInstance((PortalArticleTitle) getIntent()
						.getSerializableExtra(ExtraKeys.articleTitleKey));
			} else {
				fragment = new AboutFragment();
			}
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
		}
	}
}
