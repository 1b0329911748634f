package com.duowan.game5253.ui.list;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter implements Html.ImageGetter {
    
    final ImageTextAdapter adapter;

    HtmlImageGetter(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A src that is no drawable id, such as an image URL in the content, gives null, so Html puts
     * its default image there. Bounds are set to the intrinsic size so the span has
     * a size to lay out.
     */
    @Override
    public Drawable getDrawable(String source) {

        Drawable drawable = null;
        try {
            drawable = adapter.context.getResources().getDrawable(Integer.parseInt(source));
        } catch (NumberFormatException | Resources.NotFoundException e) {
            return null;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
