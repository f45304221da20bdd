/*
 * Runs a Parse-backed public chat room: a ListView of ChatMessage objects, sending text and files,
 * uploading a profile picture, and a long-press moderation menu. New messages reach the shared
 * mMessages list from two sources: a live-query subscription and a Handler timer that runs
 * ReceiveMessageTask every few seconds. That list backs ChatMessageAdapter and is cleared once it
 * holds more than 300 entries. Text must pass saveLastMessage and saveAbuse before SendTextTask
 * saves it. Files are posted over HTTP by upload, then chat_image saves a message naming the file.
 * The static type field decides whether a picker result becomes a chat file or a profile picture.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.R;
import com.zenmera.urdutoenglishdictionary.model.ChatMessage;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import clarifai2.api.ClarifaiBuilder;
import clarifai2.api.ClarifaiResponse;
import clarifai2.dto.input.ClarifaiImage;
import clarifai2.dto.input.ClarifaiInput;
import clarifai2.dto.model.output.ClarifaiOutput;
import clarifai2.dto.prediction.Concept;
import cz.msebera.android.httpclient.Header;
import okhttp3.OkHttpClient;

/**
 * Most state lives in instance fields shared by UI callbacks, AsyncTasks and Parse callbacks.
 * sUserId, type, AD_UNIT_ID, adView and interstitialAd are static, so their values outlive a
 * single instance of this activity.
 */
public class ChatActivity extends Activity {
	
	private static final String LOG_TAG = "Interstitial";
	/**
	 * Name of the private SharedPreferences file that holds the ignore list, the pm switch and the
	 * last sent message. sharedPref is the separate default preferences store, read here only for
	 * the chat_private_title flag.
	 */
	private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

	public static final String USER_ID_KEY = "userId";
	private static final long GAME_LENGTH_MILLISECONDS = 3000;
	
	private TextView note_chat_textview;
	
    private static final int SELECT_PICTURE = 1;
	/**
	 * Shares the value 1 with SELECT_PICTURE. One arrives in onRequestPermissionsResult and the
	 * other in onActivityResult, so the two codes do not collide.
	 */
	static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 1;
	/**
	 * Request codes for the permission prompts raised by the item-click and image-button paths.
	 * onRequestPermissionsResult reopens the file picker for either one when the first permission
	 * is granted.
	 */
	private static final int REQUEST_READ_MEDIA_IMAGES = 1001;
	private static final int REQUEST_READ_STORAGE = 1002;
	
	

	/**
	 * Registered with the ads SDK as a test device id in initializeMobileAdsSdk.
	 */
	public static final String TEST_DEVICE_HASHED_ID = 
			"ABCDEF012345";
	/**
	 * User ids are appended with no separator, and membership is a String.contains test. Both the
	 * live-query path and the polling path use it to hide messages.
	 */
	String ignore_ids = "";
	private static final int PROFILE = 2;
	private static final int CHAT = 1;
	/**
	 * Filled from a string resource in onCreate before initializeMobileAdsSdk runs, because that
	 * method's thread ends in loadAd, which passes this id to the ad request.
	 */
	private static String AD_UNIT_ID = "";
	/**
	 * Static, so it outlives this instance. The profile-picture paths set it to PROFILE and the
	 * image button sets it to CHAT. onActivityResult, onRequestPermissionsResult,
	 * ImageModerationTask and save_profile read it to route the picked file.
	 */
	private static int type = CHAT;
	SharedPreferences sharedPref;
	private static final String TAG = ChatActivity.class.getName();
	private ListView lvChat;
	/**
	 * Backing list shared with mAdapter. It is filled by both the live query and receiveMessage,
	 * and cleared once it holds more than 300 entries.
	 */
	private ArrayList<ChatMessage> mMessages;
	private ChatMessageAdapter mAdapter;

	private EditText etMessage;
	private Button btSend, btStop, btImage, btClose;
	private ImageView image_preview;

	private Uri selectedImageUri;

	ImageButton btnPlay, btnPause, btnAudioPlay, btnAudioPause;

	private String selectedImagePath;

	/**
	 * A single player reused for every audio message, the stop button, and the play and pause
	 * buttons.
	 */
	MediaPlayer mediaplayer;

	LinearLayout mediaLayout, audioLayout;

	VideoView videoView, audioView;
	ProgressDialog progress;
	String rec_id = "";
	/**
	 * Starts false, so the timer's first tick only flips it. chat_image resets it to false after a
	 * file message, so the following tick skips one fetch.
	 */
	Boolean refresh = false;
	Boolean pm = true;
	/**
	 * Set by receiveMessage and saveAbuse and never cleared here. Once true, the send button
	 * ignores input for the rest of this instance.
	 */
	Boolean banned = false;
	String file_name = "";
	/**
	 * Creation time of the newest message in the last non-empty poll. While it is set and the list
	 * holds fewer than 300 messages, receiveMessage asks only for newer ones.
	 */
	Date date;
	/**
	 * Object id of the signed-in user, set in startWithCurrentUser. It is compared against message
	 * authors, the owner id and the moderator ids.
	 */
	private static String sUserId;
	/**
	 * Created during construction on the main thread, so the runnable it posts runs on the UI
	 * thread and may touch views.
	 */
	private Handler handler = new Handler();
	private RelativeLayout llSend;
	int delaySeconds;
	Random random;
	private ImageView ad_image;
	/**
	 * True while a picture, video or audio view covers the chat. onBackPressed uses it to close
	 * that view instead of finishing the activity.
	 */
	private boolean preview = false;
	/**
	 * The ParseFile in flight: either a video thumbnail made by upload or the scaled profile
	 * picture from onActivityResult. ImageModerationTask sets it to null when the NSFW score is
	 * above the threshold.
	 */
	ParseFile file;
	
	private String mimeType;
	private String image_name;
	
	int number2;
	/**
	 * Session token of a user that update logged in as. A non-empty value means this device may
	 * still be signed in as someone else; login_again and receiveMessage act on it.
	 */
	String other_user_session = "";
	ParseUser current_user;
	private boolean private_message = false;
	private String file_url="";
	/**
	 * Stays null when the server URL cannot be parsed, in which case onCreate skips the
	 * subscription.
	 */
	ParseLiveQueryClient parseLiveQueryClient = null;
	 private static AdView adView;
	/**
	 * Guards initializeMobileAdsSdk so that the SDK setup runs at most once per activity instance.
	 */
	private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
	@SuppressLint({"MissingInflatedId", "SetTextI18n"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_chat);
		// Must be assigned before initializeMobileAdsSdk, whose background thread ends by calling
		// loadAd with this id.
		AD_UNIT_ID = getString(R.string.facebook_full_banner);
		initializeMobileAdsSdk();
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.chat_app_name));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Handle navigation icon press
			}
		});
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		
		current_user =  ParseUser.getCurrentUser();
		// Kept so login_again can switch back after update has logged in as another user. It is
		// null when nobody is signed in, but that path finishes the activity below.
		current_user_session = current_user != null ? current_user.getSessionToken() : null;

		number2 = new Random().nextInt(5);
		note_chat_textview = findViewById(R.id.note_chat_textview);
		// A note of six or more characters is shown above the chat; a shorter note leaves the view
		// as the layout set it.
		if(Application.getConfigHelper().getChatNote().length()>5) {
			note_chat_textview.setVisibility(View.VISIBLE);
			note_chat_textview.setText(Application.getConfigHelper().getChatNote());
		}
		AdView mAdView = findViewById(R.id.ad_view);
	    // Only the banner uses this request; loadAd builds its own request for the interstitial.
	    adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		int ran = new Random().nextInt(3);
		// startWithCurrentUser runs setupMessagePosting, so the views and mMessages exist before
		// the timer and the live-query handler use them. Without a user, the activity hands over
		// to ChatRegisterActivity and returns before any of that is set up.
		if (ParseUser.getCurrentUser() != null) {
			Log.e("getCurrentUser"," != null ");
			// Go to the user info activity
			startWithCurrentUser();

		} else {
			Log.e("getCurrentUser"," == null ");
			login();
			return;
		}

		// Loaded only on the signed-in path. It must be loaded before any send or ignore action,
		// because saveLastMessage and the ignore menu items read sharedPrefs and editor.
		sharedPrefs = getApplicationContext().getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
		ignore_ids = sharedPrefs.getString("ignore_ids", "");
                pm = sharedPrefs.getBoolean("pm", true);
		editor = sharedPrefs.edit();
		Log.e("ignore_ids",","+ignore_ids);
		random = new Random();
		// First tick after 100 ms; the runnable sets its own later delays.
		handler.postDelayed(runnable, 100);
		try {
			// Hides the soft keyboard if a view already has focus; any failure is only logged.
			View view = this.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm =  (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			parseLiveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(getString(R.string.parse_server_url).replaceFirst("^http", "ws")));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		if (parseLiveQueryClient!=null) {

			// The query has no constraints, so creations of ChatMessage by any author are
			// delivered, including this user's own sends.
			ParseQuery<ChatMessage> parseQuery = ParseQuery.getQuery("ChatMessage");

			SubscriptionHandling<ChatMessage> subscriptionHandling = parseLiveQueryClient.subscribe(parseQuery);

			subscriptionHandling.handleEvent(SubscriptionHandling.Event.CREATE, new SubscriptionHandling.HandleEventCallback<ChatMessage>() {
				@Override
				public void onEvent(ParseQuery parseQuery, ChatMessage object) {
					// Live-query events are moved to the main looper because the list and adapter
					// may only be changed on the UI thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// since the first visible item index changes dynamically, the first record is saved for scrolling to the original position
							int index = lvChat.getFirstVisiblePosition();
							// get the YPos of the first visible item
							View v = lvChat.getChildAt(0);
							int offset = (v == null) ? 0 : v.getTop();
							// Authors in the ignore list are dropped using a substring test on
							// ignore_ids.
							if (ignore_ids.contains(object.getUserId())) {
								return;
							}
							// Past 300 entries the whole list is emptied before the new message is
							// added, which leaves one item. The saved index and offset then refer
							// to a much shorter list.
							if (mMessages.size() > 300) {
								mMessages.clear();
							}
							mMessages.add(object);
							mAdapter.notifyDataSetChanged();
							// scrolling back to the original position
							lvChat.setSelectionFromTop(index, offset);
							Log.e("added", "added");
						}
					});
				}
			});
		}
		else {
			Log.e("added", "null");
		}

	}
	/**
	 * Polling loop posted on handler. Each tick fetches messages, re-enables the send button, may
	 * unlock the image button, and then reschedules itself. Tick 1 only sets refresh and waits 1
	 * s; later ticks run ReceiveMessageTask and wait 3 s. So tick n, for n of 2 or more, comes
	 * about 1.1 + 3(n−2) seconds after onCreate.
	 */
	private final Runnable runnable=new Runnable() {
		public void run() {
			if(refresh) {
				new ReceiveMessageTask().execute();
			}
			else
			{
				refresh = true;
			}
			// count also drives the image unlock below. chat_image resets it to 0, which restarts
			// the 1 s, then 3 s schedule.
			count +=1;
			if(count == 1){
				delaySeconds = 1;
			}
			else {
				delaySeconds = 3;
			}


			// From the second tick on, each tick re-enables the send button that SendTextTask
			// disables, which limits text sends to roughly one per tick.
			if(count > 1) {
				btSend.setEnabled(true);
			}

			try {
				// && binds tighter than ||. So the image button unlocks when count is a multiple
				// of the interval and either images are allowed for everyone, or this user has
				// allow_image and permitted users may send images. With an interval of 20, tick 20
				// comes about 55 s after start.
				if(count % Application.getConfigHelper().getImageUnlockInterval() == 0 &&
						(Application.getConfigHelper().isImageAllowedForAll() || ParseUser.getCurrentUser().fetchIfNeeded().getBoolean("allow_image") &&
								Application.getConfigHelper().isImageAllowedForPermittedUsers())) {
					btImage.setEnabled(true);
					note_chat_textview.setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Rescheduled on every run with no stop condition, so onDestroy must remove it.
			handler.postDelayed(this,delaySeconds*1000);
		}
	};

	@Override
	protected void onDestroy() {
		// Stops the polling loop started in onCreate before the activity is torn down.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * Static, so a loaded ad is shared by every instance of this activity. It is cleared when the
	 * ad is dismissed or fails to show, not when it is shown.
	 */
	private static InterstitialAd interstitialAd;
	private AdRequest adRequest;
	/**
	 * True between the start of an ad request and its load or failure callback; it keeps loadAd
	 * from starting a second request.
	 */
	private boolean adIsLoading;
	/**
	 * Tick counter for the runnable; it drives the first-tick delay, send re-enabling and the
	 * image unlock interval.
	 */
	private int count = 0;
	private SharedPreferences sharedPrefs;
	private SharedPreferences.Editor editor;
	/**
	 * Text captured by the send button just before SendTextTask starts. The task's background
	 * thread reads it from this field.
	 */
	private String body;
	PhotoViewAttacher mAttacher;

	/**
	 * Sets the test-device configuration, then initializes MobileAds on a new thread and returns
	 * to the UI thread to call loadAd. loadAd runs right after initialize returns, not from its
	 * completion callback. getAndSet makes any later call return at once.
	 */
	private void initializeMobileAdsSdk() {
		if (isMobileAdsInitializeCalled.getAndSet(true)) {
			return;
		}
		MobileAds.setRequestConfiguration(
				new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(TEST_DEVICE_HASHED_ID)).build());
		// Initialize the SDK off the main thread, then load the ad on the main thread
		new Thread(() -> {
			MobileAds.initialize(this, initializationStatus -> {});
			runOnUiThread(() -> loadAd());
		}).start();
	}

	/**
	 * Chooses the long-press menu for the chat list by role. Admins and listed moderators get
	 * menu_main if they are the owner and menu_main2 otherwise; everyone else gets menu_main3,
	 * even an owner who is neither. The admin flag is read through fetchIfNeeded. Any exception
	 * leaves the menu without items, and with no signed-in user nothing is added.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
									ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		try{
			if (v.getId()==R.id.lvChat) {
				if (ParseUser.getCurrentUser() != null) {
					boolean admin = ParseUser.getCurrentUser().fetchIfNeeded().getBoolean("admin");
					Log.e("bool",""+admin);
					if(admin||Application.getConfigHelper().getModeratorIds().contains(sUserId)) {
						if (Application.getConfigHelper().getOwnerId().equals(sUserId)) {
							MenuInflater inflater = getMenuInflater();
							inflater.inflate(R.menu.menu_main, menu);
						} else {
							MenuInflater inflater = getMenuInflater();
							inflater.inflate(R.menu.menu_main2, menu);
						}
					}
					else {
						MenuInflater inflater = getMenuInflater();
						inflater.inflate(R.menu.menu_main3, menu);
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sets type to PROFILE before opening the picker, so onActivityResult treats the chosen
		// image as a profile picture rather than a chat file.
		if (item.getItemId() == R.id.upload_profile_picture) {
			type = PROFILE;
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(
					Intent.createChooser(intent, "Select Picture"),
					SELECT_PICTURE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Returns a new ARGB_8888 bitmap the size of background, with overlay drawn over it at the
	 * top-left at its native size. Any part of overlay beyond the background's edges is cut off.
	 * upload uses this to stamp a play icon onto video thumbnails.
	 */
	public Bitmap putOverlay(Bitmap background, Bitmap overlay) {
		Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		canvas.drawBitmap(background, 0f, 0f, null);
		canvas.drawBitmap(overlay, 0f, 0f, null);

		return result;
	}

	/**
	 * Dispatches the long-press menu items. info.position indexes mMessages, so the list must not
	 * have been cleared since the menu opened. Any exception is logged and the item is still
	 * reported as handled.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {


		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		final EditText edittext = new EditText(this);
		int menuItemIndex = item.getItemId();
		// The block, allow_image and becomes_this items all go through update using the author's
		// username.
		if (menuItemIndex == R.id.sub6) {
			final String user_name = mMessages.get(info.position).getUserName();
			update("block", user_name,"");
			return true;
		}
		if (menuItemIndex == R.id.sub4) {
			final String user_name = mMessages.get(info.position).getUserName();
			update("allow_image", user_name,"");
			return true;
		}
		if (menuItemIndex == R.id.sub7) {
			final String user_name = mMessages.get(info.position).getUserName();
			update("becomes_this", user_name,"");
			return true;
		}
		if (menuItemIndex == R.id.clear_chat) {
			// Opens a private thread to the configured owner when feedback is open.
			if(Application.getConfigHelper().isFeedbackOpen()) {
				Intent intent = new Intent(getApplicationContext(),
						ChatPMActivity.class);
				intent.putExtra("rec_id", Application.getConfigHelper().getOwnerId());
				startActivity(intent);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Feedback Closed", Toast.LENGTH_LONG).show();
			}
			return true;
		}
		// With inline private messages enabled, it rolls 0 to 5 and shows a loaded interstitial on
		// a 5 (one chance in six), then marks the next message private. Otherwise it opens
		// ChatPMActivity to the author. It refuses when the author is this user, and shows the
		// old-version toast when the author's app1 is not 3.
		if (menuItemIndex == R.id.sub5) {
			itemPosition = info.position;
			if(Application.getConfigHelper().isInlinePrivateMessage()) {
				int number = new Random().nextInt(Application.getConfigHelper().getRandomRange());
				int adRoll = new Random().nextInt(6);
				if (adRoll == 5){
					if(interstitialAd!=null){
						interstitialAd.show(this);
					}
				}
				private_message = true;
			}
			else
			{

				private_message = false;
				if (mMessages.get(itemPosition).getUserId().equals(sUserId)) {
					Toast.makeText(getApplicationContext(), "Cannot send message to yourself", Toast.LENGTH_LONG).show();
				}
				else if(mMessages.get(itemPosition).getApp1()==3){
					if (mMessages.get(itemPosition).getApp1()>=3) {

						Intent intent = new Intent(getApplicationContext(),
								ChatPMActivity.class);
						intent.putExtra("rec_id", mMessages.get(itemPosition).getUserId());
						startActivity(intent);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "This user has disabled PM", Toast.LENGTH_LONG).show();

					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "This user has old version and cant receive message", Toast.LENGTH_LONG).show();
				}
			}

			return true;
		}
		if (menuItemIndex == R.id.sub8) {
			Intent intent = new Intent(getApplicationContext(),
					ShowPMActivity.class);
			intent.putExtra("rec_id", mMessages.get(info.position).getUserId());
			startActivity(intent);
			return true;
		}
		if (menuItemIndex == R.id.sub11) {
			String message = "";
			// Flips pm and persists it under the pm key, which onCreate reads back on the next
			// start.
			if(pm) {
				pm = false;
				message = "PM Disabled, New users cannot send PM, but some user can still send message from " +
						"Show PM Screen";
			}
			else {
				pm = true;
				message = "PM Enabled";
			}
			editor = sharedPrefs.edit();
			editor.putBoolean("pm", pm);
			editor.apply();
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
			return true;
		}
		if (menuItemIndex == R.id.sub2) {
			// The dialog is prefilled with the author's current name. update finds the user by
			// that old name and stores the typed name as the new username.
			final String user_name = mMessages.get(info.position).getUserName();
			edittext.setHint("Enter New Username");
			edittext.setText(user_name);
			edittext.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
			new AlertDialog.Builder(ChatActivity.this)
					.setTitle("New Username")
					.setMessage("Enter New Username")
					.setView(edittext)
					.setPositiveButton("Update", (dialog, whichButton) -> {
						String newName = edittext.getText().toString();
						update("change_username", user_name, newName);
					})
					.setNegativeButton("Cancel", null).show();
			return true;
		}
		if (menuItemIndex == R.id.sub3) {
			// Unblock takes a typed name rather than a list position. It must match the stored
			// username exactly, because update looks the user up with whereEqualTo.
			edittext.setHint("Enter Exact Username to Unblock");
			new AlertDialog.Builder(ChatActivity.this)
					.setTitle("Unblock")
					.setMessage("Enter Exact Username to Unblock including for example AbcD")
					.setView(edittext)
					.setPositiveButton("Unblock", (dialog, whichButton) -> {
						String user_name = edittext.getText().toString();
						update("unblock", user_name,"");
					})
					.setNegativeButton("Cancel", null).show();
			return true;
		}
		if (menuItemIndex == R.id.sub9) {
			// Appends the author's id to the stored list and writes it synchronously with commit.
			// New live and polled messages from that author are filtered from then on, but
			// messages already in the list stay until it is cleared.
			String user_id = mMessages.get(info.position).getUserId();
			if(user_id.equals(sUserId)){
				Toast.makeText(getApplicationContext(), "You cannot Put yourself in Ignore List", Toast.LENGTH_LONG).show();
			}
			else {
				ignore_ids = sharedPrefs.getString("ignore_ids", "");
				ignore_ids = ignore_ids + user_id;
				editor = sharedPrefs.edit();
				editor.putString("ignore_ids", ignore_ids);
				editor.commit();
				Toast.makeText(getApplicationContext(), mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List", Toast.LENGTH_LONG).show();
				// When ignore notices are enabled, posts a public message announcing the ignore.
				// It does so only if this account is not banned and no enabled device, fingerprint
				// or Android-id ban list contains this device. The nested branches spell out each
				// combination of enabled checks.
				if(Application.getConfigHelper().isIgnoreNoticeEnabled() ) {
					try {
						if (!ParseUser.getCurrentUser().fetch().getBoolean("banned")) {
							if (Application.getConfigHelper().isDeviceBanEnabled()){
								if (!Application.getConfigHelper().getBannedDeviceIds().contains(ChatRegisterActivity.deviceId(getApplicationContext())) ) {
										if (Application.getConfigHelper().isFingerprintBanEnabled()) {
											if (!Application.getConfigHelper().getBannedFingerprints().contains(ChatRegisterActivity.deviceFingerprint())) {
												if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
													if (!Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
														ChatMessage chatMesssage = new ChatMessage();
														chatMesssage.setUserId(sUserId);
														chatMesssage.setUser(ParseUser.getCurrentUser());
														chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
														chatMesssage.setVersion1();
														chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
														chatMesssage.saveInBackground(e -> {});
													}
												}else{
													ChatMessage chatMesssage = new ChatMessage();
													chatMesssage.setUserId(sUserId);
													chatMesssage.setUser(ParseUser.getCurrentUser());
													chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
													chatMesssage.setVersion1();
													chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
													chatMesssage.saveInBackground(e -> {});

												}
											}
										}
										else {
											if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
												if (!Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
													ChatMessage chatMesssage = new ChatMessage();
													chatMesssage.setUserId(sUserId);
													chatMesssage.setUser(ParseUser.getCurrentUser());
													chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
													chatMesssage.setVersion1();
													chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
													chatMesssage.saveInBackground(e -> {});
												}
											}else{
												ChatMessage chatMesssage = new ChatMessage();
												chatMesssage.setUserId(sUserId);
												chatMesssage.setUser(ParseUser.getCurrentUser());
												chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
												chatMesssage.setVersion1();
												chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
												chatMesssage.saveInBackground(e -> {});

											}
										}
								}
							}
							else {
								if (Application.getConfigHelper().isFingerprintBanEnabled()) {
									if (!Application.getConfigHelper().getBannedFingerprints().contains(ChatRegisterActivity.deviceFingerprint())) {
										if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
											if (!Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
												ChatMessage chatMesssage = new ChatMessage();
												chatMesssage.setUserId(sUserId);
												chatMesssage.setUser(ParseUser.getCurrentUser());
												chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
												chatMesssage.setVersion1();
												chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
												chatMesssage.saveInBackground(e -> {});
											}
										}
										else{
											ChatMessage chatMesssage = new ChatMessage();
											chatMesssage.setUserId(sUserId);
											chatMesssage.setUser(ParseUser.getCurrentUser());
											chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
											chatMesssage.setVersion1();
											chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
											chatMesssage.saveInBackground(e -> {});

										}
									}
								}
								else {
									if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
										if (!Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
											ChatMessage chatMesssage = new ChatMessage();
											chatMesssage.setUserId(sUserId);
											chatMesssage.setUser(ParseUser.getCurrentUser());
											chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
											chatMesssage.setVersion1();
											chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
											chatMesssage.saveInBackground(e -> {});
										}
									}else{
										ChatMessage chatMesssage = new ChatMessage();
										chatMesssage.setUserId(sUserId);
										chatMesssage.setUser(ParseUser.getCurrentUser());
										chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
										chatMesssage.setVersion1();
										chatMesssage.setBody(mMessages.get(info.position).getUser().getUsername() + " Put in Ignore List");
										chatMesssage.saveInBackground(e -> {});

									}
								}

							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			return true;
		}
		if (menuItemIndex == R.id.sub10) {
			// Clears the ignore list in memory and in preferences. For the owner, it also restores
			// the saved session in case an earlier update left another user signed in.
			ignore_ids = "";
			editor.putString("ignore_ids", "");
			editor.commit();
			Toast.makeText(getApplicationContext(), "Ignore List Cleared", Toast.LENGTH_LONG).show();
			if(Application.getConfigHelper().getOwnerId().equals(sUserId)) {
				login_again();
			}
			return true;
		}
		if (menuItemIndex == R.id.sub12) {
			// Shows the author's profile picture if one is set. This branch then falls through to
			// the superclass result.
			if (mMessages.get(info.position).getUser().getParseFile("image") != null) {
				preview = true;
				showPicture(mMessages.get(info.position).getUser().getParseFile("image").getUrl());
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
			}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Reopens the picker once the first requested permission is granted. A denial does
		// nothing, and the image button stays disabled until the timer unlocks it again.
		if (requestCode == MY_PERMISSIONS_REQUEST_READ_STORAGE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent();
				intent.setType("*/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(
						Intent.createChooser(intent, "Select Picture/File"),
						SELECT_PICTURE);
			}
		} else if (requestCode == REQUEST_READ_MEDIA_IMAGES || requestCode == REQUEST_READ_STORAGE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType(type == PROFILE ? "image/*" : "*/*");
				startActivityForResult(
						Intent.createChooser(intent, type == PROFILE ? "Select Picture" : "Select Picture/File"),
						SELECT_PICTURE);
			}
		}
	}

	/**
	 * Position saved by the private-message menu item.
	 */
	int itemPosition;
	int position;
	private List<ParseObject> sms;
	String current_user_session;
	/**
	 * Switches the signed-in session back to the token captured in onCreate and, on success,
	 * clears other_user_session. A failure is ignored, so the device can remain signed in as the
	 * other user.
	 */
	protected void login_again() {
		Log.e("current_user_session",""+current_user_session);
		ParseUser.becomeInBackground(current_user_session, new LogInCallback() {
			@Override
			public void done(ParseUser user, ParseException error) {

				if (error == null && user != null) {
					other_user_session = "";
				}

			}
		});
	}
	/**
	 * Looks the user up by exact username, logs in as that user with the shared chat password from
	 * config, changes fields on the returned user and saves. The save therefore runs under that
	 * user's session. An unknown name or a failed login ends silently. After the save, login_again
	 * restores the original session, except for becomes_this, which changes no field and leaves
	 * this device signed in as the target.
	 */
	protected void update(final String todo, final String user_name, String value) {
		ParseQuery<ParseUser> query = ParseUser.getQuery();
		query.whereEqualTo("username", user_name);
		query.getFirstInBackground(new GetCallback<ParseUser>() {
			@Override
			public void done(final ParseUser object, ParseException e) {
				if(e == null && object!=null) {
					ParseUser.logInInBackground(user_name, Application.getConfigHelper().getChatPassword(), new LogInCallback() {
						@Override
						public void done(ParseUser user, ParseException e) {
							if(e == null && user!=null) {

								// Remembered so that receiveMessage can tell another user's
								// session is active.
								other_user_session = user.getSessionToken();
								Log.e("other_user_session",""+other_user_session);

								if(todo .equals("unblock")) {
									// A user with no banned_by is always unbanned. Otherwise the
									// config may require that the person who banned them is this
									// user.
									if (user.get("banned_by")!=null) {
										if (((ParseUser) user.get("banned_by")).getObjectId().equals(sUserId)||!Application.getConfigHelper().isUnblockByBlockerOnly()) {
											user.put("banned", false);
										}
										else
										{
											Toast.makeText(getApplicationContext(), "You did not block this user so you can unblock", Toast.LENGTH_LONG).show();

										}

									}else{
										user.put("banned", false);

									}
								}
								if(todo .equals("block")) {
									user.put("banned", true);
									// current_user is the account captured in onCreate, recorded
									// as the one who made the change.
									user.put("banned_by", current_user);
								}
								if(todo .equals("change_username")) {
									user.put("username", value);
									user.put("name_by", current_user);
								}
								if(todo .equals("allow_image")) {
									user.put("allow_image", true);
									user.put("allow_image_by", current_user);
								}
								user.saveInBackground(new SaveCallback() {
									@Override
									public void done(ParseException e) {
										if (e == null) {
											if(todo .equals("unblock")) {
												Toast.makeText(getApplicationContext(), "User Unblocked", Toast.LENGTH_LONG).show();
											}
											if(todo .equals("block")) {
												Toast.makeText(getApplicationContext(), "User blocked", Toast.LENGTH_LONG).show();
											}
											if(todo .equals("change_username")) {
												Toast.makeText(getApplicationContext(), "User Name Changed", Toast.LENGTH_LONG).show();
											}
											if(todo .equals("allow_image")) {
												Toast.makeText(getApplicationContext(), "User Allowed Image", Toast.LENGTH_LONG).show();
											}
											if(!todo.equals("becomes_this")) {
												login_again();
											}
										} else {
											// On a failed save the original session is restored as
											// well, even for becomes_this.
											login_again();
											Toast.makeText(ChatActivity.this, "Error:- " + e.getMessage(), Toast.LENGTH_LONG).show();

										}
									}
								});

							}

						}
					});
				}
			}
		});
	}


	/**
	 * Sends a picked chat file to the configured file server as a multipart HTTP post. For videos
	 * it first saves a thumbnail with a play icon. On success it calls chat_image to post a
	 * message naming the file.
	 */
	private void upload(String selectedImagePath, Uri selectedImageUri) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		file = null; // a file message carries only its own video thumbnail

		try {
			if(Application.getConfigHelper().isVideoThumbnailEnabled()) {
				if (mimeType != null && mimeType.contains("video")) {
					// MINI_KIND asks for a small thumbnail. The play icon is drawn on it with
					// putOverlay, and the result is PNG-encoded into a ParseFile whose background
					// save is not awaited.
					Bitmap frame = ThumbnailUtils.createVideoThumbnail(selectedImagePath, MediaStore.Images.Thumbnails.MINI_KIND);
					Bitmap thumb = null;
					if (frame != null) {
						thumb = putOverlay(frame, BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_media_play));
					} else
						thumb = frame;
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					thumb.compress(Bitmap.CompressFormat.PNG, 100, bos);
					byte[] data = bos.toByteArray();
					file = new ParseFile("video.jpg", data);
					file.saveInBackground(new SaveCallback() {
						@Override
						public void done(ParseException e) {

						}
					});

				}
			}
			File sourceFile = new File(selectedImagePath);

			// A random 0 to 999 prefix reduces name clashes; for example, clip.mp4 may become
			// 427clip.mp4. The same name goes into the ChatMessage, and readers fetch the file at
			// the file base URL plus this name.
			file_name = new Random().nextInt(1000)+sourceFile.getName();
			// Integer division truncates to whole megabytes before the comparison. So 15.9 MB
			// counts as 15 and passes, and only files of 16 MB and above are refused.
			double size = sourceFile.length()/1024/1024;
			if(size>15){//bytes to MB
				Toast.makeText(ChatActivity.this,"File size can not be greater then 15 MB, reduce the size first",Toast.LENGTH_LONG).show();
				hide();
				return;
			}
			else {
				params.put("uploadedfile", sourceFile);
				params.put("file_name", file_name);
			}
		} catch (Exception e) {
			// An error while preparing params is only logged, and the post below still goes out.
			Log.e(TAG, "Params Exception: " + e.getMessage());
		}

		Toast.makeText(ChatActivity.this,"File will be uploaded in background and added in messages",Toast.LENGTH_LONG).show();
		// A five-minute timeout leaves room for large uploads.
		client.setTimeout(300000); // 5 minutes
		client.post(Application.getConfigHelper().getFileBaseUrl(), params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// hide closes the progress dialog opened in onActivityResult in both outcomes.
				hide();
				chat_image();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				hide();
				Toast.makeText(ChatActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Streams the file at the base URL plus group. It reuses the shared MediaPlayer, prepares it
	 * asynchronously and starts it once prepared, showing audioLayout. Returning false from
	 * onError lets MediaPlayer also call the completion listener, which hides the stop button.
	 */
	public void play(String group) {
		if (mediaplayer == null)
			mediaplayer = new MediaPlayer();
		else if (mediaplayer.isPlaying())
			mediaplayer.stop();

		mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaplayer.setDataSource(Application.getConfigHelper().getFileBaseUrl()+group);

			mediaplayer.prepareAsync();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(ChatActivity.this,
					"Error occurred while trying to Play Audio ",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				mediaplayer.start();
				Toast.makeText(
						ChatActivity.this,
						"Started Playing, To stop the Audio go back or Click on Stop Audio Button",
						Toast.LENGTH_LONG).show();

				audioLayout.setVisibility(View.VISIBLE);
			}
		});
		mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(ChatActivity.this,
						"Error occurred while trying to Play Audio ",
						Toast.LENGTH_LONG).show();
				audioLayout.setVisibility(View.GONE);
				return false;
			}
		});
		mediaplayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						btStop.setVisibility(View.GONE);
					}
				});
	}
	
	/**
	 * Binds the views, creates the adapter over mMessages and installs the click handlers. It must
	 * run before the timer's first tick, because the runnable and the live-query handler use
	 * btSend, btImage, lvChat and mMessages. Exceptions inside the try are only logged, which
	 * leaves the later fields null.
	 */
	@SuppressWarnings("deprecation")
	private void setupMessagePosting() {
		if(Application.getConfigHelper().getChatNote().length()>5) {
			note_chat_textview.setVisibility(View.VISIBLE);
			note_chat_textview.setText(Application.getConfigHelper().getChatNote());
		}
		try {
			image_preview = findViewById(R.id.image_preview);
			etMessage = findViewById(R.id.etMessage);
			btSend = findViewById(R.id.btSend);
			btStop = findViewById(R.id.btStop);
			btClose = findViewById(R.id.btClose);
			btImage = findViewById(R.id.btImage);

			videoView = findViewById(R.id.videoView);
			btnPlay = findViewById(R.id.ImageButtonPlay);
			btnPause = findViewById(R.id.ImageButtonPause);
			mediaLayout = findViewById(R.id.mediaLayout);
			btnAudioPlay = findViewById(R.id.btnAudioPlay);
			btnAudioPause = findViewById(R.id.btnAudioPause);

			audioLayout = findViewById(R.id.audioLayout);

			lvChat = findViewById(R.id.lvChat);
			llSend = findViewById(R.id.llSend);
			registerForContextMenu(lvChat);
			// The adapter and this activity share this list, so every change must be followed by
			// notifyDataSetChanged on the UI thread.
			mMessages = new ArrayList<ChatMessage>();
			mAdapter = new ChatMessageAdapter(this, sUserId, mMessages);
			ad_image = findViewById(R.id.ad_image);
			ad_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Application.getConfigHelper().getAdLink(5))));
				}});
			// ad_image is filled only when ad 3 is enabled and ad image 5 is set, but its click
			// always opens ad link 5.
			if(Application.getConfigHelper().isAdEnabled(3)) {
				if(Application.getConfigHelper().getAdImage(5).length()>0) {
					Picasso.get().load(Application.getConfigHelper().getAdImage(5)).into(ad_image);
				}
			}

			lvChat.setAdapter(mAdapter);

			// Tapping your own message starts a profile-picture pick. Tapping a file message opens
			// a viewer chosen by MIME type. Tapping a text message toggles a mention: the first
			// tap appends the author's name to the input, and a second tap removes it and shows
			// the author's profile picture if one exists.
			lvChat.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
										int position, long id) {
					// called when user selects an item in the list

					ChatMessage item = mAdapter.getItem(position);

					final String filetype = item.getMimeType();

					if(item.getBody().contains(Application.getConfigHelper().getAdTriggerText())) {
						Application.getConfigHelper().isAdTriggerEnabled();
					}
					if (item.getUserId().equals(sUserId)) {
						type = PROFILE;
						Log.e("debug","in");
						// READ_EXTERNAL_STORAGE is checked first. When it is missing,
						// READ_MEDIA_IMAGES (API 33 and up) or READ_EXTERNAL_STORAGE (below 33)
						// decides whether to prompt. When a prompt is shown, the click returns and
						// onRequestPermissionsResult opens the picker.
						if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							Log.e("debug","in2");
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
								Log.e("debug","in3");
								if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
									Log.e("debug","in4");
									ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_READ_MEDIA_IMAGES);

									return;
								}
							} else{
								Log.e("debug","in5");
								if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
									Log.e("debug","in6");
									ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);

									return;
								}
							}
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_GET_CONTENT);
							intent.setType((type != PROFILE) ? "*/*" : "image/*");

							startActivityForResult(
									Intent.createChooser(intent, (type != PROFILE) ? "Select Picture/File" : "Select Picture"),
									SELECT_PICTURE);
						} else {
							Intent intent = new Intent();
							intent.setType("image/*");
							intent.setAction(Intent.ACTION_GET_CONTENT);
							startActivityForResult(
									Intent.createChooser(intent, "Select Picture"),
									SELECT_PICTURE);
							Toast.makeText(ChatActivity.this, "Upload Profile Picture", Toast.LENGTH_LONG).show();
						}


					}

					else if(item.getFile()!=null){
						InputMethodManager imm = (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
						preview = true;
						// Video plays in videoView with a MediaController. The list and input stay
						// hidden until Close or Back.
						if (filetype.contains("video")) {
							ad_image.setVisibility(View.VISIBLE);
							note_chat_textview.setVisibility(View.GONE);
							lvChat.setVisibility(View.GONE);
							llSend.setVisibility(View.GONE);
							btClose.setVisibility(View.VISIBLE);
							mediaLayout.setVisibility(View.VISIBLE);
							videoView.setVideoPath(Application.getConfigHelper().getFileBaseUrl()+item.getFile());
							MediaController mediaController = new MediaController(ChatActivity.this);
							mediaController.setAnchorView(videoView);
							videoView.setMediaController(mediaController);
							Log.i(TAG, "path = " + (Application.getConfigHelper().getFileBaseUrl()+item.getFile()));
							videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									videoView.start();
									Log.i(TAG, "Duration = " + videoView.getDuration());
								}
							});
						}
						else if (filetype.contains("audio")) {
							if (mediaplayer == null)
								mediaplayer = new MediaPlayer();
							else if (mediaplayer.isPlaying())
								mediaplayer.stop();
							// reset returns the reused player to the idle state that setDataSource
							// requires, even after an earlier track.
							mediaplayer.reset();

						mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

							try {
								mediaplayer.setDataSource(Application.getConfigHelper().getFileBaseUrl()+item.getFile());
								mediaplayer.prepareAsync();

							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (SecurityException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								Toast.makeText(ChatActivity.this,
										"Error occurred while trying to Play Audio ",
										Toast.LENGTH_LONG).show();
								e.printStackTrace();
							}
							// Listeners are attached after prepareAsync. The player starts once
							// prepared and shows the stop button, which the completion listener
							// hides again.
							mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								public void onPrepared(MediaPlayer mp) {
									mediaplayer.start();
									btStop.setVisibility(View.VISIBLE);

								}
							});
							mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
								@Override
								public boolean onError(MediaPlayer mp, int what, int extra) {
									Toast.makeText(ChatActivity.this,
											"Error occurred while trying to Play Audio ",
											Toast.LENGTH_LONG).show();
									return false;
								}
							});
							mediaplayer
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										public void onCompletion(MediaPlayer mp) {
											btStop.setVisibility(View.GONE);
										}
									});
						}
						else if(filetype.contains("image")){
							// Images open in the zoomable preview at the file base URL plus the
							// stored name.
							showPicture(Application.getConfigHelper().getFileBaseUrl()+item.getFile());
						}
						else
						{
							try {
								// Any other type is handed to whichever installed app can view the
								// URL.
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(Application.getConfigHelper().getFileBaseUrl()+item.getFile()));
								startActivity(i);
							} catch (android.content.ActivityNotFoundException anfe) {//if user don't find any to open the link
								Toast.makeText(getApplicationContext(),"No application can handle this request."
										+ " Please install a web browser or check your URL.",  Toast.LENGTH_LONG).show();
								anfe.printStackTrace();
							}

						}


					}
					else if (!etMessage.getText().toString().contains(item.getUserName()) ) {

						// After this append, the contains test above sends the next tap on the
						// same author to the else branch.
						etMessage.append(item.getUserName());
					}
					else{

						// The name is removed from the input before the picture opens. If the
						// author has no profile picture, nothing changes and the name stays in the
						// input.
						if ( item.getUser().getParseFile("image") != null ){

							InputMethodManager imm = (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
							etMessage.setText(etMessage.getText().toString().replace(item.getUserName(),""));
							preview = true;
							showPicture(item.getUser().getParseFile("image").getUrl());

						}
					}
					// The config is refreshed after every tap.
					Application.getConfigHelper().refreshConfig();
				}
			});
			// Returns from any viewer to the chat by restoring the note, the list and the input,
			// and stops playback. A player that is paused rather than playing is not reset.
			btClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						preview = false;
						ad_image.setVisibility(View.GONE);
						if(Application.getConfigHelper().getChatNote().length()>5) {
							note_chat_textview.setVisibility(View.VISIBLE);
						}
						lvChat.setVisibility(View.VISIBLE);
						llSend.setVisibility(View.VISIBLE);
						image_preview.setVisibility(View.GONE);
						btClose.setVisibility(View.GONE);
						mediaLayout.setVisibility(View.GONE);
						if (mediaplayer != null) {
							if (mediaplayer.isPlaying()) {
								mediaplayer.reset();
							}
						}
						if (videoView != null) {
							videoView.stopPlayback();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			btSend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Create a new Message object
					if(canSend()) {
						body = etMessage.getText().toString();

						// Empty input, a lone space or a banned state drops the send silently.
						if (body.length() == 0 || banned || body.equals(" ")) {
						} else {
							// Both filters test the same thirty banned words. A banned word
							// reaches saveAbuse, which alone can ban the account, only when
							// message filtering is off, because saveLastMessage refuses it first
							// otherwise.
							if (!saveLastMessage(body)) {
								return;
							}
							if (!saveAbuse(body)) {
								return;
							}

							SendTextTask sendTextTask = new SendTextTask();
							sendTextTask.execute();
							private_message = false;
							int number = new Random().nextInt(Application.getConfigHelper().getRandomRange());
							// One chance in six of showing a loaded interstitial after each send.
							int adRoll = new Random().nextInt(6);
							if (adRoll == 5){
								if(interstitialAd!=null){
									interstitialAd.show(ChatActivity.this);
								}
							}


						}
					}
				}
			});
			btStop.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					if(mediaplayer != null){
						if(mediaplayer.isPlaying()){
							// stop followed by reset leaves the shared player idle for the next
							// audio file.
							mediaplayer.stop();
							mediaplayer.reset();
							btStop.setVisibility(View.GONE);
						}
					}
				}
			});

			btImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(canSend()) {
						// Disables itself immediately; only the timer re-enables it, at the next
						// image-unlock tick. type becomes CHAT so the picked file is uploaded as a
						// chat message.
						btImage.setEnabled(false);
						type = CHAT;
						if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
								if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
									ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_READ_MEDIA_IMAGES);
									return;
								}
							} else {
								if (ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
									ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
									return;
								}
							}
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_GET_CONTENT);
							intent.setType((type == PROFILE) ? "image/*" : "*/*");

							startActivityForResult(
									Intent.createChooser(intent, (type == PROFILE) ? "Select Picture" : "Select Picture/File"),
									SELECT_PICTURE);
						} else {
							Intent intent = new Intent();
							intent.setType("*/*");
							intent.setAction(Intent.ACTION_GET_CONTENT);
							startActivityForResult(
									Intent.createChooser(intent, "Select Picture/File"),
									SELECT_PICTURE);
						}
					}
				}

			});
		} catch (Exception e) {
			Log.e("setupMessagePosting", e.toString());
			e.printStackTrace();
		}
		// These control the shared audio MediaPlayer, not videoView.
		btnPlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mediaplayer != null) {
					mediaplayer.start();
				}
			}

		});
		btnPause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mediaplayer != null)
					mediaplayer.pause();
			}
		});

	}

    /**
     * Loads the {@link InterstitialAd}.
     */
    public void loadAd() {
        // Don't load ad if there is already an ad loading or loaded.
        if (adIsLoading || interstitialAd != null) {
            return;
        }

        // Set before the request, so a second call made while it is pending returns early.
        adIsLoading = true;

        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						Log.d(TAG, "Ad was loaded.");
						// Kept until it is dismissed or fails to show, so later sends can still
						// show it.
						interstitialAd = ad;
						adIsLoading = false;

						ad.setFullScreenContentCallback(
								new FullScreenContentCallback() {
									/** Called when the ad is dismissed. */
									@Override
									public void onAdDismissedFullScreenContent() {
										// Called when ad is dismissed.
										Log.d(TAG, "The ad was dismissed.");
										interstitialAd = null;
									}

									/** Called when the ad failed to show full screen content. */
									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										// Called when ad fails to show.
										Log.d(TAG, "The ad failed to show.");
										// Don't forget to set the ad reference to null so you
										// don't show the ad a second time.
										interstitialAd = null;
									}

									/** Called when the ad is shown. */
									@Override
									public void onAdShowedFullScreenContent() {
										// Called when ad is shown.
										Log.d(TAG, "The ad was shown.");
									}
									@Override
									public void onAdClicked() {
										Log.d(TAG, "The ad was clicked.");
									}

									@Override
									public void onAdImpression() {
										Log.d(TAG, "The ad recorded an impression.");
									}
								});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.d(TAG, loadAdError.getMessage());
						// Clearing both fields lets a later loadAd call try again.
						interstitialAd = null;
						adIsLoading = false;
						String error =
								String.format(
										Locale.US,
										"domain: %s, code: %d, message: %s",
										loadAdError.getDomain(),
										loadAdError.getCode(),
										loadAdError.getMessage());

					}
				});
    }

    /** Shows the ad if one isn't already showing. */
    private void showInterstitialAd(Activity activityContext) {
        // No need to show the ad if it isn't loaded.
        if (interstitialAd != null) {
            interstitialAd.show(activityContext);
            // The reference is dropped right after show so the same ad is not shown twice; a new
            // ad requires loadAd.
            interstitialAd = null;
        } else {
            Log.d("AdStatus", "Interstitial ad not loaded yet.");
        }
    }
	@SuppressLint("HardwareIds")
	public String androidId(){
		// Reads Settings.Secure.ANDROID_ID. The ban checks compare it against device3 and the
		// banned Android-id list.
		String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.d("Android", "Android ID : " + android_id);
		return android_id;
	}
	private void login() {
		if (ParseUser.getCurrentUser() != null) {
			startWithCurrentUser();
		} else {
			// no one is signed in: sign up or in first, as the dispatcher does
			startActivity(new Intent(this, ChatRegisterActivity.class));
			finish();
		}
	}

	private void startWithCurrentUser() {
		try {
			// sUserId must be set before setupMessagePosting, because the adapter is created with
			// it.
			sUserId = ParseUser.getCurrentUser().getObjectId();
			Log.e("getUsername","getUsername"+ParseUser.getCurrentUser().getUsername());
			Log.e("sUserId","sUserId"+sUserId);
			setupMessagePosting();
		} catch (Exception e) {
			Log.e("startWithCurrentUser", e.toString());
			e.printStackTrace();
		}
	}
	/**
	 * Runs on ReceiveMessageTask's background thread at each fetching tick. It refreshes the ban
	 * flag, may run admin cleanup, may restore the original session, and queries for device and
	 * user-id bans. It then fetches new messages into mMessages and finally checks that the stored
	 * device3 still matches this device. The Parse queries run in the background with callbacks;
	 * only the final fetch blocks this thread.
	 */
	private void receiveMessage() {

		// A ban recorded by ChatRegisterActivity carries over to this screen.
		if(ChatRegisterActivity.banned) {
			banned = true;
		}
		if(Application.getConfigHelper().isAdminCleanupEnabled()) {
			boolean admin = ParseUser.getCurrentUser().getBoolean("admin");
			// One chance in getRandomRange per tick. For example, with a range of 50 and a tick
			// every 3 s, cleanup runs about every 150 s on average.
			int cleanupRoll = new Random().nextInt(Application.getConfigHelper().getRandomRange());
			String key = "ChatMessage";
			int classRoll = new Random().nextInt(10);
			// When PM cleanup is enabled, one cleanup in ten targets ChatPM instead of
			// ChatMessage.
			if (classRoll == 2 && Application.getConfigHelper().isPmCleanupEnabled()) {
				key = "ChatPM";
			}
			if (admin && Application.getConfigHelper().isAutoDeleteEnabled()) {
				if (cleanupRoll == 1) {
					if ((!Application.getConfigHelper().isAutoDeleteOwnerOnly() || Application.getConfigHelper().getOwnerId().equals(sUserId))) {
						// Deletes the oldest messages of the chosen class
						ParseQuery<ParseObject> myQuery = new ParseQuery<ParseObject>(key);
						// Oldest first, up to the configured limit, with each object deleted
						// separately.
						myQuery.orderByAscending("createdAt");
						myQuery.setLimit(Application.getConfigHelper().getAutoDeleteLimit());
						myQuery.findInBackground(new FindCallback<ParseObject>() {
							@Override
							public void done(List<ParseObject> objects, ParseException e) {
								if (e == null) {
									for (ParseObject result : objects) {
										result.deleteInBackground(new DeleteCallback() {
											@Override
											public void done(ParseException e) {
												if (e == null) {

												} else {
													e.printStackTrace();
												}
											}
										});
									}

								}
							}
						});

					}
				}
			}
			// A non-owner admin whose session was switched by update is switched back here on a
			// later tick.
			if (!other_user_session.equals("")) {
				if (admin && !Application.getConfigHelper().getOwnerId().equals(sUserId)) {
					ParseUser.becomeInBackground(current_user_session);
				}
			}
		}
		if(Application.getConfigHelper().isDeviceBanCheckEnabled()) {
			// Each enabled check adds an equality constraint, and the constraints combine with
			// AND. So a banned _User must match every enabled device id at once.
			ParseQuery<ParseObject> query = ParseQuery.getQuery("_User");
			if (Application.getConfigHelper().isDeviceIdCheckEnabled()) {
				query.whereEqualTo("device", ChatRegisterActivity.deviceId(getApplicationContext()));
			}
			if (Application.getConfigHelper().isDeviceId2CheckEnabled()) {
				query.whereEqualTo("device2", ChatRegisterActivity.deviceFingerprint());
			}
			if (Application.getConfigHelper().isDeviceId3CheckEnabled()) {
				query.whereEqualTo("device3", androidId());
			}
			query.whereEqualTo("banned", true);
			query.getFirstInBackground(new GetCallback<ParseObject>() {
				@Override
				public void done(ParseObject object, ParseException e) {
					if (e == null && object != null) {
						Log.e("banned1", object.getObjectId());
						banned = true;
						Log.e("banned", "banned1");
					}
				}
			});
		}

		if(Application.getConfigHelper().isUserIdBanCheckEnabled()) {
			ParseQuery<ParseObject> query = ParseQuery.getQuery("_User");
			// Looks for a banned record whose userId field equals this user's object id. If one is
			// found, the ban and its banned_by are copied onto this user's own record, and only
			// after that save succeeds is the found record unbanned.
			query.whereEqualTo("userId", sUserId);
			query.whereEqualTo("banned", true);
			query.getFirstInBackground(new GetCallback<ParseObject>() {
				@Override
				public void done(final ParseObject bannedUser, ParseException e) {
					if (e == null && bannedUser != null) {
						Log.e("banned", "banned2");
						banned = true;
						final ParseObject object = ParseObject.createWithoutData("_User", sUserId);
						object.put("banned", true);
						object.put("banned_by", bannedUser.getParseUser("banned_by"));
						object.saveInBackground(new SaveCallback() {
							@Override
							public void done(ParseException e) {
								if (e == null) {
									bannedUser.put("banned", false);
									bannedUser.saveInBackground(new SaveCallback() {
										@Override
										public void done(ParseException e) {
										}
									});
								} else {
									Log.e("object", "error" + e.getMessage());

								}
							}
						});
					}
				}
			});
		}
		// Construct query to execute
				ParseQuery<ChatMessage> query = ParseQuery.getQuery(ChatMessage.class);
        // Newest first within the limit, so each page holds the latest messages; include brings
        // each author's user object along with them.
        query.setLimit(Application.getConfigHelper().getMessageQueryLimit());
		// Configure limit and sort order
		query.orderByDescending("createdAt");

		query.include("user");

		// Incremental while the list holds fewer than 300 messages: only messages newer than the
		// last page's newest are fetched. At 300 or more the filter is dropped and the newest page
		// is fetched again, and only the duplicate filter keeps those messages from being added
		// twice.
		if(date!=null && mMessages.size()<300) {
			query.whereGreaterThan("createdAt", date);
		}
                if(Application.getConfigHelper().isVersionFilterEnabled()) {
				query.whereGreaterThanOrEqualTo("version1", Application.getConfigHelper().getMinVersion());
		}
		if(Application.getConfigHelper().isAppFilterEnabled()) {
				query.whereGreaterThanOrEqualTo("app1", 3);
		}

		query.findInBackground(new FindCallback<ChatMessage>() {
            @Override
            public void done(List<ChatMessage> objects, ParseException e) {
                if (e == null) {

					try {
                    if(objects!=null) {
                        if (objects.size() > 0) {
                            // The cursor is taken from the descending page before sorting and
                            // before ignored authors are removed, so ignored messages still
                            // advance it.
                            date = objects.get(0).getCreatedAt();

                            // Sorts by the reverse of ChatMessage's natural ordering before the
                            // batch is appended.
                            Collections.sort(objects, Collections.reverseOrder());
                        if(!ignore_ids.equals("")){
                        List<ChatMessage> toRemove = new ArrayList<>();
                        for(ChatMessage message: objects)
                            if(ignore_ids.contains(message.getUserId())){
                                toRemove.add(message);
                                Log.e("removed",message.getUserId());
                            }
                        objects.removeAll(toRemove);
                        }
							if(Application.getConfigHelper().isDuplicateFilterEnabled()) {
								List<ChatMessage> toRemove2 = new ArrayList<>();
								for (ChatMessage message : objects)
									if (mMessages.stream().anyMatch(m -> message.getObjectId().equals(m.getObjectId()))) {
										toRemove2.add(message);
										Log.e("removed2", message.getBody());
									}
								if (toRemove2.size() > 0) {
									objects.removeAll(toRemove2);
								}
							}
                            // since the first visible item index changes dynamically, the first record is saved for scrolling to the original position
                            int index = lvChat.getFirstVisiblePosition();
                            // get the YPos of the first visible item
                            View v = lvChat.getChildAt(0);
                            int offset = (v == null) ? 0 : v.getTop();
                            // The same 300-entry cap as the live-query path, applied before the
                            // new batch is appended.
                            if (mMessages.size() > 300) {
								mMessages.clear();
                            }
							mMessages.addAll(objects);
							mAdapter.notifyDataSetChanged();
                            // scrolling back to the original position
                            lvChat.setSelectionFromTop(index, offset);
						}
					}
					} catch (Exception e1) {
							e1.printStackTrace();
					}

				} else {

					Log.d("message", "Error: " + e.getMessage());

				}
			}
		});

		try {
			// Finishes the screen when the account's stored device3 differs from this device's
			// Android id. fetch blocks this background thread, and the toast and finish are posted
			// to the UI thread.
			if (Application.getConfigHelper().isDeviceVerificationEnabled()) {
				if (Application.getConfigHelper().isDeviceVerificationEnabled()) {
					if (!ParseUser.getCurrentUser().fetch().getString("device3").equals(androidId())) {
						runOnUiThread(() -> {
							Toast.makeText(getApplicationContext(), "Error Occurred, clear cache data ", Toast.LENGTH_LONG).show();
							finish();
						});
					}
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false to refuse a message that, once lowercased, contains any of the thirty
	 * configured banned words. Returns true when the check is off or nothing matches. With abuse
	 * bans enabled, a match also sets banned, which stops later sends from this screen, and saves
	 * banned plus the offending text on this user's record.
	 */
	private Boolean saveAbuse(String message) {
		if(!Application.getConfigHelper().isAbuseCheckEnabled() )
		{
			return true;
		}
		message = message.toLowerCase();
		if(message.contains(Application.getConfigHelper().getBannedWord1())||
				message.contains(Application.getConfigHelper().getBannedWord2())||
				message.contains(Application.getConfigHelper().getBannedWord3())||
				message.contains(Application.getConfigHelper().getBannedWord4())||
				message.contains(Application.getConfigHelper().getBannedWord5())||
				message.contains(Application.getConfigHelper().getBannedWord6())||
				message.contains(Application.getConfigHelper().getBannedWord7())||
				message.contains(Application.getConfigHelper().getBannedWord8())||
				message.contains(Application.getConfigHelper().getBannedWord9())  ||

				message.contains(Application.getConfigHelper().getBannedWord10())||
				message.contains(Application.getConfigHelper().getBannedWord11())||
				message.contains(Application.getConfigHelper().getBannedWord12())||
				message.contains(Application.getConfigHelper().getBannedWord13())||
				message.contains(Application.getConfigHelper().getBannedWord14())||
				message.contains(Application.getConfigHelper().getBannedWord15())||
				message.contains(Application.getConfigHelper().getBannedWord16())||
				message.contains(Application.getConfigHelper().getBannedWord17())||
				message.contains(Application.getConfigHelper().getBannedWord18())||
				message.contains(Application.getConfigHelper().getBannedWord19())||
				message.contains(Application.getConfigHelper().getBannedWord20())||
				message.contains(Application.getConfigHelper().getBannedWord21())||
				message.contains(Application.getConfigHelper().getBannedWord22())||
				message.contains(Application.getConfigHelper().getBannedWord23())||
				message.contains(Application.getConfigHelper().getBannedWord24())||
				message.contains(Application.getConfigHelper().getBannedWord25())||
				message.contains(Application.getConfigHelper().getBannedWord26())||
				message.contains(Application.getConfigHelper().getBannedWord27())||
				message.contains(Application.getConfigHelper().getBannedWord28())||
				message.contains(Application.getConfigHelper().getBannedWord29())||
				message.contains(Application.getConfigHelper().getBannedWord30()) ) {
				if(Application.getConfigHelper().isAbuseBanEnabled()) {

					Log.e("banned", "banned2");
					banned = true;
					final ParseObject object = ParseObject.createWithoutData("_User", sUserId);
					object.put("banned", true);
					object.put("message", message);
					object.saveInBackground(new SaveCallback() {
						@Override
						public void done(ParseException e) {
							if (e == null) {

							} else {
								Log.e("object", "error" + e.getMessage());

							}
						}
					});
				}
			return false;
		}
		return true;
	}

	/**
	 * Returns false for text that should not be sent: a banned word, an exact match with one of
	 * four blocked messages, a run of one repeated character, or a repeat of the previous message.
	 * Comparisons use the lowercased text, and on success that lowercased text is stored as
	 * last_message. When message filtering is off, it returns true and stores nothing.
	 */
	private Boolean saveLastMessage(String message) {
		if(!Application.getConfigHelper().isMessageFilterEnabled() )
		{
			return true;
		}
		message = message.toLowerCase();
		if(message.contains(Application.getConfigHelper().getBannedWord1()) ||
				message.contains(Application.getConfigHelper().getBannedWord2()) ||
				message.contains(Application.getConfigHelper().getBannedWord3()) ||
				message.contains(Application.getConfigHelper().getBannedWord3()) ||
				message.contains(Application.getConfigHelper().getBannedWord4()) ||
				message.contains(Application.getConfigHelper().getBannedWord5()) ||
				message.contains(Application.getConfigHelper().getBannedWord6()) ||
				message.contains(Application.getConfigHelper().getBannedWord7()) ||
				message.contains(Application.getConfigHelper().getBannedWord8()) ||
				message.contains(Application.getConfigHelper().getBannedWord9()) ||


				message.contains(Application.getConfigHelper().getBannedWord10()) ||
				message.contains(Application.getConfigHelper().getBannedWord11()) ||
				message.contains(Application.getConfigHelper().getBannedWord12()) ||
				message.contains(Application.getConfigHelper().getBannedWord13()) ||
				message.contains(Application.getConfigHelper().getBannedWord14()) ||
				message.contains(Application.getConfigHelper().getBannedWord15()) ||
				message.contains(Application.getConfigHelper().getBannedWord16()) ||
				message.contains(Application.getConfigHelper().getBannedWord17()) ||
				message.contains(Application.getConfigHelper().getBannedWord18()) ||
				message.contains(Application.getConfigHelper().getBannedWord19()) ||
				message.contains(Application.getConfigHelper().getBannedWord20()) ||
				message.contains(Application.getConfigHelper().getBannedWord21()) ||
				message.contains(Application.getConfigHelper().getBannedWord22()) ||
				message.contains(Application.getConfigHelper().getBannedWord23()) ||
				message.contains(Application.getConfigHelper().getBannedWord24()) ||
				message.contains(Application.getConfigHelper().getBannedWord25()) ||
				message.contains(Application.getConfigHelper().getBannedWord26()) ||
				message.contains(Application.getConfigHelper().getBannedWord27()) ||
				message.contains(Application.getConfigHelper().getBannedWord28()) ||
				message.contains(Application.getConfigHelper().getBannedWord29()) ||

				message.contains(Application.getConfigHelper().getBannedWord30())) {
			return false;
		}
		// Blocked messages are compared with the lowercased text, so only config values written in
		// lowercase can match.
		if (Application.getConfigHelper().getBlockedMessage1().equals(message)|| Application.getConfigHelper().getBlockedMessage2().equals(message) || Application.getConfigHelper().getBlockedMessage3().equals(message)|| Application.getConfigHelper().getBlockedMessage4().equals(message)) {
			return false;
		}

		// Rejects messages made of one repeated character
		if (message.length() > 1) {
			// Only texts containing a space or a dot are checked. equal starts at 1 and gains one
			// for each character that matches its predecessor, so it reaches the length only when
			// every character is the same. For example, "...." gives 1+3 = 4, equal to its length,
			// and is refused; "a a" gives 1, not 3, and passes; "aaaa" has no space or dot and is
			// not checked.
			if (message.contains(" ") || message.contains(".")) {
				int equal = 1;
				for (int i = 1; i < message.length(); i++) {
					if (message.charAt(i) == message.charAt(i - 1)) {
						equal += 1;
					}
				}

				if (message.length() == equal) {
					return false;
				}

				Log.e("counter", message.length() + " " + equal);
			}
		}
		// Compared with the lowercased text, so "Hi" sent after "hi" is refused as a repeat.
		final String lastMessage = sharedPrefs.getString("last_message", null);
		if(lastMessage!=null){
			if(lastMessage.equals(message)){
				Toast.makeText(getApplicationContext(), "Cant repeat message", Toast.LENGTH_LONG).show();
				return false;
			}
		}
		editor = sharedPrefs.edit();
		editor.putString("last_message", message);
		editor.apply();
		return true;
	}

	public void hide(){
		// Hides rather than dismisses the dialog, and does nothing when no dialog was created or
		// it is already hidden.
		if (progress != null && progress.isShowing()) {
			progress.hide();
		}
	}
	/** Shows the picture at url over the room, until Close. */
	private void showPicture(String url) {
		ad_image.setVisibility(View.VISIBLE);
		note_chat_textview.setVisibility(View.GONE);
		lvChat.setVisibility(View.GONE);
		llSend.setVisibility(View.GONE);
		image_preview.setVisibility(View.VISIBLE);
		btClose.setVisibility(View.VISIBLE);
		Picasso.get().load(url).into(image_preview);
		// PhotoViewAttacher adds pinch zoom to image_preview. Close and Back restore the list and
		// input.
		mAttacher = new PhotoViewAttacher(image_preview);
	}

	@SuppressLint("SetTextI18n")
	public void chat_image(){
		if(canSend()) {
			try {
				if (ParseUser.getCurrentUser().fetch().getBoolean("banned")) {
					return;
				} else {
					if (Application.getConfigHelper().isDeviceBanEnabled() && Application.getConfigHelper().getBannedDeviceIds().contains(ChatRegisterActivity.deviceId(getApplicationContext()))) {
						return;
					} else {
						if (Application.getConfigHelper().isFingerprintBanEnabled() && (ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint1()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint2()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint3()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint4()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint5()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint6()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint7()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint8()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint9()) ||
								ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint10()))) {
							return;
						} else {

							if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
								if (Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
									return;
								}

							}
						}
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			ChatMessage chatMesssage = new ChatMessage();
			chatMesssage.setUserId(sUserId);
			chatMesssage.setUser(ParseUser.getCurrentUser());
			chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
			chatMesssage.setVersion1();
			// The body is a single space, which the send button treats as empty input.
			chatMesssage.setBody(" ");
			chatMesssage.setFile(file_name);
			chatMesssage.setMimeType(mimeType);
			if (file != null) {
				chatMesssage.setImage(file);
			}
			chatMesssage.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {

					// Restarts the timer's count and skips one fetch, which also restarts the wait
					// before btImage can unlock again.
					count=0;
					refresh = false;

				}
			});
			etMessage.setText("");
			btImage.setEnabled(false);
			hide();
		}
	}

	/**
	 * True exactly when chat is enabled in config. The send, image and file-message paths all
	 * check it.
	 */
	public boolean canSend() {
		if(Application.getConfigHelper().isChatEnabled() ){
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * Scores the uploaded file with the Clarifai NSFW model on a background thread. For the
	 * concept named nsfw, a score above the configured threshold drops file, and a score below it
	 * continues with chat_image or save_profile depending on type. A score exactly at the
	 * threshold does neither. Any error text is shown as a toast after the task.
	 */
	class ImageModerationTask extends AsyncTask<Void, Void, String> {

		String errorMessage = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				new Random().nextInt(10);
				String key = "";
				ClarifaiResponse<List<ClarifaiOutput<Concept>>> response = new ClarifaiBuilder(key)
						.client(new OkHttpClient())
						.baseURL(Application.getConfigHelper().getClarifaiUrl())
						.buildSync()
						.getDefaultModels()
						.nsfwModel()
						.predict()
						.withInputs(ClarifaiInput.forImage(ClarifaiImage.of(file.getUrl())))
						.executeSync();
				if (response.isSuccessful()) {
					List<Concept> tags = response.get().get(0).data();
					for (Concept concept : tags) {
						String name = concept.name();
						double val = concept.value();
						double threshold = Application.getConfigHelper().getNsfwThreshold();
						// Double.compare is positive when the score is above the threshold,
						// negative when below, and 0 when equal.
						int retval = Double.compare(val, threshold);
						Log.e("tags",name+": "+val);
						Log.e("retval",retval+": ");
						if (retval > 0 && name.equals("nsfw")) {
							Log.e("nsfw",""+val);
							file = null;
							System.out.println("d1 is greater than d2");
						}
						else if(retval<0 && name.equals("nsfw")) {
							if(type==CHAT) {
								chat_image();
							}
							else if(type==PROFILE) {
								save_profile();
							}
						}
						System.out.println(" " + concept.name() + " " + concept.value());
					}
				} else {
					errorMessage = "Error :" + response.getStatus().description();
					System.out.println("Error status code: " + response.getStatus().statusCode());
					System.out.println("Error description: " + response.getStatus().description());
					if (response.getStatus().errorDetails() != null) {
						System.out.println("Error details: " + response.getStatus().errorDetails());
					}
				}
			} catch (Exception e) {
				errorMessage = "Error :" + e.getMessage();
			}

			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			onTaskResult(result);
		}

		protected void onTaskResult(String result) {
			// An empty result means no error, and nothing is shown.
			if (!result.isEmpty()) {
				Toast.makeText(ChatActivity.this, result, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Saves the text held in body as a ChatMessage after the same ban checks as chat_image. Here,
	 * an exception during those checks drops the message silently.
	 */
	class SendTextTask extends AsyncTask<Void, Void, String> {

		String errorMessage = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Clears the input and disables send on the UI thread before the background work; the
			// timer re-enables the button.
			etMessage.setText("");
			btSend.setEnabled(false);

		}

		@Override
		protected String doInBackground(Void... params) {
			try {

				if (ParseUser.getCurrentUser().fetch().getBoolean("banned")) {
					return "";
				} else {

					if(Application.getConfigHelper().isDeviceBanEnabled() && Application.getConfigHelper().getBannedDeviceIds().contains(ChatRegisterActivity.deviceId(getApplicationContext()))) {
						return "";
					}
					else {
						if(Application.getConfigHelper().isFingerprintBanEnabled() && (ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint1()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint2()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint3()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint4()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint5()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint6()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint7()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint8()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint9()) ||
										ChatRegisterActivity.deviceFingerprint().contains(Application.getConfigHelper().getBannedFingerprint10()))) {
							return "";
						} else {

							if (Application.getConfigHelper().isAndroidIdBanEnabled()) {
								if (Application.getConfigHelper().getBannedAndroidIds().contains(androidId())) {
									return "";
								}

							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("setupMessagePosting", e.toString());
				return "";
			}
			try {
				ChatMessage chatMesssage = new ChatMessage();
				chatMesssage.setUserId(sUserId);
				chatMesssage.setUser(ParseUser.getCurrentUser());
				chatMesssage.setApp1(sharedPref.getBoolean("chat_private_title", true));
				chatMesssage.setVersion1();
				chatMesssage.setBody(body);
				// saveInBackground starts a further background save, and this task returns without
				// waiting for it.
				chatMesssage.saveInBackground(new SaveCallback() {
					@Override
					public void done(ParseException e) {
					}

				});
			} catch (Exception e) {
				errorMessage = "Error :" + e.getMessage();
			}

			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			onTaskResult(result);
		}

		protected void onTaskResult(String result) {

		}
	}

	/**
	 * Runs receiveMessage off the UI thread. The timer starts it on each tick where refresh is
	 * already true.
	 */
	class ReceiveMessageTask extends AsyncTask<Void, Void, String> {

		String errorMessage = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(Void... params) {
			receiveMessage();

			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			onTaskResult(result);
		}

		protected void onTaskResult(String result) {

		}
	}

	@SuppressLint("SdCardPath")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == RESULT_OK) {
				if (requestCode == SELECT_PICTURE) {
					selectedImageUri = data.getData();

					if(type==CHAT) {
						// A null MIME type throws at the contains check and is reported by the
						// catch below as an error.
						mimeType = getApplicationContext().getContentResolver().getType(selectedImageUri);
						if (!Application.getConfigHelper().getOwnerId().equals(sUserId)) {
							if (mimeType.contains(Application.getConfigHelper().getBlockedMimeType())) {

								Toast.makeText(ChatActivity.this, "File type not allowed", Toast.LENGTH_LONG).show();
								return;
							}
						}
						// The dialog stays open until hide is called from upload's callbacks or
						// from the profile save.
						progress = new ProgressDialog(this);
						progress.setTitle("Loading");
						progress.setMessage("Wait while uploading...");
						progress.show();
					}
					else
					{

						progress = new ProgressDialog(this);
						progress.setTitle("Loading");
						progress.setMessage("Wait while uploading...");
						progress.show();
					}
					if (type == CHAT) {
						// FilePathResolver turns the content Uri into a filesystem path, because
						// upload reads the file through java.io.File.
						upload(FilePathResolver.getPath(getApplicationContext(), selectedImageUri), selectedImageUri);
					} else {
						Bitmap myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);

						Log.e("img", myBitmap.getWidth() + " resultCode ");
						// Width buckets pick one divisor for both sides. For example: 4000 px wide
						// gives 266, 2500 gives 250, 1500 gives 300, 800 gives 266 and 500 gives
						// 250; images 300 px wide or less are kept as they are.
						if (myBitmap.getWidth() > 3000) {

							myBitmap = Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth() / 15, myBitmap.getHeight() / 15, false);
						} else if (myBitmap.getWidth() > 2000) {

							myBitmap = Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth() / 10, myBitmap.getHeight() / 10, false);
						} else if (myBitmap.getWidth() > 1000) {

							myBitmap = Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth() / 5, myBitmap.getHeight() / 5, false);
						} else if (myBitmap.getWidth() > 600) {

							myBitmap = Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth() / 3, myBitmap.getHeight() / 3, false);
						} else if (myBitmap.getWidth() > 300) {

							myBitmap = Bitmap.createScaledBitmap(myBitmap, myBitmap.getWidth() / 2, myBitmap.getHeight() / 2, false);
						}

						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						// PNG is lossless and ignores the quality value; the .jpg in the file name
						// does not change the encoding.
						myBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
						byte[] imageBytes = bos.toByteArray();
						file = new ParseFile("profile.jpg", imageBytes);
						file.saveInBackground(new SaveCallback() {
							@SuppressLint("SetTextI18n")
							@Override
							public void done(ParseException e) {
								if (e != null) {
									Toast.makeText(ChatActivity.this, "Error Occurred While uploading image ", Toast.LENGTH_LONG).show();
									Log.e("image_error", e.getMessage());
									hide();
								} else {
									if (type == PROFILE) {
										// When enabled, the moderation task decides whether
										// save_profile runs.
										if (Application.getConfigHelper().isNsfwCheckEnabled()) {
											new ImageModerationTask().execute();
										} else {
											save_profile();

										}
									}
								}
								// hide runs in every outcome, after the moderation task has been
								// started but before it finishes.
								hide();


							}
						});
					}
				}
			}
			else{
				// Any non-OK result, including a cancelled picker, shows this toast.
				Toast.makeText(ChatActivity.this, "Image Not Uploaded ", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(ChatActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
			e.printStackTrace();
        }
	}

	/**
	 * Sets the current file as the user's image and saves it, reporting only success. When image
	 * history is on, it also records the file in an Images object with this user's id and the
	 * current type.
	 */
	public void save_profile(){
		ParseUser user = ParseUser.getCurrentUser();
		user.put("image", file);

		user.saveInBackground(new SaveCallback() {
			@Override
			public void done(ParseException e) {

				if(e==null) {
					Toast.makeText(ChatActivity.this, "Profile Picture Uploaded", Toast.LENGTH_LONG).show();
				}
			}
		});
		if(Application.getConfigHelper().isImageHistoryEnabled() ) {
			ParseObject image = new ParseObject("Images");
			image.put("userId", ParseUser.getCurrentUser().getObjectId());
			image.put("image", file);
			image.put("type", type); // 1 Chat, 2 Profile
			image.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {

				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// While a viewer is open, Back closes it the way Close does and also hides
			// audioLayout. Otherwise it finishes the activity.
			if(preview ) {
				preview = false;
				ad_image.setVisibility(View.GONE);
				if(Application.getConfigHelper().getChatNote().length()>5) {
					note_chat_textview.setVisibility(View.VISIBLE);
				}
				lvChat.setVisibility(View.VISIBLE);
				llSend.setVisibility(View.VISIBLE);
				image_preview.setVisibility(View.GONE);
				btClose.setVisibility(View.GONE);
				audioLayout.setVisibility(View.GONE);
				mediaLayout.setVisibility(View.GONE);
				if (mediaplayer != null) {
					if (mediaplayer.isPlaying()) {
						mediaplayer.reset();
					}
				}
				if (videoView != null) {
					videoView.stopPlayback();
				}
			}
			else {
				finish();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
}
