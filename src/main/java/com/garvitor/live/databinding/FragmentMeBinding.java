package com.garvitor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvitor.live.ads.AdLimitLayout;
import com.garvitor.live.widget.NoScrollViewPager;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds layout fragment_me (MeFragment) under the letters MeFragment names its views by: the
 * account header, balances, voice intro player, banners and the menu entries.
 */
public class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final AdLimitLayout b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final View j;
    @NonNull
    public final ImageView k;
    @NonNull
    public final ImageView l;
    @NonNull
    public final ImageView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final View o;
    @NonNull
    public final TextView p;
    @NonNull
    public final View q;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView s;
    @NonNull
    public final ImageView t;
    @NonNull
    public final TextView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final ImageView x;
    @NonNull
    public final ImageView y;
    @NonNull
    public final View z;
    @NonNull
    public final TextView A;
    @NonNull
    public final ImageView B;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView D;
    @NonNull
    public final View E;
    @NonNull
    public final TextView F;
    @NonNull
    public final TextView G;
    @NonNull
    public final SVGAImageView H;
    @NonNull
    public final ImageView I;
    @NonNull
    public final TextView J;
    @NonNull
    public final TextView K;
    @NonNull
    public final TextView L;
    @NonNull
    public final TextView M;
    @NonNull
    public final TextView N;
    @NonNull
    public final TextView O;
    @NonNull
    public final TextView P;
    @NonNull
    public final TextView Q;
    @NonNull
    public final TextView R;
    @NonNull
    public final TextView S;
    @NonNull
    public final View T;
    @NonNull
    public final NoScrollViewPager W;

    public FragmentMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        b = root.findViewById(com.garvitor.live.R.id.ad_limit_layout);
        c = root.findViewById(com.garvitor.live.R.id.layout_banner_indicator);
        d = root.findViewById(com.garvitor.live.R.id.iv_me_bg);
        e = root.findViewById(com.garvitor.live.R.id.view_announcement_dot);
        f = root.findViewById(com.garvitor.live.R.id.go_get_gem);
        g = root.findViewById(com.garvitor.live.R.id.iv_avatar);
        h = root.findViewById(com.garvitor.live.R.id.iv_auth);
        i = root.findViewById(com.garvitor.live.R.id.iv_me_setting);
        j = root.findViewById(com.garvitor.live.R.id.iv_voice_play);
        k = root.findViewById(com.garvitor.live.R.id.iv_voice_icon);
        l = root.findViewById(com.garvitor.live.R.id.iv_me_video_record);
        m = root.findViewById(com.garvitor.live.R.id.iv_me_video_record);
        n = root.findViewById(com.garvitor.live.R.id.tv_voice_record);
        o = root.findViewById(com.garvitor.live.R.id.layout_banner_announcement);
        p = root.findViewById(com.garvitor.live.R.id.tv_preview);
        q = root.findViewById(com.garvitor.live.R.id.pb_voice_loading);
        r = root.findViewById(com.garvitor.live.R.id.tv_mine_email);
        s = root.findViewById(com.garvitor.live.R.id.layout_task_center);
        t = root.findViewById(com.garvitor.live.R.id.iv_setting);
        u = root.findViewById(com.garvitor.live.R.id.tv_manage_account);
        v = root.findViewById(com.garvitor.live.R.id.tv_earnings);
        w = root.findViewById(com.garvitor.live.R.id.tv_me_logs);
        x = root.findViewById(com.garvitor.live.R.id.iv_mine_my_automatic_recharge);
        y = root.findViewById(com.garvitor.live.R.id.iv_game_banner);
        z = root.findViewById(com.garvitor.live.R.id.layout_auth);
        A = root.findViewById(com.garvitor.live.R.id.layout_free_coins);
        B = root.findViewById(com.garvitor.live.R.id.iv_messenger);
        C = root.findViewById(com.garvitor.live.R.id.iv_mine_order);
        D = root.findViewById(com.garvitor.live.R.id.tv_pricing);
        E = root.findViewById(com.garvitor.live.R.id.layout_me_info);
        F = root.findViewById(com.garvitor.live.R.id.me_daily_sign);
        G = root.findViewById(com.garvitor.live.R.id.layout_subscription);
        H = root.findViewById(com.garvitor.live.R.id.svga_voice_play);
        I = root.findViewById(com.garvitor.live.R.id.iv_level);
        J = root.findViewById(com.garvitor.live.R.id.tv_coin_balance);
        K = root.findViewById(com.garvitor.live.R.id.tv_gems);
        L = root.findViewById(com.garvitor.live.R.id.tv_followers);
        M = root.findViewById(com.garvitor.live.R.id.tv_likes);
        N = root.findViewById(com.garvitor.live.R.id.tv_me_edit);
        O = root.findViewById(com.garvitor.live.R.id.tv_me_name);
        P = root.findViewById(com.garvitor.live.R.id.tv_level);
        Q = root.findViewById(com.garvitor.live.R.id.tv_coins_value);
        R = root.findViewById(com.garvitor.live.R.id.tv_auth);
        S = root.findViewById(com.garvitor.live.R.id.tv_voice_duration);
        T = root.findViewById(com.garvitor.live.R.id.layout_video_record);
        W = root.findViewById(com.garvitor.live.R.id.me_banner_pager);
        setRootTag(root);
    }
}
