package dw.design.KitchenCabinetsGalleryIdeas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image view of one viewer page: a two-finger pinch zooms the fitted image around the fingers,
 * never below its fitted size, and a one-finger drag pans it while zoomed.
 */
public class TouchImage_Activity extends ImageView {

	/**
	 * The zoom and pan applied in onDraw; its scale is the zoom, 1 when the image is fitted.
	 */
	Matrix matrix = new Matrix();
	/**
	 * The finger's position at the last event, for the next move's pan delta.
	 */
	PointF last = new PointF();
	ScaleGestureDetector mScaleDetector;

	public TouchImage_Activity(Context context) {
		super(context);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The matrix's own scale is the zoom so far; the factor never takes it below 1.
				float factor = Math.max(detector.getScaleFactor(), 1f / matrix.mapRadius(1f));
				// Scales around the fingers' midpoint. At zoom 1.5 a factor of 0.5 becomes
				// max(0.5, 1/1.5) = 0.667, which lands on zoom 1.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				// The zoom may leave the frame short of an edge, so it is shifted back to cover
				// the view.
				fixTrans();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			// A pinch is the image's: the pager must not take it for a page turn.
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			// When the image is not zoomed, fixTrans undoes the whole move, so a drag only pans a
			// zoomed image.
			matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
			fixTrans();
		}
		// Follows the finger that stays down when the first one lifts.
		int i = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// This is set on every event, so the first move after a down or a pointer-up pans from
		// where the finger is now.
		last.set(event.getX(i), event.getY(i));
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	/**
	 * The view's frame as zoomed and panned; it always covers the view.
	 */
	RectF shown() {
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		matrix.mapRect(rect);
		return rect;
	}

	/**
	 * Shifts the frame until it covers the view. With width 300 and a frame from 20 to 470, the
	 * shift is min(max(0, -170), -20) = -20.
	 */
	void fixTrans() {
		RectF rect = shown();
		matrix.postTranslate(Math.min(Math.max(0, getWidth() - rect.right), -rect.left),
				Math.min(Math.max(0, getHeight() - rect.bottom), -rect.top));
		invalidate();
	}

	/**
	 * Asked by the pager before it turns the page: a zoomed image takes the drag while it can pan that way.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = shown();
		// Rounding keeps float error left by fixTrans from counting as room to pan.
		return direction < 0 ? Math.round(rect.left) < 0 : Math.round(rect.right) > getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Save and restore limit the matrix to this image's drawing.
		canvas.save();
		canvas.concat(matrix);
		super.onDraw(canvas);
		canvas.restore();
	}
}
