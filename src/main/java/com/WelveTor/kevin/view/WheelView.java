/*
 * Draws up to five adapter items stacked around the middle, with the current one in black, and
 * lets a vertical drag change which item is current. Touch moves add the finger's travel to
 * offset, and each whole item height of offset becomes one step of setCurrentItem. setCurrentItem
 * clamps or wraps the index and tells each listener. On release the Scroller carries the leftover
 * offset back to zero, computeScroll copies its position into offset, and onDraw shifts every row
 * by offset.
 */
package com.WelveTor.kevin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of values: the current one in the middle, its neighbours above and below. A vertical
 * drag moves one item per item height; on release the wheel settles back with the interpolator.
 */
public class WheelView extends View {
	private WheelAdapter adapter;
	/**
	 * Listeners are called in the order they were added; a listener added twice is called twice.
	 */
	private List<WheelChangeListener> changeListeners = new ArrayList<WheelChangeListener>();
	private boolean cyclic;
	private Scroller scroller;
	/** -1 until the first setCurrentItem, so that one is reported too. */
	private int currentItem = -1;
	/**
	 * Pixels the rows are shifted from rest; after each move it stays under one item height from
	 * zero, because each full height is traded for a change of item.
	 */
	private int offset;
	/**
	 * The finger's Y at the previous event, so each move adds only the distance since then.
	 */
	private float lastY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		// 18 times the density, so about 18 dp; itemHeight is twice this size.
		paint.setTextSize(18 * getResources().getDisplayMetrics().density);
		scroller = new Scroller(context);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void addChangeListener(WheelChangeListener listener) {
		changeListeners.add(listener);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setInterpolator(Interpolator interpolator) {
		// computeScroll only consults the new Scroller, so a settle running on the old one is no
		// longer followed.
		scroller = new Scroller(getContext(), interpolator);
	}

	/**
	 * Past either end the index wraps round when cyclic, else it stops at the end.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemCount() == 0) {
			return;
		}
		int count = adapter.getItemCount();
		if (cyclic) {
			// This also wraps negative values: with count 10, index -1 gives (-1 % 10 + 10) % 10 =
			// 9, and 12 gives 2.
			index = (index % count + count) % count;
		} else {
			index = Math.max(0, Math.min(index, count - 1));
		}
		// An unchanged index, as when pushing against a non-cyclic end, neither notifies nor
		// redraws.
		if (index != currentItem) {
			currentItem = index;
			for (WheelChangeListener listener : changeListeners) {
				listener.onWheelChanged(this, index);
			}
			invalidate();
		}
	}

	private int itemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width fits length + 2 digit widths, for example four zeros with no adapter; height holds
		// three rows.
		int length = adapter == null ? 2 : adapter.getMaxTextLength();
		int width = (int) (paint.measureText("0") * (length + 2));
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight() * 3, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a running settle so the drag continues from the offset where it stopped.
			scroller.forceFinished(true);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			offset += (int) (event.getY() - lastY);
			lastY = event.getY();
			// Dragging down shows the items above, so the current item goes back.
			while (Math.abs(offset) >= itemHeight()) {
				// With item height 48 and offset 100, two steps of -1 leave offset 4 and move the
				// current item back by two.
				int step = offset > 0 ? -1 : 1;
				offset += step * itemHeight();
				setCurrentItem(currentItem + step);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Animates Y from offset to zero over 400 ms; release itself never changes the current
			// item.
			scroller.startScroll(0, offset, 0, -offset, 400);
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// computeScroll runs as part of drawing, so invalidating again keeps the settle going
			// until the Scroller finishes.
			offset = scroller.getCurrY();
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || currentItem < 0) {
			return;
		}
		int count = adapter.getItemCount();
		// Subtracting half of descent + ascent (ascent is negative) puts the text's vertical
		// middle on the centre line, not its baseline.
		float centerY = getHeight() / 2 + offset - (paint.descent() + paint.ascent()) / 2;
		for (int i = -2; i <= 2; i++) {
			int index = currentItem + i;
			if (cyclic) {
				// Without cyclic, rows near the ends ask the adapter for indexes outside
				// 0..count-1 unchanged; a null text draws nothing.
				index = (index % count + count) % count;
			}
			String text = adapter.getItem(index);
			if (text != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				// Rows i = -2..2 are one item height apart, while the measured height holds three,
				// so the outer two show mainly during a drag.
				canvas.drawText(text, getWidth() / 2, centerY + i * itemHeight(), paint);
			}
		}
	}
}
