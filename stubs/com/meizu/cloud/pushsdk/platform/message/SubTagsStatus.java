// Stands in for Meizu push's SubTagsStatus (the tag subscription result).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
