/*
 * Switches the bottom of the chat among the text bar with its menu, the gift panel, a question's
 * answer list and the blocker, purely by toggling child visibilities. setInputType is the reset
 * that setBlock, showQuestion, setVip and the edit's focus listener all go through first. User
 * actions are forwarded to whichever callback is set, each checked for null. The exception is a
 * gift picked in GIFT_REQUEST with a bound chat, which is built and sent here through IMManager.
 * Recording is delegated to the recorder view given by setRecorderView, and the static voiceActive
 * flag follows whether a recording has started.
 */
package com.cloud.im.ui.widget.input;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cloud.im.IMManager;
import com.cloud.im.MessageBuilder;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.ImMessage;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgAnswerEntity;
import com.cloud.im.model.newmsg.MsgGiftRequest;
import com.cloud.im.model.newmsg.MsgQuestionEntity;
import com.cloud.im.ui.voice.IMVoiceRecorderView;
import com.garvitor.live.R;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * The chat's input: a text bar (or hold-to-talk with the recorder view), the menu (quick reply,
 * photo, camera, gift, calls), the gift panel (send a gift, or for an anchor ask for one), the
 * answers of a scripted question, and the bar that blocks a non-VIP's reply to what was received.
 */
public class IMInputView extends LinearLayout {

    /** What the input shows: the text bar and menu, or the gift panel in one of its uses. */
    public enum IMInputType {
        /**
         * Every value but COMMON shows the gift panel. GIFT and GIFT_ANCHOR also show the recharge
         * button. GIFT_REQUEST changes the panel's title and turns a picked gift into a request
         * when a chat is bound. GIFT_UN_RECHARGE is the gift panel with recharge hidden.
         */
        COMMON, GIFT, GIFT_ANCHOR, GIFT_REQUEST, GIFT_UN_RECHARGE
    }

    /** True while a voice message is recorded (voice messages do not play meanwhile). */
    public static boolean voiceActive;

    private final View giftPanel;
    private final TextView giftTitle;
    private final TextView giftBalance;
    private final View recharge;
    private final LinearLayout answers;
    private final View blocker;
    private final View inputBar;
    private final View menu;
    private final EditText edit;
    private final TextView voiceToggle;
    private final TextView speak;
    private final BaseQuickAdapter<IMGiftBean, BaseViewHolder> gifts;

    private IMInputType inputType = IMInputType.COMMON;
    private InputCallback inputCallback;
    private MenuCallback menuCallback;
    private GiftCallback giftCallback;
    private AnswerCallback answerCallback;
    private Runnable blockCallback;
    /**
     * Null until setRecorderView; while null the talk button does not consume touches, so no
     * recording can start.
     */
    private IMVoiceRecorderView recorderView;
    private boolean vip;
    /**
     * Set only by setBlock and cleared by every setInputType call, so any switch of input type
     * lifts a block.
     */
    private boolean blocked;
    private String targetName;
    private long convId;
    /**
     * Null until setConversation; while null, a gift picked in GIFT_REQUEST goes to giftCallback
     * like any other pick.
     */
    private ImMessage target;
    /**
     * Whether the finger of the current hold is above the talk button; read when the finger lifts
     * to decide between sending and cancelling.
     */
    private boolean canceling;

    public IMInputView(Context context) {
        this(context, null);
    }

    public IMInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_input_view, this);
        giftPanel = findViewById(R.id.input_gift_panel);
        giftTitle = findViewById(R.id.input_gift_title);
        giftBalance = findViewById(R.id.input_gift_balance);
        recharge = findViewById(R.id.input_gift_recharge);
        answers = findViewById(R.id.input_answers);
        blocker = findViewById(R.id.input_blocker);
        inputBar = findViewById(R.id.input_bar);
        menu = findViewById(R.id.input_menu);
        edit = findViewById(R.id.input_edit);
        voiceToggle = findViewById(R.id.input_voice);
        speak = findViewById(R.id.input_speak);

        // Starts with no data until setGiftList. Each cell shows the name, the price in diamonds
        // and the image, with a placeholder until the image loads.
        gifts = new BaseQuickAdapter<IMGiftBean, BaseViewHolder>(null) {
            @Override
            protected void convert(BaseViewHolder holder, IMGiftBean gift) {
                holder.<TextView>getView(R.id.gift_name).setText(gift.name);
                holder.<TextView>getView(R.id.gift_price).setText(getContext().getString(R.string.im_gift_price, gift.diamond));
                Glide.with(holder.itemView).load(gift.image).placeholder(R.drawable.placeholder_gold).into(holder.<android.widget.ImageView>getView(R.id.gift_image));
            }

            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_gift_item, parent, false));
            }
        };
        // The position indexes the adapter's current data, so a tap maps straight to the
        // IMGiftBean shown in that cell.
        gifts.setOnItemClickListener((adapter, view, position) -> onGiftPicked(gifts.getItem(position)));
        RecyclerView giftList = findViewById(R.id.input_gift_list);
        giftList.setLayoutManager(new GridLayoutManager(context, 4));
        giftList.setAdapter(gifts);
        recharge.setOnClickListener(v -> {
            if (giftCallback != null) giftCallback.onRechargeClick(v);
        });

        blocker.setOnClickListener(v -> {
            if (blockCallback != null) blockCallback.run();
        });
        // The field is cleared before the callback runs, and no trimming or empty check happens
        // here, so an empty tap still reports an empty string.
        findViewById(R.id.input_send).setOnClickListener(v -> {
            String text = edit.getText().toString();
            edit.setText("");
            if (inputCallback != null) inputCallback.onTextSent(text);
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text reports typing, so the clear after a send, or deleting
                // everything, does not fire onTyping.
                if (inputCallback != null && s.length() > 0) inputCallback.onTyping(s.toString());
            }
        });
        // Gaining focus always returns to COMMON, which closes the gift panel, the answers and the
        // blocker; losing focus only reports the keyboard change.
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setInputType(IMInputType.COMMON);
            }
            if (inputCallback != null) inputCallback.onKeyboardToggled(hasFocus);
        });
        // Decides the new mode from the talk button's current visibility, so each tap flips
        // between typing and talking.
        voiceToggle.setOnClickListener(v -> showSpeak(speak.getVisibility() != VISIBLE));
        speak.setOnTouchListener(this::onSpeakTouch);

        // Each menu button only forwards to menuCallback; a tap before a callback is set does
        // nothing.
        findViewById(R.id.btn_quick_reply).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onQuickReplyClick();
        });
        findViewById(R.id.btn_private_pic).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onPhotoClick();
        });
        findViewById(R.id.btn_camera).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onCameraClick();
        });
        findViewById(R.id.btn_gift).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onGiftClick();
        });
        findViewById(R.id.btn_voice_call).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onVoiceCallClick();
        });
        findViewById(R.id.btn_video_call).setOnClickListener(v -> {
            if (menuCallback != null) menuCallback.onVideoCallClick();
        });
    }

    public void setRecorderView(IMVoiceRecorderView recorderView) {
        this.recorderView = recorderView;
    }

    /** A VIP is never blocked from replying. */
    public void setVip(boolean vip) {
        this.vip = vip;
        // Becoming VIP while blocked lifts the block through the COMMON reset. Becoming non-VIP
        // blocks nothing by itself until setBlock runs again.
        if (vip && blocked) {
            setInputType(IMInputType.COMMON);
        }
    }

    /** An anchor's (5) picture button sends private photos. */
    public void setUserType(int userType) {
        this.<TextView>findViewById(R.id.btn_private_pic).setText(userType == 5 ? R.string.im_private_photo : R.string.im_photo);
    }

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    public void setMenuCallback(MenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    public void setGiftCallback(GiftCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    public void setAnswerCallback(AnswerCallback answerCallback) {
        this.answerCallback = answerCallback;
    }

    /** Told when a blocked user taps the blocker. */
    public void setBlockCallback(Runnable blockCallback) {
        this.blockCallback = blockCallback;
    }

    /** The user the gift panel gives to or asks from (its title). */
    public void setTargetInfo(String avatar, String nickname) {
        // The title is refreshed now so that an open gift panel shows the new name at once.
        targetName = nickname;
        updateGiftTitle();
    }

    /** The chat the gift requests go to (IMMessageList binds it). */
    public void setConversation(long convId, ImMessage target) {
        this.convId = convId;
        this.target = target;
    }

    public void setGiftList(FragmentManager fragmentManager, List<IMGiftBean> list) {
        gifts.setNewData(list);
    }

    public void setGiftBalance(int gems) {
        giftBalance.setText(getContext().getString(R.string.im_gift_balance, gems));
    }

    /** Marks the gift button while its guide is due. */
    public void setGuide(boolean show) {
        findViewById(R.id.input_gift_guide).setVisibility(show ? VISIBLE : GONE);
    }

    public IMInputType getInputType() {
        return inputType;
    }

    /** Shows the text bar and menu (COMMON) or the gift panel; either ends a block or a question. */
    public void setInputType(IMInputType type) {
        inputType = type;
        // blocked is cleared and the answers and blocker are hidden on every call, which is what
        // lets setBlock and showQuestion build their states on top of this reset.
        blocked = false;
        answers.setVisibility(GONE);
        blocker.setVisibility(GONE);
        boolean gift = type != IMInputType.COMMON;
        giftPanel.setVisibility(gift ? VISIBLE : GONE);
        inputBar.setVisibility(gift ? GONE : VISIBLE);
        // The menu is shown for every type, including over the gift panel; only setBlock and
        // showQuestion hide it.
        menu.setVisibility(VISIBLE);
        if (gift) {
            // hideInput also clears the edit's focus, which reports onKeyboardToggled(false)
            // through the focus listener when the edit had focus.
            hideInput();
            recharge.setVisibility(type == IMInputType.GIFT || type == IMInputType.GIFT_ANCHOR ? VISIBLE : GONE);
            // The title depends on inputType, so it is refreshed only after the new type is
            // stored.
            updateGiftTitle();
            // Fires on every call with a gift type, including a switch from one gift type to
            // another while the panel is already open.
            if (giftCallback != null) giftCallback.onGiftPanelOpened();
        }
    }

    /**
     * RECV: the reply to what was received needs VIP, so a non-VIP sees the blocker instead of the
     * input; SEND: the input as it is.
     */
    public void setBlock(ChatDirection direction) {
        // Returns with no change for SEND or for a VIP, so an earlier block stays until
        // setInputType or setVip lifts it.
        if (direction != ChatDirection.RECV || vip) {
            return;
        }
        setInputType(IMInputType.COMMON);
        // Must come after setInputType, which clears blocked as part of its reset.
        blocked = true;
        hideInput();
        blocker.setVisibility(VISIBLE);
        inputBar.setVisibility(GONE);
        menu.setVisibility(GONE);
    }

    /** The answers of an unanswered question take the input's place until one is picked. */
    public void showQuestion(ChatMessage message) {
        // Cast without a check, so callers must pass a message whose extensionData is a
        // MsgQuestionEntity.
        MsgQuestionEntity question = (MsgQuestionEntity) message.extensionData;
        setInputType(IMInputType.COMMON);
        hideInput();
        // Old answer views are removed so that a second question does not append to the first. A
        // null answers list leaves the area shown but empty.
        answers.removeAllViews();
        if (question.answers != null) {
            for (MsgAnswerEntity answer : question.answers) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.im_answer_item, answers, false);
                view.setText(answer.text);
                view.setOnClickListener(v -> {
                    // Each view captures its own answer and the question's text. The answers stay
                    // on screen until the caller changes the input type.
                    if (answerCallback != null) answerCallback.onAnswerSelected(message, question.question, answer);
                });
                answers.addView(view);
            }
        }
        answers.setVisibility(VISIBLE);
        inputBar.setVisibility(GONE);
        menu.setVisibility(GONE);
    }

    /** Closes the keyboard. */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        // Clearing focus also fires the focus listener with hasFocus false when the edit was
        // focused, so the screen hears the keyboard closed.
        edit.clearFocus();
    }

    private void updateGiftTitle() {
        int title = inputType == IMInputType.GIFT_REQUEST ? R.string.im_gift_request_to : R.string.im_gift_to;
        // A null name becomes an empty string, so the title never shows the text "null".
        giftTitle.setText(getContext().getString(title, targetName == null ? "" : targetName));
    }

    /**
     * A gift picked: sent by the screen, or in GIFT_REQUEST asked of the bound chat's user here
     * (without a bound chat the screen asks for it too).
     */
    private void onGiftPicked(IMGiftBean gift) {
        // Any type but GIFT_REQUEST, or GIFT_REQUEST without a bound chat, hands the gift to the
        // screen with tab 0 and count 1.
        if (inputType != IMInputType.GIFT_REQUEST || target == null) {
            if (giftCallback != null) giftCallback.onGiftSelected(0, gift, 1);
            return;
        }
        MsgGiftRequest request = new MsgGiftRequest();
        request.giftId = gift.id;
        request.image = gift.image;
        request.diamond = gift.diamond;
        // Built for the bound conversation, then typed as a gift request carrying the gift's id,
        // image and diamond price, and sent to target.
        ChatMessage message = MessageBuilder.create(convId).build();
        message.msgType = ChatType.GIFT_REQUEST;
        message.extensionData = request;
        IMManager.getInstance().sendMessage(message, target, false);
        // Returns to COMMON after sending, so the panel closes and one pick sends exactly one
        // request.
        setInputType(IMInputType.COMMON);
    }

    private void showSpeak(boolean show) {
        hideInput();
        speak.setVisibility(show ? VISIBLE : GONE);
        edit.setVisibility(show ? GONE : VISIBLE);
        voiceToggle.setText(show ? R.string.im_keyboard : R.string.im_voice);
    }

    /**
     * Hold to record, release to send; sliding up out of the button and releasing cancels. The
     * first touch without the microphone permission asks for it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onSpeakTouch(View v, MotionEvent event) {
        if (recorderView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                FragmentActivity activity = activity();
                // Without the permission, the request is started only when an activity can be
                // found, and the press is consumed without recording. The user has to press again
                // after granting it.
                if (!AndPermission.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    if (activity != null) {
                        AndPermission.with(activity).runtime().permission(Manifest.permission.RECORD_AUDIO).start();
                    }
                    return true;
                }
                if (inputCallback != null) inputCallback.onCloseRequested();
                canceling = false;
                // voiceActive takes start's result, so it stays false when the microphone could
                // not be had. The listener clears it again when a recording is delivered.
                voiceActive = recorderView.start((path, seconds) -> {
                    voiceActive = false;
                    if (inputCallback != null) inputCallback.onVoiceSent(path, seconds);
                });
                return true;
            case MotionEvent.ACTION_MOVE:
                // A negative y means the finger is above the button's top edge. Sliding back down
                // sets canceling to false, and horizontal movement is ignored.
                canceling = event.getY() < 0;
                recorderView.setCanceling(canceling);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A system ACTION_CANCEL always discards the recording, while ACTION_UP discards
                // it only when the finger was last above the button. When the press did not start
                // recording, finish finds no recorder and does nothing.
                recorderView.finish(canceling || event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                // Cleared here as well because a cancelled or too-short recording never reaches
                // the listener.
                voiceActive = false;
                return true;
            default:
                return true;
        }
    }

    private FragmentActivity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until a FragmentActivity
        // appears. Returns null when the chain ends elsewhere, for example at an application
        // context.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }
}
