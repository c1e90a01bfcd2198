package com.fendatix.changan.utils;

import android.widget.ImageView;

import com.fendatix.changan.app.GlobalContext;
import com.lcw.library.imagepicker.util.b_2;

import f.a.a.n;

public class ImageLoader implements b_2 {

    @Override
    public void a(ImageView imageView, String s) {
        // Both methods make the same call with the application-wide GlobalContext instance.
        n.c(GlobalContext.getInstance()).a(s).a(imageView);
    }

    @Override
    public void b(ImageView imageView, String s) {
        n.c(GlobalContext.getInstance()).a(s).a(imageView);
    }

    @Override
    public void U() {

    }
}
