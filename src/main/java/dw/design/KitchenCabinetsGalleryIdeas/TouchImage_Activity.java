package dw.design.KitchenCabinetsGalleryIdeas;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view of one viewer page.
 */
public class TouchImage_Activity extends ImageView {

	public TouchImage_Activity(Context context) {
		super(context);
	}
}
