// Stands in for Xiaomi MiPush's MiPushMessage (a message delivered by Xiaomi push).
package com.xiaomi.mipush.sdk;

/**
 * Empty in this stub, unlike MiPush's class, which carries the message content and title.
 */
public class MiPushMessage {
}
