/*
 * Shows one image from an ImageWithTitle and lets the user pan it with one finger and pinch-zoom
 * it with two. The host passes the image through setImage before init runs, and init loads the URL
 * with a placeholder and registers the fragment as the image's touch listener. The first touch
 * switches the view to matrix scaling, fitted to the display width and centered vertically. Later
 * touches change one shared Matrix, starting from a snapshot taken when the gesture began, and
 * every handled touch writes that matrix back to the view.
 */
package tech.lanbelix.mrblack.ui.fragments.imageSlider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.ImageSliderElementBinding;
import tech.lanbelix.mrblack.domain.models.ImageWithTitle;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;

public class SliderElementFragment extends NetworkFragment<ImageSliderElementBinding> implements View.OnTouchListener {
    @Override
    public ImageSliderElementBinding inflate(LayoutInflater inflater) {
        return ImageSliderElementBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // With no image set, nothing is loaded and no touch listener is attached, so the view
        // stays static.
        if (image == null) {
            return;
        }
        String imageUrl = image.getUrl();
        ViewKt.load(binding.elementImage, imageUrl, R.drawable.photo, null, null, image.isUseCrop());
        binding.elementImage.setOnTouchListener(this);
    }

    private ImageWithTitle image;

    public void setImage(ImageWithTitle image) {
        this.image = image;
    }

    /**
     * matrix is the transform on screen. savedMatrix is its snapshot at the start of a drag or
     * pinch, so each move is applied relative to that start instead of piling up.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set on down and up events and read on ACTION_MOVE to decide between translating, scaling or
     * doing nothing.
     */
    int mode = NONE;

    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger distance when the pinch began; the current distance divided by this gives the scale
     * factor.
     */
    float oldDist = 1f;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (binding.elementImage.getScaleType() != ImageView.ScaleType.MATRIX) {
            // First touch: switch to matrix scaling, fit to screen width and center vertically
            WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            Drawable drawable = binding.elementImage.getDrawable();
            // Returning false before the scale type changes means the fitting is tried again on
            // the next touch, once a drawable exists.
            if (drawable == null) {
                return false;
            }
            int imageW = drawable.getIntrinsicWidth();
            int imageH = drawable.getIntrinsicHeight();

            // Example: a 1080 px display and a 540 px wide image give w = 2; with a 1600 px tall
            // view and a 400 px tall image, h = 800 - 400 = 400, so the 800 px scaled image sits
            // centered.
            float w = (float) size.x / (float) imageW;
            float h = ((float) binding.elementImage.getHeight() / 2) - (imageH * w / 2f);

            matrix.setScale(w, w);
            matrix.postTranslate(0, h);

            binding.elementImage.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            // ACTION_MASK removes the pointer index bits, so second-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(matrix);
                    start.set(event.getX(), event.getY());
                    mode = DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    // A pinch starts only when the fingers are more than 10 px apart, which also
                    // keeps oldDist, the divisor used later, away from tiny values.
                    if (oldDist > 10f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mode = NONE;
                    break;
                // Lifting any finger ends the gesture, and the finger still down does nothing
                // until a new ACTION_DOWN.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        matrix.set(savedMatrix);
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    } else if (mode == ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            matrix.set(savedMatrix);
                            // Example: fingers that started 200 px apart and are now 300 px apart
                            // give scale 1.5 about the midpoint where the pinch began.
                            float scale = newDist / oldDist;
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                    }
                    break;
            }
        }

        // Runs for the first touch too, which is what applies the fitted matrix.
        binding.elementImage.setImageMatrix(matrix);

        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, used only while a second finger is down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the given point so the shared mid field is reused rather than allocated.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }
}
