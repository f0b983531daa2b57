/*
 * Entry screen: it goes fullscreen, makes the privacy-policy and developer link TextViews respond
 * to taps, and opens CategoryActivity from the start button. Mobile ads are set up only after the
 * consent step calls back and only when the application's showAds flag is set.
 */
package com.dalrelio.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.dalrelio.makeup.utils.ConsentAd;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hideSystemUI();
        initView();
        initAds();
    }

    private void hideSystemUI(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public void onStartClick(View view) {
        startActivity(new Intent(this, CategoryActivity.class));
    }

    private void initView(){
        TextView tvPrivacyPolicy = findViewById(R.id.privacyPolicyLink);
        TextView tvDalreLio = findViewById(R.id.dalreLioLink);
        // LinkMovementMethod is what lets links in the TextView text open on tap instead of being
        // drawn as plain text.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvDalreLio.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initAds(){
        // The lambda runs as the consent callback, so MobileAds.initialize waits until the consent
        // step completes.
        new ConsentAd().gatherConsent(this, () -> {
            if(((MyApplication)getApplication()).getShowAds()) {
                MobileAds.initialize(getApplicationContext());
            }
        });
    }
}
