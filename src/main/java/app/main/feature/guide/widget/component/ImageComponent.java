/*
 * Creates an ImageView of the given drawable resource, anchored top-start in the mask, so that its
 * top-left corner sits at the left and bottom edges of the highlight.
 */
package app.main.feature.guide.widget.component;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A hint image placed just below the highlight.
 */
public final class ImageComponent implements Component {
    private final int imageRes;

    public ImageComponent(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public View getView(Context context, Rect highlight) {
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // The margins take the coordinates of the hole, which Guide computes relative to the
        // content view that the mask fills. For example, a hole of (40,100,200,160) puts the image
        // at x 40, y 160.
        lp.leftMargin = highlight.left;
        lp.topMargin = highlight.bottom;
        image.setLayoutParams(lp);
        return image;
    }
}
