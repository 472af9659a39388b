/*
 * Keeps a horizontal row of tab views in step with a ViewPager. setViewPager builds one tab per
 * adapter page through populateTabStrip and registers a page listener. Each scroll or selection
 * then stores a position and offset in the TabStrip, whose onDraw places the bar from them, and
 * scrolls the row so that tab's left edge is at the start. The custom tab layout and the
 * even-distribution flag are read only while tabs are built, so they must be set before
 * setViewPager, while the colorizer is read on every draw.
 */
package com.dralerio.phone.ui_elements.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, with a coloured bar under the selected tab. Tapping a
 * tab selects its page, and swiping the pager moves the bar. Each tab is inflated from the layout
 * given to setCustomTabView, with the page title put in the given TextView.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the colour of the selection bar for a tab position.
     */
    public interface TabColorizer {
        /**
         * Called on every draw with the position of the tab the bar starts from.
         */
        int getIndicatorColor(int position);
    }

    /**
     * 0 means no custom layout was given, so each tab is a plain TextView.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;
    /**
     * The scroll view's single child; it holds the tabs in adapter order, so a child's index
     * equals its page index.
     */
    private final TabStrip mTabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are narrower than the view, which
        // even distribution needs.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.colorizer = tabColorizer;
        mTabStrip.invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            // The listener is added rather than set, so other listeners on the pager keep working.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // position is the page on the left of the scroll and positionOffset the
                    // fraction toward the next one; halfway from page 1 to page 2 gives (1, 0.5).
                    mTabStrip.onPageScrolled(position, positionOffset);
                    scrollToTab(position);
                }

                @Override
                public void onPageSelected(int position) {
                    mTabStrip.onPageScrolled(position, 0f);
                    scrollToTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // Without an adapter no tabs are made, the strip stays empty and onDraw draws nothing.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView tabTitleView = null;
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = tabView.findViewById(mTabViewTextViewId);
            } else {
                tabView = new TextView(getContext());
            }
            // Covers a plain TextView, and also a custom layout that is itself a TextView but has
            // no child with the given id.
            if (tabTitleView == null && tabView instanceof TextView) {
                tabTitleView = (TextView) tabView;
            }
            if (mDistributeEvenly) {
                // A width of 0 with weight 1 gives each tab an equal share of the strip's width.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                tabView.setLayoutParams(lp);
            }
            if (tabTitleView != null) {
                CharSequence title = adapter.getPageTitle(i);
                // Untitled pages get a one-based number, so page 0 shows "1".
                tabTitleView.setText(title == null ? String.valueOf(i + 1) : title);
            }
            final int position = i;
            // The index is copied into a final local so that each listener keeps its own page.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tabView);
            if (i == mViewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
        // Places the bar under the current page right away, before any scroll event arrives.
        mTabStrip.onPageScrolled(mViewPager.getCurrentItem(), 0f);
    }

    private void scrollToTab(int position) {
        // getChildAt returns null for an index outside the strip, so before tabs exist nothing is
        // selected or scrolled.
        View selected = mTabStrip.getChildAt(position);
        if (selected != null) {
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(i == position);
            }
            // Scrolls so the tab's left edge sits at the start of the row; the scroll view clamps
            // the value at the row's end.
            scrollTo(selected.getLeft(), 0);
        }
    }

    /**
     * The row that holds the tabs and draws the selection bar under the current one.
     */
    private static class TabStrip extends LinearLayout {
        private TabColorizer colorizer;
        private int selectedPosition;
        /**
         * Fraction from 0 to 1 that the bar has moved from selectedPosition toward the next tab.
         */
        private float selectionOffset;
        private final Paint paint = new Paint();
        private final int barHeight;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout as a view group skips onDraw by default, and without this call the
            // bar would never be drawn.
            setWillNotDraw(false);
            // A bar height of 3 dp in pixels.
            barHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Skips drawing when no tabs exist or when the stored position is past the last tab.
            if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            int left = selected.getLeft();
            int right = selected.getRight();
            // Moves both edges linearly toward the next tab: with the current tab at 0..100, the
            // next at 100..250 and offset 0.4, the bar spans 40..160.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            // Blue is used when no colorizer is set.
            paint.setColor(colorizer != null ? colorizer.getIndicatorColor(selectedPosition) : Color.BLUE);
            // The bar lies along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - barHeight, right, getHeight(), paint);
        }
    }
}
