/*
 * Holds detached grid children for reuse: views with transient state are kept by adapter position,
 * all others go into a scrap list for their view type.
 */
package cn.drarenex.library.ui.view;

import android.support.v4.view.ViewCompat;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

final class RecycleBin {
	private int maxScrap;
	ArrayList<View>[] scrapViews;
	SparseArray<View> transientViews;
	int viewTypeCount;
	StaggeredGridView mainView;

	public final void addScrapView(View view) {
		GridLayoutParams lp=(GridLayoutParams) view.getLayoutParams();
		if (ViewCompat.hasTransientState(view)) {
			if (transientViews == null) {
				transientViews=new SparseArray<View>();
			}
			// A second view at the same position replaces the first.
			transientViews.put(lp.position, view);
		} else {
			int childCount=mainView.getChildCount();
			// maxScrap only grows, tracking the largest child count seen; with 5 children each
			// type keeps at most 5 views and later ones are dropped.
			if (childCount > maxScrap) {
				maxScrap=childCount;
			}
			ArrayList<View> scrap=scrapViews[lp.viewType];
			if (scrap.size() < maxScrap) {
				scrap.add(view);
			}
		}
	}
}
