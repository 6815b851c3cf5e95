/*
 * A LinearSnapHelper whose three snapping overrides each null-check their arguments through Kotlin
 * Intrinsics and then pass the call to the shared controller field. Attaching, finding the snap
 * view and measuring the snap distance all go through that one GravityController, which holds the
 * snapping logic.
 */
package com.xx.btgame.module.common.view.widget.snapHelper;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GravitySnapHelper extends LinearSnapHelper {
    /**
     * Must be assigned before any override runs, because every method dereferences it with no null
     * check of its own.
     */
    public GravityController controller;

    public interface GravityCallback {
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // checkNotNull throws NullPointerException on a null RecyclerView, so the controller never
        // sees null.
        Intrinsics.checkNotNull(recyclerView);
        this.controller.attachToRecyclerView(recyclerView);
        throw null;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Parameter checks name the argument in the exception message; targetView is checked the
        // same way in calculateDistanceToFinalSnap.
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        this.controller.findSnapView(layoutManager);
        throw null;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        this.controller.calculateDistanceToFinalSnap(layoutManager, targetView);
        throw null;
    }
}
