// Stand-in for the ViewFlow widget (not served by any registry here): a horizontal pager showing
// the adapter's view at the current position, moved by a horizontal fling.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

	public interface ViewSwitchListener {
		void onSwitched(View aView, int aPosition);
	}

	private Adapter theAdapter;
	private int thePosition;
	private ViewSwitchListener theListener;
	private final GestureDetector theDetector;
	private final DataSetObserver theObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			show();
		}
	};

	public ViewFlow(Context aContext, AttributeSet anAttrs) {
		super(aContext, anAttrs);
		theDetector = new GestureDetector(aContext, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent aDown, MotionEvent anUp, float aVelocityX, float aVelocityY) {
				if (Math.abs(aVelocityX) <= Math.abs(aVelocityY)) {
					return false;
				}
				setSelection(thePosition + (aVelocityX < 0 ? 1 : -1));
				return true;
			}
		});
	}

	public void setAdapter(Adapter anAdapter, int aPosition) {
		if (theAdapter != null) {
			theAdapter.unregisterDataSetObserver(theObserver);
		}
		theAdapter = anAdapter;
		theAdapter.registerDataSetObserver(theObserver);
		thePosition = aPosition;
		show();
	}

	public void setSelection(int aPosition) {
		if (aPosition < 0 || aPosition >= theAdapter.getCount()) {
			return;
		}
		thePosition = aPosition;
		View myView = show();
		if (theListener != null) {
			theListener.onSwitched(myView, thePosition);
		}
	}

	public void setOnViewSwitchListener(ViewSwitchListener aListener) {
		theListener = aListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent anEvent) {
		theDetector.onTouchEvent(anEvent);
		super.dispatchTouchEvent(anEvent);
		return true;
	}

	/**
	 * Unlike the library's ViewFlow, which keeps neighbouring views loaded and scrolls between
	 * them, this stub removes every child. It then asks the adapter for a new view of the current
	 * position only, with no animation.
	 */
	private View show() {
		removeAllViews();
		if (thePosition < 0 || thePosition >= theAdapter.getCount()) {
			return null;
		}
		View myView = theAdapter.getView(thePosition, null, this);
		addView(myView);
		return myView;
	}
}
