/*
 * Screen for composing a Yammer post: the user writes text, may attach one image from the camera
 * or gallery, and must pick a group on a separate picker screen before saving. onCreate binds the
 * views and gets the view model through the injected factory, onPostCreate wires the click
 * handlers, and the save result is observed only between onResume and onPause. Saving checks the
 * text, the group and the image size, disables the form and hands a NewsArticleDTO to the view
 * model. Success returns the chosen group to the caller; failure re-enables the form and shows an
 * error dialog.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dk.alririo.biappstandard.ui.MainActivity;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;

public class AddYammerArticleActivity extends MainActivity implements View.OnClickListener {

	/**
	 * Request code for the group picker, whose result carries the group under SET_ARTICLE_GROUP.
	 */
	public static final int SET_ARTICLE_GROUP_REQ_CODE = 100;
	public static final int ADD_ARTICLE_REQ_CODE = 10;

	public static final String FEATURE_ID = "FEATURE_ID";
	/**
	 * Intent key used both to send the current group to the picker and to read the chosen group
	 * back.
	 */
	public static final String SET_ARTICLE_GROUP = "SET_ARTICLE_GROUP";
	public static final String SOURCE_ID = "SOURCE_ID";

	protected ToolbarComponent toolbarComponent;
	@Inject
	protected ViewModelProvider.Factory viewModelFactory;
	private View removeIdeaImageButton;
	private TextView addCommentTextView;
	private View addIdeaImageButton;
	private ImageView commentImage;
	private TextView addGroupTextView;
	private ViewGroup mainRoot;

	/**
	 * Request codes for the two image sources; onActivityResult handles both with the same image
	 * handler.
	 */
	protected final int TAKE_PICTURE_ACTION = 10;
	protected final int CHOOSE_PICTURE_ACTION = 20;

	public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;

	private AddYammerArticleViewModel viewModel;

	/**
	 * String form of the attached image; null or empty means no image is attached.
	 */
	protected String imageURL;
	private View commentTextSeparator;
	private long featureId;
	private View addCommentImageTextView;
	@Inject
	public RealmProvider realmProvider;
	/**
	 * Group the post will go to; validateAndSaveBlog refuses to save while it is null.
	 */
	protected YammerGroupDTO selectedGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_yammer_article_activity);
		toolbarComponent = findViewById(R.id.toolbar);
		commentTextSeparator = findViewById(R.id.commentTextSeparator);
		addIdeaImageButton = findViewById(R.id.addIdeaImageButton);
		addCommentImageTextView = findViewById(R.id.addCommentImageTextView);
		removeIdeaImageButton = findViewById(R.id.removeIdeaImageButton);
		addGroupTextView = findViewById(R.id.addGroupTextView);
		commentImage = findViewById(R.id.commentImage);
		addCommentTextView = findViewById(R.id.addCommentTextView);
		mainRoot = findViewById(R.id.mainRoot);
		// Uses the injected factory, so injection must have filled viewModelFactory before this
		// line runs.
		viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(AddYammerArticleViewModel.class);
		viewModel.setRealmProvider(realmProvider);
		// If initData returns false, initUI is skipped and the toolbar is never set up.
		if (initData()) {
			initUI();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The observer is added on each resume and removed on each pause, so a save result acts
		// only while the screen is in front.
		initObservers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		removeObservers();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Listeners are wired here, after onCreate has looked up every view they use.
		initListeners();
	}

	protected boolean initData() {
		// Requires an extras Bundle, since a missing one throws NullPointerException. A missing
		// key reads as 0, and the int value widens into the long field.
		featureId = getIntent().getExtras().getInt(FEATURE_ID);

		return true;
	}

	protected void initUI() {
		setupToolbar();
		commentTextSeparator.requestFocus();

	}

	protected void setupToolbar() {
		toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON,
				R.drawable.ic_arrow_back);
		// The right action is the save button, which initListeners routes to validateAndSaveBlog.
		toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON,
				R.string.add_news_save_button);
	}

	protected void initListeners() {
		toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {

			@Override
			public void leftButtonAction() {
				KeyboardUtils.hideKeyboard(AddYammerArticleActivity.this,
						AddYammerArticleActivity.this.getCurrentFocus());
				onBackPressed();
			}

			@Override
			public void firstRightButtonAction() {
				validateAndSaveBlog();
			}

			@Override
			public void secondRightButtonAction() {

			}
		});
		removeIdeaImageButton.setOnClickListener(this);
		// The button and the text view open the same camera/gallery popup.
		addIdeaImageButton.setOnClickListener(addImageToComment);
		addCommentImageTextView.setOnClickListener(addImageToComment);
		removeIdeaImageButton.setOnClickListener(removeImageFromComment);
		addGroupTextView.setOnClickListener(this);


	}

	protected void initObservers() {
		// true finishes with the chosen group as the result; false re-enables the form and shows
		// the error dialog.
		viewModel.getBlogSaved().observe(this, isSaved -> {
			if (isSaved)
				finishActivity();
			else
				displayErrorDialogSaveBlog();
		});
	}

	private void finishActivity() {
		Intent returnIntent = new Intent();
		// Returns the group under the same key the picker uses, so the caller can read it with
		// getSerializableExtra.
		returnIntent.putExtra(SET_ARTICLE_GROUP, selectedGroup);
		setResult(Activity.RESULT_OK, returnIntent);
		PlatformUtils.hideKeyboard(this);
		this.finish();
	}

	protected void removeObservers() {
		viewModel.getBlogSaved().removeObservers(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.addGroupTextView){
			openSetGroupActivity();
		}
	}

	private void openSetGroupActivity() {
		Intent intent = new Intent(this, AddYammerArticleSetGroupActivity.class);
		// Passes the current group, if there is one, so the picker receives what is already
		// chosen.
		if(selectedGroup != null)
			intent.putExtra(SET_ARTICLE_GROUP, selectedGroup);

		startActivityForResult(intent, SET_ARTICLE_GROUP_REQ_CODE);
	}

	/**
	 * The checks run in order: empty text first, then a missing group, and only when both pass is
	 * saveBlog called. Whitespace-only text counts as content, because isEmpty does not trim.
	 */
	protected void validateAndSaveBlog() {
		if (StringUtils.isEmpty(addCommentTextView.getText().toString())) {
			showDialog(InfoDialog.newInstance(getString(R.string.add_blog_error_title),
					getString(R.string.add_blog_no_content_error), getString(R.string.btn_title_ok)));
		} else if(selectedGroup == null){
			showDialog(InfoDialog.newInstance(getString(R.string.add_blog_error_title),
					getString(R.string.add_blog_no_group_error), getString(R.string.btn_title_ok)));
		} else {
			saveBlog();
		}
	}

	protected void displayErrorDialogSaveBlog() {
		// Re-enables the form that saveBlog disabled before sending.
		PlatformUtils.changeFieldState(mainRoot, true);
		showDialog(InfoDialog.newInstance(getString(R.string.add_blog_error_title),
				getString(R.string.add_blog_error), getString(R.string.btn_title_ok)));
	}

	protected void saveBlog() {
		// 4194304 bytes is 4 × 1024 × 1024. A larger file stops the save with a toast before the
		// form is disabled, so the user can still edit.
		if (imageURL != null) {
			File fileImage = new File(imageURL);

			// 4 MB upload limit
			if (fileImage.length() > 4194304L) {
				showToast(getString(R.string.yammer_file_exceeds_size_limit, FileUtils.readableFileSize(fileImage.length())), Toast.LENGTH_LONG);
				return;
			}
		}
		// The form stays disabled while the save runs; only the failure path turns it back on.
		PlatformUtils.changeFieldState(mainRoot, false);
		NewsArticleDTO blog = new NewsArticleDTO();
		blog.setFeatureId(featureId);
		blog.setArticleBody(addCommentTextView.getText().toString());
		blog.setImageURL(imageURL);
		viewModel.saveBlogPost(selectedGroup, blog);
	}

	/**
	 * Shows the preview and the remove button only when an image is attached; runs after each pick
	 * and after each removal.
	 */
	protected void onCommentMediaItemsUpdated() {
		if (!TextUtils.isEmpty(imageURL)) {
			commentImage.setVisibility(View.VISIBLE);
			removeIdeaImageButton.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImageToImageView(commentImage, imageURL);
		} else {
			commentImage.setVisibility(View.GONE);
			removeIdeaImageButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the camera/gallery popup, anchored at the tapped view, and tints both entries with
	 * the app's primary colour.
	 */
	protected View.OnClickListener addImageToComment = v -> {
		int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();
		PopupMenu pickMediaPopup = new PopupMenu(AddYammerArticleActivity.this,
				v);
		pickMediaPopup.inflate(R.menu.comment_image_menu);
		Menu menu = pickMediaPopup.getMenu();
		MenuItem cameraButton = menu.findItem(R.id.cameraButton);
		MenuItem galleryButton = menu.findItem(R.id.galleryButton);
		updatePopupMenuColor(cameraButton, colorPrimary);
		updatePopupMenuColor(galleryButton, colorPrimary);
		pickMediaPopup.setOnMenuItemClickListener(this.pickMediaPopupListener);
		pickMediaPopup.show();

	};

	protected View.OnClickListener removeImageFromComment = v -> {
		imageURL = null;
		onCommentMediaItemsUpdated();
	};

	protected void updatePopupMenuColor(MenuItem item, int color) {
		SpannableString s = new SpannableString(item.getTitle().toString());
		// Colours the whole title, from index 0 to its length.
		s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
		item.setTitle(s);
	}

	/**
	 * Returns true only for the two known entries, which marks the tap as handled.
	 */
	protected PopupMenu.OnMenuItemClickListener pickMediaPopupListener = item -> {
		int itemId = item.getItemId();
		if (itemId == R.id.cameraButton) {
			tryOpenCamera(CAMERA_IMAGE_PERMISSION_REQ);
			return true;
		} else if (itemId == R.id.galleryButton) {
			openPhotoImagePicker(false);
			return true;
		} else {
			return false;
		}
	};

	protected void tryOpenCamera(int permission) {
		// Runtime permissions exist from API 23 (M); below that the camera opens directly. When a
		// request is sent, the flow resumes in onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!checkAndRequestTakePicturesPermission(permission))
				return;
		}
		if (permission == CAMERA_IMAGE_PERMISSION_REQ)
			openPhotoImagePicker(true);
	}

	protected void onTakeImage() {
		Intent intent = ImagePickerHelper.getCameraPickImageIntent(this);
		// Starts the camera only if some app can handle the intent; otherwise the tap does
		// nothing.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(intent, TAKE_PICTURE_ACTION);
		}
	}

	protected void openPhotoImagePicker(boolean isCamera) {
		if (isCamera) {
			onTakeImage();
		} else {
			Intent intent = ImagePickerHelper.getExternalPickImageIntent(this);
			// Limits the gallery to a single image, matching the single imageURL field.
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
			startActivityForResult(intent, CHOOSE_PICTURE_ACTION);
		}
	}

	/**
	 * Returns true when nothing is missing. Read and write storage are requested together if
	 * either one is missing, so camera granted with read denied asks for [WRITE, READ]. Returns
	 * false once a request has been sent.
	 */
	protected boolean checkAndRequestTakePicturesPermission(int permission) {
		List<String> permissions = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.CAMERA);
		}
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (!permissions.isEmpty()) {
			String[] permarr = new String[permissions.size()];
			ActivityCompat.requestPermissions(this, permissions.toArray(permarr),
					permission);
			return false;
		}

		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_IMAGE_PERMISSION_REQ:
				boolean allGranted = false;
				// An empty result array, as when the dialog is cancelled, counts as denied, and so
				// does any single denial.
				if (grantResults.length > 0) {
					allGranted = true;
					for (int result : grantResults) {
						if (result != PackageManager.PERMISSION_GRANTED) {
							allGranted = false;
							break;
						}
					}
				}
				if (allGranted) {
					if (requestCode == CAMERA_IMAGE_PERMISSION_REQ)
						openPhotoImagePicker(true);
				} else {
					Toast.makeText(this, R.string.camera_permission_warning,
							Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case TAKE_PICTURE_ACTION:
			case CHOOSE_PICTURE_ACTION:
				if(resultCode == RESULT_OK) {
					// The handler receives the image Uris that ImagePickerHelper resolves from the
					// result.
					ImagePickerHelper.Handler handler = new ImagePickerHelper.Handler() {
						@Override
						public void onHandle(List<Uri> imageFiles,
											 ImagePickerHelper.ActionType type) {
							super.onHandle(imageFiles, type);
							// For camera shots each file is copied to
							// FileUtils.getImageFile(true). A failed copy is logged and does not
							// stop the other copies.
							if (requestCode == TAKE_PICTURE_ACTION) {
								for (Uri uri : imageFiles) {
									try {
										FileUtils.copy(new File(uri.getPath()), FileUtils.getImageFile(true));
									} catch (Exception e) {
										LogsHandler.logException(e);
									}
								}
							}
							// Only the first Uri is kept as the attachment; an empty list clears
							// it.
							if (imageFiles.isEmpty())
								imageURL = null;
							else {
								imageURL = imageFiles.get(0).toString();
							}
							onCommentMediaItemsUpdated();
						}
					};
					ImagePickerHelper.getImageFromResult(this, resultCode, data, handler);
				}
				break;
			case SET_ARTICLE_GROUP_REQ_CODE:
				if(resultCode == RESULT_OK) {
					// The label changes only when a group came back, but the field always takes
					// whatever the extra holds.
					selectedGroup = (YammerGroupDTO) data.getSerializableExtra(SET_ARTICLE_GROUP);
					if(selectedGroup != null){
						addGroupTextView.setText(selectedGroup.name);
					}
				}
				break;
		}


	}

}
