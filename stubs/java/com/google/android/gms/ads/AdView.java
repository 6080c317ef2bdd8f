// Stand-in for the mobile ads SDK's banner view: serves no ad. loadAd shows a blank banner of the
// requested size and reports onAdLoaded on the main thread after the call returns; a paused view
// holds that report until it resumes, and a destroyed one drops it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reportLoaded = new Runnable() {
        @Override
        public void run() {
            loading = false;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    };
    private AdSize adSize;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    // No ad service is reached, so the ad unit names nothing here.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
        loading = true;
        handler.post(reportLoaded);
    }

    public void pause() {
        handler.removeCallbacks(reportLoaded);
    }

    public void resume() {
        if (loading) {
            handler.post(reportLoaded);
        }
    }

    public void destroy() {
        handler.removeCallbacks(reportLoaded);
        loading = false;
        adListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }
}
