// Stands in for Meizu push's MzPushMessage (a message delivered by Meizu push).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
