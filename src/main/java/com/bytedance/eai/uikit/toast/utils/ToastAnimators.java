/*
 * Builds the show and hide animators for a SuperActivityToast's view, choosing extra motion from
 * the toast's animation code, and maps the same codes to platform window animation styles. Both
 * animator factories pair an alpha fade with at most two other properties on toast.view and fix
 * each duration at 250 ms. The returned animators are not started, so the caller must start them.
 */
package com.bytedance.eai.uikit.toast.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.bytedance.eai.uikit.toast.SuperActivityToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A factory for creating show and hide Animators for Toasts.
 *
 */
public class ToastAnimators {
    /**
     * Patch redirect used by the two animator factories; when PatchProxy reports a call as
     * handled, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the Animator which will run when a Toast is show
     *
     * @param toast The Toast which will be animated
     * @return The Show Animation
     */
    public static Animator createShowAnimator(SuperActivityToast toast) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 17062);
        if (result.isSupported) {
            return (Animator) result.result;
        }
        // This alpha 0-to-1 holder goes into every branch, so each show animation fades in
        // whatever else it does.
        PropertyValuesHolder valuesHolder =
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f);

        // Codes 1 to 4 select fade, fly-in, scale and pop-up; any other code, including 0, falls
        // to default, which matches case 1.
        switch(toast.getAnimations()) {
            case 1:
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolder).setDuration(250L);
            case 2:
                // The view starts 500 px left of its laid-out position and slides to translationX
                // 0 while fading in.
                PropertyValuesHolder valuesHolderFlyIn =
                        PropertyValuesHolder.ofFloat("translationX", -500f, 0f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderFlyIn, valuesHolder).setDuration(250L);
            case 3:
                // Scaling both axes from 0 to 1 grows the toast out of its pivot point.
                PropertyValuesHolder valuesHolderScale1 =
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
                PropertyValuesHolder valuesHolderScale2 =
                        PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderScale1, valuesHolderScale2, valuesHolder).setDuration(250L);
            case 4:
                // Positive Y is downward, so the view starts 250 px below its resting place and
                // rises to it.
                PropertyValuesHolder valuesHolderPopUp =
                        PropertyValuesHolder.ofFloat("translationY", 250f, 0f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderPopUp, valuesHolder).setDuration(250L);
            default:
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolder).setDuration(250L);
        }
    }


    /**
     * Creates the Animator which will run when a Toast is hidden
     *
     * @param toast The Toast which will be animated away
     * @return The Hide Animation
     */
    public static Animator createHideAnimator(SuperActivityToast toast) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 17063);
        if (result.isSupported) {
            return (Animator) result.result;
        }
        // Hide mirrors show, so alpha runs from 1 to 0 in every branch.
        PropertyValuesHolder valuesHolder =
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

        switch(toast.getAnimations()) {
            case 1:
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolder).setDuration(250L);
            // The view exits to the right, translationX 0 to 500, which is the side opposite the
            // one it entered from on show.
            case 2:
                PropertyValuesHolder valuesHolderFlyIn =
                        PropertyValuesHolder.ofFloat("translationX", 0f, 500f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderFlyIn, valuesHolder).setDuration(250L);
            case 3:
                PropertyValuesHolder valuesHolderScale1 =
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f);
                PropertyValuesHolder valuesHolderScale2 =
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderScale1, valuesHolderScale2, valuesHolder).setDuration(250L);
            // The view sinks 250 px, reversing the show pop-up.
            case 4:
                PropertyValuesHolder valuesHolderPopUp =
                        PropertyValuesHolder.ofFloat("translationY", 0f, 250f);
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolderPopUp, valuesHolder).setDuration(250L);
            default:
                return ObjectAnimator.ofPropertyValuesHolder(toast.view, valuesHolder).setDuration(250L);

        }
    }


    /**
     * Gets the ActivityToast's animation resource id from its style code
     *
     * @return The resource id of the animation
     */
    public static int getAnimationStyle(int type) {

        // Takes the same codes as getAnimations and returns android.R.style window animations;
        // unknown codes fall back to Animation_Toast, just like code 1.
        switch(type) {
            case 1:
                return android.R.style.Animation_Toast;
            case 2:
                return android.R.style.Animation_Translucent;
            case 3:
                return android.R.style.Animation_Dialog;
            case 4:
                return android.R.style.Animation_InputMethod;
            default:
                return android.R.style.Animation_Toast;
        }
    }
}
