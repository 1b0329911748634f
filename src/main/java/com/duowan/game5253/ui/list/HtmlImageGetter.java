package com.duowan.game5253.ui.list;

import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter implements Html.ImageGetter {
    
    final ImageTextAdapter adapter;

    HtmlImageGetter(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A non-numeric src makes parseInt throw. Bounds are set to the intrinsic size so the span has
     * a size to lay out.
     */
    @Override
    public Drawable getDrawable(String source) {

        Drawable drawable = null;
        drawable = adapter.context.getResources().getDrawable(Integer.parseInt(source));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
