/*
 * Turns a ViewPager's horizontal swipe into a page flip. Pages in (0, 1] are pulled back under the
 * current page and optionally scaled, while every other page is pinned to the pager's scroll
 * position and rotated about its left edge on the Y axis, shown only while |position| < 0.5. An
 * optional delegate runs first, and any of the same properties it sets are overwritten afterward.
 */
package com.bytedance.eai.guix.flip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookFlipPageTransformer implements ViewPager.PageTransformer {
    private ViewPager.PageTransformer delegate;
    public float scaleRange;
    public boolean scaleEnabled;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void transformPage(View view, float position) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position)}, this, patchRedirect, false, 11660).isSupported) {
            return;
        }
        if (delegate != null) {
            delegate.transformPage(view, position);
        }
        // 1 for the centered page, 0 one page away, negative beyond that.
        float normalizedposition = 1f - Math.abs(position);
        if (position > 0f && position <= 1f) {
            // Cancels the page's offset to the right so it stays stacked under the page being
            // flipped.
            view.setTranslationX(-position * (view.getWidth()));
            view.setTranslationY(0f);
            view.setRotation(0f);
            if (scaleEnabled) {
                // Grows from (100 - scaleRange)% at position 1 toward 100% at 0, e.g. scaleRange 5
                // and position 0.5 give 0.975; scaleRange defaults to 0 here, giving 1.
                float scale = (100 - scaleRange + scaleRange * normalizedposition) / 100;
                applyScale(view, position, scale);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            applyFlipEffect(view, position, normalizedposition);
        }
    }

    private void applyFlipEffect(View view, float position, float normalizedposition) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(normalizedposition)}, this, patchRedirect, false, 11656).isSupported) {
            return;
        }
        view.setCameraDistance(-12000);
        updateVisibility(view, position);
        applyTranslation(view);
        setPivot(view, 0, view.getHeight() * .5f);
        applyRotation(view, position, normalizedposition);
    }

    private void setPivot(View view, float x, float y) {
        if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, patchRedirect, false, 11654).isSupported) {
            return;
        }
        view.setPivotX(x);
        view.setPivotY(y);
    }

    private void updateVisibility(View view, float position) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position)}, this, patchRedirect, false, 11659).isSupported) {
            return;
        }
        // Hides the page once it has turned past the edge-on angle reached at |position| 0.5.
        if (position < .5 && position > -.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void applyTranslation(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11657).isSupported) {
            return;
        }
        // The parent must be the ViewPager or the cast fails; the offset places the page at the
        // pager's current scroll so it doesn't slide with the swipe.
        view.setTranslationX(((ViewPager) view.getParent()).getScrollX() - view.getLeft());
    }

    private void applyScale(View view, float position, float scale) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(scale)}, this, patchRedirect, false, 11658).isSupported) {
            return;
        }
        // A page at exactly position 1 is drawn unscaled rather than at the smallest scale.
        view.setScaleX(position == 0 || position == 1 ? 1 : scale);
        view.setScaleY(position == 0 || position == 1 ? 1 : scale);
    }

    private void applyRotation(View view, float position, float normalizedposition) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(normalizedposition)}, this, patchRedirect, false, 11655).isSupported) {
            return;
        }
        // Pages beyond 1 get the opposite sign, e.g. 1.25 gives -180 * 0.75 = -135 degrees, though
        // updateVisibility has already hidden them.
        if (position > 0) {
            view.setRotationY(-180f * (normalizedposition + 1f));
        } else {
            // Position -0.25 gives 180 * 1.75 = 315 degrees about the left pivot; at -0.5 it
            // reaches 270, edge-on, where updateVisibility hides it.
            view.setRotationY(180f * (normalizedposition + 1f));
        }
    }
}
