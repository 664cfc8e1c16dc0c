/*
 * Callback the host activity implements to receive the entered phone number text, hyphens
 * included.
 */
package app.smsauth;

public interface PhoneNumberListener {

    void onPhoneNumberEntered(String phoneNumber);
}
