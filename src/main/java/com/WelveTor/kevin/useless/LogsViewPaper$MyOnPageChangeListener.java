package com.WelveTor.kevin.useless;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class LogsViewPaper$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    int tempOffset;
    final LogsViewPaper paper;

	 
	 public LogsViewPaper$MyOnPageChangeListener(LogsViewPaper paper){
		 this.paper = paper;
		 		 
		 // Distance the cursor moves per page: offset on both sides plus its own width. Example:
		 // 2*240 + 60 = 540, half of a 1080 px screen.
		 tempOffset=paper.cursorOffset*2+paper.cursorWidth;
		}
	
	 @Override
	 public void onPageSelected(int position) {
			        	
		 Animation animation = new TranslateAnimation(tempOffset*paper.currentPage, tempOffset*position, 0, 0);
		 // Updated after building the animation, which needs the old page as its start.
		 paper.currentPage=position;
		 animation.setFillAfter(true);// True:图片停在动画结束位置
		 animation.setDuration(300);
		 paper.cursorImage.startAnimation(animation);			
		 
	 }
	
	 @Override
	 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {			
			
	}
	
	 @Override
	 public void onPageScrollStateChanged(int state) {			
			
	}
	 
	 
}
