/*
 * Parcelable creator that rebuilds StaggeredGridView.SavedState from a parcel and allocates typed
 * arrays of it.
 */
package cn.drarenex.library.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new StaggeredGridView.SavedState(in, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new StaggeredGridView.SavedState[size];
	}
}
