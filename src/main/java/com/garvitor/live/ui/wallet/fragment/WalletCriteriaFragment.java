/*
 * Shows the text of one wallet criteria entry. The entry's id arrives as a fragment argument. On
 * the fragment's lazy load, the whole criteria list is fetched and the matching entry's content is
 * put into the binding. A single Disposable covers the request; it is released after a reply or an
 * error, and again when the view is destroyed.
 */
package com.garvitor.live.ui.wallet.fragment;

import android.os.Bundle;

import com.garvitor.live.R;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.api.model.WalletCriteria;
import com.garvitor.live.base.BaseFragment;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.FragmentWalletCriteriaBinding;
import com.garvitor.live.utils.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of the live report's criteria tabs: what the wallet level of this id requires and pays,
 * as the server's criteria list words it.
 */
public class WalletCriteriaFragment extends BaseFragment<FragmentWalletCriteriaBinding> {

    private Disposable disposable;

    /**
     * The id is kept under "id" in the arguments, so it is still there when the system recreates
     * the fragment.
     */
    public static WalletCriteriaFragment newInstance(String criteriaId) {
        WalletCriteriaFragment fragment = new WalletCriteriaFragment();
        Bundle args = new Bundle();
        args.putString("id", criteriaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_criteria;
    }

    @Override
    protected void onLazyLoad() {
        // The request always returns the full list; picking this fragment's entry out of it
        // happens on the client, in onCriteriaLoaded.
        disposable = ServiceFactory.getServerService().getWalletCriteriaList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCriteriaLoaded, throwable -> RxUtils.dispose(disposable));
    }

    /**
     * Each entry's id is compared with the argument. For example, with ids "1", "2" and "3" and an
     * argument of "2", the content of "2" is shown. With no match, the text stays as the layout
     * set it. If several entries match, the last one wins.
     */
    private void onCriteriaLoaded(ApiResponse<ArrayList<WalletCriteria>> response) {
        if (ApiResultChecker.isValid(response)) {
            for (WalletCriteria criteria : response.getData()) {
                if (criteria.getId().equals(requireArguments().getString("id"))) {
                    binding.tvContent.setText(criteria.getContent());
                }
            }
        }
        // Once the reply has been handled, the request is released even when the reply failed the
        // check.
        RxUtils.dispose(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps a late reply from writing into a binding whose view is gone.
        RxUtils.dispose(disposable);
    }
}
