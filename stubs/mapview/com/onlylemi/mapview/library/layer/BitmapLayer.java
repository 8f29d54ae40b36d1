// Stand-in for the map view library (not served): a layer that shows one picture at a place of the floor map.
package com.onlylemi.mapview.library.layer;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class BitmapLayer extends MapBaseLayer {
    protected Bitmap bitmap;
    protected PointF location;

    public BitmapLayer(Bitmap bitmap, PointF location) {
        this.bitmap = bitmap;
        this.location = location;
    }
}
