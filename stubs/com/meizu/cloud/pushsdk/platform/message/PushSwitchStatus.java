// Stands in for Meizu push's PushSwitchStatus (the push on/off status).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
