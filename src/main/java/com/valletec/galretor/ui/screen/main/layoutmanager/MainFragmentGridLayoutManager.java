/*
 * Resizes the first weather card after each layout pass while the list sits at its top, so the
 * header, that card and the cards below it together fill the display height. Children are read by
 * index: an optional header carrying the header tag string, then the weather card, one card, and
 * in portrait two more cards. The target height is the display height minus those cards, the
 * header and the status bar. A ValueAnimator moves the weather card from its current height to
 * that target, and lastHeaderHeight holds the last target so an unchanged result starts no new
 * animation.
 */
package com.valletec.galretor.ui.screen.main.layoutmanager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.layout.HeightUpdateListener;

import com.valletec.galretor.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;

import app.ext.ContextExtKt;

import java.util.Objects;

import logging.Logger2;

public final class MainFragmentGridLayoutManager extends GridLayoutManager {
    public final Context context;
    /**
     * Kept so that a newer target can cancel the running animation before starting its own.
     */
    public ValueAnimator heightAnimator;
    /**
     * Last target height computed for the weather card; it starts at -1 before any layout has
     * produced one.
     */
    public int lastHeaderHeight;

    {
        lastHeaderHeight = -1;
    }

    public MainFragmentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int n = findFirstVisibleItemPosition();
        // Only runs while position 0 is the first visible item, because child indexes below are
        // taken as the leading cards of the list.
        if (n != 0) return;

        View headerView = getChildAt(n);
        if (headerView == null) return;
        // A first child without the header tag counts as no header, which moves every later child
        // index down by one.
        headerView = Objects.equals(headerView.getTag(), context.getString(R.string.view_tag_header)) ? headerView : null;
        View weatherCard1View = getChildAt(headerView != null ? n + 1 : n);
        if (weatherCard1View == null) return;
        View card1View = getChildAt(headerView != null ? n + 2 : n + 1);
        if (card1View == null) return;
        int card1Height = card1View.getHeight();
        Pair<Integer, Integer> card2Height;
        // Only portrait reads two further cards; in landscape they add nothing to the height.
        if (ContextExtKt.isPortrait(context)) {
            View card2View1 = getChildAt(headerView != null ? n + 3 : n + 2);
            if (card2View1 == null) return;
            int card2Height1 = card2View1.getHeight();
            View card2View2 = getChildAt(headerView != null ? n + 4 : n + 3);
            if (card2View2 == null) return;
            int card2Height2 = card2View2.getHeight();
            card2Height = new Pair<>(card2Height1, card2Height2);
        } else {
            card2Height = new Pair<>(0, 0);
        }
        // Example: card heights of 300, 200 and 250 give 750.
        int cardsHeight = card1Height + ((Number) card2Height.getFirst()).intValue() + ((Number) card2Height.getSecond()).intValue();
        int headerHeight = headerView != null ? headerView.getHeight() : 0;
        // Looks up the platform status bar dimension by name; if the resource is missing the id is
        // 0 and nothing is subtracted.
        int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
        int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        int cutoutInsetTop = 0;
        // Cutout insets need API 28 and an activity window; otherwise the inset stays 0 and the
        // status bar height is kept.
        if (context instanceof AppCompatActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets = ((AppCompatActivity) context).getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
            if (cutout != null) cutoutInsetTop = cutout.getSafeInsetTop();
        }
        // The status bar height is only subtracted when there is no top cutout inset
        if (cutoutInsetTop > 0) statusBarHeight = 0;
        // Example: display 2000, cards 750, header 150 and status bar 60 give a weather card
        // height of 1040.
        int mainNewHeight = (displayHeight - (cardsHeight + headerHeight)) - statusBarHeight;
        if (lastHeaderHeight != mainNewHeight) {
            lastHeaderHeight = mainNewHeight;
            int mainOriginHeight = weatherCard1View.getHeight();
            Logger2.printer.info("Updating header view height: " + lastHeaderHeight);
            int durationMs = 500;
            // Cancelling first stops an older animation from writing heights at the same time as
            // the new one.
            if (heightAnimator != null) heightAnimator.cancel();
            heightAnimator = ValueAnimator
                    .ofInt(mainOriginHeight, lastHeaderHeight)
                    .setDuration(durationMs);
            HeightUpdateListener heightUpdateListener = new HeightUpdateListener(weatherCard1View);
            heightAnimator.addUpdateListener(heightUpdateListener);
            heightAnimator.start();
        }
    }
}
