/*
 * Startup screen. onCreate shows a progress bar and starts TextSelectionAdapter with a
 * ReadyCallback. initAdsOrProceed calls MobileAds.a with a SplashAdLoader when the network check
 * passes; otherwise it calls startNextActivity at once, which routes to ActivityMain_Launcher or
 * ActPermission according to the grants for the SDK level. While resumed, the activity keeps one
 * record for ACTION_UPDATE_DATA in the shared BroadcastRegistry under its receiverKey; onResume
 * adds it and onPause removes it. After a permission result it either shows the permission dialog
 * or hands an ActivityDismissListener to ImageShareHelper.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import androidx.core.content.PermissionChecker;

import app.ui.SplashAdLoader;
import app.ui.SplashPermissionListener;

import callbacks.ReadyCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import support.ImageShareHelper;

import com.telvivo.sticker.Utility;
import com.google.android.gms.ads.MobileAds;

import broadcast.ReceiverRecord;
import broadcast.BroadcastRegistry;

import base.ReceiverKey;
import androidx.appcompat.app.AppCompatActivity;

import handlers.ActivityDismissListener;

import java.util.ArrayList;

import widgets.TextSelectionAdapter;

import ads.DismissListener;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_Splash extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    /**
     * Identifies this activity's entries in the registry. onPause matches records against this
     * exact object by reference, so it must stay one final instance per activity.
     */
    public final ReceiverKey receiverKey =
            new ReceiverKey(9, this);

    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_permission);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        Button allow = dialog.findViewById(R.id.btnSetting);
        Button deny = dialog.findViewById(R.id.btnCancel);

        // Both listeners hold this activity and the dialog; only the final argument differs
        // between them.
        allow.setOnClickListener(new SplashPermissionListener(this, dialog, 1));
        deny.setOnClickListener(new SplashPermissionListener(this, dialog, 0));

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);

        new TextSelectionAdapter(this)
                .start(new ReadyCallback(4, this));

        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes onResume in two passes under the lock on receiversByKey. The first pass removes this
     * key's list and marks every record in it dead. The second pass, for each action of each
     * record, strips records with the same key from receiversByAction. The loops run from the end
     * so that remove(k) does not shift entries not yet visited. Example: after one resume, the key
     * list holds one record for ACTION_UPDATE_DATA. That record is removed from the action's list,
     * and the action entry is dropped once the list is empty.
     */
    @Override
    public final void onPause() {
        BroadcastRegistry broadcastRegistry =
                BroadcastRegistry.getInstance(this);
        ReceiverKey key = this.receiverKey;
        synchronized (broadcastRegistry.receiversByKey) {

            ArrayList<ReceiverRecord> list =
                    broadcastRegistry.receiversByKey.remove(key);
            // This is null when nothing is registered, as in a pause with no earlier resume, and
            // then nothing is done.
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = list.get(i);
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList<ReceiverRecord> actionList = broadcastRegistry.receiversByAction.get(action);
                        if (actionList != null) {
                            for (int k = actionList.size() - 1; k >= 0; k--) {
                                ReceiverRecord receiverRecord2 = actionList.get(k);
                                // The key is compared by reference, so records of other activities
                                // under the same action stay.
                                if (receiverRecord2.key == key) {
                                    receiverRecord2.dead = true;
                                    actionList.remove(k);
                                }
                            }
                            if (actionList.size() <= 0) {
                                broadcastRegistry.receiversByAction.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    /**
     * Each call adds one new record. onPause removes every record for the key, so a resume–pause
     * cycle leaves nothing behind, while two resumes without a pause leave two. Both maps change
     * under the same lock onPause takes, so code holding that lock never sees a record in one map
     * but not the other.
     */
    @Override
    public final void onResume() {

        BroadcastRegistry broadcastRegistry = BroadcastRegistry.getInstance(this);
        ReceiverKey key = this.receiverKey;
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");

        synchronized (broadcastRegistry.receiversByKey) {
            ReceiverRecord record = new ReceiverRecord(key, filter);
            ArrayList<ReceiverRecord> list = broadcastRegistry.receiversByKey.get(key);
            if (list == null) {
                list = new ArrayList<>(1);
                broadcastRegistry.receiversByKey.put(key, list);
            }
            list.add(record);

            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> list2 = broadcastRegistry.receiversByAction.get(action);
                if (list2 == null) {
                    list2 = new ArrayList<>(1);
                    broadcastRegistry.receiversByAction.put(action, list2);
                }
                list2.add(record);
            }
        }

        super.onResume();
    }


    public final void initAdsOrProceed() {
        // Any exception from the network check or the ad call is rethrown unchecked, which stops
        // startup instead of moving to the next screen.
        try {
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this,
                        new SplashAdLoader(this)
                );
            } else {
                startNextActivity();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On API 23–32 this needs both read and write storage grants (0 means granted), while the
     * result handler below checks only write. Missing grants send the user to ActPermission
     * instead of the launcher, and in either case this screen finishes.
     */
    public final void startNextActivity() {
        Intent intent;

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 33) {
            if (sdkVersion < 23) {
                intent = new Intent(this, ActivityMain_Launcher.class);
            } else {
                int readPermission = PermissionChecker.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                int writePermission = PermissionChecker.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );

                if (writePermission == 0 &&
                        readPermission == 0) {
                    intent = new Intent(this, ActivityMain_Launcher.class);
                } else {
                    intent = new Intent(this, ActPermission.class);
                }
            }
        } else {
            int result = PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES);

            if (result == 0) {
                intent = new Intent(this, ActivityMain_Launcher.class);
            } else {
                intent = new Intent(this, ActPermission.class);
            }
        }

        startActivity(intent);
        finish();
    }


    /**
     * Grants are queried again rather than read from grantResults. When the check passes, the
     * listener is stored in ImageShareHelper's static field before start is called; that field is
     * shared and replaced on every call.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DismissListener dismissListener;

        if (Build.VERSION.SDK_INT >= 33) {
            int result = PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
            );

            if (result != 0) {
                showPermissionDialog();
                return;
            } else {
                dismissListener = new ActivityDismissListener(this);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            dismissListener = new ActivityDismissListener(this);
        } else if (
                PermissionChecker.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 0
        ) {
            dismissListener = new ActivityDismissListener(this);
        } else {
            showPermissionDialog();
            return;
        }

        ImageShareHelper.dismissListener = dismissListener;
        ImageShareHelper.start(this);
    }
}
