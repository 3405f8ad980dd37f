/*
 * Home menu screen. onCreate binds six tiles to MainMenuClickListener, each with its own index,
 * and a back press asks for confirmation before leaving.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import app.ui.ExitAppListener;
import app.ui.MainMenuClickListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint({"SetJavaScriptEnabled"})
public class ActivityMain_Launcher extends Activity {

    public AlertDialog.Builder dialogBuilder;

    // Back is fully replaced here and never finishes this activity directly. Yes uses
    // ExitAppListener with 0 and No with 1, and the dialog can also be cancelled by back or an
    // outside tap. Any exception while building or showing the dialog is caught and dropped,
    // leaving the screen as it was.
    @Override
    public final void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    this, R.style.MyAlertDialogTheme);
            builder.setMessage("Are you sure want to exit this application?");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Yes", new ExitAppListener(this, 0)
            );
            builder.setNegativeButton(
                    "No", new ExitAppListener(this, 1)
            );
            builder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = getWindow();
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_home1);

        // Indices 0 to 5 follow the tile order. If an id is missing from activity_home1,
        // findViewById returns null and the call throws, so every tile after it is left without a
        // listener.
        try {
            findViewById(R.id.llCreate).setOnClickListener(new MainMenuClickListener(this, 0));
            findViewById(R.id.llEdit).setOnClickListener(new MainMenuClickListener(this, 1));
            findViewById(R.id.llFun).setOnClickListener(new MainMenuClickListener(this, 2));
            findViewById(R.id.llGallery).setOnClickListener(new MainMenuClickListener(this, 3));
            findViewById(R.id.llPrivacy).setOnClickListener(new MainMenuClickListener(this, 4));
            findViewById(R.id.llRate).setOnClickListener(new MainMenuClickListener(this, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
