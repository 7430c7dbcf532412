/*
 * Chains one animation per image. When an animation ends, it asks UIActivity.startImageAnimation
 * to animate the next id in imageIds on the same view. After the last id it goes back to index 0
 * only if repeat is set.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.developer.foxi.activities.UIActivity;

public class ImageCycleAnimationListener implements Animation.AnimationListener {

    public final UIActivity activity;
    public final int[] imageIds;
    public final int index;
    public final ImageView imageView;
    public final boolean repeat;

    public ImageCycleAnimationListener(UIActivity activity, int[] imageIds, int index, ImageView imageView, boolean repeat) {
        this.activity = activity;
        this.imageIds = imageIds;
        this.index = index;
        this.imageView = imageView;
        this.repeat = repeat;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With 3 ids, ends at index 0 and 1 move on to 1 and 2. At index 2 the sequence stops, or
        // restarts at 0 when repeat is true.
        if (imageIds.length-1 > index) {
            UIActivity.startImageAnimation(activity, imageView, imageIds, index + 1, repeat);
        } else if (repeat) {
            UIActivity.startImageAnimation(activity, imageView, imageIds, 0, repeat);
        }
    }

}
