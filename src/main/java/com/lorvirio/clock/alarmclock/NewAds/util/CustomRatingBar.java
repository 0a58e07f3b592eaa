/*
 * A rating bar that rebuilds its progress drawable so each star tile is painted by a repeating
 * bitmap shader inside a rounded rectangle, and widens itself to the tile width times the star
 * count. The constructor passes the default drawable through createRatingDrawable, which recurses
 * through wrappers and layers, rasterizes vector drawables and records the first bitmap tile in
 * ratingBitmap. onMeasure reads that tile, so the width only changes once a bitmap tile has been
 * found.
 */
package com.lorvirio.clock.alarmclock.NewAds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorvirio.clock.alarmclock.R;

public class CustomRatingBar extends AppCompatRatingBar {
    /**
     * First bitmap tile met during conversion; while it is null, onMeasure keeps the superclass
     * width.
     */
    public Bitmap ratingBitmap;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is ignored; the style always comes from ratingBarStyleIcon.
        super(context, attrs, R.attr.ratingBarStyleIcon);
        // The cast needs the default progress drawable to be a LayerDrawable, the only branch that
        // returns one; a wrapper comes back as itself and a bitmap comes back as a shape or clip
        // drawable.
        setProgressDrawable((LayerDrawable)createRatingDrawable(getProgressDrawable(), false));
    }

    /**
     * The flag marks drawables from a progress or secondaryProgress layer, which get wrapped in a
     * ClipDrawable so only the filled part of the row shows; in a background, secondaryProgress
     * and progress layer list, only the last two are clipped.
     */
    public final Drawable createRatingDrawable(Drawable drawable, boolean isProgressDrawable) {
        if (drawable instanceof DrawableWrapper) {
            DrawableWrapper wrapper = (DrawableWrapper) drawable;
            Drawable tmpDrawable = wrapper.getDrawable();
            if (tmpDrawable != null) {
                // The wrapper is updated in place, and the same wrapper object is returned at the
                // end.
                wrapper.setDrawable(createRatingDrawable(tmpDrawable, isProgressDrawable));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int n = layerDrawable.getNumberOfLayers();
            Drawable[] drawables = new Drawable[n];
            for (int i = 0; i < n; i++) {
                int id = layerDrawable.getId(i);
                // The flag is taken from each layer's own id, not from the caller's value.
                drawables[i] = createRatingDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress ||
                        id == android.R.id.secondaryProgress);
            }
            LayerDrawable newLayerDrawable = new LayerDrawable(drawables);
            // Ids are copied so the ProgressBar can still find its progress and secondaryProgress
            // layers by id in the new drawable.
            for (int i = 0; i < n; i++) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
            }
            return newLayerDrawable;

        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tileBitmap = bitmapDrawable.getBitmap();
            if (ratingBitmap == null) {
                // We'll choose the first tiled bitmap
                ratingBitmap = tileBitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            Drawable dw = shapeDrawable;
            // REPEAT tiles the single star across the row; CLAMP extends the edge pixels
            // vertically past the tile height.
            BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Carries over any color filter, such as a tint, from the source bitmap's paint.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // ClipDrawable shows a share of the row from the start edge set by its level out of
            // 10000, so at level 5000 a five-star row shows 2.5 stars.
            return isProgressDrawable ? new ClipDrawable(dw, Gravity.START, ClipDrawable.HORIZONTAL) : dw;
        } else if (drawable instanceof VectorDrawable) {
            // Vectors are drawn into a bitmap at intrinsic size and then handled by the bitmap
            // branch, which can also set ratingBitmap.
            return createRatingDrawable(toBitmapDrawable(drawable), isProgressDrawable);
        } else if (drawable instanceof VectorDrawableCompat) {
            return createRatingDrawable(toBitmapDrawable(drawable), isProgressDrawable);
        }
        return drawable;
    }

    private Shape getDrawableShape() {
        // All four corners get radius 5 in x and y; the null inset and inner radii give a solid
        // rounded rectangle.
        float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    public final BitmapDrawable toBitmapDrawable(Drawable drawable) {
        // Needs positive intrinsic width and height, since createBitmap throws on a zero or
        // negative size such as the -1 of a drawable without one.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleTile = ratingBitmap;
        if (sampleTile != null) {
            // A 48-pixel tile with 5 stars asks for 240 pixels, which resolveSizeAndState fits to
            // the parent's constraint; the height stays as the superclass measured it.
            final int width = sampleTile.getWidth() * getNumStars();
            setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

}
