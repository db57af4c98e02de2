package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * The typed part of a chat message that is more than text (a picture, a gift, a call record,
 * ...). It travels as the JSON of the message's ext; ChatType names the class for each type.
 */
public class ExtensionData implements Serializable {
}
