/*
 * Renders a LayoutTO into one bitmap that this image view shows. setLayoutModel stores the model
 * and draws at once if the view already has a size. Otherwise a global layout listener draws once
 * width and height are positive. With no image string, a grid of dot bitmaps sized from the view
 * width is drawn, and items and labels are placed by grid coordinates. Otherwise a canvas sized
 * from the background image dimensions, capped at 1500 px wide, receives items placed by ratio.
 * Items are sorted in place so those without a table are drawn first, beneath the others.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Collections;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.LayoutItemTO;
import tech.lanbelix.mrblack.domain.models.LayoutLabelTO;
import tech.lanbelix.mrblack.domain.models.LayoutTO;

public class PreviewLayoutView extends AppCompatImageView {

    /**
     * Model last passed to setLayoutModel, which generateMap reads; it must be set before the
     * layout listener fires.
     */
    LayoutTO layoutModel;
    private static final int BACK_IMAGE_WIDTH_SCALE_TO = 1500;
    /**
     * Factor applied to the background image dimensions, recomputed on every image-path draw and
     * reset to 1 when the width is 1500 or less.
     */
    private float scaleValue = 1;

    public PreviewLayoutView(Context context) {
        this(context, null, 0);
    }

    public PreviewLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null model is ignored, leaving any previous model and bitmap in place.
     */
    public void setLayoutModel(LayoutTO layoutTO) {
        if (layoutTO == null) return;
        layoutModel = layoutTO;
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            generateMap();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    private void generateMap() {
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            int mapWidth = this.getWidth();
            int mapHeight = this.getHeight();
            int layoutWidth = layoutModel.getWidth();
            int layoutHeight = layoutModel.getHeight();
            // Integer division of view width by grid columns. For example, a 1085 px view with 20
            // columns gives 54 px cells and leaves 5 px unused at the right edge. A layout width
            // of 0 throws ArithmeticException here.
            int dotSize = mapWidth / layoutWidth;

            Bitmap b;
            if (StringUtils.isEmpty(layoutModel.getImage())) {
                b = Bitmap.createBitmap(mapWidth, mapHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                // ADD mode over the freshly created transparent bitmap.
                c.drawColor(Color.parseColor("#141414"), PorterDuff.Mode.ADD);

                Paint paint = new Paint();
                RectF rect = new RectF(0, 0, dotSize, dotSize);
                Bitmap dotBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.layout_dot);


                // The loops run to dotSize times the grid size, so dots cover exactly layoutWidth
                // by layoutHeight cells, whatever the view height; rows past mapHeight are clipped
                // by the canvas.
                for (int y = 0; y < dotSize * layoutHeight; y += dotSize) {
                    for (int x = 0; x < dotSize * layoutWidth; x += dotSize) {
                        rect.offsetTo(x, y);
                        c.drawBitmap(dotBitmap, null, rect, paint);
                    }
                }
                LayoutItemFactory itemFactory = new LayoutItemFactory(getContext(), dotSize);
                // Sorts the model's own list, and Collections.sort is stable, so items with the
                // same table state keep their relative order.
                Collections.sort(layoutModel.getItems(), this::compareLayoutItemTable);
                for (LayoutItemTO item : layoutModel.getItems()) {
                    // This path needs grid coordinates; items with only ratios are not drawn.
                    if (item.xpos == null || item.ypos == null)
                        continue;
                    Bitmap bitmap = itemFactory.getLayoutItemBitmap(item);
                    rect.offsetTo(item.xpos * dotSize, item.ypos * dotSize);
                    // The item's top-left goes at the cell centre. With 54 px cells, an item at
                    // (2, 3) has its rect at (108, 162) and is drawn from (135, 189).
                    c.drawBitmap(bitmap, rect.centerX(), rect.centerY(), paint);
                }
                float labelXScale = dotSize * 0.143f; // label positions are scaled relative to the grid dot size
                for (LayoutLabelTO item : layoutModel.getLabels()) {
                    if (item.text == null || item.text.isEmpty())
                        continue;
                    Bitmap bitmap = itemFactory.getLabelItemBitmap(item);
                    // Half the larger of the bitmap's sides, using integer halves; a 40x20 label
                    // gives 20.
                    int xOffset = (int) ObjectUtils.max(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    // The same factor scales both axes. With dotSize 54, labelXScale is 7.722, so
                    // xpos 100 lands near x 772.
                    rect.offsetTo(item.xpos * labelXScale, item.ypos * labelXScale);
                    c.drawBitmap(bitmap, rect.left + xOffset, rect.centerY(), paint);
                }
            } else {
                if (layoutModel.getBgImageWidth() > BACK_IMAGE_WIDTH_SCALE_TO){
                    scaleValue(layoutModel.getBgImageWidth());
                }else {
                    scaleValue = 1;
                }
                // A 3000x2000 background gives scale 0.5 and a 1500x1000 bitmap. The view's own
                // size plays no part in this path.
                b = Bitmap.createBitmap((int) (layoutModel.getBgImageWidth() * scaleValue), (int) (layoutModel.getBgImageHeight() * scaleValue), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Paint paint = new Paint();
                // Item size is the scaled bitmap width * initialSize. For example,
                // 3000 px wide, initialSize 0.02, scale 0.5 gives 1500 * 0.02 = 30 px.
                LayoutItemFactory itemFactory = new LayoutItemFactory(getContext(), (int) (b.getWidth() * layoutModel.getInitialSize()));
                Collections.sort(layoutModel.getItems(), this::compareLayoutItemTable);
                for (LayoutItemTO item : layoutModel.getItems()) {
                    if (item.xratio == null || item.yratio == null)
                        continue;
                    Bitmap bitmap = itemFactory.getLayoutItemBitmap(item);
                    // Ratios are fractions of the scaled bitmap and set the item's top-left;
                    // xratio 0.25 on a 1500 px bitmap gives x 375.
                    c.drawBitmap(bitmap, b.getWidth() * item.xratio, b.getHeight() * item.yratio, paint);
                }
            }
            setImageBitmap(b);
        }
    }

    private void scaleValue(int backImageWidth) {
        scaleValue = BACK_IMAGE_WIDTH_SCALE_TO / (float) backImageWidth;
    }

    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Layout passes can report no size yet, so the listener stays registered until one
            // reports a positive size.
            if (getHeight() > 0 && getWidth() > 0) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                generateMap();
            }
        }
    };

    // items without a table come first
    private int compareLayoutItemTable(LayoutItemTO i1, LayoutItemTO i2) {
        // Only whether table is null matters; the table values themselves never affect order.
        if (i1.table == null && i2.table == null) return 0;
        if (i1.table == null && i2.table != null) return -1;
        if (i1.table != null && i2.table == null) return 1;
        if (i1.table != null && i2.table != null) return 0;
        return 0;
    }
}
