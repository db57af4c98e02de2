/*
 * Gift picker dialog for a chat partner: it fetches the full gift list, fills an IMInputView gift
 * panel, and passes a chosen gift to GiftPanel to send. The static show variants only build
 * arguments, and show2() displays the dialog. onViewCreated reads the partner, scene and request
 * flag, then starts the list request and configures the panel, whose callback logs the selection
 * for analytics and opens GiftPanel. GiftPanel's result goes to onGiftSent, which shows a toast or
 * a GiftAnimationDialog and then closes the dialog. The list request is disposed when it finishes
 * or when the dialog is dismissed.
 */
package com.garvitor.live.zego.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.input.GiftCallback;
import com.cloud.im.util.Checks;
import com.cloud.im.util.EffectNameUtils;
import com.cloud.im.util.FileUtils;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.base.common.util.ApiResultChecker;
import com.garvitor.live.databinding.GiftDialogBinding;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.gift.GiftPanel;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GiftDialog extends BaseDialog<GiftDialogBinding> {

    private ImMessage imUser;
    private long receiverId; //接收礼物的用户id
    /**
     * Set from the stored user info's gems when that info exists, and stays 0 otherwise.
     */
    private int giftBalance;
    private GiftScene giftScene;
    private Disposable requestDisposable;
    private boolean requestMode;

    /**
     * This variant stores no request or scene value, so onViewCreated reads false and 0 for them.
     */
    @Deprecated
    public static GiftDialog show(FragmentManager fm, ImMessage imUser) {
        GiftDialog giftDialog = new GiftDialog();
        giftDialog.setFragmentManager(fm);
        Bundle arguments = new Bundle();
        arguments.putSerializable("im_user", imUser);
        giftDialog.setArguments(arguments);
        return giftDialog;
    }

    public static GiftDialog show(FragmentManager fm,
                                  ImMessage imUser,
                                  boolean requestMode,
                                  int scene) {
        GiftDialog giftDialog = new GiftDialog();
        giftDialog.setFragmentManager(fm);
        Bundle arguments = new Bundle();
        arguments.putSerializable("im_user", imUser);
        arguments.putBoolean("request", requestMode);
        arguments.putInt("scene", scene);
        giftDialog.setArguments(arguments);
        return giftDialog;
    }

    public GiftDialog show2() {
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // imUser must be non-null, because setupGiftPanel reads its avatar and nickname
            // without a check.
            imUser = (ImMessage) arguments.getSerializable("im_user");
            if (imUser != null) {
                receiverId = imUser.getUid();
            }
            // A missing scene key yields 0 from getInt before the conversion.
            giftScene = GiftScene.valueOf(arguments.getInt("scene"));
            requestMode = arguments.getBoolean("request");
        }
        // The request runs asynchronously, so the panel is configured first and gets its gift list
        // when the response arrives.
        loadGiftList();
        setupGiftPanel();
    }

    private void loadGiftList() {
        requestDisposable = ServiceFactory.getServerService()
                .requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onGiftListLoaded,
                        this::onGiftListError);
    }

    private void onGiftListLoaded(ApiResponse response) throws Exception {
        // Only a successful response fills the panel; on failure nothing is shown, and the request
        // is disposed in both cases.
        if (!ApiResultChecker.isSuccess(response)) {
        } else {
            binding.inputView.setGiftList(getChildFragmentManager(),
                    ((IMGiftList) response.getData())
                            .getGiftList());
        }
        RxUtils.dispose(requestDisposable);
    }

    private void onGiftListError(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.dispose(requestDisposable);
    }

    private void setupGiftPanel() {
        binding.inputView.setGiftCallback(new GiftCallback() {
            @Override
            public void onRechargeClick(View v) {
            }

            @Override
            public void onGiftSelected(int tab, IMGiftBean gift, int num) {
                // The analytics event carries the gift id under giftItemId; the num argument is
                // not used.
                openGiftDetail(gift);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("giftItemId", gift.getId());
                MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_message_gift", hashMap);
            }

            @Override
            public void onGiftPanelOpened() {
                // The flag is stored first and the guide is then set from the stored value, so the
                // guide follows whatever the settings report.
                AppSettings.getInstance().setGiftGuideShowed(true);
                binding.inputView.setGuide(!AppSettings.getInstance().isGiftGuideShowed());
            }
        });
        if (Checks.notNull(AppSettings.getInstance().getUserInfo())) {
            giftBalance = AppSettings.getInstance().getUserInfo().getGems();
            binding.inputView.setGiftBalance(giftBalance);
        }
        // Request mode takes precedence; otherwise user type 5 gets GIFT_ANCHOR, and any other
        // type or missing user info gets GIFT_UN_RECHARGE.
        if (requestMode) {
            binding.inputView.setInputType(IMInputView.IMInputType.GIFT_REQUEST);
        }else{
            binding.inputView.setInputType(
                    Checks.notNull(AppSettings.getInstance().getUserInfo())
                            && AppSettings.getInstance().getUserInfo().getUserType() == 5 ?
                            IMInputView.IMInputType.GIFT_ANCHOR :
                            IMInputView.IMInputType.GIFT_UN_RECHARGE);
        }
        binding.inputView.setTargetInfo(imUser.getAvatar(), imUser.getNickname());
        //是否第一次显示
        binding.inputView.setGuide(!AppSettings.getInstance().isGiftGuideShowed());
    }

    private void openGiftDetail(IMGiftBean gift) {
        GiftPanel panel = GiftPanel.create(getActivity(), binding.inputView, null, receiverId, imUser, gift, giftScene);
        // create may return null, and then nothing is sent and the dialog stays open.
        if (panel != null) {
            panel.setCallback(success -> onGiftSent(gift, success));
            panel.start();
        }
    }

    private void onGiftSent(IMGiftBean gift, boolean success) {
        // true shows a success toast; false posts a user-info refresh, except in the
        // ANCHOR_SEND_GIFT scene, and may show the gift animation. The dialog closes in both
        // cases.
        if (success) {
            ToastUtil.makeText(SocialApplication.getInstance(),
                    SocialApplication.getInstance().getString(R.string.request_gift_send_success),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (giftScene != GiftScene.ANCHOR_SEND_GIFT) {
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            }
            // The animation is shown only when the gift has no effect or its effect file is
            // missing from the effect directory, and only while the activity is alive, because its
            // fragment manager is needed.
            if (Checks.isEmpty(gift.getEffect()) == false
                    && FileUtils.exists(FileUtils.getEffectDir() + EffectNameUtils.getFileName(gift.getEffect()))) {
            } else if (getActivity() != null &&
                    !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                // Type 1000 selects the send_gift title.
                GiftAnimationDialog.show(getActivity().getSupportFragmentManager(), gift.getImage(), 1000).showDialog();
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers a gift list request that is still pending when the dialog closes.
        RxUtils.dispose(requestDisposable);
    }
}
