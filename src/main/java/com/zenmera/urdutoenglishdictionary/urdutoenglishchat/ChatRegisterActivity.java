/*
 * Registers a chat user on Parse, or logs an already known device straight back in. onCreate first
 * stops if any configured clone-app package is installed. It then computes three device
 * identifiers and starts two asynchronous queries on the _User class: one finds an account with
 * matching device fields and logs into it, the other counts banned accounts with those fields.
 * Those callbacks set the shared flags that signup() later reads, so a flag whose query has not
 * yet returned is still false. Choosing a picture scales it, uploads it as a ParseFile and can run
 * a Clarifai NSFW check that clears it before signup attaches it to the new user.
 */
package com.zenmera.urdutoenglishdictionary.urdutoenglishchat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenmera.urdutoenglishdictionary.Application;
import com.zenmera.urdutoenglishdictionary.MainActivity;
import com.zenmera.urdutoenglishdictionary.R;
import com.google.android.gms.ads.AdView;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import clarifai2.api.ClarifaiBuilder;
import clarifai2.api.ClarifaiResponse;

import clarifai2.dto.input.ClarifaiImage;
import clarifai2.dto.input.ClarifaiInput;

import clarifai2.dto.model.output.ClarifaiOutput;

import clarifai2.dto.prediction.Concept;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

public class ChatRegisterActivity extends Activity {
    /**
     * Static, so other screens can read it after this activity finishes; set on a successful
     * sign-up or a successful device login.
     */
    public static ParseUser current_user;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private String sex = "";
    ParseQuery<ParseObject> query;
    ParseQuery<ParseObject> query2;
    /**
     * Static and only ever set to true in this code, so once the ban query trips it, it stays true
     * for the rest of the process.
     */
    public static Boolean banned = false;
    private Spinner sex_spinner;
    private static AdView adView;
    private static InterstitialAd interstitialAd;
    private boolean adIsLoading;
    private String selectedImagePath;
    public static final String TEST_DEVICE_HASHED_ID = "ABCDEF012345";
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    /**
     * uniqueID comes from deviceId and is persisted; uniqueID2 from deviceFingerprint; uniqueID3
     * from androidId. They are saved as the user fields device, device2 and device3 and matched by
     * the queries in onCreate.
     */
    public static String uniqueID = null;
    public static String uniqueID2 = null;
    public static String uniqueID3 = null;
    private static final String TAG = "MyActivity";
    Boolean previous_check = false;
    /**
     * signup only creates an account when device_login_check, ban_check and clone_app_check are
     * all true; the first two start false and are set by the query callbacks, and clone_app_check
     * starts true.
     */
    Boolean device_login_check = false;
    Boolean ban_check = false;
    Boolean clone_app_check = true;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final int STORAGE_PERMISSION_CODE = 123;
    private static final int SELECT_PICTURE = 1;
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    private static final String LOG_TAG = "Interstitial";
    /**
     * Request code for the image chooser; onActivityResult ignores results carrying any other
     * code.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private Uri filePath;
    private Bitmap bitmap;
    Button upload_register_button;
    /**
     * Set once a picked image has been encoded; signup attaches it when it is non-null, and the
     * NSFW task sets it back to null for a flagged image.
     */
    ParseFile file;
    private String image_name;
    /**
     * Shared by the sign-up and upload flows; each new dialog replaces the reference, and hide()
     * acts on whichever was created last.
     */
    ProgressDialog progress;

    /**
     * Returns the cached id if present, else the one in private preferences, else the freshly
     * built value, which it stores. Later changes to Build fields therefore do not change the id
     * while app data is kept. synchronized keeps two callers from both storing a value.
     */
    public static synchronized String deviceId(Context context) {

        final String tmDevice;

        // "35" followed by one digit per Build field, each digit being that string's length mod
        // 10. For example, BRAND "google" (6 letters) gives 6, and a 12-letter BOARD gives 2.
        tmDevice = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10); //13 digits

        // The value above is built on every call but used only when neither the static field nor
        // the preference holds an id.
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null) {
                uniqueID = tmDevice;
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                // commit() writes synchronously, so the id is on disk before the method returns.
                editor.commit();
            }
        }

        return uniqueID;
    }

    /**
     * Recomputed on every call and not persisted. Yields e.g.
     * "board_B_brnd_R_cpu_C_device_D_manf_M_model_X_product_Pserial_S", with no separator before
     * "serial_". It also stores the result in uniqueID2.
     */
    public static String deviceFingerprint() {
        StringBuilder deviceSerial = new StringBuilder();
        try {
            deviceSerial.append("board_" + Build.BOARD + "_brnd_" + Build.BRAND + "_cpu_" + Build.CPU_ABI + "_device_" + Build.DEVICE
                    + "_manf_" + Build.MANUFACTURER + "_model_" + Build.MODEL + "_product_" + Build.PRODUCT);
        } catch (Exception e) {
        }
        try {
            // Read through reflection, so if the field is absent or reading it throws, the catch
            // substitutes a fixed suffix while still keeping the Build part.
            Field field = Build.class.getField("SERIAL");
            uniqueID2 = "serial_" + field.get(null).toString();
            uniqueID2 = deviceSerial.toString() + uniqueID2;
        } catch (Exception d) {
            uniqueID2 = "000000";
            uniqueID2 = deviceSerial.toString() + uniqueID2;
        }

        return uniqueID2;

    }

    /**
     * Counts a package as installed only if it has a launch intent and that intent resolves to at
     * least one activity; a package with no launcher entry returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Checks READ_EXTERNAL_STORAGE only.
     */
    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns at once if already granted. Otherwise the answer arrives in
     * onRequestPermissionsResult under STORAGE_PERMISSION_CODE.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            return;

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // No rationale is shown; the permission is requested either way
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, as when the request is cancelled, takes the denial
            // branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFileChooser();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a chooser over ACTION_GET_CONTENT for any image type; the picked Uri comes back to
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Checks connectivity first, then the trimmed username length, and only then builds the user.
     * The progress dialog is shown before the ban and flag checks, so each branch below calls
     * hide().
     */
    private void signup() {
        if (Application.getConfigHelper().isInternetAvailable()) {
            String username = usernameEditText.getText().toString().trim();

            StringBuilder sb = new StringBuilder(getString(R.string.username_error_prefix));

            // Accepts 1 to 20 characters after trimming, so "   " is rejected as empty.
            // DispatchActivity sends any user whose name is longer than 20 back to this screen.
            if (username.length() == 0 || username.length() >20) {
                String text = sb.append(getString(R.string.username_error_suffix)).toString();
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            } else {

                progress = new ProgressDialog(this);
                progress.setMessage(getString(R.string.signing_up_message));
                progress.show();

                ParseUser user = new ParseUser();
                ParseACL acl = new ParseACL();
                // Public read lets the device and ban queries in onCreate, which run before anyone
                // is logged in, match this record.
                acl.setPublicReadAccess(true);
                acl.setPublicWriteAccess(true);
                acl.setDefaultACL(acl, true);
                acl.setPublicWriteAccess(false); // the default ACL above is a copy; only the user writes their own record
                user.setACL(acl);
                user.setUsername(username);
                // Every account gets the configured shared password instead of the typed one. That
                // is what lets the device login in onCreate sign in knowing only the username.
                user.setPassword(Application.getConfigHelper().getChatPassword());

                // file is null when no picture was chosen or when the NSFW check cleared it.
                if(file!=null) {
                    user.put("image", file);
                }
                user.put("sex", sex);
                // Storing the identifiers lets the queries in onCreate recognise this device on a
                // later visit.
                user.put("device", uniqueID);
                user.put("device2", uniqueID2);
                user.put("device3", uniqueID3);

                // Checked first, so a device over the ban limit is refused even if the other three
                // flags are true. The toast appends the raw flag values, e.g. "truefalsetrue".
                if (banned) {
                    hide();
                    Toast.makeText(ChatRegisterActivity.this, "You are not allowed to chat, kindly contact administrator" + device_login_check + ban_check + clone_app_check, Toast.LENGTH_LONG).show();
                }else if (device_login_check && ban_check && clone_app_check) {

                    user.signUpInBackground(new SignUpCallback() {
                        public void done(ParseException e) {
                            hide();
                            if (e == null) {
                                // Hooray! Let them use the app now.
                                current_user = ParseUser.getCurrentUser();
                                Intent myIntent = new Intent(ChatRegisterActivity.this, DispatchActivity.class);
                                startActivity(myIntent);
                                // Finishing removes the form from the back stack once the account
                                // exists.
                                finish();
                            } else {
                                // Sign up didn't succeed. Look at the ParseException
                                // to figure out what went wrong
                                Toast.makeText(ChatRegisterActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    hide();
                    Toast.makeText(ChatRegisterActivity.this, "Make Sure Internet is connected and working " + device_login_check + ban_check + clone_app_check, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(ChatRegisterActivity.this, MainActivity.class));
                }
            }
        } else {
            Toast.makeText(ChatRegisterActivity.this, "Make Sure Internet is connected and working", Toast.LENGTH_LONG).show();
            Intent myIntent = new Intent(ChatRegisterActivity.this, MainActivity.class);
            startActivity(myIntent);
        }
    }

    /**
     * The null check lets callbacks call this whether or not a dialog was ever created.
     */
    public void hide() {
        if (progress != null && progress.isShowing())
            progress.hide();
    }

    private static String AD_UNIT_ID = "";

    /**
     * Besides returning ANDROID_ID, this stores it in uniqueID3, which the queries in onCreate
     * read.
     */
    public String androidId() {
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("Android", "Android ID : " + android_id);
        uniqueID3 = android_id;
        return android_id;
    }

    // Handle the image chosen from the gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser delivers no data, so nothing happens.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            filePath = data.getData();
            try {

                // Setting image on image view using Bitmap
                ImageView userpic = findViewById(R.id.profileImageView);
                // Decodes the full-size image; the preview is set before scaling, so it shows the
                // original.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                userpic.setImageBitmap(bitmap);
                userpic.setVisibility(View.VISIBLE);
                // Width and height are divided by the same factor, keeping the aspect ratio. 4000
                // wide gives 266, 2000 gives 400, 1200 gives 240, 800 gives 266 and 500 gives 250;
                // 300 and under stays unchanged. Results therefore fall roughly between 150 and
                // 400 pixels wide.
                if (bitmap.getWidth() > 3000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (15), bitmap.getHeight() / (15), false);
                }
                else if (bitmap.getWidth() > 2000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (10), bitmap.getHeight() / (10), false);
                }
                else if (bitmap.getWidth() > 1000) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (5), bitmap.getHeight() / (5), false);
                }
                else if (bitmap.getWidth() > 600) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (3), bitmap.getHeight() / (3), false);
                }
                else if (bitmap.getWidth() > 300) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / (2), bitmap.getHeight() / (2), false);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bitmapdata = stream.toByteArray();


                // Upload image to server
                file = new ParseFile("profile.jpg", bitmapdata);
                // This dialog replaces any earlier one in progress, and the upload callback hides
                // it.
                progress = new ProgressDialog(this);
                progress.setMessage(getString(R.string.uploading_message));
                progress.show();
                file.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        hide();
                        if (e != null) {
                            Toast.makeText(ChatRegisterActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
                            Log.e("image_error", e.getMessage());
                        } else {
                            Toast.makeText(ChatRegisterActivity.this, "Image Uploaded.", Toast.LENGTH_LONG).show();
                            // Runs only after a successful upload, because the check reads the
                            // file's server URL.
                            if(Application.getConfigHelper().isNsfwCheckEnabled()) {
                                new NsfwCheckTask().execute();
                            }
                        }
                    }
                });
            } catch (IOException e) {
                // Reached when the Uri cannot be decoded; file keeps whatever value it had before.
                Toast.makeText(ChatRegisterActivity.this, "Error Occured ", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zenmera.urdutoenglishdictionary.R.layout.activity_chat_register);

        Toolbar tb = findViewById(R.id.toolbar);
        tb.setTitle(getString(R.string.register_title));
        // The toolbar's navigation icon simply closes the screen.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AD_UNIT_ID = getString(R.string.ad_unit_id);
        AdView adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Checks configured package slots 1 to 9. The first match clears clone_app_check and
        // returns, which skips the identifiers, both queries and all button wiring below, so the
        // form does nothing.
        if (Application.getConfigHelper().isCloneAppCheckEnabled()) {
            for (int i = 1; i < 10; i++) {
                if (isPackageInstalled(getApplicationContext(), Application.getConfigHelper().getCloneAppPackage(i))) {
                    clone_app_check = false;
                    Toast.makeText(ChatRegisterActivity.this, "Make Sure you do not have multiple account application, like Parallel Space etc", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        // Must run before the queries, since they read uniqueID, uniqueID2 and uniqueID3 from the
        // static fields these calls fill.
        deviceId(getApplicationContext());
        deviceFingerprint();
        androidId();

        query = ParseQuery.getQuery("_User");
        // clone_app_check is true here, since onCreate has already returned when it was cleared.
        if (Application.getConfigHelper().isDeviceLoginEnabled() && clone_app_check) {
            if (Application.getConfigHelper().isLoginByDeviceEnabled()) {
                // Each enabled field adds an AND condition; with none enabled, the query carries
                // no device condition.
                query.whereEqualTo("device", uniqueID);
            }
            if (Application.getConfigHelper().isLoginByDevice2Enabled()) {
                query.whereEqualTo("device2", uniqueID2);
            }
            if (Application.getConfigHelper().isLoginByDevice3Enabled()) {
                query.whereEqualTo("device3", uniqueID3);
            }
            // Sorting banned descending returns a banned match ahead of unbanned ones when several
            // accounts share the identifiers.
            query.orderByDescending("banned");
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject object, ParseException e) {
                    // With no match, getFirst reports an error rather than a null object, which
                    // the else branch handles.
                    if (e == null) {
                        Log.e("checked", "checked");
                        // The check passes as soon as a match comes back, before the login below
                        // has finished.
                        device_login_check = previous_check = true;
                        if (object != null) {
                            final String loggedin = object.get("username").toString();
                            Log.e("loggedinwith", loggedin + uniqueID3);
                            // Logs in with the shared password; on success it routes through
                            // DispatchActivity and finishes. On failure nothing happens and the
                            // form stays usable.
                            ParseUser.logInInBackground(loggedin, Application.getConfigHelper().getChatPassword(), new LogInCallback() {
                                public void done(ParseUser user, ParseException e) {
                                    if (e == null) {
                                        current_user = user;
                                        Intent myIntent = new Intent(ChatRegisterActivity.this, DispatchActivity.class);
                                        startActivity(myIntent);
                                        finish();
                                    }
                                }
                            });
                        }
                    } else {
                        // Recognised by message text, so any other error leaves device_login_check
                        // false and signup will refuse.
                        if (e.getMessage().contains("no results")) {
                            device_login_check = previous_check = true;
                        }
                    }
                }
            });
        } else {
            // With device login switched off, this check passes immediately.
            device_login_check = previous_check = true;
        }

        if (Application.getConfigHelper().isBanCheckEnabled()) {
            ParseQuery<ParseObject> query2 = ParseQuery.getQuery("_User");
            if (Application.getConfigHelper().isBanByDeviceEnabled()) {
                query2.whereEqualTo("device", uniqueID);
            }
            if (Application.getConfigHelper().isBanByDevice2Enabled()) {
                query2.whereEqualTo("device2", uniqueID2);
            }
            if (Application.getConfigHelper().isBanByDevice3Enabled()) {
                query2.whereEqualTo("device3", uniqueID3);
            }
            // Counts only records flagged as banned that match the enabled identifier fields.
            query2.whereEqualTo("banned", true);
            query2.findInBackground(new FindCallback<ParseObject>() {
                public void done(List<ParseObject> list, ParseException e) {
                    if (e == null) {

                        if (list != null) {
                            // With the limit switched on at 2, three banned records set banned.
                            // One or two set neither banned nor ban_check, which blocks signup
                            // through the flag test. Zero records pass.
                            if (list.size() > Application.getConfigHelper().getBanLimit() && Application.getConfigHelper().isBanLimitEnabled()) {
                                banned = true;
                            }
                            if (list.size() == 0) {
                                previous_check = ban_check = true;
                            }
                        }
                    } else {
                        // Same message-text test as the login query: any other error leaves
                        // ban_check false.
                        if (e.getMessage().contains("no results")) {
                            previous_check = ban_check = true;
                        }
                    }
                }
            });
        } else {
            // With the ban check switched off, the ban flag passes immediately.
            previous_check = ban_check = true;
        }
        usernameEditText = findViewById(R.id.usernameEditText);

        // Allow only letters and digits in the username
        InputFilter filter = new InputFilter() {
            // Returning "" drops the whole inserted chunk if any character in it is not a letter
            // or digit, so pasting "ab c" inserts nothing. Returning null keeps the input.
            // isLetterOrDigit accepts Unicode letters, including Urdu script.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces any filters from the layout, including a maxLength, so the
        // 20-character limit is enforced only in signup.
        usernameEditText.setFilters(new InputFilter[]{filter});
        passwordEditText = findViewById(R.id.passwordEditText);

        sex_spinner = findViewById(R.id.sexSpinner);

        List<String> categories = new ArrayList<String>();
        categories.add("Select Sex");
        categories.add("Male");
        categories.add("Female");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sex_spinner.setAdapter(dataAdapter);

        sex_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is the "Select Sex" prompt and maps to "", and signup does not
                // require a choice.
                if (position == 1) {
                    sex = "Male";
                } else if (position == 2) {
                    sex = "Female";
                } else {
                    sex = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Pick a profile image when the upload button is clicked
        upload_register_button = findViewById(R.id.uploadRegisterButton);
        upload_register_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The chooser opens directly when read permission is held; otherwise it opens from
                // the permission callback once permission is granted.
                if (checkPermission()) {
                    showFileChooser();
                } else {
                    requestStoragePermission();
                }
            }

        });

        // Sign up when the register button is clicked
        Button registerButton = findViewById(R.id.registerButton);
        registerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                signup();
            }

        });

        Button go_without_register_button = findViewById(R.id.goWithoutRegisterButton);
        go_without_register_button.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
            }
        });

    }

    /**
     * Runs Clarifai's NSFW model on the uploaded file's URL off the main thread, because
     * executeSync blocks. A positive result clears file so signup will not attach it. The returned
     * string is empty on success or "Error :" plus the message on an exception, and showResult
     * ignores it.
     */
    class NsfwCheckTask extends AsyncTask<Void, Void, String> {
        String errorMessage = "";

        protected String checkNsfw(Void... args) {
            try {
                new Random().nextInt(10);
                // Builds a new client for each run, using the base URL from configuration.
                ClarifaiResponse<List<ClarifaiOutput<Concept>>> clarifaiResponse = new ClarifaiBuilder("").client(new OkHttpClient()).baseURL(Application.getConfigHelper().getClarifaiUrl()).buildSync()
                        .getDefaultModels().nsfwModel().predict()
                        .withInputs(ClarifaiInput.forImage(ClarifaiImage.of(file.getUrl()))).executeSync();
                if (clarifaiResponse.isSuccessful()) {
                    // Only the concepts of the first output are examined.
                    for (Concept concept : clarifaiResponse.get().get(0).data()) { // print predicted concepts, probabilities, and identifiers
                        String tags = concept.name();
                        double score = concept.value();
                        // Double.compare above 0 means strictly greater. With a threshold of 0.85,
                        // an nsfw score of 0.9 clears the file, while exactly 0.85 keeps it.
                        int retval = Double.compare(score, Application.getConfigHelper().getNsfwThreshold());
                        Log.e("tags",tags+": "+score);
                        Log.e("retval",retval+": ");
                        if (retval > 0&&tags.equals("nsfw")) {
                            Log.e("nsfw",score+"");
                            file = null;
                            System.out.println("d1 is greater than d2");
                        }
                        System.out.println(" " + concept.name() + " " + concept.value());
                    }
                }
                else {
                    // A failed response is only printed, so the uploaded file stays attached.
                    System.out.println("Error status code: " + clarifaiResponse.getStatus().statusCode());
                    System.out.println("Error description: " + clarifaiResponse.getStatus().description());
                    if(clarifaiResponse.getStatus().errorDetails() != null) {
                        System.out.println("Error details: " + clarifaiResponse.getStatus().errorDetails());
                    }
                }
            } catch (Exception ex) {
                errorMessage = "Error :"+ex.getMessage();            }
            return errorMessage;
        }

        protected void showResult(String result){
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Delegates so that the check itself lives in checkNsfw.
            return checkNsfw(voids);
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread with the string returned from doInBackground.
            showResult(s);
        }
    }
}
