/*
 * A dialog pinned to the bottom of the screen that holds one text field and a send button. Each
 * edit passes the field's full text to the listener. Send trims the text and ignores it if blank;
 * otherwise it hands the text on with an empty message list, clears the field and, if closeOnSend,
 * dismisses the dialog.
 */
package com.cloud.im.ui.widget.liveinput;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.garvitor.live.R;

import java.util.ArrayList;

/**
 * The text input of the live and call screens: a line at the bottom with the keyboard up; send
 * hands the typed text to the listener (and closes the input when closeOnSend).
 */
public class LiveInputDialog extends Dialog {

    /**
     * Fixed at construction, so one dialog either always stays open after a send or always closes.
     */
    private final boolean closeOnSend;
    private final EditText edit;
    /**
     * May be null or set late; every call checks it, so events fired before setListener are
     * dropped.
     */
    private LiveInputListener listener;

    public LiveInputDialog(Context context, int themeResId, boolean closeOnSend) {
        super(context, themeResId);
        this.closeOnSend = closeOnSend;
        setContentView(R.layout.im_live_input);
        edit = findViewById(R.id.live_input_edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This also fires when send clears the field, so after each send the listener receives
            // an empty string.
            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
        findViewById(R.id.live_input_send).setOnClickListener(v -> send());
        // Resizing rather than panning keeps the bottom line above the keyboard, and STATE_VISIBLE
        // opens the keyboard as soon as the dialog shows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setListener(LiveInputListener listener) {
        this.listener = listener;
    }

    private void send() {
        // Trimming means "  hi " is sent as "hi", while a field of only spaces returns here and is
        // left as it is.
        String text = edit.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (listener != null) {
            // A new empty list is built for each send, so the listener gets its own list each
            // time.
            listener.onSend(text, new ArrayList<>());
        }
        edit.setText("");
        if (closeOnSend) {
            dismiss();
        }
    }
}
