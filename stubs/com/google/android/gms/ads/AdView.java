package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the mobile-ads AdView: an empty view that shows no ad.
 */
public class AdView extends c.c.b.a.a.i {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
