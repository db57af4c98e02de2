package com.garvitor.live.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.garvitor.live.utils.lifecycle.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter and puts native ad rows between its rows: the first at
 * setFirstAdPosition, then one after every AD_INTERVAL rows, as many as ads have loaded (from the
 * unit's NativeAdCache, rendered into the setAdFrequency layout). Each ad row is an AdLimitLayout
 * with the list's click limit and show rate; when its limit is hit another ad is asked for. Other
 * positions are the wrapped adapter's, shifted by the ad rows before them (getOriginalPosition).
 */
public class AdWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdCache.AdLoadListener {

    /** The view type of an ad row. */
    public static final int TYPE_AD = 0x0AD0;
    private static final int AD_INTERVAL = 10;

    private final RecyclerView.Adapter adapter;
    private final NativeAdCache cache;
    private final List<Pair<MaxAd, MaxNativeAdView>> ads = new ArrayList<>();
    private int firstAdPosition;
    private int limitAction;
    private int showRate;
    private boolean adsEnabled = true;

    public AdWrapperAdapter(Context context, RecyclerView.Adapter adapter, String unitId) {
        this.adapter = adapter;
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStack.getInstance().getTopActivity();
        cache = NativeAdCache.getInstance(unitId, activity);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                onAdLoaded();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
                onAdLoaded();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setFirstAdPosition(int firstAdPosition) {
        this.firstAdPosition = firstAdPosition;
    }

    public void setLimitAction(int limitAction) {
        this.limitAction = limitAction;
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    /** The layout the ads are rendered into. */
    public void setAdFrequency(int layoutRes) {
        cache.setLayoutId(layoutRes);
    }

    /** Off: no more ads are taken in (those shown stay). */
    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void loadAds() {
        cache.addAdLoadListener(this);
        cache.loadAds();
    }

    /** Takes in loaded ads while the list has rows for them (the others wait in the cache). */
    @Override
    public void onAdLoaded() {
        boolean added = false;
        while (adsEnabled && adPosition(ads.size()) < adapter.getItemCount() + ads.size()) {
            Pair<MaxAd, MaxNativeAdView> ad = cache.pollAd();
            if (ad == null) {
                break;
            }
            ads.add(ad);
            added = true;
        }
        if (added) {
            notifyDataSetChanged();
        }
    }

    public void destroy() {
        cache.removeAdLoadListener(this);
        for (Pair<MaxAd, MaxNativeAdView> ad : ads) {
            cache.destroyAd(ad.first);
        }
        ads.clear();
    }

    private int adPosition(int index) {
        return firstAdPosition + index * (AD_INTERVAL + 1);
    }

    /** The ads that have a row of the list after them. */
    private int shownAds() {
        int count = 0;
        while (count < ads.size() && adPosition(count) < adapter.getItemCount() + count) {
            count++;
        }
        return count;
    }

    public boolean isAdPosition(int position) {
        for (int i = 0; i < shownAds(); i++) {
            if (adPosition(i) == position) {
                return true;
            }
        }
        return false;
    }

    public int getOriginalPosition(int position) {
        int before = 0;
        for (int i = 0; i < shownAds() && adPosition(i) < position; i++) {
            before++;
        }
        return position - before;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + shownAds();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? TYPE_AD : adapter.getItemViewType(getOriginalPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        AdLimitLayout layout = new AdLimitLayout(parent.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setLimitAction(limitAction);
        layout.setShowRate(showRate);
        layout.setLimitListener(cache::loadAds);
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isAdPosition(position)) {
            adapter.onBindViewHolder(holder, getOriginalPosition(position));
            return;
        }
        int index = 0;
        while (adPosition(index) != position) {
            index++;
        }
        View adView = ads.get(index).second;
        AdLimitLayout layout = (AdLimitLayout) holder.itemView;
        layout.removeAllViews();
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            layout.addView(adView);
        }
    }
}
