// Stands for zhpan BannerViewPager: a ViewPager2 showing the pages of a BaseBannerAdapter, with
// an IndicatorView kept in step. There is no auto-play loop here.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private BaseBannerAdapter<T> adapter;
    private IndicatorView indicatorView;
    private int indicatorSlideMode;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setPageTransformer(transformer);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorView != null) indicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) indicatorView.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** The lifecycle only pauses and resumes auto-play, which this banner does not do. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    /** Any style but 0 (normal) shrinks pages to pageScale as they move away from the centre. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        // Pages are only scaled in this stub, unlike the library, whose multi-page styles also pad
        // the pager so neighbouring pages show at the sides.
        if (pageStyle != 0) {
            transformer.addTransformer((page, position) -> {
                float scale = pageScale + (1 - pageScale) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    /** Shows data (copied) with the adapter set before; may be called again with new data. */
    public void create(List<T> data) {
        adapter.setData(data);
        // Pages do not loop in this stub, so swiping stops at the first and last item, unlike the
        // library, which repeats pages endlessly by default.
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        if (indicatorView != null) {
            indicatorView.setSlideMode(indicatorSlideMode);
            indicatorView.setPageSize(data.size());
            indicatorView.onPageSelected(viewPager.getCurrentItem());
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
