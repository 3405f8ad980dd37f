package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackPressHandler;

/**
 * Shows the privacy policy shipped with the app; Back returns to the main menu.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, true, 2));
    }
}
