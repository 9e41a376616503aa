/*
 * Handles incoming push messages in a background IntentService. Each intent's "data" extra is
 * parsed as a JSON array of entries with trxid, pesan and waktu. Each entry is offered in turn to
 * AppDbHelper.saveMessage, and those reported as saved are joined into one text. If that text is
 * long enough, a notification with a custom sound is posted, and tapping it opens
 * NotifikasiActivity with the last trxid and the text. onCreate creates the message store once per
 * service instance. Parsing errors are caught inside onHandleIntent, so the call to
 * completeWakefulIntent at its end is still reached.
 */
package com.obtanor;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppDbHelper;
import unnamed.InstanceIdHelper;

@SuppressWarnings("deprecation")
public class GcmMessageHandler extends IntentService {
    /**
     * These are instance fields, so their values carry over between intents. messageText is reset
     * to "" before each message is built.
     */
    private String messageData;
    private String messageText;
	private NotificationManager notificationManager;
	private AppDbHelper messageStore;

	public GcmMessageHandler() {
		super("GcmMessageHandler");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		@SuppressWarnings("unused")
		Handler mHandler = new Handler();
		messageStore = new AppDbHelper(getApplicationContext());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
        
        // Registration runs on every intent, before the extras are read, even when the intent has
        // no extras.
        InstanceIdHelper.register(this);

		String messageType = intent.getAction();
		if ("com.google.android.c2dm.intent.RECEIVE".equals(messageType)) {
			String get = intent.getStringExtra("message_type");
		}
        
        if (extras != null) {
            try {
            	messageData = extras.getString("data");
	            
	            Log.i("yanto","pesan dari GCM :"+ messageData);

                messageText = "";
                // A "data" value that is not a JSON array throws here, and the catch skips the
                // notification for this intent.
                JSONArray obj = new JSONArray(messageData);
	            
		       	int x = 0;
		       	String trxid = "";

                for(int i = 0;i < obj.length();i++){
                	JSONObject value = (JSONObject) obj.get(i);

                	// getString throws if a key is missing. That ends the loop and skips the
                	// notification, but entries saved before that point stay stored.
                	trxid = value.getString("trxid");
                	String pesan = value.getString("pesan");
                	String waktu = value.getString("waktu");

                    // Only entries the store reports as saved reach the text. x counts them so
                    // that only later entries get a blank-line separator; two saved entries give
                    // "w1\np1\n\nw2\np2".
                    Boolean saved = messageStore.saveMessage(trxid, pesan);
                    
                    Log.i("yanto","Trxid : "+ trxid + " | Pesan :" + pesan);
                    
                    if(saved == true){
                       	if(x == 0){
                       		messageText = waktu + "\n";
                       		messageText += pesan;
                       	}else{
                       		messageText +="\n\n";
                       		messageText += waktu + "\n";
    	            		messageText += pesan;
                       	}
            	           x++;
                    }
                }
                
            	// A trimmed text of 10 characters or fewer, including "" when nothing was saved,
            	// posts no notification.
            	if(messageText.trim().length() > 10){	
                	Random random = new Random();
                	// One random value from 0 to 999998 serves as both the PendingIntent request
                	// code and the notification id. Separate messages therefore usually get
                	// separate notifications; a repeated value replaces the earlier one.
                	int m = random.nextInt(999999);
            		String messageIntent = String.valueOf(m);

                    // send notification bar 
                                // Intent
                         Intent intentMessage = new Intent(this, NotifikasiActivity.class);
                         intentMessage.setAction(Intent.ACTION_MAIN);
                         intentMessage.addCategory(Intent.CATEGORY_LAUNCHER);
                         
                        Bundle bundle = new Bundle();
                		// trxid holds the id of the last entry in the array, even when that entry
                		// was not saved.
                		bundle.putString("trxid", trxid);
                		bundle.putString("subject", "Notifikasi ");
                		bundle.putString("body", messageText);
                		
                		intentMessage.putExtras(bundle);

            			// Points the sound at the app's raw resource, built from the package name
            			// and the resource id.
            			String suaraUri = "android.resource://com.obtanor/" + R.raw.notifikasi;
                		Uri soundUri = Uri.parse(suaraUri);

            			notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);

                        Notification notification = new Notification.Builder(this)
                                .setContentTitle("Notifikasi ")
                                .setContentText(messageText)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setAutoCancel(true)
                                .setSound(soundUri)
                                .build();

                        PendingIntent intents = PendingIntent.getActivity(
                                getApplicationContext(),Integer.valueOf(messageIntent),intentMessage, PendingIntent.FLAG_UPDATE_CURRENT);
                        // The builder sets no content intent, so this call is what attaches the
                        // tap action to NotifikasiActivity.
                        notification.setLatestEventInfo(getApplicationContext(),"Notifikasi ",
                                messageText, intents);
                        notificationManager.notify(Integer.valueOf(messageIntent), notification);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This sits outside the try, so it runs whether or not the message parsed.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
