/*
 * Maps an effect code to a new EffectFilter. Each listed code yields an instance of its own empty
 * anonymous subclass, and any other code yields a plain EffectFilter. The subclasses add nothing,
 * so every filter behaves as EffectFilter does and only the runtime class differs. Each call makes
 * a new object, so two calls never share state such as intensity.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import filters.EffectFilter;

import resume.SuspendTarget;

/**
 * The app's filter chooser. Each effect code gets a filter of a class of its own, because
 * EffectsActivity.applyFilter tells filters apart by class.
 */
public final class eD {
    /**
     * For example, two calls with code 4 return objects of the same class, while calls with 4 and
     * 13 return objects of different classes.
     */
    public static EffectFilter d(Context context, int code) {
        switch (code) {
            case 4:
                return new EffectFilter() {
                };
            case 13:
                return new EffectFilter() {
                };
            case 14:
                return new EffectFilter() {
                };
            case 2:
                return new EffectFilter() {
                };
            case 10:
                return new EffectFilter() {
                };
            case 9:
                return new EffectFilter() {
                };
            case 8:
                return new EffectFilter() {
                };
            case 17:
                return new EffectFilter() {
                };
            case 20:
                return new EffectFilter() {
                };
            case 18:
                return new EffectFilter() {
                };
            case 21:
                return new EffectFilter() {
                };
            case 22:
                return new EffectFilter() {
                };
            case 23:
                return new EffectFilter() {
                };
            case 48:
                return new EffectFilter() {
                };
            case 49:
                return new EffectFilter() {
                };
            case 53:
                return new EffectFilter() {
                };
            case 54:
                return new EffectFilter() {
                };
            case 55:
                return new EffectFilter() {
                };
            case 57:
                return new EffectFilter() {
                };
            case 59:
                return new EffectFilter() {
                };
            case 16:
                return new EffectFilter() {
                };
            case 65:
                return new EffectFilter() {
                };
            case 67:
                return new EffectFilter() {
                };
            case 68:
                return new EffectFilter() {
                };
            case 69:
                return new EffectFilter() {
                };
            // Every unlisted code, such as 0, 1 or 70, gets the same base class, so those codes
            // cannot be told apart by class from one another.
            default:
                return new EffectFilter();
        }
    }

    /** Hands a measurement call's continuation on as it is. */
    public static SuspendTarget e(SuspendTarget target) {
        // Returns its argument unchanged, null included.
        return target;
    }
}
