package com.garvitor.live.ui.subscription;

/**
 * Posted by BillingClientHelper when Google Play fails a VIP purchase for another reason than the
 * user cancelling it.
 */
public class ErrorEvent {
    private final boolean error;
    private final String message;

    public ErrorEvent(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
