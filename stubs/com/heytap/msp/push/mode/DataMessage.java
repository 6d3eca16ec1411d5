// Stands in for OPPO/Heytap push's DataMessage (a message delivered by OPPO push).
package com.heytap.msp.push.mode;

public class DataMessage {
}
