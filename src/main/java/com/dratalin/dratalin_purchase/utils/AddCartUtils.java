package com.dratalin.dratalin_purchase.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 加入购物车动画
 * A copy of the goods image flies along a curve from the goods picture to the cart icon.
 */
public class AddCartUtils {

    public interface OnChangeListener {
        /**
         * Called once the copy has reached the cart and been removed.
         */
        void onChange();
    }

    /**
     * @param goodsView  the picture the flight starts from; its drawable is copied
     * @param rootLayout full-screen layout the copy is added to while it flies
     * @param cartView   the view the flight ends on
     */
    public static void addCart(Context context, ImageView goodsView, RelativeLayout rootLayout, View cartView,
                               OnChangeListener listener) {
        ImageView flyView = new ImageView(context);
        // A copy of the drawable, so resizing the flying view leaves the goods picture as it is.
        Drawable drawable = goodsView.getDrawable();
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        flyView.setImageDrawable(state == null ? drawable : state.newDrawable());
        int size = Math.max(1, goodsView.getWidth() / 2);
        rootLayout.addView(flyView, new RelativeLayout.LayoutParams(size, size));

        // Positions on screen, made relative to rootLayout.
        int[] root = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        rootLayout.getLocationInWindow(root);
        goodsView.getLocationInWindow(start);
        cartView.getLocationInWindow(end);
        float startX = start[0] - root[0] + goodsView.getWidth() / 4f;
        float startY = start[1] - root[1] + goodsView.getHeight() / 4f;
        float endX = end[0] - root[0] + cartView.getWidth() / 2f - size / 2f;
        float endY = end[1] - root[1] + cartView.getHeight() / 2f - size / 2f;

        // A quadratic curve bent through the start height halfway across.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] point = new float[2];

        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            pathMeasure.getPosTan((float) animation.getAnimatedValue(), point, null);
            flyView.setTranslationX(point[0]);
            flyView.setTranslationY(point[1]);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.removeView(flyView);
                listener.onChange();
            }
        });
        animator.start();
    }
}
