package dw.application.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The viewer's pager, inflated from its layout. Before a drag turns the page, ViewPager's canScroll
 * asks the page under the finger whether it can scroll that way, so a zoomed TouchImage_Activity
 * takes the drag and pans; an image that is not zoomed can't, and the page turns as before.
 */
public class ExtendedViewPager extends ViewPager {

	/**
	 * This two-argument constructor is what layout inflation calls; the pager has no constructor
	 * for building it in code.
	 */
	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
