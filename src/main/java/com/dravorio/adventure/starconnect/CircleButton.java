/*
 * A TextView sized and placed by percentages of its parent. init reads font_name, circle_text,
 * size_percent, x_percent and y_percent from the CircleButtons styleable. onMeasure turns those
 * into a square side length and an X/Y offset based on the parent's measured size. onLayout forces
 * white, centred text on every layout pass.
 */
package com.dravorio.adventure.starconnect;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CircleButton extends TextView {

    /**
     * This percentage of the parent's width sets both the width and the height.
     */
    int UserHieght;
    String text;
    DisplayMetrics display;
    int X_cordinate, Y_cordinate;
    public CircleButton(Context context) {
        super(context);
        // With no attributes, all percentages stay 0, so an instance made in code measures as 0×0
        // at (0,0).
        init(null);

    }
    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleButtons);
            // Attribute indices within the CircleButtons styleable
            String fontName = a.getString(R.styleable.CircleButtons_font_name);
            text = a.getString(R.styleable.CircleButtons_circle_text);
            // size_percent is read as a string and parsed. It must be present and an integer, or
            // parseInt throws NumberFormatException.
            UserHieght = Integer.parseInt(a.getString(R.styleable.CircleButtons_size_percent));
            // When omitted, the offsets default to 0, which places the view at the parent's left
            // or top edge.
            X_cordinate= a.getInt(R.styleable.CircleButtons_x_percent, 0);
            Y_cordinate= a.getInt(R.styleable.CircleButtons_y_percent, 0);
            if (fontName != null){
                try {
                    // Fonts are loaded from the "fonts/" assets folder. If loading fails, the
                    // error is only printed and the default typeface stays.
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The TypedArray is recycled only after every attribute has been read.
            a.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         // The parent must be a View, because its measured size is the base for every percentage.
         int Device_Width = ((View) getParent()).getMeasuredWidth();
        int Device_Hight = ((View) getParent()).getMeasuredHeight();
        // Size and position are percentages of the parent's dimensions
        int newSize = UserHieght* Device_Width /100;
        // For a 1080×1920 parent with size 20, x 10 and y 50, the result is side 216, x 108 and y
        // 960. Multiplying before dividing keeps whole-number precision, and the remainder is
        // truncated.
        int x=X_cordinate*Device_Width/100;
        int y=Y_cordinate*Device_Hight/100;
        setX(x);
        setY(y);
        // This replaces the size super computed, so the measure specs are ignored and the view is
        // always square.
        setMeasuredDimension(newSize, newSize);
    }
}
