// Stands in for Meizu push's SubAliasStatus (the alias subscription result).
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
}
