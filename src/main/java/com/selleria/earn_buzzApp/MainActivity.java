/*
 * Launch screen. It turns off the StartApp splash, automatic interstitials and test ads, sets up
 * OneSignal push from manifest meta-data, and then chooses a timer. If "savedata" holds a USERID,
 * it shows "AutoLogin...." and starts SplashTimer with 1000 and 1000. Otherwise it shows "Checking
 * info...." and starts MainSplashTimer with 2000 and 1000. Both timers are given this activity.
 */
package com.selleria.earn_buzzApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.jalvifen.handlers.MainSplashTimer;
import app.jalvifen.handlers.SplashTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public SpinKitView spinner;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        StartAppAd.disableSplash();


        StartAppAd.disableAutoInterstitial();
        StartAppSDK.setTestAdsEnabled(false);




        // Push notification setup, configured from the manifest meta-data
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        builder.displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.unsubscribeWhenNotificationsAreDisabled = true;
        Objects.requireNonNull(OneSignal.initBuilder);
        OneSignal.initBuilder = builder;
        // The context is moved out of the builder and used locally for the metadata lookup and
        // init.
        Context context = builder.context;
        builder.context = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
               // A value longer than four characters loses its first four, so a nine-character
               // value keeps its last five. A shorter or missing value is passed as it is.
               if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            OneSignal.init(context, googleProjectNumber, bundle.getString("onesignal_app_id"), OneSignal.initBuilder.notificationOpenedHandler, OneSignal.initBuilder.notificationReceivedHandler);
        } catch (Throwable t) {
            t.printStackTrace();
        }


        spinner = (SpinKitView) findViewById(R.id.spin_kit1);
        statusText = (TextView) findViewById(R.id.TexiId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences sharedPreferences = getSharedPreferences("savedata",MODE_PRIVATE);
        String id = sharedPreferences.getString("USERID","0");
        // The branch depends only on whether the USERID key exists, whatever value it holds.
        if(sharedPreferences.contains("USERID")){
            String loginoldoruser = sharedPreferences.getString("USERID","");
            statusText.setText("AutoLogin....");
            spinner.setVisibility(View.VISIBLE);
            final SplashTimer splashTimer = new SplashTimer(this,1000,1000);
            splashTimer.start();
        }
        else {
            statusText.setText("Checking info....");
            spinner.setVisibility(View.VISIBLE);
            final MainSplashTimer mainSplashTimer = new MainSplashTimer(this,2000,1000);
            mainSplashTimer.start();
        }
    }
}
