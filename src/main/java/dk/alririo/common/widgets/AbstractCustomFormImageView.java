/*
 * Turns whatever drawable the image view holds into a bitmap, then prepares a shader, rects and
 * paints. A subclass uses them to draw the image in a square centred in the padded area,
 * optionally framed by a border. Every image setter and every size change calls setup. setup does
 * nothing until init has marked the view ready and the view has a size.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of image views drawn in a custom form (a circle, ...): keeps the drawable as a bitmap shader
 * scaled to centre-crop the drawable rect, with paints for an optional border and fill. Subclasses
 * draw the form in onDraw from the rects that setup computes.
 */
public abstract class AbstractCustomFormImageView extends AppCompatImageView {

    /**
     * Square inside mBorderRect, inset by the border width on every side; the image shader is
     * fitted to this rect.
     */
    protected final RectF mDrawableRect = new RectF();
    protected final RectF mBorderRect = new RectF();
    protected final Paint mBitmapPaint = new Paint();
    protected final Paint mBorderPaint = new Paint();
    protected final Paint mFillPaint = new Paint();
    protected final Matrix mShaderMatrix = new Matrix();

    protected int mBorderColor;
    protected int mBorderWidth;
    protected int mFillColor;
    protected Bitmap mBitmap;
    protected boolean mDisableCircularTransformation;
    /**
     * Stays false until init. The image setters can run from the superclass constructor before
     * this class's field initialisers, while the rects and paints are still null, so setup must
     * return before it touches them.
     */
    protected boolean mReady;

    public AbstractCustomFormImageView(Context context) {
        super(context);
    }

    public AbstractCustomFormImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractCustomFormImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init() {
        mReady = true;
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initializeBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initializeBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initializeBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initializeBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    private void initializeBitmap() {
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is used directly.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable has no intrinsic size, so a 2x2 bitmap holds its colour. Other drawables
        // use their intrinsic size, at least 2 pixels, since the size is -1 when unknown.
        int width = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicWidth(), 2);
        int height = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Recomputes paints and rects; false while the view is not ready or has no size.
     */
    protected boolean setup() {
        if (!mReady || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The form is a square with the smaller padded side, centred. A 200x100 view with no
        // padding gives size 100 at left 50, top 0.
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        mBorderRect.set(left, top, left + size, top + size);
        mDrawableRect.set(mBorderRect);
        mDrawableRect.inset(mBorderWidth, mBorderWidth);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);
        mFillPaint.setColor(mFillColor);

        mBitmapPaint.setAntiAlias(true);
        if (mBitmap != null) {
            // CLAMP repeats the edge pixels wherever the shader samples beyond the bitmap.
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Centre-crop: the larger scale makes the bitmap cover the rect, and the offsets
            // centre the overflow. Take a 92x92 drawable rect at (54,4) and a 400x200 bitmap. The
            // scale is max(0.23, 0.46) = 0.46, so the bitmap becomes 184x92. Then dx = -46 and dy
            // = 0, and the translation is (8, 4).
            float scale = Math.max(mDrawableRect.width() / mBitmap.getWidth(), mDrawableRect.height() / mBitmap.getHeight());
            float dx = (mDrawableRect.width() - mBitmap.getWidth() * scale) / 2f;
            float dy = (mDrawableRect.height() - mBitmap.getHeight() * scale) / 2f;
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(dx + mDrawableRect.left, dy + mDrawableRect.top);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
        } else {
            // Without a bitmap the shader is removed, so the previous image is not drawn.
            mBitmapPaint.setShader(null);
        }
        invalidate();
        return true;
    }
}
