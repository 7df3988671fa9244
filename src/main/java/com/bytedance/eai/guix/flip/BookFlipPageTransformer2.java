/*
 * Flips ViewPager2 pages like a book in either orientation. Each step looks up the owning
 * ViewPager2 to read its orientation: pages in (0, 1] are pulled back under the current page along
 * that axis, pushed down in Z and optionally scaled, while every other page is pinned to the
 * pager's scroll position, raised in Z and rotated about its left edge (horizontal) or top edge
 * (vertical), visible only while |position| < 0.5. findViewPager requires the page's parent to be
 * a RecyclerView directly inside a ViewPager2.
 */
package com.bytedance.eai.guix.flip;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BookFlipPageTransformer2 implements ViewPager2.PageTransformer {
    /**
     * Percentage used in the scale formula; with 5, a page at position 0.5 is drawn at 0.975 and
     * one just under 1 near 0.95.
     */
    public float scaleRange = 5;
    private final int unsetValue = -1;
    private final int defaultValue = 1;
    // whether scale ortherPages when flip
    public boolean scaleEnabled = true;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position)}, this, patchRedirect, false, 11668).isSupported) {
            return;
        }
        float normalizedposition = 1f - Math.abs(position);
        ViewPager2 viewPager = findViewPager(view);
        if (position > 0f && position <= 1f) {
            if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                view.setTranslationX(-position * (view.getWidth()));
                view.setTranslationY(0f);
                // Z of -1, against the flipping page's +1 set in applyTranslation, keeps this page
                // drawn beneath it.
                view.setTranslationZ(-1f);
                view.setRotation(0f);
                if (scaleEnabled) {
                    float scale = (100 - scaleRange + scaleRange * normalizedposition) / 100;
                    applyScale(view, position, scale);
                }
            } else {
                // Vertical mode uses the height instead, cancelling the page's downward offset.
                view.setTranslationY(-position * (view.getHeight()));
                view.setTranslationX(0f);
                view.setTranslationZ(-1f);
                view.setRotation(0f);
                if (scaleEnabled) {
                    float scale = (100 - scaleRange + scaleRange * normalizedposition) / 100;
                    applyScale(view, position, scale);
                }
            }
        } else {
            // Made visible before applyFlipEffect, which may hide it again through
            // updateVisibility.
            view.setVisibility(View.VISIBLE);
            applyFlipEffect(view, position, normalizedposition);
        }
    }

    private void applyFlipEffect(View view, float position, float normalizedposition) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(normalizedposition)}, this, patchRedirect, false, 11663).isSupported) {
            return;
        }
        view.setCameraDistance(-30000);
        updateVisibility(view, position);
        applyTranslation(view);
        // The pivot sits at the middle of the left edge when horizontal and the middle of the top
        // edge when vertical.
        if (findViewPager(view).getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            setPivot(view, 0, view.getHeight() * .5f);
        } else if (findViewPager(view).getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            setPivot(view, view.getWidth() * .5f, 0);
        }
        applyRotation(view, position, normalizedposition);
    }

    private void setPivot(View view, float x, float y) {
        if (PatchProxy.proxy(new Object[]{view, new Float(x), new Float(y)}, this, patchRedirect, false, 11661).isSupported) {
            return;
        }
        view.setPivotX(x);
        view.setPivotY(y);
    }

    private void updateVisibility(View view, float position) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position)}, this, patchRedirect, false, 11666).isSupported) {
            return;
        }
        if (position < .5 && position > -.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void applyTranslation(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11664).isSupported) {
            return;
        }
        ViewPager2 viewPager = findViewPager(view);
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Each orientation cancels only its own scroll axis; the other translation is not
            // changed here.
            view.setTranslationX(viewPager.getScrollX() - view.getLeft());
        } else if (viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            view.setTranslationY(viewPager.getScrollY() - view.getTop());
        }
        // +1 Z keeps the flipping page drawn above the stacked page set to -1.
        view.setTranslationZ(1f);
    }

    private void applyScale(View view, float position, float scale) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(scale)}, this, patchRedirect, false, 11665).isSupported) {
            return;
        }
        view.setScaleX(position == 0 || position == 1 ? 1 : scale);
        view.setScaleY(position == 0 || position == 1 ? 1 : scale);
    }

    private void applyRotation(View view, float position, float normalizedposition) {
        if (PatchProxy.proxy(new Object[]{view, new Float(position), new Float(normalizedposition)}, this, patchRedirect, false, 11662).isSupported) {
            return;
        }
        ViewPager2 viewPager = findViewPager(view);
        // Horizontal turns on the Y axis, e.g. position -0.25 gives 180 * 1.75 = 315 degrees about
        // the left edge.
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (position > 0) {
                view.setRotationY(-180f * (normalizedposition + 1f));
            } else {
                view.setRotationY(180f * (normalizedposition + 1f));
            }
        } else if (viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            // Vertical turns on the X axis with signs reversed, e.g. position -0.25 gives -180 *
            // 1.75 = -315 degrees about the top edge.
            if (position > 0) {
                view.setRotationX(180f * (normalizedposition + 1f));
            } else {
                view.setRotationX(-180f * (normalizedposition + 1f));
            }
        }

    }

    /**
     * Called several times per transformPage; each call walks up two parents and throws
     * IllegalStateException unless the page sits in a RecyclerView that is a direct child of a
     * ViewPager2.
     */
    private ViewPager2 findViewPager(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11667);
        if (patchProxyResult.isSupported) {
            return (ViewPager2) patchProxyResult.result;
        }
        ViewParent viewParent = view.getParent();
        ViewParent parentParent = viewParent.getParent();

        // Validation
        if (!(viewParent instanceof RecyclerView) || !(parentParent instanceof ViewPager2)) {
            throw new IllegalStateException(
                "Expected the page view to be managed by a ViewPager2 instance.");
        }

        return (ViewPager2) parentParent;
    }
}
