package com.WelveTor.kevin;

import android.os.Bundle;

import com.WelveTor.kevin.fragment.NewsMainFragment;

/**
 * The portal news screen: NewsMainFragment fills it and puts the categories in its action bar.
 */
public class NewsMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new NewsMainFragment()).commit();
		}
	}
}
