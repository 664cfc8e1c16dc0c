package smsauth;

/**
 * The screen that keeps the latest SMS-auth outcome (the presenter casts it to SmsAuthActivity).
 */
public interface SmsAuthHost {
}
