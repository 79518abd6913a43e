/*
 * A button drawn on an oval background filled with the colour #E3EAF2. The oval follows the view's
 * bounds, so it is a circle only when width equals height.
 */
package com.vallanex.projection.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 圆形按钮
 */
public class CircleButton extends AppCompatButton {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ColorStateList.valueOf(Color.parseColor("#E3EAF2")));
        setBackground(circle);
    }
}
