/*
 * A ViewGroup that shows a list of image URIs as tiles in a fixed grid and loads each tile with
 * Glide, or shows a centred add-photo icon when it holds no images. setMedias, addMedia and
 * clearMedias change mediaEntities, remove the child views, and rebuild one ImageView and one edit
 * overlay per shown slot through refreshImageLayout. onLayout then places the tiles. Each tile's
 * image loads only after that tile gets its new bounds, so cropping uses its real size. Taps go to
 * the Listener, or open a full-screen viewer when no Listener is set. A rectangle path, rebuilt on
 * each size change, clips all children.
 */
package dk.alririo.common.widgets.imageGrid;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.activities.MultiImageViewerActivity;
import dk.alririo.common.widgets.blocks.OverlayIconBlock;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class MultiImageView extends ViewGroup implements View.OnClickListener,
    View.OnLongClickListener {
  /**
   * Sentinel meaning no tint; setMediaImage(int) only tints resource images when colorIcons
   * differs from it.
   */
  private static final int COLOR_UNSET = -1;
  /**
   * Final, and getMediaEntities returns this same list; setMedias clears it and copies into it
   * rather than replacing it.
   */
  protected final ArrayList<Uri> mediaEntities;
  protected final Path path;
  protected final RectF rect;
  protected int photoErrorResId;
  protected int mediaBgColor;
  protected int imageCount;
  /**
   * Width divided by height, used only when exactly one image is shown; 0 keeps the square
   * measure.
   */
  protected double singleAspectRatio = 0;
  protected boolean editModeEnabled = false;
  /**
   * Caps imageCount in initializeImageViews, so URIs beyond this count stay in mediaEntities but
   * get no tile.
   */
  protected int maximumMultiImageSlots = BaseApplicationController.getInstance().getCommonApplicationHandler()
      .getMaximumMultiImageSlotsCount();
  protected RequestManager imageLoader;
  /**
   * Indexed by slot position; layoutImage reads it by index, so it must be filled before layout
   * runs.
   */
  protected List<ImageView> imageViews = new ArrayList<>(maximumMultiImageSlots);
  protected List<View> imageEditButtonViews = new ArrayList<>(maximumMultiImageSlots);
  protected Listener listener;
  private int colorIcons = COLOR_UNSET;

  /**
   * Attributes and Glide are skipped in the layout editor preview, so imageLoader stays null there
   * and both setMediaImage overloads return early.
   */
  public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mediaEntities = new ArrayList<>();
    path = new Path();
    rect = new RectF();

    if (!isInEditMode()) {
      initAttributes(attrs, defStyleAttr, Glide.with(context));
    }
  }

  public boolean isEditModeEnabled() {
    return editModeEnabled;
  }

  public void setEditModeEnabled(boolean editModeEnabled) {
    this.editModeEnabled = editModeEnabled;
  }

  public MultiImageView(Context context) {
    this(context, null);
  }

  public MultiImageView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  protected void initAttributes(AttributeSet attributeSet, int defStyle, RequestManager imageLoader
  ) {
    this.imageLoader = imageLoader;

    TypedArray typedArray =
        getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.MultiImageView,
            defStyle, 0);
    // The TypedArray is recycled in finally, even when reading an attribute throws.
    try {
      this.photoErrorResId = typedArray
          .getResourceId(R.styleable.MultiImageView_place_holder, R.drawable.image_placeholder);
      // Falls back to -1, which as an ARGB int is opaque white.
      this.mediaBgColor = typedArray.getColor(R.styleable.MultiImageView_background_color, -1);

    } finally {
      typedArray.recycle();
    }
  }

  /**
   * Replaces both lists with empty ones and takes effect at the next initializeImageViews.
   */
  public void setMaximumMultiImageSlots(int maximumMultiImageSlots) {
    this.maximumMultiImageSlots = maximumMultiImageSlots;
    this.imageViews = new ArrayList<>(maximumMultiImageSlots);
    this.imageEditButtonViews = new ArrayList<>(maximumMultiImageSlots);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // imageCount is 0 after clearImageViews until initializeImageViews runs again, so the empty
    // icon is laid out in between.
    if (imageCount > 0) {
      layoutImages();
    } else {
      layoutEmpty();
    }
  }

  /**
   * Adds the empty view only when no view exists yet; entries are only removed by clearImageViews.
   */
  protected void layoutEmpty() {

    // The add-photo view is created only when no tile exists, so repeated layout passes reuse it
    // instead of stacking new ones.
    if (imageViews.isEmpty()) {
      ImageView iv = new ImageView(getContext());
      iv.setId(R.id.emptyImageView);
      iv.setLayoutParams(generateDefaultLayoutParams());
      iv.setOnClickListener(this);
      iv.setVisibility(View.VISIBLE);
      iv.setBackgroundColor(mediaBgColor);
      iv.setTag("empty");
      iv.setImageResource(R.drawable.add_photo);
      imageViews.add(iv);
      addView(iv, 0);
    }
    int centeredX = getWidth() / 2;
    int centeredY = getHeight() / 2;
    // Half of a 48dp square: for a 300x300 view where pxFromDp returns 96, the half is 48 and the
    // icon spans 102 to 198 on both axes.
    int imageButtonSize = AppUtils.pxFromDp(getContext(), 48.0F) / 2;
    layoutImage(0, centeredX - imageButtonSize, centeredY - imageButtonSize,
        centeredX + imageButtonSize, centeredY + imageButtonSize);
  }

  protected void layoutImages() {
    int width = getWidth();
    int height = getHeight();

    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // Tiles are kept apart by 4px gutters. With 3 images the top tile ends at halfHeight - 4 and
    // the bottom row starts at halfHeight. A count other than 1 to 4 matches no case.
    switch (imageCount) {
      case 1: {
        layoutImage(0, 0, 0, width, height);
        break;
      }
      case 2: {
        layoutImage(0, 0, 0, halfWidth - 2, height);
        layoutImage(1, halfWidth + 2, 0, width, height);
        break;
      }
      case 3: {
        layoutImage(0, 0, 0, width, halfHeight - 4);
        layoutImage(1, 0, halfHeight, halfWidth - 2, height);
        layoutImage(2, halfWidth + 2, halfHeight, width, height);
        break;
      }
      case 4: {
        // Top edge of the bottom row, two thirds down. For 300x300 the top tile spans y 0 to 196
        // and the bottom tiles span x 0–98, 102–198 and 202–300.
        int bottomHeight = (height / 3) * 2;
        int thirdWidth = width / 3;
        layoutImage(0, 0, 0, width, bottomHeight - 4);

        int leftOfSecondImage = thirdWidth + 2;
        int leftOfThirdImage = (thirdWidth) * 2;
        int topOfImages = bottomHeight;
        layoutImage(1, 0, topOfImages, thirdWidth - 2, height);
        layoutImage(2, leftOfSecondImage, topOfImages, leftOfThirdImage - 2, height);
        layoutImage(3, leftOfThirdImage + 2, topOfImages, width, height);
        break;
      }
    }
  }

  protected void layoutImage(int position, int leftEdge, int topEdge, int rightEdge,
                             int bottomEdge) {
    ImageView imageView = imageViews.get(position);

    final Uri entity;

    // No URI exists at this position, as for the add-photo slot, so the add_photo drawable is
    // loaded instead.
    if (mediaEntities.size() <= position) {
      entity = null;
    } else {
      entity = mediaEntities.get(position);
    }

    // Work happens only when the bounds change. An unchanged pass neither adds another listener
    // nor reloads the image.
    if (imageView.getLeft() != leftEdge || imageView.getTop() != topEdge
        || imageView.getRight() != rightEdge || imageView.getBottom() != bottomEdge) {
      // The load waits until this view has taken its new bounds, so getWidth and getHeight are set
      // when CropTransformation reads them. The listener then removes itself so it fires once.
      imageView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                   int oldTop, int oldRight, int oldBottom) {
          if (entity != null) {
            setMediaImage(imageView, entity);
          } else {
            setMediaImage(imageView, R.drawable.add_photo);
          }
          v.removeOnLayoutChangeListener(this);
        }
      });

      imageView.layout(leftEdge, topEdge, rightEdge, bottomEdge);

      // The 56dp overlay sits 16dp in from the tile's top-right corner and moves only when its
      // tile moves.
      if (imageEditButtonViews.size() > position) {
        View editButtonView = imageEditButtonViews.get(position);
        int height = AppUtils.pxFromDp(getContext(), 56.0F);
        int width = AppUtils.pxFromDp(getContext(), 56.0F);
        int padding = AppUtils.pxFromDp(getContext(), 16.0F);

        editButtonView.layout(rightEdge - width - padding,
            topEdge + padding,
            rightEdge - padding,
            topEdge + height + padding);
      }
    }
  }

  protected void refreshImageLayout() {
    // initializeImageViews appends to the lists and children, so callers clear the views first.
    initializeImageViews(mediaEntities);
    requestLayout();
  }

  protected void initializeImageViews(List<Uri> mediaEntities) {
    // For example, 6 URIs with 4 slots give imageCount 4.
    imageCount = Math.min(maximumMultiImageSlots, mediaEntities.size());

    for (int i = 0; i < imageCount; i++) {
      ImageView imageView = getImageViewForPosition(i);
      imageViews.add(imageView);
      View imageEditButton = getImageEditButtonForPosition(i);
      imageEditButtonViews.add(imageEditButton);
      addView(imageView);
      // Each button is added right after its image, so it draws above that tile.
      addView(imageEditButton);
    }
  }

  protected View getImageEditButtonForPosition(final int i) {
    OverlayIconBlock imageButton = new OverlayIconBlock(getContext());

    imageButton.setId(R.id.editButton);
    imageButton.setLayoutParams(generateDefaultLayoutParams());
    int padding = AppUtils.pxFromDp(getContext(), 16.0F);
    imageButton.setPadding(padding, padding, padding, padding);
    imageButton.setOnClickListener(this);
    setClickable(true);
    setFocusable(true);
    // Visibility is fixed from editModeEnabled when the button is built. Changing the flag later
    // shows on the next rebuild.
    imageButton.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
    imageButton.setImageResource(R.drawable.ic_options_overlay);
    // The slot index as tag lets onClick look up the URI this button edits.
    imageButton.setTag(i);
    return imageButton;
  }

  protected ImageView getImageViewForPosition(int position) {
    ImageView imageView = new ImageView(getContext());
    imageView.setLayoutParams(generateDefaultLayoutParams());
    imageView.setOnClickListener(this);
    imageView.setOnLongClickListener(this);
    imageView.setVisibility(View.VISIBLE);
    imageView.setBackgroundColor(this.mediaBgColor);
    // onClick and onLongClick read this Integer tag as the index into mediaEntities.
    imageView.setTag(position);
    return imageView;
  }

  protected void setMediaImage(ImageView imageView, int resId) {
    if (imageLoader == null) {
      return;
    }
    imageLoader.load(resId)
        .dontTransform()
        .error(photoErrorResId)
        .into(imageView);
    if (colorIcons != COLOR_UNSET) {
      ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorIcons));
    }
  }

  protected void setMediaImage(ImageView imageView, Uri uri) {
    if (imageLoader == null) {
      return;
    }
    // Crops to the view's current size around the centre, which is why the call is deferred until
    // after layout.
    imageLoader.load(uri.toString())
        .transform(new CropTransformation(imageView.getWidth(),
            imageView.getHeight(),
            CropTransformation.CropType.CENTER))
        .error(photoErrorResId)
        .into(imageView);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height;

    // One image with a ratio: width 1080 and ratio 1.5 give height 720. Otherwise the view is
    // square, or 0x0 when there are no images.
    if (imageCount == 1 && singleAspectRatio != 0) {
      width = MeasureSpec.getSize(widthMeasureSpec);
      height = (int) ((width) / this.singleAspectRatio);
    } else {
      if (imageCount > 0) {
        width = MeasureSpec.getSize(widthMeasureSpec);
      }
      height = width;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    // The clip path is rebuilt to the new bounds, so dispatchDraw never clips with stale ones.
    path.reset();
    rect.set(0, 0, newWidth, newHeight);
    path.addRect(rect, Path.Direction.CW);
    path.close();
  }


  @Override
  protected void dispatchDraw(Canvas canvas) {
    // clip children to the view bounds
    int stateCount = canvas.save();
    // Clips to the view bounds so a Glide image drawn into a child cannot paint outside this
    // group.
    canvas.clipPath(path);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(stateCount);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    // The add-photo view carries the String tag "empty", so its position is null.
    Integer position = view.getTag() instanceof Integer ? (Integer) view.getTag() : null;
    if (listener == null) {
      // Without a listener, image tiles and edit buttons both open the viewer at their index, and
      // the add-photo view does nothing.
      if (position != null) {
        openImageDetails(position);
      }
    } else {
      if (view.getId() == R.id.emptyImageView) {
        listener.onTakePictureButtonAction(view);
      } else if (view.getId() == R.id.editButton) {
        listener.onEditImageAction(position, view, getMediaEntities().get(position));
      } else {
        // Guards against a tile tap when the list is empty.
        if (!mediaEntities.isEmpty()) {
          listener.onImageClick(position, view);
        }
      }
    }
  }

  @Override
  public boolean onLongClick(View view) {
    if (listener != null) {
      // Only image tiles register long clicks, so the tag here is always an Integer. true consumes
      // the event even without a listener.
      Integer position = (Integer) view.getTag();
      if (!mediaEntities.isEmpty()) {
        listener.onEditImageAction(position, view, getMediaEntities().get(position));
      }
    }
    return true;
  }

  protected void openImageDetails(int position) {
    Intent viewIntent = new Intent(getContext(), MultiImageViewerActivity.class);
    // The viewer receives the whole URI list plus the tapped index.
    viewIntent.putParcelableArrayListExtra(MultiImageViewerActivity.URI_LIST_DATA, mediaEntities);
    viewIntent.putExtra(MultiImageViewerActivity.CURRENT_POS, position);
    Context ctx = getContext();
    if (ctx instanceof BaseActivity) {
      ((BaseActivity) ctx).startActivityWithAnimation(viewIntent, BaseActivity.AnimationType.NONE);
    } else {
      ctx.startActivity(viewIntent);
    }
  }

  public ArrayList<Uri> getMediaEntities() {
    return mediaEntities;
  }

  /**
   * null counts as an empty list. An empty result hides the view with GONE, while a non-empty one
   * makes it visible.
   */
  public void setMedias(List<Uri> mediaEntities) {
    this.mediaEntities.clear();
    if (mediaEntities != null) {
      this.mediaEntities.addAll(mediaEntities);
    }
    clearImageViews();
    refreshImageLayout();
    if (!this.mediaEntities.isEmpty()) {
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }
  }

  public void setBIMedias(List<BIMedia> mediaEntities) {
    List<Uri> uris = new ArrayList<>();
    for (BIMedia media : mediaEntities) {
      // The thumbnail URL is preferred, and the full download URL is used when the thumbnail one
      // is empty.
      String url = media.getThumbnailDownloadURL();
      if (TextUtils.isEmpty(url)) {
        url = media.getDownloadURL();
      }
      uris.add(Uri.parse(url));
    }
    setMedias(uris);
  }

  /**
   * Unlike setMedias, this leaves visibility unchanged, so the empty add-photo icon can show.
   */
  public void clearMedias() {
    clearView();
    refreshImageLayout();
  }

  protected void clearView() {
    mediaEntities.clear();
    clearImageViews();
  }

  public void addMedia(Uri mediaEntity) {
    // Rebuilds views from scratch, since refreshImageLayout appends onto the existing views.
    clearImageViews();
    mediaEntities.add(mediaEntity);
    refreshImageLayout();
    if (!mediaEntities.isEmpty()) {
      setVisibility(View.VISIBLE);
    }
  }

  /**
   * Resets imageCount to 0 so onLayout takes the empty path until the views are rebuilt.
   */
  protected void clearImageViews() {
    removeAllViews();
    imageViews.clear();
    imageEditButtonViews.clear();
    imageCount = 0;
  }

  /**
   * Returns max minus the current count, which can be negative. For example, max 4 with 2 images
   * returns 2 and toasts the picked-count message with 2 and 4.
   */
  public int validateRemainingSlots() {
    String message;
    int remainingImages;

    int maxImages = maximumMultiImageSlots;
    int images = mediaEntities.size();
    remainingImages = maxImages - images;

    if (remainingImages <= 0) {
      message = getResources().getString(R.string.contentCreatorImageMaximumToast);
    } else if (remainingImages == 1) {
      if (maximumMultiImageSlots > 1) {
        message = getResources().getString(R.string.contentCreatorImageRemainingToast,
            maximumMultiImageSlots);
      } else {
        // One slot left with a maximum of 1 means no image yet, and no toast is shown.
        message = null;
      }
    } else if (images == 0) {
      message = getResources().getString(R.string.contentCreatorImageNoImageSelected,
          maxImages);
    } else {
      message = getResources().getString(R.string.imagePickerInfoTextNumberOfImagesPicked,
          images,
          maxImages);
    }

    if (message != null) {
      Toast.makeText(getContext(),
          Html.fromHtml("<b>" + message + "</b>"),
          Toast.LENGTH_LONG).show();
    }
    return remainingImages;
  }

  public void setSingleMediaAspectRatio(double aspectRatio) {
    this.singleAspectRatio = aspectRatio;
  }

  public void setColorIcons(int colorIcons) {
    this.colorIcons = colorIcons;
  }

  /**
   * The host receives taps on tiles and on the add-photo view, plus edit requests from overlays
   * and long presses.
   */
  public interface Listener {
    void onImageClick(int index, View view);

    void onTakePictureButtonAction(View view);

    void onEditImageAction(int index, View view, Uri mediaEntity);
  }
}
