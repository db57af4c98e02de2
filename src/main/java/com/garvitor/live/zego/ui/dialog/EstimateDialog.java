/*
 * Rating dialog shown after a call: the user picks one to five stars, toggles feedback tags loaded
 * from a JSON asset chosen by the star level, can add a remark, and submits all three to the
 * server. The static show builds the dialog from a Bundle whose values onViewCreated reads back,
 * and the instance show() must then be called to display it. rateLevel, tagBeans and
 * selectedPositions are shared state: a star click clears the selections and reloads tagBeans, tag
 * clicks toggle positions, and getSelectedTagTexts maps those positions back into tagBeans. The
 * remark arrives as a ZegoMessageEvent over EventBus, registered in onViewCreated and unregistered
 * in dismiss.
 */
package com.garvitor.live.zego.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.AuthEstimateBinding;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.api.ServiceFactory;
import com.garvitor.live.api.model.ApiResponse;
import com.garvitor.live.network.bean.EstimateTagBean;
import com.garvitor.live.ui.me.activity.MeEditextActivity;
import com.garvitor.live.utils.DateUtils;
import com.garvitor.live.utils.DensityUtil;
import com.garvitor.live.utils.JsonUtils;
import com.garvitor.live.utils.LogUtils;
import com.garvitor.live.utils.RxUtils;
import com.garvitor.live.utils.ToastUtils;
import com.garvitor.live.zego.EstimateTagAdapter;
import com.garvitor.live.zego.ui.event.ZegoMessageEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EstimateDialog extends BaseDialog<AuthEstimateBinding> {
    private String time;
    private String country;
    private String head;
    private String userName;
    /**
     * Starts at 4 to match onViewCreated, which lights the first four stars.
     */
    private int rateLevel = 4;//评价等级 1=1星 2=2星 以此类推
    private EstimateTagAdapter tagAdapter;//服务标签 adapter
    /**
     * Holds the stream last opened by loadTagBeans; a level outside 1 to 5 opens nothing and
     * leaves the previous stream here.
     */
    private InputStream assetStream;//资源文件
    private List<EstimateTagBean.Tag> tagBeans = new ArrayList<>();
    /**
     * Positions into tagBeans in click order, with no duplicates because toggleTag removes a
     * position that is already present; cleared whenever the star level changes.
     */
    private List<Integer> selectedPositions = new ArrayList<>(); //选中的 position
    private Disposable requestDisposable;
    /**
     * Indexed by loadTagBeans: levels 1 and 2 use the first name, 3 the second, 4 and 5 the third.
     */
    private String[] assetFileNames = {"message_json_1", "message_json_2", "message_json_3"};
    /**
     * Comma-joined selected tag names, rebuilt by joinSelectedTags just before submitEstimate
     * reads it.
     */
    private StringBuffer buffer;
    private String userId;

    /**
     * Only builds the dialog and stores the fragment manager; nothing is displayed until show() is
     * called on the result. Each value goes under the key that onViewCreated reads.
     */
    public static EstimateDialog show(FragmentManager fragmentManager,
                                      String userId,
                                      String head,
                                      String nick,
                                      String country,
                                      String time) {
        EstimateDialog estimateDialog = new EstimateDialog();
        Bundle arg = new Bundle();
        arg.putString("HEAD", head);
        arg.putString("NAME", nick);
        arg.putString("COUNTRY", country);
        arg.putString("TIME", time);
        arg.putString("USERID", userId);
        estimateDialog.setArguments(arg);
        estimateDialog.setFragmentManager(fragmentManager);
        return estimateDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_auth_estimate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for ZegoMessageEvent. It is unregistered in dismiss().
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            head = arguments.getString("HEAD");
            userName = arguments.getString("NAME");
            country = arguments.getString("COUNTRY");
            time = arguments.getString("TIME");
            userId = arguments.getString("USERID");
        }
        // Every star and the close button share onRateClicked, which tells them apart by view id.
        binding.rate0.setOnClickListener(this::onRateClicked);
        binding.rate1.setOnClickListener(this::onRateClicked);
        binding.rate2.setOnClickListener(this::onRateClicked);
        binding.rate3.setOnClickListener(this::onRateClicked);
        binding.rate4.setOnClickListener(this::onRateClicked);
        binding.imgClose.setOnClickListener(this::onRateClicked);
        binding.remarkLayout.setOnClickListener(this::onRateClicked);
        binding.submitButton.setOnClickListener(this::joinSelectedTags);
        binding.remarkLayout.setOnClickListener(this::openRemarkEditor);
        // Four stars lit, matching the default rateLevel of 4.
        binding.rate0.setSelected(true);
        binding.rate1.setSelected(true);
        binding.rate2.setSelected(true);
        binding.rate3.setSelected(true);
        binding.rate4.setSelected(false);
        Glide.with(this).load(head)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.pla_hp))
                .into(binding.avatarImage);
        // The country value is loaded as an image, with its corners rounded by 2dp converted to
        // pixels.
        Glide.with(this)
                .load(country)
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(DensityUtil.dp2px(2)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(binding.countryImage);

        binding.nameText.setText(userName);
        // time is inserted into the duration_s format string.
        binding.durationText.setText(String.format(getString(R.string.duration_s), time));
        // Order matters: loadTagBeans fills tagBeans, setupTagList creates tagAdapter, and only
        // then can setNewData hand the list over; tagAdapter is still null before setupTagList
        // runs.
        loadTagBeans(rateLevel);
        setupTagList();
        tagAdapter.setNewData(tagBeans);
    }

    /**
     * Joins the selected tag names with commas after trimming each one, e.g. selecting " Kind"
     * then "Funny " gives "Kind,Funny", then submits.
     */
    private void joinSelectedTags(View view) {
        buffer = new StringBuffer();
        if (!TextUtils.isEmpty(buffer)) {
            buffer.delete(0, buffer.length());
        }
        // getSelectedTagTexts builds a new list on every call, so each pass of the loop rebuilds
        // it; names come in click order.
        for (int i = 0; i < getSelectedTagTexts().size(); i++) {
            if (buffer.length() > 0) {
                buffer.append(",");
                buffer.append(getSelectedTagTexts().get(i).trim());
            } else {
                buffer.append(getSelectedTagTexts().get(i).trim());
            }
        }
        // Must follow the loop because submitEstimate reads buffer.
        submitEstimate();
        LogUtils.d("string Buffer : ", buffer.toString().trim());
    }

    private void openRemarkEditor(View view) {
        // The stored remark is reset before the editor opens; the remark shown in the dialog
        // changes only through onEvent.
        AppSettings.getInstance().setRemark("");
        MeEditextActivity.start(getContext(), 1);
    }

    private void setupTagList() {
        tagAdapter = new EstimateTagAdapter();
        // 链式布局
        FlexboxLayoutManager fl = new FlexboxLayoutManager(SocialApplication.getInstance(), 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 2 is JustifyContent.CENTER, so each row of tags is centred.
        fl.setJustifyContent(2);
        binding.tagRecycler.setLayoutManager(fl);
        tagAdapter.bindToRecyclerView(binding.tagRecycler);
        tagAdapter.setOnItemClickListener(this::onTagClicked);
        // The adapter is given the selectedPositions field that toggleTag and onRateClicked
        // change; each of those changes is followed by a notify call.
        tagAdapter.setSelectedPositions(selectedPositions);
    }

    /**
     * Submit is enabled, with the voice_bg background, only while at least one tag is selected;
     * removing the last selection disables it again.
     */
    private void onTagClicked(BaseQuickAdapter adapter, View view, int position) {
        toggleTag(position);
        if (selectedPositions.size() > 0) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.voice_bg));
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.auth_dialog_btn_n));

        }
    }

    private void toggleTag(int position) {
        if (selectedPositions.contains(position)) {
            // Boxing is needed because remove(int) removes by index: position 3 would drop the
            // fourth entry instead of the entry 3.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces tagBeans with a new list parsed from the asset for the given level after emptying
     * the old one, so callers must pass the new tagBeans to the adapter afterwards.
     */
    private void loadTagBeans(int rateLevel) {
        //加载标签数据
        if (tagBeans != null && tagBeans.size() > 0) {
            tagBeans.clear();
        }
        switch (rateLevel) {
            case 1:
            case 2:
                try {
                    assetStream = getContext().getAssets().open(assetFileNames[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    assetStream = getContext().getAssets().open(assetFileNames[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 5:
                try {
                    assetStream = getContext().getAssets().open(assetFileNames[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        if (tagBeans != null && tagBeans.size() > 0) {
            tagBeans.clear();
        }
        // Reads whichever stream was opened last; a failed open is only printed, and assetStream
        // then keeps its earlier value.
        String typeJson = DateUtils.readString(assetStream);
        LogUtils.d("typeJson : ", typeJson);
        new Gson();
        EstimateTagBean resultBean = JsonUtils.fromJson(typeJson, EstimateTagBean.class);
        // tagBeans now refers to a new list object, which is why tagAdapter has to be given it
        // again.
        tagBeans = resultBean.getTags();
        LogUtils.d("resultBeanList : ", tagBeans.toString());
    }

    private void onRateClicked(View view) {
        // A star change clears all tag selections first, because they index the list that is about
        // to be replaced, and disables submit.
        if (selectedPositions != null && selectedPositions.size() > 0) {
            selectedPositions.clear();
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackground(getResources().getDrawable(R.drawable.auth_dialog_btn_n));
        }
        // Clicking star n sets rateLevel to n+1 and lights stars 0 to n, e.g. rate_2 gives level 3
        // with three stars lit.
        switch (view.getId()) {
            case R.id.rate_0:
                rateLevel = 1;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(false);
                binding.rate2.setSelected(false);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_1:
                rateLevel = 2;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(false);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_2:
                rateLevel = 3;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(false);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_3:
                rateLevel = 4;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(true);
                binding.rate4.setSelected(false);
                break;
            case R.id.rate_4:
                rateLevel = 5;
                binding.rate0.setSelected(true);
                binding.rate1.setSelected(true);
                binding.rate2.setSelected(true);
                binding.rate3.setSelected(true);
                binding.rate4.setSelected(true);
                break;
            // Close dismisses but leaves rateLevel unchanged; the code below still reloads the
            // tags for the current level.
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
        loadTagBeans(rateLevel);
        tagAdapter.setNewData(tagBeans);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Call only on the dialog returned by the static show, which set fragmentManager.
     */
    public EstimateDialog show() {
        showDialog(fragmentManager);
        return this;
    }

    /**
     * 获取选中的标签
     */
    public List<String> getSelectedTagTexts() {
        List<String> selectedTexts = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            // Positions index the current tagBeans, and names are turned into text by
            // concatenation, so a null name becomes "null".
            selectedTexts.add("" + tagBeans.get(selectedPosition.intValue()).getName());
        }
        return selectedTexts;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in onViewCreated; a pending submit request is disposed as
        // well.
        EventBus.getDefault().unregister(this);
        RxUtils.dispose(requestDisposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZegoMessageEvent event) {
        // An empty message brings the hint back, and submitEstimate then sends an empty remark
        // whatever prompt text is shown.
        if (TextUtils.isEmpty(event.getMessage())) {
            binding.remarkHint.setVisibility(View.VISIBLE);
            binding.remarkText.setText(getString(R.string.evaluate_the_chat));
        } else {
            binding.remarkHint.setVisibility(View.GONE);
            binding.remarkText.setText(event.getMessage());
        }
    }

    /**
     * The rating goes as a string, e.g. 4 becomes "4". The remark is what remarkText shows, empty
     * while the hint shows (remarkText then holds the evaluate_the_chat prompt). Each call sends a
     * fresh UUID and the current time in milliseconds.
     */
    private void submitEstimate() {
        // Kept in requestDisposable so dismiss can dispose it; results are observed on the main
        // thread because both handlers touch the UI.
        requestDisposable = ServiceFactory.getServerService().messageAdd(userId,
                String.valueOf(rateLevel),
                buffer.toString().trim(),
                binding.remarkHint.getVisibility() == View.VISIBLE ? "" : binding.remarkText.getText().toString(),
                UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSubmitSuccess,
                        this::onSubmitError
                );

    }


    /**
     * Shows a confirmation toast and closes; the response body is not inspected.
     */
    private void onSubmitSuccess(ApiResponse<String> stringApiResponse) throws Exception {
        ToastUtils.show(false,
                getString(R.string.auth_message_log),
                R.drawable.icon_new_correct);
        dismiss();
    }

    /**
     * Errors are only printed and the dialog closes, so a failed submit is not retried.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        dismiss();
        RxUtils.dispose(requestDisposable);
    }
}
