/*
 * Runs a foreground Android service that keeps reporting a driver's position to the backend while
 * the driver is online. startTracking and stopTracking send START or STOP intents. On START the
 * service loads settings from the shared session, posts an ongoing notification, listens to GPS
 * and arms a handler loop. Each tick of updateRunnable rereads the session and either reports the
 * location, when no ride status is stored, or sends the ride path for the ride in progress. Server
 * replies can queue a ride request screen, switch ride screens or re-send the go-online request,
 * whose failures are retried on the same handler until tracking is released. The session and API
 * client are static, created lazily and shared with the rest of the app.
 */
package com.brarano.driver.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.SetRidePathResponse;
import com.brarano.driver.data.model.api.UpdateDriverLocationResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.di.module.ApiClient;
import com.brarano.driver.init.AlertNotifier;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.AppUtils;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.passengerOnBoard.PassengerOnBoardActivity;
import com.brarano.driver.ui.readyForPickup.ReadyForPickupActivity;
import com.brarano.driver.ui.rideRequest.RideRequestActivity;
import com.brarano.driver.ui.splash.SplashActivity;
import com.brarano.driver.fcm.RideRequestQueue;

import java.util.HashMap;

import retrofit2.Response;

public class StatusTracker extends Service
{
	/**
	 * Shared by all callers and created lazily by getApiService.
	 */
	private static ICallApi apiService;
	/**
	 * Created lazily by getSession; onStartCommand reads it before loadSettings runs, and
	 * startTracking fills it through getSession before sending the intent.
	 */
	private static DataManager session;
	private Context context;

	/**
	 * Cached copies of session values; updateRunnable refreshes them on every tick, and the GPS
	 * listener overwrites latitude, longitude and bearing as fixes arrive.
	 */
	private String latitude, longitude, rideRequestId, driverId, setName;

	/**
	 * Event name logged to analytics when the go-online request succeeds.
	 */
	private String goOnlineOkAction = "status_tracker_driver_go_online_ok";
	/**
	 * Intent actions handled by onStartCommand.
	 */
	private static final String START_ACTION = "start";
	private static final String STOP_ACTION = "stop";
	private static final int SERVICE_STATUS_UPDATE_LOCATION = 1;
	private static final int SERVICE_STATUS_SET_RIDE_PATH = 2;
	/**
	 * Created by the first scheduleNextUpdate on the calling thread, which is the service's main
	 * thread when called from onStartCommand; it carries both updateRunnable and goOnlineRetry.
	 */
	private Handler handler;
	private LocationListener locationListener;
	/**
	 * Set by releaseTracking and cleared by a START that keeps tracking; while it is true, a
	 * go-online failure schedules no retry.
	 */
	private boolean trackingStopped;
	/**
	 * Kept as one instance so that removeCallbacks can cancel exactly the pending retry.
	 */
	private final Runnable goOnlineRetry = () -> goOnline();
	private int mode = Service.START_STICKY;

	private Long lastStartTime = System.currentTimeMillis();
	private final String tag = StatusTracker.class.getSimpleName();

	private String bearing = "0";

	/**
	 * Delay between ticks and between go-online retries; loadSettings replaces the 20000 ms
	 * default with the session's value in seconds, so "30" becomes 30000.
	 */
	private int intervalMs = 20000;
	/**
	 * A tick uses locationUpdateState when the stored ride status is empty and ridePathState
	 * otherwise.
	 */
	private int locationUpdateState = SERVICE_STATUS_UPDATE_LOCATION;
	private int ridePathState = SERVICE_STATUS_SET_RIDE_PATH;


	/**
	 * Copies the session into the fields, reads the interval and starts the tick loop; it runs on
	 * each START that keeps tracking, so a repeated START reschedules the loop instead of
	 * duplicating it.
	 */
	private void loadSettings()
	{
		context = this;
		if (session == null)
			this.session = getSession(context);
		this.latitude = session.getLatitude();
		this.longitude = session.getLongitude();
		this.driverId = session.getDriverId();
		this.setName = session.getName();
		this.bearing = session.getBearing();
		this.rideRequestId = session.getInProgressRideId();
		 
		// An empty setting keeps the current interval.
		if(!session.getTimeDriverUpdateLocation().equalsIgnoreCase(""))
		this.intervalMs = Integer.parseInt(session.getTimeDriverUpdateLocation())*1000;
		scheduleNextUpdate();
	}

	private void openSplash()
	{		
		startActivity(SplashActivity.createIntent(context));
	}

	/**
	 * Removing the pending updateRunnable before posting keeps at most one tick queued, even when
	 * goOnline's success path calls this while a tick is already waiting.
	 */
	private void scheduleNextUpdate()
	{

		if (handler == null)
			handler = new Handler();
		else
			handler.removeCallbacks(updateRunnable);
		handler.postDelayed(updateRunnable, intervalMs);

	}


	/**
	 * One tick refreshes state from the session, sends one request and reschedules itself in
	 * finally, so the next tick is queued even if this one throws.
	 */
	Runnable updateRunnable = new Runnable()
	{
		public void run()
		{
			try
			{
				Log.d("trackerLog", "StateTracker=>runnable");

				latitude = session.getLatitude();
				longitude = session.getLongitude();
				driverId = session.getDriverId();
				setName = session.getName();
				bearing = session.getBearing();
				rideRequestId=session.getInProgressRideId();
				// A stored status of "ReadyForPickup" leads to sendRidePath; an empty status leads
				// to updateDriverLocation.
				int state = session.getRideStatus().isEmpty() ? locationUpdateState : ridePathState;
				if (state == locationUpdateState)
				{
					updateDriverLocation();
					Log.d("trackerLog", "SERVICE_STATUS_UPDATE_LOCATION");
				}
				else if (state == ridePathState)
				{
					sendRidePath();
					Log.d("trackerLog", "SERVICE_STATUS_SET_RIDE_PATH");
				}
			}
			finally
			{
				scheduleNextUpdate();
			}
		}
	};

	/**
	 * Marks the driver service online in the session, which also fills the static session, then
	 * asks the service to start; force skips the stale-session check in onStartCommand. From
	 * Android O, startForegroundService requires the service to call startForeground soon, and
	 * both START branches do so.
	 */
	public static void startTracking(Context context, boolean force)
	{
		StatusTracker.getSession(context).setDriverServiceOnline(true);
		Intent intent = new Intent(context, StatusTracker.class);
		intent.putExtra("force_start", force);
		intent.setAction(START_ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			context.startForegroundService(intent);
		else
			context.startService(intent);
	}

	/**
	 * Needs fine or coarse location permission and returns without listening if neither is
	 * granted. Any earlier listener is removed first so that repeated STARTs do not stack
	 * listeners.
	 */
	private void startLocationUpdates() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		if (locationListener != null)
			locationManager.removeUpdates(locationListener);
		locationListener = new LocationListener() {
			// Writes each fix to the session first, so the next tick and goOnline read it, then
			// forwards it to the visible activity and updates the cached fields.
			public void onLocationChanged(Location location) {
				// Update location information in response to location changes
				session.setLatitude(String.valueOf(location.getLatitude()));
				session.setLongitude(String.valueOf(location.getLongitude()));
				session.setBearing(Float.toString(location.getBearing()));
				if(BaseActivity.getCurrentActivity() != null ) {
					BaseActivity.getCurrentActivity().onLocationChanged(location);
				}
				latitude = String.valueOf(location.getLatitude());
				longitude = String.valueOf(location.getLongitude());
		 
				bearing = String.valueOf(location.getBearing());
			}

			public void onProviderDisabled(String provider) {}
			public void onProviderEnabled(String provider) {}
			public void onStatusChanged(String provider, int status, Bundle extras) {}
		};


		// Register the listener for location updates
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, locationListener);
	}
	/**
	 * Asks the running service to handle STOP, which tears down the timer, listener and
	 * notification, then requests the service to stop; with clearAutoOnlineFlag the session's
	 * online flag is cleared first.
	 */
	public static void stopTracking(Context context, boolean clearAutoOnlineFlag)
	{
		if (clearAutoOnlineFlag)
			StatusTracker.getSession(context).setDriverServiceOnline(false);
		Intent intent = new Intent(context, StatusTracker.class);
		intent.setAction(STOP_ACTION);
		context.startService(intent);
		context.stopService(intent);
	}

	/**
	 * Opens the home screen only when no other app is in front and one of this app's activities is
	 * current.
	 */
	private void goHomeIfIdle()
	{
		if (!AppUtils.isAnotherAppOnTop(context) && BaseActivity.getCurrentActivity() != null)
			openHome();
	}

	/**
	 * Cancelled clears the stored ride and returns home whatever the current state. ChangeRide
	 * reopens the screen that matches the stored status, ReadyForPickup or PassengerOnBoard, and
	 * does nothing in any other state.
	 */
	private void handleRideStatus(String rideStatus)
	{
		try
		{
			if (rideStatus.equalsIgnoreCase("Cancelled"))
			{
				session.setInProgressRideId("");
				session.setRideStatus("");
				openHome();
			}
			else if (session.getRideStatus() != null && session.getRideStatus().equalsIgnoreCase("ReadyForPickup"))
			{

				if (rideStatus.equalsIgnoreCase("ChangeRide"))
					openReadyForPickup();
			}
			else if (session.getRideStatus() != null && session.getRideStatus().equalsIgnoreCase("PassengerOnBoard"))
			{
				if (rideStatus.equalsIgnoreCase("ChangeRide"))
					openPassengerOnBoard();

			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Binding is not supported; the service is used only through start intents.
	 */
	@Override public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		releaseTracking();
		super.onDestroy();
	}

	/**
	 * Cancels pending go-online retries and GPS updates, and sets the stop flag so that a late
	 * go-online failure does not reschedule; updateRunnable is cancelled separately in the STOP
	 * branch.
	 */
	private void releaseTracking()
	{
		trackingStopped = true;
		if (handler != null)
			handler.removeCallbacks(goOnlineRetry);
		if (locationListener != null)
		{
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
			locationListener = null;
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		context = this;
		// A null intent, as a sticky restart delivers, skips both actions.
		if (intent != null) {
			String action = intent.getAction();
			switch (action) {
				case START_ACTION:
					// Tracking stops by itself only when the last-alive time is older than
					// maxOfflineMinutes (15 gives 900000 ms), no ride is in progress and the start
					// was not forced. It then enters the foreground only briefly, as
					// startForegroundService requires, and clears the online flags.
					if (System.currentTimeMillis() - session.getDriverServiceLastAlive() > maxOfflineMinutes * 60 * 1000
							&& session.getRideStatus().isEmpty() && !intent.getBooleanExtra("force_start", false)) {
						startForeground(1, buildForegroundNotification());
						// Clears the online flag and sends STOP to this same service.
						stopTracking(context, true);
						getSession(context).setGoOnline("false");
						goHomeIfIdle();
					}
					else
					{
					trackingStopped = false;
					loadSettings();

					Notification notification = buildForegroundNotification();

					startForeground(1, notification);

					// Location is requested after startForeground; until the first fix arrives,
					// ticks use the coordinates last stored in the session.
					startLocationUpdates();
				}

				break;

			case STOP_ACTION:

				// STOP cancels the tick loop here because releaseTracking only cancels go-online
				// retries.
				if (handler != null)
					handler.removeCallbacks(updateRunnable);
				releaseTracking();
				stopForeground(true);
				stopSelf();
				break;
			}
		}
		// Service's default implementation returns START_STICKY on current targets, so the system
		// restarts the service with a null intent after it is killed.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	// Maximum offline time before auto tracking stops (in minutes)
	private int maxOfflineMinutes = 15;
	public class LocalBinder extends Binder
	{
		StatusTracker service;

		public StatusTracker getService()
		{
			return service;
		}
	}

	private void onTrackingIdle() {

	}

	/**
	 * Reports position and heading for the ride in progress under request code 1015, and skips the
	 * call when latitude, longitude or the ride id is empty. Only the ride status in the reply is
	 * acted on, through handleRideStatus; errors are ignored and the next tick tries again.
	 */
	public void sendRidePath()
	{

		try
		{
			HashMap<String, String> ridePathParams = new HashMap<>();
			if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty() && !rideRequestId.isEmpty())
			{
			
				ridePathParams.put("fLatitude", latitude);
				ridePathParams.put("fLongitude", longitude);
				ridePathParams.put("iDriverId", driverId);
				ridePathParams.put("iRideRequestId", rideRequestId);
				ridePathParams.put("vDriverDirection", bearing);


				RequestCallback callBack = new RequestCallback(context, StatusTracker.this.getApiService(this), 1015, new RequestListener()
				{

					@Override
					public void onSuccess(Object response, int reqCode)
					{
						try
						{

							// The first data entry is taken as the reply; an empty list or a
							// different type throws and is caught below, which leaves the tick
							// loop running.
							BaseResponse body = (BaseResponse) ((Response)response).body();

							SetRidePathResponse data = (SetRidePathResponse) body.getData().get(0);

							if (data.geteRideStatus() != null && !data.geteRideStatus().isEmpty())
								handleRideStatus(data.geteRideStatus());
							Log.d("trackerLog", "StateTracker=>callStateRidePath => check ServiceState=>call goOnlineApi");
							onTrackingIdle();
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}

					@Override
					public void onError(String error, int statusCode, int reqCode)
					{

					}
				});

				getApiService(this).getSetRidePath(ridePathParams).enqueue(callBack);

			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Reports the idle driver's position under request code 1003 when coordinates are known. The
	 * reply can offer a ride and tells whether the server still sees the driver as online.
	 */
	public void updateDriverLocation()
	{

		try
		{
			HashMap<String, String> map = new HashMap<>();

			if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty())
			{
				map.put("fLatitude", latitude);
				map.put("fLongitude", longitude);
				map.put("iDriverId", driverId);
				map.put("eSetName", setName);
				map.put("vDriverDirection", bearing);

				RequestCallback callBack = new RequestCallback(context, StatusTracker.this.getApiService(this), 1003, new RequestListener()
				{

					@Override
					public void onSuccess(Object response, int reqCode)
					{
						try
						{
							BaseResponse body = (BaseResponse) ((Response)response).body();

							UpdateDriverLocationResponse data = (UpdateDriverLocationResponse) body.getData().get(0);
							// A ride id is queued as a RideRequestActivity intent only when no
							// ride is in progress; the extra under key "0" carries the current
							// time in seconds.
							if (data.getiRideRequestId() != null && !data.getiRideRequestId().isEmpty())
							{
								if(session.getRideStatus().equals(""))
								{
									Intent handlerIntent = RideRequestActivity.createIntent(context);
									handlerIntent.putExtra("iRideRequestId", data.getiRideRequestId());
									handlerIntent.putExtra("PREF_KEY_DRIVER_ID",  session.getDriverId());
									handlerIntent.putExtra("eTag", data.geteTag());
									handlerIntent.putExtra("0", System.currentTimeMillis()/1000);
									RideRequestQueue.getInstance(context).enqueue(handlerIntent, false);
								}
							}

							// Any value other than "true" means the server has the driver offline,
							// so the app goes home if idle and sends the go-online request again.
							if (!data.geteGoOnline().equals("true"))
							{
								goHomeIfIdle();
								Log.d("trackerLog", "StateTracker=>callUpdateDriverLocation => call goOnlineApi");
								goOnline();
							}
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}

					}

					@Override
					public void onError(String error, int statusCode, int reqCode)
					{

					}
				});

				getApiService(this).getDriverLocation(map).enqueue(callBack);

			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		 

	}



	/**
	 * Requests online status with the position stored in the session, under request code 1014.
	 * Success records the flag, logs the analytics event and restarts the tick delay, while
	 * failure retries after intervalMs. With the network provider disabled, or if building the
	 * request throws, the splash screen opens instead.
	 */
	private void goOnline()
	{
		if (DialogUtils.isNetworkProviderEnabled(this))
		{
			try
			{
				HashMap<String, String> map = new HashMap<>();
				map.put("eGoOnline", "true");
				// Coordinates are sent under both key pairs with the same session values.
				map.put("iDriverId", getSession(context).getDriverId());
				map.put("fDriverLatitude", String.valueOf(getSession(context).getLatitude()));
				map.put("fDriverLongitude", String.valueOf(getSession(context).getLongitude()));
				map.put("fLatitude", getSession(context).getLatitude());
				map.put("fLongitude", getSession(context).getLongitude());
				map.put("vDirection", getSession(context).getBearing());
				 
				RequestCallback callBack = new RequestCallback(context, StatusTracker.this.getApiService(this), 1014, new RequestListener()
				{
					@Override
					public void onSuccess(Object response, int reqCode)
					{
						AnalyticsLogger.getInstance().logGlobalEvent(goOnlineOkAction);

						getSession(context).setGoOnline("true");
						goHomeIfIdle();
						// Restarts the tick countdown, so the next location report comes a full
						// intervalMs after going online.
						scheduleNextUpdate();
					}

					@Override
					public void onError(String error, int statusCode, int reqCode)
					{

						Log.d("trackerLog", "StateTracker=>Handler => call goOnlineApi");
						// A failure replaces any pending attempt with one after intervalMs.
						// Stopping the service cancels it.
						if (!trackingStopped)
						{
							handler.removeCallbacks(goOnlineRetry);
							handler.postDelayed(goOnlineRetry, intervalMs);
						}
					}
				});

				Log.d("trackerLog", "StateTracker=>call goOnlineApi");
				getApiService(this).getGoOnlineDriverRequest(map).enqueue(callBack);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				openSplash();
			}
		}

		else
			openSplash();

	}

	/**
	 * Creates the high-importance channel that the notification uses on Android O and later; its
	 * id must match the one in buildForegroundNotification.
	 */
	@TargetApi(26)
	private void createChannel(NotificationManager notificationManager) {
		String name = tag;
		String description = "Notifications to track driver's service status";
		int importance = NotificationManager.IMPORTANCE_HIGH;
		NotificationChannel mChannel = new NotificationChannel("not_chan_001", name, importance);
		mChannel.setDescription(description);
		mChannel.enableLights(true);
		mChannel.setLightColor(Color.BLUE);
		notificationManager.createNotificationChannel(mChannel);
	}

	/**
	 * Builds the ongoing notification that startForeground needs, and tapping it opens
	 * SplashActivity. On O and later it is bound to channel "not_chan_001", which is created
	 * before returning so that it exists when startForeground posts the notification.
	 */
	private Notification buildForegroundNotification()
	{
		Notification.Builder builder = new Notification.Builder(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, "not_chan_001");
		}

		builder.setOngoing(true)
				.setContentTitle(getResources().getString(R.string.app_name))
				.setContentText(getResources().getString(R.string.service_running))

				.setTicker(getString(R.string.app_name))

				.setSmallIcon(R.drawable.logo_icon)
				.setWhen(System.currentTimeMillis())
				.setPriority(Notification.PRIORITY_HIGH);

		// Vibrates on every start.
		AlertNotifier.getInstanceWithType(context, "ChangeRide").vibrate();

		Intent intentNotification = new Intent(context, SplashActivity.class);

		// Request code 110 with flags 0 returns the existing PendingIntent if a matching one is
		// already registered.
		PendingIntent pendingIntentNotification = PendingIntent.getActivity(context, 110, intentNotification, 0);

		builder.setContentIntent(pendingIntentNotification);
		Notification notification = builder.build();
		notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Create channel for oreo
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createChannel(notificationManager);
		}
		return notification;
	}
	/**
	 * Creates the shared DataManager on the first call and returns the same instance afterwards.
	 */
	public static DataManager getSession(Context activity)
	{
		if (session == null)
			session = AppDataManager.getInstance(activity);
		return session;
	}

	/**
	 * Creates the shared API interface on the first call and returns the same instance afterwards.
	 */
	public static ICallApi getApiService(Context context)
	{
		if (apiService == null)
			apiService = ApiClient.getInstance(context).createDefaultApi();
		return apiService;
	}
	/**
	 * The screen openers start activities from the service context, using the intent built by each
	 * activity's createIntent.
	 */
	public void openHome()
	{
		startActivity(HomeActivity.createIntent(context));
	}
	public void openPassengerOnBoard()
	{
		startActivity(PassengerOnBoardActivity.createIntent(context));
	}
	
	public void openReadyForPickup()
	{		
		startActivity(ReadyForPickupActivity.createIntent(context));
	}
}
