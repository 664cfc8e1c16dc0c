package smsauth;

/**
 * The screen the SMS-auth presenter shows its pages and dialogs on (cast to SmsAuthActivity).
 */
public interface SmsAuthView {
}
