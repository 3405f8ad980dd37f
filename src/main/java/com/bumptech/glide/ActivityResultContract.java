package com.bumptech.glide;

import android.content.Intent;

/**
 * An activity-result contract: turns a raw result into the value its callback receives.
 */
public abstract class ActivityResultContract {
    /**
     * Mind the order: data comes before resultCode.
     */
    public abstract Object parseResult(Intent data, int resultCode);
}
