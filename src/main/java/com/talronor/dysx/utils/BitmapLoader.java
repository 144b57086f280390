package com.talronor.dysx.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BitmapLoader {
    private static final BitmapLoader INSTANCE = new BitmapLoader();

    public static BitmapLoader ins() {
        return INSTANCE;
    }

    /** Loads the image at {@code url}, showing {@code placeholder} meanwhile and when it fails. */
    public void loadSpecilImage(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
