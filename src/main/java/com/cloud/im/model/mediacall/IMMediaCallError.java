package com.cloud.im.model.mediacall;

/**
 * What the server's answer to a call request, answer or permission says (its rspHead code).
 */
public enum IMMediaCallError {
    /** 0: the call runs (and is paid for the next period). */
    MEDIA_CALL_START,
    /** 5: the caller cancelled it. */
    MEDIA_CALL_CANCEL,
    /** 7: the peer is in another call. */
    OTHER_BUSY,
    /** 8: the balance does not pay for it. */
    INSUFFICIENT_BALANCE,
    /** Any other code: the call is over or could not be made. */
    MEDIA_CALL_END;

    public static IMMediaCallError forCode(int code) {
        switch (code) {
            case 0:
                return MEDIA_CALL_START;
            case 5:
                return MEDIA_CALL_CANCEL;
            case 7:
                return OTHER_BUSY;
            case 8:
                return INSUFFICIENT_BALANCE;
            default:
                return MEDIA_CALL_END;
        }
    }
}
