/*
 * Builds the pages of a ViewPager from an array of layout resources. For each position the pager
 * asks for, it inflates layouts[position], adds it to the container and hands it to the matching
 * setup method of the dialog. The page view itself is the pager's key object, and destroyItem
 * removes that view again.
 */
package com.telnono.lib.mpl.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.lib.mpl.view.CardToCardDialog;

/**
 * The card-to-card pages in order: cards and amount, confirm the owner, pay, result. Each page is
 * set up by the dialog once it is in the pager.
 */
public final class CardPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] layouts;
    private CardToCardDialog dialog;

    public CardPagerAdapter(Context context, int[] layouts, CardToCardDialog dialog) {
        this.context = context;
        this.layouts = layouts;
        this.dialog = dialog;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added on the next line, so the view is attached
        // exactly once.
        View view = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(view);
        // Positions 0 to 2 each have their own setup, and every later position, such as 3, goes to
        // the result page, so the layouts array must list its pages in this order.
        if (position == 0) {
            dialog.setupCardsPage(view);
        } else if (position == 1) {
            dialog.setupConfirmPage(view);
        } else if (position == 2) {
            dialog.setupPaymentPage(view);
        } else {
            dialog.setupResultPage(view);
        }
        return view;
    }

    @Override
    public final int getCount() {
        return layouts.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
