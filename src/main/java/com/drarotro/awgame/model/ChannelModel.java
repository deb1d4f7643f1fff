/*
 * An immutable pair of uid and suid strings, with getters, equals, hashCode and toString generated
 * by Lombok.
 */
package com.drarotro.awgame.model;

import lombok.Value;

@Value
public class ChannelModel {
    String uid, suid;
}
