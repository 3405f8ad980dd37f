package com.bumptech.glide;

import android.content.Intent;

/**
 * An activity-result contract: turns a raw result into the value its callback receives.
 */
public abstract class e_2 {
    public abstract Object J(Intent data, int resultCode);
}
