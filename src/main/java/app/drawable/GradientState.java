/*
 * Holds the shape, colour, stroke, corner and gradient settings for GradientDrawable as a
 * Drawable.ConstantState, so newDrawable can build drawables that share them. The colour, alpha,
 * dash and stroke-width setters call updateOpaque to keep the cached opaque flag current. The
 * radius, corner and level setters only store values, so opaque reflects them only after the next
 * recomputing call. A single colour goes to a scalar slot with its has-flag, and several colours
 * go to an array.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GradientState extends Drawable.ConstantState {

    public int changingConfigurations;

    public int mAlpha = 0;
    public int gradientType = 0;
    public Orientation orientation = Orientation.TOP_BOTTOM;
    public int[] colors;

    public int[] gradientColors;
    public float[] positions;
    public float[] tempPositions;
    public int solidColor;
    public int[] solidColors;
    public boolean hasSolidColor;
    public int[] strokeColors;
    public int strokeColor;
    public boolean hasStrokeColor;
    /**
     * The -1 default means no stroke; updateOpaque checks the stroke colour only when the width is
     * above 0.
     */
    public int strokeWidth = -1;
    public float strokeDashWidth = 0.0f;
    public float strokeDashGap = 0.0f;

    public float radius;

    public float[] cornerRadii;

    public Rect mPadding;
    public int mWidth = -1;
    public int mHeight = -1;
    public int mInnerRadius;
    public int mThickness;
    public float mInnerRadiusRatio;
    public float mThicknessRatio;

    public float[] mPositions;

    public GradientState() {
    }

    /**
     * Arrays and the padding Rect are cloned, so the copy can be changed without touching the
     * source.
     */
    public GradientState(GradientState state) {
        changingConfigurations = state.changingConfigurations;
        mAlpha = state.mAlpha;
        gradientType = state.gradientType;
        orientation = state.orientation;
        if (state.solidColors != null) {
            solidColors = state.solidColors.clone();
        }

        if (state.strokeColors != null) {
            strokeColors = state.strokeColors.clone();
        }

        if (state.mPositions != null) {
            mPositions = state.mPositions.clone();
        }
        hasSolidColor = state.hasSolidColor;
        hasStrokeColor = state.hasStrokeColor;
        solidColor = state.solidColor;
        strokeWidth = state.strokeWidth;
        strokeColor = state.strokeColor;
        strokeDashWidth = state.strokeDashWidth;
        strokeDashGap = state.strokeDashGap;
        radius = state.radius;
        if (state.cornerRadii != null) {
            cornerRadii = state.cornerRadii.clone();
        }
        if (state.mPadding != null) {
            mPadding = new Rect(state.mPadding);
        }
        mWidth = state.mWidth;
        mHeight = state.mHeight;
        mInnerRadiusRatio = state.mInnerRadiusRatio;
        mThicknessRatio = state.mThicknessRatio;
        mInnerRadius = state.mInnerRadius;
        mThickness = state.mThickness;
        centerX = state.centerX;
        centerY = state.centerY;
        gradientRadius = state.gradientRadius;
        useLevel = state.useLevel;
        useLevelForShape = state.useLevelForShape;
        opaque = state.opaque;
        level = state.level;
        insetLeft = state.insetLeft;
        insetTop = state.insetTop;
        insetRight = state.insetRight;
        gravity = state.gravity;
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        return new GradientDrawable(this);
    }

    /**
     * Resources are ignored; both overloads build the same drawable from this shared state.
     */
    @Override
    public Drawable newDrawable(Resources res) {
        return new GradientDrawable(this);
    }

    public int level;
    public int insetLeft, insetRight, insetTop;
    public float centerX = 0.5f, centerY = 0.5f;
    public float gradientRadius = 0.5f;
    public boolean useLevel;
    public boolean useLevelForShape;
    public int gravity = 17;
    public boolean opaque;

    /**
     * Reads the top byte. For 0xFF112233, >> 24 sign-extends to -1 and & 0xff gives 255, so it is
     * opaque. 0x80FFFFFF gives 128 and is not opaque.
     */
    public static boolean isOpaque(int color) {
        return (color >> 24 & 0xff) == 255;
    }

    // Opaque only without rounding, level and with fully opaque solid and stroke colors.
    public final void updateOpaque() {
        // Any non-zero mAlpha marks the state non-opaque, whatever the colours are.
        if (mAlpha != 0) {
            opaque = false;
            return;
        }
        if (radius > 0 || cornerRadii != null) {
            opaque = false;
            return;
        }
        if (level > 0) {
            opaque = false;
            return;
        }
        if (strokeWidth > 0 && !isOpaque(strokeColor)) {
            opaque = false;
            return;
        }
        // Once hasSolidColor is true, the solid colour alone decides, and stroke colours past the
        // width check above are not consulted. For example, with strokeWidth at -1, a solid
        // 0xFF000000 plus a translucent strokeColors entry still yields opaque.
        if (hasSolidColor) {
            opaque = isOpaque(solidColor);
            return;
        }
        if (solidColors != null) {
            for (int color : solidColors) {
                if (!isOpaque(color)) {
                    opaque = false;
                    return;
                }
            }
        }

        if (hasStrokeColor) {
            opaque = isOpaque(strokeColor);
            return;
        }
        if (strokeColors != null) {
            for (int color : strokeColors) {
                if (!isOpaque(color)) {
                    opaque = false;
                    return;
                }
            }
        }
        // Reached only when every remaining check passed, including when no colours are set at
        // all.
        opaque = true;
    }

    /**
     * Stores the caller's array itself, not a copy, and a null array also zeroes radius. opaque is
     * not recomputed here, nor in setRadius or setLevel.
     */
    public void setCornerRadii(float radii[]) {
        cornerRadii = radii;
        if (radii == null) {
            radius = 0;
        }
    }

    public void setRadius(float r) {
        // Negative radii clamp to 0, and setting a uniform radius drops any per-corner radii.
        radius = r < 0 ? 0 : r;
        cornerRadii = null;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public void setGradientRadius(float r) {
        gradientRadius = r;
    }

    public void setGradientType(int type) {
        gradientType = type;
    }

    public void setInsetLeft(int left) {
        insetLeft = left;
    }

    public void setInsetTop(int top) {
        insetTop = top;
    }

    public void setInsetRight(int right) {
        insetRight = right;
    }

    public void setLevel(int l) {
        level = l;
    }

    public void setAlpha(int alpha) {
        mAlpha = alpha;
        updateOpaque();
    }

    public void setSize(int w, int h) {
        mWidth = w;
        mHeight = h;
    }

    /**
     * A single colour becomes the solid colour. Two or more go to solidColors and clear the
     * single-colour slot. A call with no arguments yields an empty array and takes the
     * multi-colour branch. Only an explicit null array reaches the first branch, which sets colour
     * 0 but leaves solidColors as it was.
     */
    public void setSolidColor(int... colors) {
        if (colors == null) {
            solidColor = 0;
            hasSolidColor = true;
        } else {
            if (colors.length == 1) {
                hasSolidColor = true;
                solidColor = colors[0];
                solidColors = null;
            } else {
                hasSolidColor = false;
                solidColor = 0;
                solidColors = colors;
            }
        }
        updateOpaque();
    }

    /**
     * Mirrors setSolidColor for the stroke colour slot and strokeColors.
     */
    public void setStrokeColor(int... colors) {
        if (colors == null) {
            strokeColor = 0;
            hasStrokeColor = true;
        } else {
            if (colors.length == 1) {
                hasStrokeColor = true;
                strokeColor = colors[0];
                strokeColors = null;
            } else {
                hasStrokeColor = false;
                strokeColor = 0;
                strokeColors = colors;
            }
        }
        updateOpaque();
    }

    /**
     * Dash sizes do not enter the opaque test, but the flag is recomputed anyway.
     */
    public void setDashSize(float dashWidth, float dashGap) {
        strokeDashWidth = dashWidth;
        strokeDashGap = dashGap;
        updateOpaque();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        updateOpaque();
    }
}
