package com.drabeto.androidutils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base of the app's dialogs: an untitled dialog on a transparent window. Its content is set with
 * contentView (whose layout params also size the window), placed with gravity, and optionally
 * slid in on show with animType. The setters chain, e.g.
 * new BaseDialog(context).contentView(view, params).gravity(Gravity.BOTTOM).animType(BaseDialog.ANIM_FROM_BOTTOM).show().
 */
public class BaseDialog extends Dialog {
    /**
     * animType: slides in from the right edge.
     */
    public static final int ANIM_FROM_RIGHT = 3;
    /**
     * animType: slides in from the bottom edge.
     */
    public static final int ANIM_FROM_BOTTOM = 4;

    protected Context mContext;
    private View mContentView;
    private int mAnimType;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Sets the content view; the window takes the width and height of params (pixels or
     * MATCH_PARENT / WRAP_CONTENT).
     */
    public BaseDialog contentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        setContentView(view, params);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = params.width;
            attributes.height = params.height;
            window.setAttributes(attributes);
        }
        return this;
    }

    /**
     * Where the window sits on the screen, e.g. Gravity.BOTTOM.
     */
    public BaseDialog gravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    /**
     * How the content enters on show: ANIM_FROM_RIGHT (3) or ANIM_FROM_BOTTOM (4); any other
     * value shows it without animation.
     */
    public BaseDialog animType(int animType) {
        mAnimType = animType;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (mContentView == null) {
            return;
        }
        Animation animation;
        if (mAnimType == ANIM_FROM_RIGHT) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (mAnimType == ANIM_FROM_BOTTOM) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        } else {
            return;
        }
        animation.setDuration(250);
        mContentView.startAnimation(animation);
    }
}
