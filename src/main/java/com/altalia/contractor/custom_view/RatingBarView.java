/*
 * Draws a horizontal row of star images, built once in the constructor from styled attributes. The
 * first N stars show the fill drawable and the rest show the empty one. When taps are enabled,
 * tapping a star sets the rating to that star's position plus one. Each redraw through setStar
 * passes the clamped value, together with the object from setBindObject, to an optional
 * OnRatingListener.
 */
package com.altalia.contractor.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altalia.contractor.R;

public class RatingBarView extends LinearLayout {
    private int mStarCount;
    private float starImageSize;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private int maxStarCount;
    private float marginRight;
    private boolean clickable = true;

    public RatingBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);

        // Attributes are read by index from the RatingBarView styleable. The defaults are 20 and
        // 10 pixels for star size and right margin, five stars, a rating of zero, and taps
        // disabled.
        starImageSize = ta.getDimension(6, 20);

        marginRight = ta.getDimension(1, 10);

        maxStarCount = ta.getInteger(2, 5);

        mStarCount = ta.getInteger(3, 0);

        starEmptyDrawable = ta.getDrawable(4);

        starFillDrawable = ta.getDrawable(5);

        clickable = ta.getBoolean(0, false);

        ta.recycle();

        // Stars are the only children, added in order, so child i is star i; setStar and
        // indexOfChild rely on this.
        for (int i = 0; i < maxStarCount; i++) {
            ImageView imageView = getStarImageView(context, attrs);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        // For example, tapping the third of five stars gives index 2, so
                        // mStarCount becomes 3, stars 0 to 2 fill and stars 3 and 4 empty.
                        mStarCount = indexOfChild(v) + 1;
                        setStar(mStarCount, true);
                    }
                }
            });
            addView(imageView);
        }
        // The listener is still null here, so this first draw reports nothing.
        setStar(mStarCount, false);
    }

    /**
     * Overrides View.setClickable without calling super, so it only decides whether tapping a star
     * changes the rating.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private ImageView getStarImageView(Context context, AttributeSet attrs) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, (int) marginRight, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(starEmptyDrawable);
        return imageView;
    }

    /**
     * Clamps index to the range 0 to maxStarCount, so 7 with five stars fills all five and -1
     * empties all of them. Calling it directly does not update mStarCount.
     */
    public void setStar(int index, boolean fromUser) {
        if (index > maxStarCount) {
            index = maxStarCount;
        }
        if (index < 0) {
            index = 0;
        }
        for (int i = 0; i < index; i++) {
            ImageView img = (ImageView) getChildAt(i);
            img.setImageDrawable(starFillDrawable);
        }

        // Walks down from the last star to the first unfilled one, so together the two loops cover
        // every star exactly once.
        for (int i = maxStarCount - 1; i >= index; i--) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(starEmptyDrawable);
        }
        if (onRatingListener != null) {
            onRatingListener.onRating(bindObject, index);
        }
    }

    /**
     * Holds the initial attribute value or the last tapped rating; it does not follow direct calls
     * to setStar.
     */
    public int getStarCount() {
        return mStarCount;
    }

    /**
     * Stars already drawn keep their old drawable until the next setStar call.
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setMaxStarCount(int starCount) {
        maxStarCount = maxStarCount;
    }

    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * Passed back unchanged to the listener, so one listener can tell which item a rating belongs
     * to, for example when the bar sits in a list row.
     */
    private Object bindObject;

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public interface OnRatingListener {
        void onRating(Object object, int star);
    }

    private OnRatingListener onRatingListener;

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }
}
