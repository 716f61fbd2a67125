/*
 * Stand-in for the Umeng push SDK (no registry serves the version the app is written for): a
 * plain push service for this machine. Messages arrive only when a run or test hands a UMessage
 * to the message handler, as the push service would.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One pushed message: its title, its text and its extra key-value pairs.
 */
public class UMessage {
    /**
     * Only three fields here; Umeng's UMessage carries many more.
     */
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
