/*
 * Screen shown while image-read permission is still missing. onCreate sets up a fullscreen layout,
 * and both the continue button and the back press are handled by listener objects that receive
 * this activity. When a permission result arrives, onRequestPermissionsResult checks the live
 * grants for the running SDK level. If the needed permissions are held, it opens
 * ActivityMain_Launcher and finishes. Otherwise it shows a fullscreen dialog whose settings and
 * cancel buttons share one PermissionSettingsListener class and the dialog itself.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import androidx.core.content.PermissionChecker;

import app.ui.PermissionSettingsListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.BackPressHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class ActPermission extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_permission);

        // getWindow can return null for a dialog without a window, and requireNonNull then throws
        // at once rather than later. The transparent background lets the layout's own shapes show
        // over the fullscreen theme.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside tap leaves the dialog open, so the user has to use one of its two buttons;
        // the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);

        AppCompatButton allow = dialog.findViewById(R.id.btnSetting);
        AppCompatButton deny = dialog.findViewById(R.id.btnCancel);

        // Both buttons use the same listener class; the last argument picks the action, 1 for the
        // settings button and 0 for cancel.
        allow.setOnClickListener(new PermissionSettingsListener(this, dialog, 1));
        deny.setOnClickListener(new PermissionSettingsListener(this, dialog, 0));

        dialog.show();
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
        getSupportActionBar().hide();
        setContentView(R.layout.activity_act_permission);
        TextView continueButton = findViewById(R.id.allow);
        continueButton.setOnClickListener(new base.DialogClickListener(5, this));

        // Because this activity is passed as lifecycle owner, the dispatcher calls the handler
        // only while the activity is started and drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressHandler(this, true, 4)
        );
    }

    /**
     * grantResults is not read; each branch queries PermissionChecker again, where 0 is
     * PERMISSION_GRANTED. On API 33 and up only READ_MEDIA_IMAGES is needed. Below 23 there are no
     * runtime permissions, so it proceeds directly. From 23 to 32 both external storage read and
     * write must be granted. For example, on API 30 with read granted and write denied, the dialog
     * is shown and no activity is started.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent mainIntent;

        if (Build.VERSION.SDK_INT >= 33) {
            int result = PermissionChecker.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");

            if (result != 0) {
                showPermissionDialog();
                return;
            } else {
                mainIntent = new Intent(this, ActivityMain_Launcher.class);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            mainIntent = new Intent(this, ActivityMain_Launcher.class);
        } else if (
                PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        ) {
            if (
                    PermissionChecker.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
            ) {
                mainIntent = new Intent(this, ActivityMain_Launcher.class);
            } else {
                showPermissionDialog();
                return;
            }
        } else {
            showPermissionDialog();
            return;
        }

        // finish removes this screen, so back from the launcher does not return to it.
        startActivity(mainIntent);
        finish();
    }
}
