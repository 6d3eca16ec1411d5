// Stands in for Meizu push's RegisterStatus (the register result).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
}
