/*
 * On adapter changes, refreshes the owning StaggeredGridView's item counts and cached layout
 * state, then requests a new layout.
 */
package cn.drarenex.library.ui.view;

import android.database.DataSetObserver;

final class StaggeredGridDataObserver extends DataSetObserver {
	StaggeredGridView owner;

	@Override
	public final void onChanged() {
		StaggeredGridView.access$2200(owner);
		owner.oldItemCount=owner.itemCount;
		owner.itemCount=owner.adapter.getCount();
		RecycleBin recycler=owner.recycler;
		if (recycler.transientViews != null) {
			// Transient views are keyed by adapter position, which the data change may have
			// invalidated.
			recycler.transientViews.clear();
		}
		if (!owner.hasStableIds) {
			owner.layoutRecords.clear();
			StaggeredGridView.access$3000(owner);
			// Without stable ids the old records are dropped and every column's bottom collapses
			// back onto its top.
			for (int i=0, sz=owner.columnCount; i < sz; i++) {
				owner.itemBottoms[i]=owner.itemTops[i];
			}
		}

		owner.requestLayout();
	}

	@Override
	public final void onInvalidated() {
	}
}
