/*
 * Starts a looping pulse that shrinks a view on both axes from 1.0 to 0.86 and back, timed by
 * PulseInterpolator, and cancels such animators.
 */
package app.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object PulseAnimator {
    /**
     * Both child animators repeat forever and take the set's 1250 ms duration and interpolator.
     * The caller must keep the returned Animator to stop the pulse.
     */
    fun startPulse(view: View): Animator {
        val pvhX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.86f)
        val pvhY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.86f)
        pvhX.repeatCount = ObjectAnimator.INFINITE
        pvhY.repeatCount = ObjectAnimator.INFINITE
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = PulseInterpolator()
        animatorSet.duration = 1250
        animatorSet.playTogether(pvhX, pvhY)
        animatorSet.start()
        return animatorSet
    }

    /**
     * Skips null entries, so references that were never assigned can be passed in.
     */
    fun cancelAll(vararg animators: Animator?) {
        for (animator in animators) {
            animator?.cancel()
        }
    }
}
