// Stands in for Meizu push's UnRegisterStatus (the unregister result).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
