/*
 * Shows a three-option popup menu for an audio room user and turns each tap into an
 * AudioActionEvent that is handed to EventBus.getDefault().k. updateForType picks the labels and
 * click handlers for one of four menu types. Every handler ends in a send method that builds the
 * event from the current roomId, sourceType and, for the paid codes, price, and then dismisses the
 * popup. Those fields are read at tap time, so the setters may run before or after updateForType,
 * but must run before the user taps.
 */
package com.garvitor.live.ui.audio.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.garvitor.live.R;
import com.garvitor.live.databinding.ConstraintTextBindingBase;
import com.garvitor.live.ui.audio.AudioActionEvent;

import org.greenrobot.eventbus.EventBus;

public class AudioActionPopup extends PopupWindow {
    private ConstraintTextBindingBase binding;
    private long roomId;
    /**
     * Sent only with action codes 1000 and 1001; the other codes use the four-argument event
     * constructor and never read it.
     */
    private long price;
    private int sourceType;

    public AudioActionPopup(Context context) {
        this(context, null);
    }

    public AudioActionPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every popup inflates its content view exactly
     * once; binding is assigned only in initView.
     */
    public AudioActionPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void postReport() {
        // Report uses action code 3 and is reached from thirdOption in menu types 1000 and 1003.
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 3));
        dismiss();
    }

    private void postBlock() {
        // Code 2 is reached only from secondOption in menu type 1002.
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 2));
        dismiss();
    }

    private void initView(Context context) {
        // Inflated detached, with a null root and attachToRoot false, because setContentView on
        // the next line installs the root view as the popup's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.constraint_text_binding, null, false);
        setContentView(binding.getRoot());
        // Focusable lets the popup take input focus while it is shown.
        setFocusable(true);
    }

    private void onPaidClick(View view) {
        sendPaidAction1000();
    }

    private void onPaidExtraClick(View view) {
        sendPaidAction1001();
    }

    private void onPaidExtra2Click(View view) {
        sendPaidAction1001();
    }

    private void onPaid3Click(View view) {
        sendPaidAction1000();
    }

    private void onBlockClick(View view) {
        postBlock();
    }

    private void onAction5Click(View view) {
        sendAction5();
    }

    private void onReportClick(View view) {
        postReport();
    }

    private void onReportMoreClick(View view) {
        postReport();
    }

    private void onOption1Click(View view) {
        sendAction1();
    }

    private void onOption4Click(View view) {
        sendAction4();
    }

    private void sendAction4() {
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 4));
        dismiss();
    }

    private void sendPaidAction1001() {
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 1001, price));
        dismiss();
    }

    private void sendAction1() {
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 1));
        dismiss();
    }

    private void sendAction5() {
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 5));
        dismiss();
    }

    private void sendPaidAction1000() {
        EventBus.getDefault().post(new AudioActionEvent(roomId, sourceType, 1000, price));
        dismiss();
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Reconfigures the same three TextViews in place. Types 1000 and 1003 wire first, second and
     * third to codes 1000, then 4 or 5, then 3. Type 1001 wires codes 1001 and 1, and type 1002
     * wires codes 1001 and 2. Any other type changes nothing but still reaches update().
     */
    public void updateForType(int type) {
        if (binding == null) {
            return;
        }
        switch (type) {
            case 1000:
                binding.firstOption.setText(R.string.send_gift);
                binding.secondOption.setText(R.string.open_the_gallery_of_other_user);
                binding.thirdOption.setVisibility(View.VISIBLE);
                binding.thirdOption.setText(R.string.report_user);
                binding.firstOption.setOnClickListener(this::onPaidClick);
                binding.secondOption.setOnClickListener(this::onOption4Click);
                binding.thirdOption.setOnClickListener(this::onReportClick);
                break;
            case 1001:
                binding.firstOption.setText(R.string.invite_on_stage);
                binding.secondOption.setText(R.string.invite_on_stage_tip);
                // Types 1000 and 1003 set thirdOption back to VISIBLE, so after a 1001 or 1002
                // call it is shown again when a later call passes 1000 or 1003.
                binding.thirdOption.setVisibility(View.GONE);
                binding.firstOption.setOnClickListener(this::onPaidExtraClick);
                binding.secondOption.setOnClickListener(this::onOption1Click);
                break;
            case 1002:
                binding.firstOption.setText(R.string.invite_on_stage);
                binding.secondOption.setText(R.string.remove_from_microphone);
                binding.firstOption.setOnClickListener(this::onPaidExtra2Click);
                binding.secondOption.setOnClickListener(this::onBlockClick);
                binding.thirdOption.setVisibility(View.GONE);
                break;
            case 1003:
                binding.firstOption.setText(R.string.send_gift);
                binding.secondOption.setText(R.string.anchor_gallery);
                binding.thirdOption.setVisibility(View.VISIBLE);
                binding.thirdOption.setText(R.string.report_user);
                binding.firstOption.setOnClickListener(this::onPaid3Click);
                binding.secondOption.setOnClickListener(this::onAction5Click);
                binding.thirdOption.setOnClickListener(this::onReportMoreClick);
                break;
        }

        // Runs for every type, including unmatched ones, and applies PopupWindow state changes if
        // the popup is already showing.
        update();
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
