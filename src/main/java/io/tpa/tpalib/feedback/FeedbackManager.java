/*
 * Coordinates user feedback: a shake or a direct call picks the current valid activity, obtains a
 * screenshot file path and opens FeedbackActivity with that path. On Lollipop and later the
 * screenshot comes from a MediaProjection. Without a stored permission intent,
 * ScreenshotPermissionActivity is opened instead. Once setScreenshotPermission gets a non-null
 * intent, the next resume of the activity that asked starts a delayed capture. Older versions
 * capture through Screenshot directly. All state is static and shared, and register must run
 * first: startFeedback throws otherwise, and register adds the lifecycle listeners that drive
 * resumed capture and shake detection.
 */
package io.tpa.tpalib.feedback;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import io.tpa.tpalib.Config;
import io.tpa.tpalib.TpaConfiguration;
import io.tpa.tpalib.android.R;
import io.tpa.tpalib.lifecycle.ActivityEventListener;
import io.tpa.tpalib.lifecycle.AppLifeCycle;
import io.tpa.tpalib.lifecycle.ApplicationEventListener;

import java.nio.ByteBuffer;

/**
 * Utility class for taking a screenshot and starting the FeedbackActivity.
 */
public class FeedbackManager
{
	private static String TAG = "FeedbackManager";

	protected static MediaProjectionManager mediaProjectionManager;
	private static MediaProjection mediaProjection;
	private static Intent screenshotPermission;
	private static ComponentName screenshotComponentName;

	/**
	 * Set once by register and never cleared here, so later register calls return at once.
	 */
	private static boolean registered = false;

	private static ShakeDetector detector;
	private static SensorManager sensor;
	private static ShakeFeedbackHandler shakeFeedbackHandler;

	/**
	 * One-shot flag: armed by setScreenshotPermission with a non-null intent and cleared by
	 * onActivityResumed when the requesting activity comes back.
	 */
	private static boolean shouldCaptureScreenshotWhenResumed;

	private static boolean useFullScreenDrawView;

	/**
	 * Registers the FeedbackManager to listen to shakes.
	 */
	public static void register( final Context context, TpaConfiguration tpaConfiguration )
	{
		if( registered )
			return;

		// Set before any setup work, so a second call returns even while the shake-detector thread
		// is still running.
		registered = true;

		if( tpaConfiguration != null )
		{
			shakeFeedbackHandler = tpaConfiguration.getShakeFeedbackHandler();
		}

		if( Config.useShakeFeedback() )
		{
			// Until this thread has built the detector, detector stays null, and startDetection
			// and stopDetection quietly do nothing.
			new Thread( new Runnable()
			{
				@Override
				public void run()
				{
					setupShakeDetector( context );
				}
			} ).start();
		}

		AppLifeCycle.getInstance().add( activityEventListener );
		AppLifeCycle.getInstance().add( applicationEventListener );
	}

	private static void setupShakeDetector( Context context )
	{
		sensor = (SensorManager) context.getSystemService( Activity.SENSOR_SERVICE );

		if( sensor == null )
		{
			if( Config.debug() )
				Log.e( TAG, "Couldn't get SensorManager" );

			return;
		}

		detector = new ShakeDetector( new ShakeDetector.Listener()
		{
			@Override
			public void hearShake()
			{
				// Detection stops before feedback starts, so further shakes do nothing until
				// startDetection runs again, for example from the application started event.
				stopDetection();

				// A configured handler replaces the built-in screenshot and activity flow
				// entirely.
				if( shakeFeedbackHandler != null )
				{
					shakeFeedbackHandler.handleShakeFeedback();
					return;
				}

				Activity activity = AppLifeCycle.getInstance().getCurrentActivity();

				if( activity != null && AppLifeCycle.getInstance().isActivityValid( activity ) )
					startFeedback( activity, null );
			}
		} );

		startDetection();
	}

	/**
	 * Start feedback with auto captured screenshot.
	 */
	public static void startFeedback()
	{
		// Guards against use before register, when the lifecycle listeners needed for the resumed
		// capture are not yet added.
		if( !registered )
			throw new RuntimeException( "Feedback started without registering FeedbackManager" );

		Activity currentActivity = AppLifeCycle.getInstance().getCurrentActivity();

		if( currentActivity != null && AppLifeCycle.getInstance().isActivityValid( currentActivity ) )
		{
			startFeedback( currentActivity, null );
		}
	}

	public static void startFeedback( String screenshot )
	{
		if( !registered )
			throw new RuntimeException( "Feedback started without registering FeedbackManager" );

		Activity currentActivity = AppLifeCycle.getInstance().getCurrentActivity();

		if( currentActivity != null && AppLifeCycle.getInstance().isActivityValid( currentActivity ) )
			startFeedback( currentActivity, screenshot );
	}

	/**
	 * Start feedback.
	 *
	 * @param activity the current activity
	 * @param screenshot path of a screenshot, or null to capture one
	 */
	private static void startFeedback( Activity activity, String screenshot )
	{
		if( screenshot == null )
		{
			// The projection path is asynchronous and opens the feedback activity itself once the
			// image arrives, so this method returns without reaching showFeedbackActivity.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
			{
				startFeedbackFromMediaProjection( activity );
				return;
			}

			screenshot = Screenshot.captureScreenshotToFile( activity );
		}

		// The pre-Lollipop capture can return null, and then no feedback activity is opened.
		if( screenshot != null )
			showFeedbackActivity( activity, screenshot );
	}

	private static void showFeedbackActivity( Activity activity, String screenshot )
	{
		Intent intent = new Intent( activity, FeedbackActivity.class );

		if( Config.debug() )
			Log.d( TAG, "We got a screenshot!" );

		intent.putExtra( "screenshotPath", screenshot );

		activity.startActivity( intent );
		activity.overridePendingTransition( R.anim.feedback_activity_animation, 0 );
	}

	protected static void startFeedbackFromMediaProjection( Activity activity )
	{
		try
		{
			if( screenshotPermission != null )
			{
				// Permission has been granted, so release any previous projection and take a screen cap
				if( mediaProjection != null )
				{
					// Each capture creates a new projection, so an older one is stopped first.
					mediaProjection.stop();
					mediaProjection = null;
				}
				captureScreenshot();
			}
			else
			{
				// We don't have permission to take a screen cap yet, so request it.
				openScreenshotPermissionRequester( activity );
			}
		}
		catch( RuntimeException e )
		{
			// Creating the media projection failed. We have to request permission again.
			openScreenshotPermissionRequester( activity );
		}
	}

	protected static void openScreenshotPermissionRequester( Activity activity )
	{
		// Remembers which activity asked, so onActivityResumed can tell when that same activity
		// returns after the permission screen.
		screenshotComponentName = activity.getComponentName();
		Intent screenshotPermissionRequester = new Intent( activity, ScreenshotPermissionActivity.class );
		activity.startActivity( screenshotPermissionRequester );
	}

	protected static void setScreenshotPermission( Intent screenshotPermission )
	{
		FeedbackManager.screenshotPermission = screenshotPermission;

		// A null intent clears the permission without arming a capture, so the next feedback
		// request asks for permission again.
		if( screenshotPermission != null )
		{
			shouldCaptureScreenshotWhenResumed = true;
		}
	}

	private static void captureScreenshot()
	{
		final Activity activity = AppLifeCycle.getInstance().getCurrentActivity();
		if( activity == null || !AppLifeCycle.getInstance().isActivityValid( activity ) )
			return;

		if( screenshotPermission == null )
			return;

		// If this throws a RuntimeException and the call came from
		// startFeedbackFromMediaProjection, its catch opens the permission screen again.
		mediaProjection = mediaProjectionManager.getMediaProjection( Activity.RESULT_OK, screenshotPermission );

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int density = metrics.densityDpi;

		Display display = activity.getWindowManager().getDefaultDisplay();

		final Point size = new Point();
		display.getSize( size );
		final int height = size.y;
		final int width = size.x;

		// The reader holds at most one image, which is enough for a single frame.
		final ImageReader imageReader = ImageReader.newInstance( width, height, PixelFormat.RGBA_8888, 1 );

		// The virtual display uses the activity's screen size and density and renders into the
		// reader's surface, so frames arrive at the listener below.
		mediaProjection.createVirtualDisplay(
			"tpascreenshot", width, height, density,
			DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
			imageReader.getSurface(), null, null
		);

		imageReader.setOnImageAvailableListener( new ImageReader.OnImageAvailableListener()
		{
			@Override
			public void onImageAvailable( ImageReader reader )
			{
				String screenshot = null;
				Image image = null;
				Bitmap       bitmap = null;

				try
				{
					image = reader.acquireNextImage();
					Image.Plane[] planes = image.getPlanes();
					ByteBuffer    buffer = planes[ 0 ].getBuffer();
					int pixelStride = planes[ 0 ].getPixelStride();
					int rowStride = planes[ 0 ].getRowStride();
					// Each buffer row can be longer than the visible pixels. With width 1080,
					// pixelStride 4 and rowStride 4352, the padding is 4352 - 4320 = 32 bytes, so
					// the bitmap gets 32 / 4 = 8 extra columns and is 1088 wide.
					int rowPadding = rowStride - pixelStride * width;

					bitmap = Bitmap.createBitmap( width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888 );

					// The buffer is copied row for row, which only lines up because the bitmap
					// width already includes the padding columns.
					bitmap.copyPixelsFromBuffer( buffer );

					screenshot = Screenshot.saveToDisk( activity, bitmap );
				}
				catch( Exception e )
				{
					if( Config.debug() )
						e.printStackTrace();
				}
				finally
				{
					// Cleanup runs whether or not saving worked: the bitmap, the image, the
					// reader, its surface and the projection are all released after this one
					// frame.
					if( bitmap != null )
						bitmap.recycle();

					if( image != null )
						image.close();

					imageReader.close();
					imageReader.getSurface().release();
					mediaProjection.stop();
				}

				showFeedbackActivity( activity, screenshot );
			}
		}, null );
	}

	/**
	 * Start the shake detection
	 */
	public static void startDetection()
	{
		if( detector != null )
			detector.start( sensor );
	}

	/**
	 * Stop the shake detection
	 */
	public static void stopDetection()
	{
		if( detector != null )
			detector.stop();
	}

	public static boolean useFullscreenDrawView()
	{
		return useFullScreenDrawView;
	}

	private static ActivityEventListener activityEventListener = new ActivityEventListener()
	{
		@Override
		public void onActivityCreated( Activity activity, Bundle savedInstanceState )
		{

		}

		@Override
		public void onActivityResumed( Activity activity )
		{
			if( shouldCaptureScreenshotWhenResumed )
			{
				// Only the activity recorded in openScreenshotPermissionRequester triggers the
				// capture; other resumed activities leave the flag armed.
				if( activity.getComponentName().equals( screenshotComponentName ) )
				{
					shouldCaptureScreenshotWhenResumed = false;

					View view = activity.getWindow().getDecorView().getRootView();

					// The capture is posted to the decor view and runs 600 ms later, after this
					// resume callback has returned, rather than inside it.
					view.postDelayed( new Runnable()
					{
						@Override
						public void run()
						{
							captureScreenshot();
						}
					}, 600 );
				}
			}
		}

		@Override
		public void onActivityPaused( Activity activity )
		{

		}

		@Override
		public void onActivitySaveInstanceState( Activity activity, Bundle outState )
		{

		}
	};

	private static ApplicationEventListener applicationEventListener = new ApplicationEventListener()
	{
		@Override
		public void started()
		{
			// Detection restarts only if setupShakeDetector got a SensorManager and built a
			// detector.
			if( detector != null && sensor != null )
				startDetection();
		}

		@Override
		public void ending()
		{
			// Detection is stopped when the application ends, so the sensor is not left listening.
			stopDetection();
		}
	};
}
