/*
 * Per-item grid layout data: column, height, item id (-1 until set), column span and optional
 * margins per spanned column.
 */
package cn.drarenex.library.ui.view;

final class LayoutRecord {
	int[] margins;
	public int column;
	public int height;
	public long id=-1L;
	public int span;

	private LayoutRecord() {
	}

	LayoutRecord(byte marker) {
		this();
	}

	public final int getMarginAbove(int offset) {
		// margins stores one above/below pair per spanned column, so offset 2 of a span-3 record
		// reads indices 4 and 5; without margins the result is 0.
		return margins == null ? 0 : margins[(offset * 2)];
	}

	public final int getMarginBelow(int offset) {
		return margins == null ? 0 : margins[(offset * 2 + 1)];
	}

	final void allocateMargins() {
		// Allocates once, sized from span at that moment, so span must be set first; later span
		// changes never resize it.
		if (margins == null) {
			margins=new int[span * 2];
		}
	}

	@Override
	public final String toString() {
		String msg="LayoutRecord{c=" + column + ", id=" + id + " h=" + height + " s=" + span;
		if (margins != null) {
			msg+=" margins[above, below](";
			for (int i=0; i < margins.length; i+=2) {
				msg=msg + "[" + margins[i] + ", " + margins[(i + 1)] + "]";
			}
			msg+=")";
		}
		msg+="}";
		return msg;
	}
}
