package dk.alririo.bmp.bicore.threads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import dk.alririo.bmp.bicore.BmpApplication;

/**
 * This class is used for handling work manipulation on your data so that you do not hang the main thread
 * you can override any of the methods such as {@link #sendMessage(Message)}, {@link #newEmailIntent(String)},
 * {@link #newCallIntent(String)}
 * if you extend this class and fill the method in if you don't want to rewrite the who ApplicationMainHandlerThread,
 * but you can if you want
 *
 */
public class ApplicationMainHandlerThread extends HandlerThread
{
	private Messenger dispatcher;
	protected Handler workerThreadHandler;
	public static final int SERVER_ERROR = 0;
	public static final int VOUCHER_CODE_RECEIVED=1;
	public ApplicationMainHandlerThread()
	{
		super("ApplicationMainHandlerThread");
	}

	@Override
	protected void onLooperPrepared()
	{
		super.onLooperPrepared();
		// Runs on this thread once its looper exists; before that, postRunner creates the handler
		// itself.
		workerThreadHandler = new Handler(this.getLooper());		
	}
	/**
	 * call to halt the worker thread currently running
	 */
	public void kill()
	{
		// Posting quit puts it behind work already queued, so pending runnables finish first; with
		// no handler yet it quits at once.
		if (workerThreadHandler != null)
		{
			workerThreadHandler.post(new Runnable() 
			{
				@Override
				public void run() 
				{
					ApplicationMainHandlerThread.this.quit();
				}
			});
		}
		else
			ApplicationMainHandlerThread.this.quit();
	}


	/**
	 * Sets the handler to be used for message dispatching dispatches messages to the main UI thread
	 * @param m
	 */
	public void setListener(Handler m)
	{
		dispatcher = new Messenger(m);
	}

	/** 
	 * Sets the messenger dispatcher to null
	 * */
	public void dismissListener()
	{
		dispatcher = null;
	}
	
	public void postRunner(Runnable runner)
	{
		// getLooper blocks until the thread has started, so calling this before start() waits.
		if(workerThreadHandler==null)
			workerThreadHandler=new Handler(this.getLooper());
		workerThreadHandler.post(runner);
	}

	/**
	 * this is a general message system that is send to the {@link Handler} set by {@linkplain #setListener(Handler)}
	 * @param msg
	 */
	public void sendMessage(Message msg)
	{
		try 
		{
			// With no listener set the message is silently dropped.
			if(dispatcher!=null)
				dispatcher.send(msg);
		} 
		catch (RemoteException e) 
		{			
			e.printStackTrace();
		}
	}

	/**
	 * Implement sending an email to toEmails
	 * @param toEmails
	 */
	public void newEmailIntent(String toEmails) 
	{
		// The recipients go into the mailto scheme-specific part, so several addresses must
		// already be in one comma-separated string.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmails, null));
		// NEW_TASK is required because the application context starts the activity, not an
		// Activity.
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		BmpApplication.getInstance().startActivity(emailIntent);
	}

	/**
	 * Implement calling the following number
	 * @param androidPhoneNumberFormat
	 */
	public void newCallIntent(String androidPhoneNumberFormat) 
	{
		// ACTION_CALL dials directly; the argument must already be a tel: URI string, since
		// Uri.parse is applied as is.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse(androidPhoneNumberFormat));
		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			BmpApplication.getInstance().startActivity(callIntent);			
		}
		catch (ActivityNotFoundException e) 
		{
		}
	}
}
