// Stands in for Xiaomi MiPush's MiPushCommandMessage (result of a register/command call).
package com.xiaomi.mipush.sdk;

/**
 * Empty in this stub, unlike MiPush's class, which exposes the command and its result code.
 */
public class MiPushCommandMessage {
}
