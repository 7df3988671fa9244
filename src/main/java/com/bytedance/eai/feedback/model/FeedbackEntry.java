/*
 * An empty class with no fields or methods.
 */
package com.bytedance.eai.feedback.model;

public class FeedbackEntry {
}
