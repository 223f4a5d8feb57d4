package obg.common.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The animations screens play when they leave.
 */
public class AnimationFactory {

    /**
     * Moves the view up by a quarter of its height while it fades out.
     */
    public Animator createFadeUpAnimation(View view, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.getHeight() / 4f));
        // The set's duration overrides each child's own.
        set.setDuration(duration);
        return set;
    }
}
