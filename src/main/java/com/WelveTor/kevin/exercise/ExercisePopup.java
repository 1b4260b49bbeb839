/*
 * Builds a full-screen popup that shows a muscle picture, its name and its guide text. The
 * package-visible popupWindow field is shared with PopupCloseListener, PopupImageClickListener and
 * PopupTouchDismissListener, which close it directly. Each call to show replaces the window from
 * the previous call, and dismiss reports whether a visible window was closed.
 */
package com.WelveTor.kevin.exercise;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.WelveTor.kevin.R;
import com.WelveTor.kevin.exercise2.ExerciseData;
import com.WelveTor.kevin.util.ToastUtils;

/**
 * 显示肌肉图片和说明的弹出窗
 */
public final class ExercisePopup {
	/**
	 * Null until the first show call. A new window replaces it on each show call, and dismiss does
	 * not reset it.
	 */
	PopupWindow popupWindow;
	// image tag
	private String imageTag = "ExercisesPopImg";

	private Activity activity;

	public ExercisePopup(Activity activity) {
		this.activity = activity;
	}

	// 把全角字符转为半角字符
    private static String toHalfWidth(String sbcCaseInput) {
        // Full-width characters from U+FF01 to U+FF5E map to ASCII by subtracting 65248. For
        // example, full-width 'Ａ' (65313) becomes 65, which is 'A'. The ideographic space U+3000
        // becomes a plain space, and every other character is left as is.
        char[] c = sbcCaseInput.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
		return new String(c);
    }

	/**
	 * The index muscleIndex is used for muscleImageIds, muscleGuides and the muscles string array, so all
	 * three must stay in the same order. A negative index skips filling the views and shows an
	 * error toast.
	 */
	public final void show(int muscleIndex) {
		// Closes the earlier window first so that repeated calls never leave two popups stacked.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}

		// Inflating with a null root ignores the layout's own root size; the window below sets the
		// size to fill the screen instead.
		final View popupView = activity.getLayoutInflater().inflate(
				R.layout.exercises_pop, null, false);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, false);
		popupWindow.setAnimationStyle(R.style.AnimationPop);
		// popup touch, dismiss popup
		popupView.setOnTouchListener(new PopupTouchDismissListener(this));
		ImageView closeImageView = (ImageView) popupView
				.findViewById(R.id.back);
		closeImageView.setOnClickListener(new PopupCloseListener(this));
		ImageView pic = (ImageView) popupView.findViewById(R.id.pic);
		// The window exists but has not been shown yet, so this path returns before
		// showAtLocation.
		if (muscleIndex < 0) {
			popupWindow.dismiss();
			ToastUtils.showToast("读取出错");
			return;
		} else {
			pic.setImageResource(ExerciseData.muscleImageIds[muscleIndex]);
			pic.setOnClickListener(new PopupImageClickListener(this));
			TextView title = (TextView) popupView.findViewById(R.id.title);
			TextView info = (TextView) popupView.findViewById(R.id.info);
			// Only the second entry of the guide row is displayed, after full-width characters are
			// converted to half-width.
			String infoText = toHalfWidth(ExerciseData.muscleGuides[muscleIndex][1]);
			title.setText(activity.getResources().getStringArray(R.array.muscles)[muscleIndex]);
			// The leading spaces indent the first line of the guide text.
			info.setText("       " + infoText);
		}
		// The activity view is used only as the anchor for the window. With Gravity.BOTTOM, zero
		// offsets and a full-screen size, the popup covers the screen.
		popupWindow.showAtLocation((View) activity.findViewById(R.id.recordview_action_tv4),
				Gravity.BOTTOM, 0, 0);
	}

	public final boolean dismiss() {
		// Returns true only when a showing window was closed, so the caller can tell whether this
		// call did anything.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		} else {
			return false;
		}
	}
}
